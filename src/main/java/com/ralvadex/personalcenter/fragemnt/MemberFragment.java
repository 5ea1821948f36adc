/*
 * Lists the members of a category with pull-to-refresh and load-more, driven by MemberPresenter.
 * The fragment registers with EventBus in onCreate and unregisters in onDestroy. onActivityCreated
 * reads the category id, then initView builds the adapter, refresh layout and presenter and starts
 * the first refresh under a loading overlay. The presenter reports back through showMemberList,
 * appendMembers, setLoadmoreEnabled and the finish callbacks. EventBus refresh events reload the
 * list, and follow-change events update one member's follow state.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.FollowChangedEvent;
import common.MemberContract;
import common.MemberPresenter;
import relation.UserRelationModel;
import common.MemberRefreshEvent;

import butterknife.BindView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.adapter.MemberAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.MemberModel;
import com.ralvadex.personalcenter.widgets.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BasePersonCenterFragment implements MemberContract.View ,OnRefreshLoadmoreListener{

    @BindView(R.layout.carmodel_activity_used_car_list)
    RecyclerView mRecyclerView;
    @BindView(R.layout.carmodel_adapter_carcompare)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.layout.carmodel_pop_explain_bottom)
    FrameLayout mLayout;
    private MemberAdapter adapter;
    private Loading loading;
    private LinearLayoutManager layoutManager;
    private MemberPresenter presenter;
    /**
     * Stays 0 when no arguments were set or they lack "id", since Bundle.getInt returns 0 for a
     * missing key.
     */
    private int categoryId;

    public static Fragment newInstance(int id){
        Fragment fragment = new MemberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, com.ralvadex.personalcenter.R.layout.personcenter_comm_fragment_list,container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The id must be read before initView, which passes it to the presenter's constructor.
        readArguments();
        initView();
    }

    private void readArguments() {
        if (getArguments() != null){
            categoryId = getArguments().getInt("id");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration covers the whole fragment lifetime, not just its view, so event handlers
        // may run before initView or after the view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        loading = Loading.create(getParentActivity(),mLayout);
        adapter = new MemberAdapter();
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        mBPRefreshLayout.setEnableAutoLoadmore(true);
        mRecyclerView.setAdapter(adapter);
        presenter = new MemberPresenter(this,new UserRelationModel(),categoryId);
        // The overlay enters START after the refresh request and returns to START on reload;
        // showMemberList is the only method here that sets SUCCESS.
        presenter.refresh();
        loading.setStatus(Loading.Status.START);
        loading.setReloadListener(new Loading.ReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loading.setStatus(Loading.Status.START);
                presenter.refresh();
            }
        });
    }

    @Override
    public void showMemberList(List<MemberModel.MemberList> members) {
        // Replaces the list after a refresh; appendMembers adds a loaded page instead.
        loading.setStatus(Loading.Status.SUCCESS);
        adapter.setMemberList(members);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(MemberRefreshEvent event) {
        // presenter is null until onActivityCreated has run, so events that arrive earlier are
        // dropped.
        if (presenter == null || event == null) {
            return;
        }
        presenter.refresh();
    }

    @Override
    public void onRefreshFinished() {
        // The null check skips the call once unbind has cleared the view field.
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadmoreFinished() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendMembers(List<MemberModel.MemberList> members) {
        adapter.addMembers(members);
    }

    @Override
    public void setLoadmoreEnabled(boolean enabled) {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.setEnableLoadmore(enabled);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return adapter.getItemCount();
    }


    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is attached to an activity.
        return isAdded();
    }

    @Override
    public void onNoMoreData() {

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
    public void onFocusChangeEvent(FollowChangedEvent event) {
        if (event == null) {
            return;
        }
        // Updates the follow status shown for the event's user without reloading the list.
        adapter.updateFollowState(event.userId, event.followStatus);

    }
}
