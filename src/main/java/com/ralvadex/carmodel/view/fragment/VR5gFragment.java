/*
 * Shows a vertical list of VR entries in a RecyclerView and, above it, a row of tappable serial
 * labels, both filled from one presenter result. The first load goes through loadData with listTag
 * and shows the full loading overlay, while pull-to-refresh uses refreshTag. Both tags end in
 * onRequestSuccess, which builds the label row and then the list. The initialized, dataRequested
 * and rootView fields keep setup and the first request to once per fragment instance, even when
 * its view is rebuilt. Data is only requested while the user-visible hint is true.
 */
package com.ralvadex.carmodel.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import presenter.Vr5gPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.Vr5gAdapter;
import com.ralvadex.carmodel.bean.Vr5gListBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class VR5gFragment extends BaseCarModelFragment implements Loading.OnReloadListener, OnRefreshListener {

    @BindView(R2.id.carmodel_rcv_5g_vr)
    RecyclerView mRcv5gVr;
    @BindView(R2.id.carmodel_ll_5g_serials_container)
    LinearLayout mLlSerialsContainer;
    private Vr5gAdapter adapter;

    @BindView(R2.id.carmodel_container)
    ConstraintLayout mClContent;

    /**
     * Request tags that the presenter passes back to the callbacks; onRequestStart only reacts to
     * listTag, so a pull-to-refresh does not cover the content with the loading overlay.
     */
    private static final String refreshTag = "S_TAG_GET_5G_VR_LIST_REFRESH";
    private static final String listTag ="S_TAG_GET_5G_VR_LIST";

    @BindView(R2.id.carmodel_refresh_vr_5g)
    BPRefreshLayout mRefreshLayout;


    private Loading loading;

    private Unbinder unbinder;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public AutoCollector getPresenter() {
        return newPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is destroyed and created again, so a
        // returning fragment keeps its previous rows; bind still runs every time because
        // onDestroyView unbinds.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.carmodel_fragment_vr_5g,container,false);
        }
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    private boolean initialized;

    private boolean dataRequested;

    private View rootView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews and the first load run once per instance; later onViewCreated calls on the
        // reused rootView keep the existing adapter and loading wrapper.
        if (!initialized) {
            initialized = true;
            initViews();
            // Skipped if setUserVisibleHint has already started the request.
            if (!dataRequested) {
                loadData();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    public Vr5gPresenter newPresenter() {
        return new Vr5gPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        if (listTag.equals(tag)) {
            loading.setStatus(Loading.Status.START);
        }
    }

    private void initViews() {
        // The loading wrapper sits over the content container and sends reload taps to reload(),
        // which repeats loadData.
        loading = Loading.wrap(activity, mClContent);
        loading.setOnReloadListener(this);
        mRefreshLayout.init();
        // Only pull-to-refresh is enabled, and a pull calls onRefresh.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRcv5gVr.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new Vr5gAdapter(activity);
        mRcv5gVr.setAdapter(adapter);
    }

    private void loadData() {
        // Does nothing while the fragment is not marked visible to the user; setUserVisibleHint
        // makes the request later, once it becomes visible.
        if (!getUserVisibleHint()) return;
        dataRequested = true;
        ((Vr5gPresenter) presenter).requestData(listTag);
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The first load and a refresh both end here; the overlay is set to SUCCESS and the
        // refresh spinner is stopped before the result is checked, so a null result leaves the old
        // content showing.
        if (listTag.equals(tag) || refreshTag.equals(tag)) {
            loading.setStatus(Loading.Status.SUCCESS);
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
                // The result is cast to a list of Vr5gListBean; any exception thrown while
                // rendering is printed and otherwise ignored.
                if (result != null) {
                    try {
                        ArrayList<Vr5gListBean> vr5gList = (ArrayList<Vr5gListBean>) result;
                        renderSerials(vr5gList);
                        showList(vr5gList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    private void showList(ArrayList<Vr5gListBean> dataList) {
        // The adapter's list is emptied first; an empty or null result switches the overlay to
        // EMPTY instead of showing rows.
        adapter.getVrList().clear();
        if (CollectionUtils.isEmpty(dataList)){
            loading.setStatus(Loading.Status.EMPTY);
        } else {
            adapter.setVrList(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    private void renderSerials(ArrayList<Vr5gListBean> mVr5gList) {
        // Labels are rebuilt from scratch on each result. With 3 beans A, B and C the container
        // ends as 全部, A, B, C, because the extra label is inserted at index 0 after the last bean
        // is added.
        mLlSerialsContainer.removeAllViews();
        if (CollectionUtils.isEmpty(mVr5gList)){
            return;
        }
        for (int i = 0; i<mVr5gList.size(); i++) {
            Vr5gListBean vr5gListBean = mVr5gList.get(i);
            TextView textView = new TextView(getContext());
            textView.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_222222));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setText(vr5gListBean.getSerialName());
            textView.setPadding(ResourceUtils.dp2px(18f), ResourceUtils.dp2px(14f), ResourceUtils.dp2px(18f), ResourceUtils.dp2px(14f));
            LinearLayout.LayoutParams lpparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(lpparams);
            // Copied into an effectively final local so the click lambda can report a one-based
            // position; the first label tracks position 1.
            int index = i;
            textView.setOnClickListener(v -> {
                new EventTracker.Builder().type(Eventor.Type.CLICK).albumId(vr5gListBean.getAlbumId() + "").pageName("henghuachexing").position(String.valueOf(index + 1)).module("vr").build().track();

                String vrH5Url = vr5gListBean.getVrH5Url();
                // The VR page URL gets "&type=1" appended when PriceParser.isSupported(activity)
                // returns true; otherwise it opens unchanged.
                if (PriceParser.isSupported(activity)) {
                    WebViewLauncher.launch(activity, vrH5Url+"&type=1");
                } else {
                    WebViewLauncher.launch(activity, vrH5Url);
                }
            });
            mLlSerialsContainer.addView(textView);
            // Built only on the last loop pass, so the highlighted 全部 label is added a single time
            // and gets no click listener.
            if (i == mVr5gList.size()-1) {
                TextView textViewCheck = new TextView(getContext());
                textViewCheck.setTextColor(ResourceUtils.getColor(R.color.carmodel_white));
                textViewCheck.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textViewCheck.setGravity(Gravity.CENTER);
                textViewCheck.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_text_selected));
                textViewCheck.setText(vr5gListBean.getSerialName());
                textViewCheck.setPadding(ResourceUtils.dp2px(12f), ResourceUtils.dp2px(6f), ResourceUtils.dp2px(12f), ResourceUtils.dp2px(6f));
                LinearLayout.LayoutParams lpparamsCheck = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textViewCheck.setLayoutParams(lpparamsCheck);
                textViewCheck.setText("全部");
                mLlSerialsContainer.addView(textViewCheck,0);
            }


        }


    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Any failed tag, a refresh included, switches the overlay to the error state with a retry
        // button that leads to reload().
        loading.setStatus(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment becomes visible after it is added, the flag is set and the
        // first list request is made; later visibility changes do not reload.
        if (isAdded() && isVisibleToUser) {
            if (!dataRequested) {
                dataRequested = true;
                loadData();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh requests are sent only while visible; with refreshTag, onRequestStart skips the
        // overlay, and the result still goes through onRequestSuccess.
        if (!getUserVisibleHint()) return;
        dataRequested = true;
        ((Vr5gPresenter) presenter).requestData(refreshTag);
    }
}
