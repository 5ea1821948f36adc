/*
 * Shows a list of gift dealers passed in by the caller and returns the one the user taps.
 * newIntent starts the screen through ActivityResultHelper and returns an Observable of the result
 * intent. The injected dealers list feeds GiftDealerListAdapter. Tapping an item sets RESULT_OK
 * with the dealer's id, name and JSON, then finishes.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralvadex.clues.adapter.GiftDealerListAdapter;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import carmodel.presenter.GsonProvider;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class GiftDealersListActivity extends BaseCluesActivity {
    private static final String LIST_KEY = "intent_list";
    private static final String SELECT_ID_KEY = "intent_select_id";
    /**
     * Written by GiftDealersListActivity$$ActivityRouter$$ParamInjector from the intent_list
     * extra, so the field stays public.
     */
    @IntentParam(key = LIST_KEY)
    public ArrayList<GiftDealerListBean.DealerBean> dealers;
    @IntentParam(key = SELECT_ID_KEY)
    public String select_id;
    /**
     * Assigned by GiftDealersListActivity_ViewBinding, which writes these package-private fields
     * directly.
     */
    @BindView(R.id.clues_ll_root)
    LinearLayout mRootView;
    @BindView(R.id.clues_rv_gift_dealer)
    RecyclerView mRecyclerView;

    private GiftDealerListAdapter adapter;

    @Override
    public Object providePresenter() {
        return getPresenter();
    }

    /**
     * The dealer list goes in through the Serializable putExtra overload under the same key the
     * injector reads.
     */
    public static Observable<Intent> newIntent(Activity ctx, ArrayList<GiftDealerListBean.DealerBean> dealers, String selectId) {
        Intent intent = new Intent(ctx, GiftDealersListActivity.class);
        intent.putExtra(LIST_KEY, dealers);
        intent.putExtra(SELECT_ID_KEY, selectId);
        return ActivityResultHelper.startForResult(ctx, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.clues.R.layout.clues_activity_dealers_list);
        // The adapter must exist before bindData hands it the dealer list.
        initRecyclerView();
        bindData();
    }

    private void initRecyclerView() {
        initTitleBar();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiftDealerListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::returnDealer);
    }

    private void bindData() {
        adapter.setData(dealers);
    }

    private void initTitleBar() {
        titleStyle().backButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle("选择经销商");
    }

    /**
     * A null dealer closes the screen without setting a result. Otherwise the couponList extra
     * carries the Gson JSON of the whole dealer bean.
     */
    private void returnDealer(GiftDealerListBean.DealerBean dealerBean) {
        if (dealerBean != null) {
            Intent intent = new Intent();
            intent.putExtra("dealerId", dealerBean.id);
            intent.putExtra("dealerName", dealerBean.name);
            List<GiftCouponBean> bean = dealerBean.couponList;
            intent.putExtra("couponList", GsonProvider.getGson().toJson(dealerBean));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * No presenter is used on this screen.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }
}
