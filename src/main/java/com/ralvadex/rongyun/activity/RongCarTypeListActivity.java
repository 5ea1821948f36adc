/*
 * Lists the car series for one car type id, loads them through TypePresenter, and shows the load
 * state with a Loading view placed in the footer. The presenter reports back through showCarTypes
 * or showError, and the reload listener retries the same load. Tapping a series opens the payment
 * list for a result. When that screen returns RESULT_OK with its request code, this screen
 * finishes too, so one pick closes both screens.
 */
package com.ralvadex.rongyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import mvp.DisposableHolder;
import mvp.TypeListView;
import mvp.TypePresenter;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.RongTypeListAdapter;
import com.ralvadex.rongyun.custom_message.SubmitParamData;
import com.ralvadex.rongyun.model.RongCarTyepBean;

import java.util.List;

public class RongCarTypeListActivity extends RongCarBaseActivity implements TypeListView, RongTypeListAdapter.RongTypeItemListener {
    public static final String EXTRA_CAR_TYPE_ID = "rongcartypeid";
    public static final String EXTRA_ASK_DEMAND_CONTENT = "askDemandMessageContent";
    public static final String EXTRA_TARGET_ID = "targetId";
    private RecyclerView recyclerView;
    private RongTypeListAdapter adapter;
    /**
     * Stays -1 when the launching intent has no id; the value goes to loadCarTypes unchanged.
     */
    private long carTypeId = -1;
    private Loading loadingView;
    private String targetId;

    @Override public DisposableHolder createPresenter() {
        return createCarTypePresenter();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_car_type_list_activity);
        initData();
        initViews();
    }

    private void initViews() {
        findViewById(R.id.left_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rong_ry_type_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RongTypeListAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The Loading view sits inside ll_footer rather than over the whole screen.
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.ll_footer));
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            // Retries with the same carTypeId. The cast holds because createPresenter returns a
            // TypePresenter.
            @Override public void reload(Loading.Status status) {
                //重新加载
                ((TypePresenter) presenter).loadCarTypes(carTypeId);
            }
        });
        //加载车系列表
        ((TypePresenter) presenter).loadCarTypes(carTypeId);
        // Set after the load is issued; the callbacks then move it to SUCCESS, EMPTY or ERROR.
        loadingView.setStatus(Loading.Status.START);
    }

    /**
     * Decides from how many items the adapter holds now, not from the hasData argument.
     */
    @Override public void updateLoadingStatus(boolean hasData) {
        if (adapter.getDataSize() > 0) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        } else {
            loadingView.setStatus(Loading.Status.EMPTY);
        }
    }

    private void initData() {
        carTypeId = getIntent().getLongExtra(EXTRA_CAR_TYPE_ID, -1);
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
    }

    public static void start(Activity activity, long carTypeId, String targetId) {
        Intent intent = new Intent(activity, RongCarTypeListActivity.class);
        intent.putExtra(EXTRA_CAR_TYPE_ID, carTypeId);
        intent.putExtra(EXTRA_TARGET_ID, targetId);
        activity.startActivity(intent);
    }


    public TypePresenter createCarTypePresenter() {
        return new TypePresenter(this);
    }

    @Override public void showCarTypes(List<RongCarTyepBean> carTyepBean) {
        if (loadingView != null) {
            // A null list and an empty list both show the empty state; for example, a list of 3
            // series gives SUCCESS.
            if (carTyepBean == null || carTyepBean.size() < 1) {
                loadingView.setStatus(Loading.Status.EMPTY);
            } else {
                loadingView.setStatus(Loading.Status.SUCCESS);
            }
        }
        // Runs whatever the status, passing the list even when it is null or empty.
        adapter.addData(carTyepBean);
    }

    /**
     * The status is ERROR whatever the flag says, with a network-error message and a tap-to-retry
     * hint that fires the reload listener.
     */
    @Override public void showError(boolean isNetWorkError) {
        loadingView.setStatus(Loading.Status.ERROR,
                ResourceUtils.getString(R.string.rong_network_error),
                ResourceUtils.getString(R.string.rong_click_and_retry));
    }

    @Override public void onItemClick(RongCarTyepBean item) {
        // Hands the series name and its payment list to the next screen, which is started for a
        // result with its own request code.
        RongCarPaymentListActivity.start(this, item.csName, item.carList);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or cancel on the payment screen does not match RESULT_OK, so this list
        // stays open for another pick.
        if (resultCode == RESULT_OK && requestCode == RongCarPaymentListActivity.REQUEST_CODE) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    public interface CarTypeListListener {
        void onSubmit(SubmitParamData data);
    }
}
