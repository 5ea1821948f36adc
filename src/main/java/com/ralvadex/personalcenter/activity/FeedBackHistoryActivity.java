/*
 * Lists the user's past feedback in pages of mPageSize, starting at offset 0 and loading through
 * FeedBackPresenter. Pull-to-refresh resets the offset and load-more advances it. The
 * HistoryCallback handlers read mOffset to decide whether to replace or append the list and which
 * indicator to stop. A failed load-more rolls the offset back, and tapping a row opens
 * FeedBackDetailActivity for that item's id.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import feedback.FeedBackPresenter;
import feedback.FeedBackView;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.adapter.FeedBackHistoryAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.personalcenter.widgets.RecycleViewDivider;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FeedBackHistoryActivity extends BasePersonalCenterActivity implements FeedBackView.HistoryCallback, ItemClickListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * These two fields are assigned by FeedBackHistoryActivity_ViewBinding.
     */
    @BindView(com.drarono.autofast.R.layout.carmodel_activity_car_image_params_big_photo)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.drarono.autofast.R.layout.carmodel_layout_refresh_footer)
    RecyclerView mRecyclerView;
    private FeedBackHistoryAdapter mAdapter;
    private Loading mLoading;
    /**
     * Offset of the most recent request. Zero means a first page or a refresh, and the callbacks
     * use this to choose between replacing and appending.
     */
    private int mOffset = 0;
    private int mPageSize = 20;
    private FeedBackPresenter mPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_feedback_history);
        mPresenter = new FeedBackPresenter(this);
        mLoading = Loading.create(this, (ViewGroup) mRefreshLayout.getParent());
        // Retries at the current offset, which is 0 after a failed first page.
        mLoading.setReloadListener(new Loading.LoadingReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                mLoading.setStatus(Loading.Status.START);
                mPresenter.loadHistory(mOffset, mPageSize);
            }
        });
        initView();
    }

    private void initView() {
        titleStyle().defaultStyle().setTitle(getString(R.string.personcenter_feedback_history));
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);
        mAdapter = new FeedBackHistoryAdapter(this, R.layout.personcenter_adapter_feedback_history);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, ResourceUtils.dp2px(this, 1), ResourceUtils.getColor(R.color.personcenter_color_e6)));
        mPresenter.loadHistory(mOffset, mPageSize);
        mLoading.setStatus(Loading.Status.START);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The offset is advanced before the request so the callback sees a nonzero value and
        // appends. For example, 0 becomes 20 and items 20–39 are requested.
        mOffset = mOffset + mPageSize;
        mPresenter.loadHistory(mOffset, mPageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 0 makes onHistoryLoaded replace the list instead of appending.
        mOffset = 0;
        mPresenter.loadHistory(mOffset, mPageSize);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onHistoryLoaded(List<FeedBackHistory> feedBackHistory) {
        // An offset of 0 replaces the data and finishes the refresh; any other offset appends and
        // finishes the load-more.
        if (mOffset == 0) {
            mAdapter.setData(feedBackHistory);
            mRefreshLayout.finishRefresh();
            // A first page that is null or empty shows the empty state instead of an empty list.
            if (CollectionUtils.isEmpty(feedBackHistory)) {
                mLoading.setStatus(Loading.Status.EMPTY, "暂无反馈", "");
            } else {
                mLoading.setStatus(Loading.Status.SUCCESS);
            }
        } else {
            mAdapter.addData(feedBackHistory);
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onHistoryFailed() {
        // On the first page the error goes to the overlay, whose reload listener can retry. Later
        // pages only show a toast.
        if (mOffset == 0) {
            mRefreshLayout.finishRefresh();
            mLoading.setStatus(Loading.Status.ERROR);
        } else {
            // Rolls the offset back so the next load-more asks for the same page again: a failure
            // at 40 returns the offset to 20, and the next load-more requests 40 again.
            mOffset = mOffset - mPageSize;
            mRefreshLayout.finishLoadmore();
            ToastUtils.showToast(ResourceUtils.getString(R.string.personcenter_login_error_net));
        }
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        // position indexes the adapter's data directly, and the item is cast to FeedBackHistory to
        // read its id.
        FeedBackHistory f = (FeedBackHistory) mAdapter.getData().get(position);
        FeedBackDetailActivity.start(this, f.getId());
    }
}
