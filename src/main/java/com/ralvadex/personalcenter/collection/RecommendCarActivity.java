/*
 * Shows recommended cars in a three-column grid under a header and fetches them page by page
 * through RecommendCarPresenter. The filter values and the user's selections arrive as intent
 * extras under the keys that start() writes. The field page always holds the next page to request.
 * It starts at 1 and only the success callbacks advance it, so a load-more after a failure asks
 * for the same page again. The done button submits the selections with the reward and noCar flags,
 * finishes the screen and posts GoMainEvent. The back button only finishes.
 */
package com.ralvadex.personalcenter.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountManager;
import core.RecommendCarContract;
import core.RecommendCarPresenter;
import core.TaskManager;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.adapter.RecommendCarAdapter;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.GoMainEvent;
import com.ralvadex.personalcenter.collection.model.RecommendCar;
import com.ralvadex.personalcenter.collection.model.TaskInfo;
import com.ralvadex.personalcenter.widgets.CommonGridItemDecoration;
import com.ralvadex.personalcenter.widgets.supperadapter.HeaderAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;
import com.ralvadex.personalcenter.R2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendCarActivity extends BasePersonalCenterActivity implements View.OnClickListener, RecommendCarContract.RecommendCarView, OnItemChangeListener, OnLoadmoreListener {

    /**
     * Starts at 1, is reset to 1 by loadData and by retry, and is advanced only by
     * onFirstPageLoaded and onMorePageLoaded.
     */
    private int       page = 1;

    @IntentParam(key = "extra_price_type")
    public             int         priceType;
    @IntentParam(key = "extra_level")
    public             int         level;
    @IntentParam(key = "extra_energy")
    public             int         energy;
    @IntentParam(key = "extra_more")
    public             int         more;
    @IntentParam(key = "extra_no_car")
    public             boolean     noCar;
    @IntentParam(key = "extra_reward")
    public             boolean     reward;
    @IntentParam(key = "extra_selections")
    public             ArrayList<CollectionPostData> selections;
    private            RecommendCarAdapter            adapter;
    @BindView(R2.id.iv_back) ImageView       mIvback;
    @BindView(R2.id.recycler_view) RecyclerView    mRecyclerView;
    @BindView(R2.id.refresh_layout) BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.tv_get_coin) TextView        mTvGetCoin;
    private                TaskInfo   taskInfo;
    /**
     * The stubs and the views inside them stay null until first shown. The show methods use that
     * null to tell first inflation from a later reveal, and the hide methods skip anything never
     * shown.
     */
    private                ViewStub   loadingStub;
    private                ViewStub   emptyStub;
    private                ImageView  loadingImage;
    private                Button     retryButton;
    private RecommendCarPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.personalcenter.R.layout.personcenter_activity_recommend_car);
        // The first page is requested before initViews creates the adapter and the listeners that
        // the result callbacks use.
        loadData();
        initViews();
    }

    private void loadData() {
        taskInfo = TaskManager.getInstance().getTaskInfo();
        presenter = new RecommendCarPresenter(this);
        page = 1;
        loadPage(page);
    }

    private void loadPage(int page) {
        // The price type, level, energy and more filters come from the injected intent fields, and
        // page selects which slice of results to fetch.
        presenter.loadRecommendCars(priceType, level, energy, more, page);
    }

    private void initViews() {
        mTvGetCoin.setOnClickListener(this);
        mIvback.setOnClickListener(this);
        mTvGetCoin.setEnabled(true);
        mTvGetCoin.setText(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_done));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        CommonGridItemDecoration decoration = new CommonGridItemDecoration(ResourceUtils.dp2px(8), ResourceUtils.dp2px(15));
        mRecyclerView.addItemDecoration(decoration);
        adapter = new RecommendCarAdapter(this, com.ralvadex.personalcenter.R.layout.personcenter_adapter_recommend_car);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The header is inflated with no parent. The cast below requires RecommendCarAdapter to be
        // a HeaderAdapter, or it throws ClassCastException.
        View header = ResourceUtils.inflate(this, com.ralvadex.personalcenter.R.layout.personcenter_recommend_car_header, null);
        ((HeaderAdapter) adapter).addHeaderView(header);
        mRefreshLayout.initRefreshViews();
        // With pull-to-refresh off, the only way to fetch further pages is load-more, which calls
        // onLoadmore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
    }

    public static void start(Context context,
                             int priceType,
                             int level,
                             int energy,
                             int more, boolean noCar,
                             boolean reward,
                             List<CollectionPostData> selections) {
        AccountManager.onOpenRecommendCar();
        Intent intent = new Intent(context, RecommendCarActivity.class);
        intent.putExtra("extra_price_type", priceType);
        intent.putExtra("extra_level", level);
        intent.putExtra("extra_energy", energy);
        intent.putExtra("extra_more", more);
        intent.putExtra("extra_no_car", noCar);
        intent.putExtra("extra_reward", reward);
        // The cast lets the list travel as a Serializable extra. A caller passing another List
        // implementation gets a ClassCastException before the activity starts.
        intent.putExtra("extra_selections", (ArrayList<CollectionPostData>) selections);
        context.startActivity(intent);
    }

    public void onEventReceived(RecommendCarContract.Presenter event) {
    }

    @Override
    public void onItemClick(View v) {
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // No increment happens here because page already names the next unloaded page. For
        // example, after page 1 loads it holds 2.
        loadPage(page);
    }

    @Override
    public void showEmptyView() {
        // The retry button exists only after the stub is inflated, so it is looked up and wired to
        // onClick once, on the first empty state.
        if (emptyStub == null) {
            emptyStub = (ViewStub) findViewById(com.ralvadex.personalcenter.R.id.view_stub_empty);
            emptyStub.inflate();
            retryButton = (Button) findViewById(com.ralvadex.personalcenter.R.id.btn_try_again);
            retryButton.setOnClickListener(this);
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (loadingStub == null) {
            loadingStub = (ViewStub) findViewById(com.ralvadex.personalcenter.R.id.view_stub_loading);
            loadingStub.inflate();
            loadingImage = (ImageView) findViewById(com.ralvadex.personalcenter.R.id.loading);
        } else {
            loadingStub.setVisibility(View.VISIBLE);
        }
        // This runs on every show, so the loading frame animation restarts each time, not just on
        // first inflation.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void hideLoading() {
        if (loadingStub != null) {
            loadingStub.setVisibility(View.GONE);
        }
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
    }

    @Override
    public void hideEmptyView() {
        if (emptyStub != null) {
            emptyStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFirstPageLoaded(List<RecommendCar> cars) {
        // Loading page 1 moves page to 2, and setData replaces any earlier list, such as one shown
        // before a retry.
        page++;
        adapter.setData(cars);
    }

    @Override
    public void onMorePageLoaded(List<RecommendCar> cars) {
        page++;
        // Stops the load-more footer before the new cars are appended after the existing ones.
        mRefreshLayout.finishLoadmore();
        adapter.addData(cars);
    }

    @Override
    public void onLoadMoreFailed() {
        // Only closes the footer and leaves page unchanged, so the next load-more retries the same
        // page.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public boolean isAlive() {
        // Reports the screen as alive until finish() has been called.
        return !isFinishing();
    }

    @Override
    public void onClick(View view) {
        if (view == retryButton) {
            // Retry starts over from page 1, and its result goes through onFirstPageLoaded, which
            // replaces the list.
            page = 1;
            loadPage(page);
        } else if (view == mTvGetCoin) {
            AccountManager.onRecommendCarDone();
            // Submits the selections and the two flags from the intent, then closes this screen
            // and posts GoMainEvent.
            presenter.submitSelections(selections, reward, noCar);
            finishToMain();
        } else if (view == mIvback) {
            finish();
        }
    }

    private void finishToMain() {
        finish();
        // Finishes first, then posts GoMainEvent on the default EventBus so any subscriber can
        // react to the return to the main screen.
        EventBus.getDefault().post(new GoMainEvent());
    }

}
