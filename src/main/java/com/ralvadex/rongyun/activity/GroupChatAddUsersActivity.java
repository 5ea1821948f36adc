/*
 * Screen that searches users and adds them to a group chat, either as members or as managers
 * depending on isAddManager. The intent extras fill groupId and the mode, which are passed to both
 * the presenter and the list adapter. The presenter drives the screen through the View callbacks:
 * loading dialog, search results, default list, appended pages and paging state. setupViews must
 * run before those callbacks touch the adapter. When the screen is destroyed and the adapter
 * reports additions, a UserChangeEvent is posted on the default EventBus.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import presenter.GroupChatAddUsersPresenter;
import presenter.GroupChatAddUsersContract;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.ralvadex.rongyun.adapter.GroupChatAddUserAdapter;
import com.ralvadex.rongyun.model.UserFollow;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.ralvadex.rongyun.view.ClearEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ActivityRouter(path = "rong_a_groupchat_addusers", description = "")
public class GroupChatAddUsersActivity extends RongImBaseActivity implements GroupChatAddUsersContract.View, OnRefreshLoadmoreListener {


    /**
     * groupId and isAddManager are filled by the param injector from the extras with these keys.
     */
    @IntentParam(key = "group_id")
    String groupId;
    @IntentParam(key = "is_add_manager")
    boolean isAddManager;
    /**
     * Same key as the isAddManager extra, for callers that build the intent.
     */
    public static final String ADD_MANAGER_KEY = "is_add_manager";
    @BindView(R2.id.cancel)
    TextView mCancelView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_user_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.search_edittext)
    ClearEditText mEdittext;

    /**
     * Last submitted search text. Before any search it stays empty; load-more and showSearchResult
     * reuse it, so later pages follow the same query.
     */
    protected String searchKeyword = "";

    private GroupChatAddUsersPresenter presenter;
    private GroupChatAddUserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity_group_chat_add_user);

        ButterKnife.bind(this);
        presenter = new GroupChatAddUsersPresenter(this, isAddManager, groupId);
        presenter.start();

        setupViews();
    }

    private void setupViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only here, after the presenter has started.
        adapter = new GroupChatAddUserAdapter(this, isAddManager, groupId);
        mRecyclerView.setAdapter(adapter);
        // Only load-more paging is used, so onRefresh has no work to do.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = v.getText().toString().trim();
                // 3 == EditorInfo.IME_ACTION_SEARCH
                if (actionId == 3) {
                    // The keyword is stored before the search starts, so results and later pages
                    // use this text.
                    searchKeyword = text;
                    presenter.search(text);
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore(searchKeyword);
    }

    @OnClick({R2.id.cancel})
    public void onCancelClick() {
        GroupChatAddUsersActivity.this.finish();
    }

    @Override
    public boolean isAlive() {
        // Turns false as soon as finish() has been called, before onDestroy.
        return !isFinishing();
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.rong_search_ing));
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void showSearchResult(List<UserFollow> userFollows) {
        // The keyword is handed to the adapter before the new list.
        adapter.setKeyword(searchKeyword);
        adapter.setUserFollows(userFollows);
    }

    @Override
    public void appendUsers(List<UserFollow> addDatas) {
        // Adds the next page after the rows already shown, using the same keyword.
        adapter.appendUserFollows(addDatas);
    }

    // Only fills the list while nothing is shown yet
    @Override
    public void showDefaultUsers(List<UserFollow> removeDatas) {
        // A default list that arrives after search results have been shown is therefore ignored.
        if (!CollectionUtils.isEmpty(adapter.getUserFollows())) {
            return;
        }
        adapter.setUserFollows(removeDatas);
    }

    @Override
    public void setLoadMoreEnabled(boolean hasNextPage) {
        // The view fields become null after the binding's unbind, so paging calls arriving late
        // are skipped.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(hasNextPage);
        }
    }

    @Override
    public void finishLoading() {
        if (mRefreshLayout != null) {
            // Both states are finished because the caller does not say which one is pending.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event carries the mode, so subscribers can tell whether members or managers were
        // added.
        if (adapter.isAdded()) {
            UserChangeEvent userChangeEvent = new UserChangeEvent();
            userChangeEvent.isAdd = true;
            userChangeEvent.isAddManager = isAddManager;

            EventBus.getDefault().post(userChangeEvent);
        }
    }
}
