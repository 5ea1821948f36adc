/*
 * Shows a list of dealers passed in through the intent. createIntent stores the list and the
 * serialId under the keys that the injector later reads back into dealerList and serialId.
 * onCreate sets up the layout and title bar, then gives both values to a lazily created adapter in
 * a vertical list. No requests are made, so the request callbacks are empty and no presenter
 * exists.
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

import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.CurrencyDealerListAdapter;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;

/**
 * 全部通用经销商
 */
public class CurrencyDealersListActivity extends BaseCluesActivity {

    private static final String LIST_KEY = "intent_list";
    @IntentParam(value = LIST_KEY)
    public ArrayList<GiftDealerListBean.DealerBean> dealerList;

    @IntentParam(value = "serialId")
    String serialId;

    @BindView(R2.id.clues_ll_root)
    LinearLayout mRootView;
    @BindView(R2.id.clues_rv_gift_dealer)
    RecyclerView mRecyclerView;

    private CurrencyDealerListAdapter adapter;

    public static Intent createIntent(Activity activity, ArrayList<GiftDealerListBean.DealerBean> dealerList, String serialId) {
        Intent intent = new Intent(activity, CurrencyDealersListActivity.class);
        // The ArrayList matches putExtra's Serializable overload, so the beans travel as a
        // serialized list.
        intent.putExtra(LIST_KEY, dealerList);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.clues.R.layout.clues_activity_currency_dealers_list);
        titleStyle().showBack().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only finishes this screen; nothing is returned to the caller.
                finish();
            }
        }).setTitle("全部通用经销商");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(getAdapter());
        // dealerList and serialId may still be null here if their extras were missing or failed to
        // cast during injection.
        getAdapter().setData(dealerList, serialId, 2);

    }

    /**
     * Creates the adapter on first use, so both calls in onCreate share the same instance.
     */
    private CurrencyDealerListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CurrencyDealerListAdapter(this);
        }
        return adapter;
    }

    @Override
    public void onRequestStart(String requestId) {

    }

    @Override
    public void onRequestSuccess(String requestId, Object data) {

    }

    @Override
    public void onRequestFail(String requestId, Throwable throwable) {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, and getPresenterObject passes on the same null.
        return null;
    }

    @Override
    public Object getPresenterObject() {
        return createPresenter();
    }
}
