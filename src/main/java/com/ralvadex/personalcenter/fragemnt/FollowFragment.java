/*
 * Shows a paged list of users whom the given user follows. It works the same way as the fans list:
 * FollowPresenter drives it through FollowView callbacks, and it offers pull-to-refresh, auto
 * load-more, a Loading overlay and a refresh on each FollowChangedEvent. Unlike the fans list, a
 * caller may supply its own row click handler through setItemClickListener; otherwise a tap opens
 * the tapped user's home page. Errors show the network error text with a retry label taken from
 * string resources.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.FollowChangedEvent;
import relation.FollowContract;
import relation.UserRelationModel;
import relation.FollowPresenter;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.adapter.MyFollowAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.FixedLinearLayoutManager;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 用户关注的人
 */
public class FollowFragment extends BasePersonCenterFragment implements FollowContract.FollowView, OnRefreshLoadmoreListener {

    @BindView(R.layout.carmodel_activity_used_car_list)
    RecyclerView mRecyclerView;
    @BindView(R.layout.carmodel_adapter_carcompare)
    BPRefreshLayout mBPRefreshLayout;
    private MyFollowAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.layout.carmodel_pop_explain_bottom)
    FrameLayout mLayout;
    /**
     * Stays 0 if the fragment was created without arguments.
     */
    private int userId;
    private Loading loading;
    /**
     * An optional handler from outside; if it is still null when bindItemClick runs, the default
     * one is used.
     */
    private ItemClickListener clickListener;
    private FollowPresenter presenter;

    public static FollowFragment newInstance(int id) {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, com.ralvadex.personalcenter.R.layout.personcenter_comm_fragment_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initPresenter must come first, because initViews may call presenter.refresh straight
        // away.
        initPresenter();
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so follow changes made on other screens trigger a
        // refresh here.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChanged(FollowChangedEvent event) {
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initPresenter() {
        if (getArguments() != null) {
            userId = getArguments().getInt("id");
        }
        // The presenter keeps this fragment as its view, and userId selects whose follow list is
        // loaded.
        presenter = new FollowPresenter(this, new UserRelationModel(), userId);
    }

    private void initViews() {
        // The overlay covers mLayout and shows the start, empty, error and success states.
        loading = Loading.attach(getParentActivity(), mLayout);
        adapter = new MyFollowAdapter(getParentActivity());
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        mBPRefreshLayout.setEnableAutoLoadmore(true);
        mRecyclerView.setAdapter(adapter);
        // Runs after setAdapter, and once per view creation, so clickListener is read at that
        // moment.
        bindItemClick();

        // A request is only made when the network is available; otherwise the error state is
        // shown, and the reload listener below is the way to retry.
        if (NetworkUtils.isNetworkAvailable()) {
            presenter.refresh();
            loading.setStatus(Loading.Status.START);
        } else {
            loading.setStatus(Loading.Status.ERROR);
        }

        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // The START state is shown before refresh is called again, so a retry shows
                // progress.
                loading.setStatus(Loading.Status.START);
                presenter.refresh();
            }
        });
    }

    private void bindItemClick() {
        if (clickListener != null) {
            adapter.setItemClickListener(clickListener);
        } else {
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int holderId, int position) {
                    // The position is used directly as an index into the adapter's data, so the
                    // row and data list must match.
                    FansAndFollow followSingle = adapter.getData().get(position);
                    LoginHelper.openUserHome(getActivity(), 0, followSingle.userId);
                }
            });
        }
    }

    /**
     * Only takes effect if called before onActivityCreated runs bindItemClick; a later call is
     * stored but not passed to the adapter until the view is built again.
     */
    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public void showFans(List<FansAndFollow> fansAndFollows) {
        adapter.setData(fansAndFollows);
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void showEmpty() {
        loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
    }

    @Override
    public void showError() {
        // Unlike the plain ERROR status used when the network is unavailable, this shows a message
        // and a retry label taken from string resources.
        loading.setStatus(Loading.Status.ERROR,
                ResourceUtils.getString(com.ralvadex.personalcenter.R.string.common_net_error_tip),
                ResourceUtils.getString(com.ralvadex.personalcenter.R.string.common_error_btn_retry));
    }

    @Override
    public void finishRefresh() {
        // The null check covers callbacks that arrive after unbind has cleared the bound views.
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendFans(List<FansAndFollow> fansAndFollows) {
        adapter.addData(fansAndFollows);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        mBPRefreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public int getFansCount() {
        // The count comes from the adapter, so it includes every page appended so far.
        return adapter.getItemCount();
    }

    @Override
    public boolean isAttached() {
        // Lets the presenter skip view updates once the fragment is no longer added.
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
}
