/*
 * Shows a paged list of FAQ entries from FeedBackPresenter, with pull-to-refresh and load-more,
 * and buttons that open the feedback history or a new submission. currentId is the paging cursor
 * shared by every path: 0 means the first page, and any other value is the id of the last loaded
 * entry. showFaqs and showError read currentId to tell whether a result belongs to a refresh or to
 * a load-more. The full-screen loading overlay serves only the first load; once a result arrives
 * it is dropped.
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
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.FeedBackFaqAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.FeedBackFAQ;
import com.ralvadex.personalcenter.widgets.PersonalLoading;
import com.ralvadex.personalcenter.widgets.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

public class FeedBackActivity extends BasePersonalCenterActivity implements FeedBackView.FaqView, OnLoadmoreListener, OnRefreshListener {
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.bp_refresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.fl_start_submit_feedback)
    View mSubmitBack;
    private FeedBackFaqAdapter faqAdapter;
    private PersonalLoading loading;
    private FeedBackPresenter presenter;
    /**
     * Paging cursor: onRefresh resets it to 0 and onLoadmore sets it to the last entry's id.
     */
    private int currentId = 0;

    public static void startFeedBack(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_feed_back);
        presenter = new FeedBackPresenter(this);
        presenter.loadFaqs(currentId);
        initViews();
    }

    @Override
    public void release() {
    }

    private void initViews() {
        titleStyle().normalStyle().setTitle(getString(R.string.personcenter_feedback_title)).setRightText(getString(R.string
                .personcenter_feedback_history)).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackHistoryActivity.start(FeedBackActivity.this);
            }
        }).attachBottomView(mSubmitBack);

        loading = PersonalLoading.wrap(this, (ViewGroup) mRefreshLayout.getParent());
        loading.setOnRetryListener(new PersonalLoading.OnRetryListener() {
            @Override
            public void onRetry(PersonalLoading.Status status) {
                // Retry asks for the same page again and puts the overlay back into its loading
                // state.
                presenter.loadFaqs(currentId);
                if (loading != null) {
                    loading.setStatus(PersonalLoading.Status.START);
                }
            }
        });
        loading.setStatus(PersonalLoading.Status.START);

        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadmoreListener(this);

        faqAdapter = new FeedBackFaqAdapter(this, R.layout.personcenter_adapter_feedback_faqs);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ResourceUtils
                .dip2px(0.5f), ResourceUtils.getColor(R.color.personcenter_color_ee)));
        mRecyclerView.setAdapter(faqAdapter);
    }

    @Override
    public void showFaqs(List<FeedBackFAQ> faqs) {
        // The overlay is copied to a local before the field is cleared, so an empty first page can
        // still switch it to the empty state; with the field null, later results never touch the
        // overlay.
        PersonalLoading overlay = loading;
        if (loading != null) {
            loading.setStatus(PersonalLoading.Status.SUCCESS);
            loading = null;
        }
        // First page or refresh: load-more is enabled again, the refresh ends and the list is
        // replaced.
        if (currentId == 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishRefresh();
            }
            if (faqAdapter != null) {
                faqAdapter.replaceAll(faqs);
            }
            if (faqAdapter != null && CollectionUtils.isEmpty((Collection) faqAdapter.getData())) {
                if (overlay != null) {
                    overlay.setStatus(PersonalLoading.Status.EMPTY, "", "暂无反馈", null);
                }
            }
        } else {
            // Load-more: an empty page marks no more data, otherwise the entries are appended. For
            // example, after a page ending in id 57, currentId is 57, and an empty reply stops
            // load-more until a refresh calls resetNoMoreData.
            mRefreshLayout.finishLoadmore();
            if (CollectionUtils.isEmpty((Collection) faqs)) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                faqAdapter.addAll(faqs);
            }
        }
    }

    @Override
    public void showError() {
        // A first-load failure shows the error overlay with retry while the overlay still exists.
        // A later refresh failure only ends the refresh, and a load-more failure ends it with a
        // network-error toast.
        if (currentId == 0) {
            if (loading != null) {
                loading.setStatus(PersonalLoading.Status.ERROR);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        } else {
            mRefreshLayout.finishLoadmore();
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_login_error_net));
        }
    }

    @OnClick(R2.id.fl_start_submit_feedback)
    public void click(View view) {
        // Opens the submit screen with an empty String array.
        FeedbackSubmitActivity.start(this, new String[0]);
    }

    @Override
    public boolean isAlive() {
        // Reports the screen as alive until finish has started.
        return !isFinishing();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentId = 0;
        presenter.loadFaqs(currentId);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With no entries there is no last id to page from, so load-more ends at once.
        if (faqAdapter.getCount() == 0) {
            mRefreshLayout.finishLoadmore();
            return;
        }
        currentId = faqAdapter.getData().get(faqAdapter.getCount() - 1).getId();
        presenter.loadFaqs(currentId);
    }
}
