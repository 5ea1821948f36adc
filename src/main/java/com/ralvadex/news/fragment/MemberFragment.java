/*
 * Shows a list of members for the id passed in the arguments, with pull-to-refresh and automatic
 * load-more. A MemberPresenter drives it and calls back into the view methods here. After the
 * views are bound, onActivityCreated reads the id and then builds the adapter, the refresh layout
 * and the presenter before the first refresh. A Loading overlay stays in its start state until
 * showMembers switches it to success, and its reload action runs the refresh again.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mvp.MemberContract;
import mvp.MemberDataModel;
import mvp.MemberPresenter;

import butterknife.BindView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.MemberAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.MemberModel;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BaseNewsFragment implements MemberContract.MemberView, OnRefreshLoadmoreListener {

    @BindView(R2.id.container_rv) RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart) BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.root) FrameLayout mLayout;

    private MemberAdapter adapter;
    private LinearLayoutManager layoutManager;

    private MemberPresenter presenter;

    private Loading loadingView;

    /**
     * Member id from the arguments; it stays 0 when none were given.
     */
    private int memberId;

    public static Fragment newInstance(int memberId) {
        MemberFragment fragment = new MemberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The id must be read before initViews, because the presenter is built with it.
        readMemberId();
        initViews();
    }

    private void readMemberId() {
        if (getArguments() != null) {
            memberId = getArguments().getInt("id");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so events can arrive before initViews has
        // created the presenter and adapter. That is why both subscribers check for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        loadingView = Loading.create(getParentActivity(), mLayout);

        adapter = new MemberAdapter();
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        mBPRefreshLayout.setEnableAutoLoadmore(true);
        mRecyclerView.setAdapter(adapter);

        // The presenter is created after the adapter and layout manager are attached, since its
        // results go straight to showMembers and appendMembers.
        this.presenter = new MemberPresenter(this, new MemberDataModel(), memberId);
        this.presenter.refresh();
        loadingView.show(Loading.Status.START);
        // Reload puts the overlay back into its start state and repeats the first refresh.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadingView.show(Loading.Status.START);
                presenter.refresh();
            }
        });
    }

    @Override
    public void showMembers(List<MemberModel.MemberList> members) {
        // Switches the overlay to success before the adapter receives the list.
        loadingView.show(Loading.Status.SUCCESS);
        adapter.setMembers(members);
    }

    @Override
    public void onRetry() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FocusEvent.FocusRefreshMemberEvent event) {
        // Any FocusRefreshMemberEvent reloads the list from the first page through the presenter.
        if (presenter != null && event != null) {
            presenter.refresh();
        }
    }

    @Override
    public void hideRefresh() {
        // The null checks cover presenter callbacks that arrive after unbind has cleared the bound
        // fields.
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void hideLoadMore() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendMembers(List<MemberModel.MemberList> members) {
        // Adds the next page to the adapter and leaves the loading overlay as it is.
        adapter.addMembers(members);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.setEnableLoadmore(enabled);
        }
    }

    @Override
    public int getMemberCount() {
        // Gives the presenter the adapter's current item count through the contract.
        return adapter.getItemCount();
    }

    @Override
    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        if (event == null || adapter == null) {
            return;
        }

        // The event's position and follow state are passed straight to the adapter.
        adapter.setFollowState(event.position, event.state);
    }
}
