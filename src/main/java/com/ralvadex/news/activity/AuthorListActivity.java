/*
 * Shows a paged list of recommended users, fetched either for one author or for one column, with
 * pull-to-refresh, load-more, follow buttons and a full-area loading and error overlay. loadData
 * hands requests to the presenter, and results come back through the contract's View callbacks.
 * onUsersLoaded replaces the adapter's list, onMoreUsers appends to it, and the error callbacks
 * stop the refresh indicators and show the overlay only while the list is empty. The refresh,
 * load-more and reload paths share the page number and the last-page flag. EventBus events keep
 * follow states in sync and reload the list after a successful login.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import mvp.AuthorListContract;
import mvp.AuthorListPresenter;

import butterknife.BindView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.AuthorListAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.FocusButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorListActivity extends BaseNewsFragmentActivity implements AuthorListContract.View, Loading.OnReloadListener,
        AuthorListAdapter.OnUserActionListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;

    /**
     * 1-based page number sent with every request; it is set to 1 on the first load and on
     * refresh, and advanced by load-more.
     */
    private int page;
    /**
     * Last-page flag from the most recent onUsersLoaded; only onLoadmore reads it.
     */
    private boolean isLastPage;

    private AuthorListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Loading loading;
    private AuthorListContract.Presenter presenter;
    /**
     * The fromType value that selects author mode; any other value, including the default 0,
     * selects column mode.
     */
    public static final int FROM_AUTHOR_ID = 1;
    @IntentParam("id")
    String authorId;
    @IntentParam("columnId")
    String columnId;
    @IntentParam("from")
    int fromType;

    /**
     * Column mode: no "from" extra is put, so fromType stays 0 and loadData requests by columnId.
     */
    public static void startByColumnId(Context context, String columnId) {
        Intent intent = new Intent(context, AuthorListActivity.class);
        intent.putExtra("columnId", columnId);
        context.startActivity(intent);
    }

    /**
     * Author mode when from equals FROM_AUTHOR_ID (1); the page then also sends its page-title
     * view event.
     */
    public static void startByAuthorId(Context context, String uid, int from) {
        Intent intent = new Intent(context, AuthorListActivity.class);
        intent.putExtra("id", uid);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_recommend_user);
        // Registered before any request starts, so a focus or login event that arrives during the
        // first load still reaches the activity.
        EventBus.getDefault().register(this);
        reportPageTitle();
        // Views and the adapter must exist before initData, because the presenter's callbacks
        // write into the adapter and the refresh layout.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistering first means no bus event reaches the activity while the presenter is being
        // released.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    private void initViews() {
        titleStyle().centerTitle().setTitle("共创作者");
        mSmartContainer.initRefreshViews();
        mSmartContainer.setOnRefreshLoadmoreListener(this);
        adapter = new AuthorListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        adapter.setFollowListener(this);
    }


    /**
     * Creates the presenter and shows the overlay's start state before the first request, for page
     * 1.
     */
    private void initData() {
        page = 1;
        presenter = new AuthorListPresenter(this);
        showLoading();
        loadData();
    }

    /**
     * Sends the view event only in author mode; column mode reports nothing here.
     */
    private void reportPageTitle() {
        if (fromType == FROM_AUTHOR_ID) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("ptitle", "jiemuzuozheye");
            Eventor.sendEvent(Eventor.Type.VIEW, data);
        }
    }

    /**
     * Creates the overlay lazily over mFlRoot, with this activity as its reload listener, and
     * reuses it on later calls.
     */
    protected void showLoading() {
        if (loading == null) {
            loading = Loading.create(this, mFlRoot);
            loading.setReloadListener(this);
        }
        loading.show(Loading.Status.START);
    }

    protected void showContent() {
        if (this.loading != null) {
            this.loading.show(Loading.Status.SUCCESS);
        }
    }

    /**
     * Does nothing when the overlay was never created.
     */
    protected void showNetworkError() {
        if (this.loading != null) {
            LoadingHelper.showFailure(loading);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Retries the current page, not page 1, because page keeps the value it had when the
        // failed request went out.
        loadData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshFromFirstPage();
    }

    private void refreshFromFirstPage() {
        page = 1;
        loadData();
    }


    private void loadData() {
        // The presenter check ignores calls made before initData, such as a login event. For
        // example, fromType 1 calls loadByAuthorId(authorId, page), and fromType 0 calls
        // loadByColumnId(columnId, page).
        if (presenter == null) {
            return;
        }
        if (fromType == FROM_AUTHOR_ID) {
            presenter.loadByAuthorId(authorId, page);
        } else {
            presenter.loadByColumnId(columnId, this.page);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: on page 3 with isLastPage false, the next request asks for page 4.
        if (isLastPage) {
            // after the last page, paging starts over from the first page
            page = 1;
        } else {
            page++;
        }
        loadData();
    }


    @Override
    public void reportUiTime(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void onUsersLoaded(List<RecommendUserBean> users, boolean isLastPage) {
        this.isLastPage = isLastPage;
        showContent();
        adapter.setUserList(users);
    }

    @Override
    public void onMoreUsers(List<RecommendUserBean> users) {
        finishRefreshAndLoad();
        adapter.addUsers(users);
    }

    @Override
    public void onItemClick(RecommendUserBean user, int position) {
        if (user == null) {
            return;
        }
        LoginHelper.openUserHome(this, 0, user.uid);
        AnalyticsTracker.create()
                .userId(user.uid)
                .setSource("yichehao")
                .setPosition(position + 1)
                .send();
    }

    @Override
    public void onFollowClick(RecommendUserBean user, FocusButton button) {
        if (user == null) {
            return;
        }
        // The follow request and its analytics event both need the presenter; the result comes
        // back in onFollowResult or onFollowFailed with the same user and button.
        if (presenter != null) {
            presenter.followUser(user, button);
            AnalyticsTracker.create()
                    .setAction("guanzhu")
                    .userId(user.uid)
                    .send();
        }
    }

    @Override
    public void onFollowResult(FollowResultModel result, RecommendUserBean user, FocusButton button) {
        // Only attentionType 1 marks the user as followed, shows a toast and switches the button;
        // any other value leaves the button as it is.
        if (result.attentionType == 1) {
            user.followtype = 1;
            ToastUtils.show("关注成功");
            button.setState(FocusButton.State.STATE_END_FOCUSED);
        }
    }

    @Override
    public void onFollowFailed(RecommendUserBean user, FocusButton button) {
        // Puts the button back to the not-followed state.
        button.setState(FocusButton.State.STATE_NON_FOCUS);
        ToastUtils.show("关注失败");
    }

    @Override
    public void onNetworkError() {
        // Stops both indicators and turns off load-more. The network-error overlay appears only
        // while the list is empty, and is created here if the first load never created it; a
        // non-empty list stays on screen.
        finishRefreshAndLoad();
        setHasMore(false);
        if (adapter == null) {
            showNetworkError();
            return;
        }
        if (adapter.getItemCount() == 0) {
            if (loading == null) {
                loading = Loading.create(this, mFlRoot);
                loading.setReloadListener(this);
            }
            LoadingHelper.showNetworkError(loading);
        }
    }

    @Override
    public void onLoadError() {
        // Same flow as onNetworkError, but an empty list shows the overlay's generic error state.
        finishRefreshAndLoad();
        setHasMore(false);
        showErrorIfEmpty();
    }

    protected void showErrorIfEmpty() {
        if (adapter == null) {
            showNetworkError();
            return;
        }
        if (adapter.getItemCount() == 0) {
            if (loading == null) {
                loading = Loading.create(this, mFlRoot);
                loading.setReloadListener(this);
            }
            loading.show(Loading.Status.ERROR);
        }
    }

    @Override
    public void setHasMore(boolean isHasMore) {
        if (isHasMore) {
            mSmartContainer.setLoadmoreFinished(false);
        } else {
            mSmartContainer.setLoadmoreFinished(true);
        }
    }


    protected void finishRefreshAndLoad() {
        // The null check skips the call when the refresh layout is not bound.
        if (mSmartContainer != null) {
            mSmartContainer.finishRefresh();
            mSmartContainer.finishLoadmore();
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }


    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. Every row whose
     * uid matches the event's userId gets the new follow state, so duplicate rows for one user are
     * all updated.
     */
    @Subscribe
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        int userId = event.userId;
        if (adapter == null || CollectionUtils.isEmpty(adapter.getUserList())) {
            return;
        }
        List<RecommendUserBean> temps = adapter.getUserList();
        int size = temps.size();
        for (int position = 0; position < size; position++) {
            UserInfo recommendUserBean = temps.get(position);
            if (recommendUserBean == null) {
                continue;
            }
            if (recommendUserBean.uid == userId) {
                adapter.updateFollowType(event.state, position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(AppLoginEvent event) {
        // Reloads page 1 after a successful login, and skips this once the activity is finishing.
        if (event.result && isActive()) {
            refreshFromFirstPage();
        }
    }

    @Override
    public boolean isEmpty() {
        return adapter == null || CollectionUtils.isEmpty(adapter.getUserList());
    }

    @Override
    public void onRequestComplete() {
        finishRefreshAndLoad();
    }
}
