/*
 * Lists recommended users in a pull-to-refresh RecyclerView, loading them page by page through a
 * presenter and letting the user open a profile or follow someone. The presenter drives the screen
 * through the RecommendView callbacks: first page, more users, empty or error states, and
 * setLoadMoreEnabled, which also advances the page counter. Refresh, reload and a successful login
 * reset page to 1, while load-more requests whatever page the counter holds. EventBus registration
 * in onCreate and unregistration in onDestroy bound the time in which follow-state and login
 * events update the list.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import presenter.RecommendContract;
import presenter.RecommendPresenterImpl;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RecommendUserAdapter;
import com.ralvadex.news.analytics.NewsAnalytics;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.AppLoginEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.view.FocusButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRouter(title = "推荐用户", scheme = "draronoApp", path = "news/recommendUser")
public class RecommendUserActivity extends BPBaseActivity implements RecommendContract.RecommendView,
        Loading.OnReloadListener, RecommendUserAdapter.OnFocusClickListener, OnRefreshLoadmoreListener {
    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    private RecommendContract.RecommendPresenter presenter;
    private RecommendUserAdapter adapter;
    private Loading loading;
    /**
     * Next page to request, starting at 1 and raised only by setLoadMoreEnabled(true). After page
     * 1 loads with more enabled, page is 2, which onLoadmore then requests.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_recommend_user);
        // Registered before the presenter starts, so events that arrive during the first load are
        // already received.
        EventBus.getDefault().register(this);
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // Detaches the presenter from this view before the activity's own teardown runs.
            presenter.detachView();
        }
        super.onDestroy();
    }

    private void initViews() {
        titleStyle().setTitle("推荐车友号");
        mSmartContainer.initRefreshViews();
        mSmartContainer.setOnRefreshLoadmoreListener(this);
        adapter = new RecommendUserAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initPresenter() {
        presenter = new RecommendPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void showLoading() {
        // The Loading overlay is created lazily and shared with the empty and error paths, which
        // create it the same way if it does not exist yet.
        if (loading == null) {
            loading = Loading.create(this, mFlRoot);
            loading.setReloadListener(this);
        }
        loading.show(Loading.Status.START);
    }

    protected void showLoadSuccess() {
        // Only acts if an overlay was ever created; with none there is nothing to replace.
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    protected void showNetworkError() {
        if (loading != null) {
            LoadingHelper.showNetworkError(loading);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // A reload from the overlay restarts at page 1, the same as pull-to-refresh.
        page = 1;
        if (presenter != null) {
            presenter.loadRecommendUsers(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestFirstPage();
    }

    private void requestFirstPage() {
        page = 1;
        if (presenter != null) {
            presenter.loadRecommendUsers(page);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Does not change page: it was already moved on by setLoadMoreEnabled(true) after the
        // previous load.
        if (presenter != null) {
            presenter.loadRecommendUsers(page);
        }
    }

    @Override
    public void trackUiTime(boolean success) {
        // Maps the presenter's outcome to the base class's UI-time statistic.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showUsers(List<RecommendUserBean> users) {
        adapter.setUsers(users);
    }

    @Override
    public void showFirstPage(List<RecommendUserBean> users) {
        // A first page replaces the list and closes the overlay and any refresh spinner; showUsers
        // replaces the list without touching either.
        showLoadSuccess();
        finishRefreshing();
        adapter.setUsers(users);
    }

    @Override
    public void showMoreUsers(List<RecommendUserBean> users) {
        finishRefreshing();
        // Appends rather than replaces, so earlier pages stay in the list.
        adapter.addUsers(users);
    }

    @Override
    public void onFocusItemClicked(RecommendUserBean user) {
        if (user == null) {
            return;
        }
        // Opens the tapped user's profile, passing 0 as the second argument, then records the
        // click.
        LoginHelper.openUserProfile(this, 0, user.uid);
        NewsAnalytics.trackClickUser();
    }

    @Override
    public void onFollowClicked(RecommendUserBean user, FocusButton button) {
        if (user == null) {
            return;
        }
        // Tracking only fires when a presenter exists to send the follow request.
        if (presenter != null) {
            presenter.followUser(user, button);
            NewsAnalytics.trackFollowClick();
        }
    }

    @Override
    public void onFollowSuccess(FollowResultModel model, RecommendUserBean user, FocusButton button) {
        // Only attentionType 1 marks the user as followed locally and moves the button to its
        // followed state; any other value leaves both unchanged.
        if (model.attentionType == 1) {
            user.followtype = 1;
            ToastUtils.show("关注成功");
            button.setState(FocusButton.State.STATE_END_FOCUSED);
        }
    }

    @Override
    public void onFollowFailed(RecommendUserBean user, FocusButton button) {
        // Resets the button to its unfollowed state so it can be tapped again.
        button.setState(FocusButton.State.STATE_NON_FOCUS);
        ToastUtils.show("关注失败");
    }

    @Override
    public void showEmptyState() {
        finishRefreshing();
        setLoadMoreEnabled(false);
        if (adapter != null) {
            // The empty view only replaces an empty list; when rows already exist, as after a
            // load-more with no results, the rows stay and only load-more is switched off.
            if (adapter.getItemCount() == 0) {
                if (loading == null) {
                    loading = Loading.create(this, mFlRoot);
                    loading.setReloadListener(this);
                }
                LoadingHelper.showEmpty(loading);
            }
        } else {
            showNetworkError();
        }
    }

    @Override
    public void showLoadError() {
        finishRefreshing();
        // Load-more stays off after an error until the presenter enables it again.
        setLoadMoreEnabled(false);
        showErrorState();
    }

    protected void showErrorState() {
        if (adapter != null) {
            // Same rule as the empty state: the error overlay only covers an empty list.
            if (adapter.getItemCount() == 0) {
                if (loading == null) {
                    loading = Loading.create(this, mFlRoot);
                    loading.setReloadListener(this);
                }
                loading.show(Loading.Status.ERROR);
            }
        } else {
            showNetworkError();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Each enabling call moves page to the next number, so it must come once per loaded page;
        // disabling leaves page as it is.
        if (enabled) {
            page++;
            mSmartContainer.setLoadmoreFinished(false);
        } else {
            mSmartContainer.setLoadmoreFinished(true);
        }
    }

    protected void finishRefreshing() {
        // Ends both the refresh and the load-more spinners, since either may be running.
        if (mSmartContainer != null) {
            mSmartContainer.finishRefresh();
            mSmartContainer.finishLoadmore();
        }
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing; onEventLogin uses it to skip reloading a
        // closing screen.
        return !isFinishing();
    }

    /**
     * No thread mode is given, so EventBus delivers this event on the posting thread.
     */
    @Subscribe
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        int userId = event.userId;
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getUsers())) {
            List<RecommendUserBean> users = adapter.getUsers();
            int size = users.size();
            // Every row whose uid matches is updated, so repeated entries for one user all change;
            // null rows are skipped.
            for (int i = 0; i < size; i++) {
                UserInfo user = users.get(i);
                if (user != null && user.uid == userId) {
                    adapter.updateFollowType(event.state, i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(AppLoginEvent event) {
        // Failed logins are ignored; a successful one reloads from page 1 while the screen is
        // still active.
        if (!event.result) {
            return;
        }
        if (isActive()) {
            requestFirstPage();
        }
    }
}
