/*
 * Shows a list of car types for the car ids passed in the launch intent, under a title taken from
 * the car name extra. onCreate sets up the list and a Loading overlay, asks
 * CarSelectDetailPresenter for the data under the REQUEST_CAR_TYPE_LIST tag and shows the loading
 * state. The presenter's success or failure callback then switches the overlay to success, empty
 * or error.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarSelectDetailPresenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.HomeCarDetailListAdapter;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

public class HomeCarDeatilActivity extends BaseCarModelActivity {

    @BindView(R.id.recyclerView)
    RecyclerView selectDetailRecycleview;
    @BindView(R.id.ll_Content)
    LinearLayout mLlContent;
    private HomeCarDetailListAdapter adapter;
    private Loading loading;
    /**
     * Tag sent with the request and matched in both callbacks to tell its answer apart from any
     * other.
     */
    public final static String REQUEST_CAR_TYPE_LIST = "GETECARTYPELIST";
    public final static String EXTRA_CAR_NAME = "carname";
    public final static String EXTRA_CAR_IDS = "carids";
    private String carIds;
    private LinearLayoutManager layoutManager;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_select_home_detail_activity);
        ButterKnife.bind(this);
        initViews();
        // A missing ids extra is read as null and passed on unchanged.
        carIds = getIntent().getStringExtra(EXTRA_CAR_IDS);
        ((CarSelectDetailPresenter) presenter).loadSelectDetail(REQUEST_CAR_TYPE_LIST, carIds, 201, null);
        // The overlay starts in its loading state after the request is issued and stays so until a
        // callback changes it.
        loading.show(Loading.Status.START);
    }

    public CarSelectDetailPresenter newPresenter() {
        return new CarSelectDetailPresenter(this);
    }

    private void initViews() {
        titleStyle().showBackButton().setBackIcon(R.drawable.common_ic_back)
                .setTitle(getIntent().getStringExtra(EXTRA_CAR_NAME));
        // The overlay covers mLlContent, which holds the list.
        loading = Loading.create(this, mLlContent);
        adapter = new HomeCarDetailListAdapter(this);
        selectDetailRecycleview.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        selectDetailRecycleview.setLayoutManager(layoutManager);
    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object data) {
        switch (method) {
            case REQUEST_CAR_TYPE_LIST:
                List carEntity = (List) data;
                adapter.setData(carEntity);
                // The overlay follows the adapter's count after setData: any rows give SUCCESS and
                // a scroll back to the first row, while none give EMPTY.
                if (adapter.getItemCount() > 0) {
                    loading.show(Loading.Status.SUCCESS);
                    layoutManager.scrollToPositionWithOffset(0, 0);
                } else {
                    loading.show(Loading.Status.EMPTY);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String method, Throwable e) {
        // Only a failure of this request switches the overlay, to ERROR; other tags leave it as it
        // is.
        switch (method) {
            case REQUEST_CAR_TYPE_LIST:
                loading.show(Loading.Status.ERROR);
                break;
            default:
                break;
        }
    }


}
