/*
 * Introduce fragment that, once its view exists, builds a RecyclerView in code and adds it to the
 * carmodel_container frame. It then fills the list with 100 title rows. The presenter hooks return
 * null, and the paging, refresh and request callbacks do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleHeight70Adapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_70_TextBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

public class TestIntroduceFragment extends CarModelIntroduceBaseFragment {
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_test;
    }

    private MultiTypeAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This has to run after the view is created, because initRecyclerView looks up the
        // container in rootView.
        initRecyclerView();
    }

    protected void initRecyclerView() {
        FrameLayout frameLayout = rootView.findViewById(R.id.carmodel_container);
        RecyclerView recyclerView = new RecyclerView(getHostActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // getAdapter creates the adapter on first use, so the field is no longer null by the time
        // setItems is called below. Calling setItems before this line would meet a null adapter.
        recyclerView.setAdapter(getAdapter());

        frameLayout.addView(recyclerView);

        Items items = new Items();

        // With i running from 0 to 99 the titles are "kk0" through "kk99"; for example i = 7 gives
        // "kk7".
        for(int i=0;i<100;i++){
            MultiTypeCommonTitleHeight_70_TextBean multiTypeCommonTitleHeight_70_textBean = new MultiTypeCommonTitleHeight_70_TextBean();
            multiTypeCommonTitleHeight_70_textBean.title = "kk" +i;
            items.add(multiTypeCommonTitleHeight_70_textBean);
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private MultiTypeAdapter getAdapter() {
        if(null == adapter){
            adapter = new MultiTypeAdapter();
            // Every MultiTypeCommonTitleHeight_70_TextBean item is drawn by
            // CommonTitleHeight70Adapter. Registration happens only once, inside the null check,
            // so repeated calls reuse the same mapping.
            adapter.register(MultiTypeCommonTitleHeight_70_TextBean.class,new CommonTitleHeight70Adapter(hostActivity));
        }
        return adapter;
    }

    @Override
    public String getSelectedKey() {
        return null;
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable error) {

    }

    @Override
    public void onPageRefresh() {

    }

    @Override
    public void onPageSelected(int position) {

    }
}
