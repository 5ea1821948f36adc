/*
 * Shows user search results as a paged vertical list, with follow buttons and a loading, empty or
 * error view below it. setSearchParams starts a page-1 search through ForumPresenter under the
 * action "0004". The response arrives in onRequestSuccess or onRequestFail, which fill the
 * adapter, switch load-more on or off and set the Loading state. Follow clicks send requests whose
 * action is "0005A" plus the row position, and the callbacks read that position back to update the
 * row. onViewCreated must run before any request, because it creates the Loading view, the adapter
 * and the refresh settings those callbacks use.
 */
package com.ralvadex.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import presenter.ForumPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.adapter.SearchUserAdapter;
import com.ralvadex.search.bean.GloalBean;
import com.ralvadex.search.bean.SearchResltGZBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.SearchNavigator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchUserFragment extends BaseSearchFragment implements Loading.OnReloadListener, SearchUserAdapter.UserActionListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.search_type)
    RecyclerView searchType;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.search_container_smart)
    BPRefreshLayout searchContainerSmart;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;

    private static final String SOURCE = "yichehao";
    /**
     * One-based index of the last requested page. onLoadmore raises it, a new keyword or reload
     * resets it to 1, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Starts empty rather than null, so the equals check in setSearchParams never meets null.
     */
    private String keyword = "";
    private String sourceTag;
    /**
     * Stays -1 until setSearchParams runs, and is only passed to the search statistics.
     */
    private int type = -1;
    private Loading loading;
    /**
     * Assigned at the end of onViewCreated and used as the request listener inside the anonymous
     * login callback.
     */
    private SearchUserFragment thisFragment;
    private LinearLayoutManager layoutManager;
    private SearchUserAdapter adapter;
    /**
     * Created once, after the first successful search, so only one exposure listener is attached
     * to the list.
     */
    private ExposuredScrollListener scrollListener;

    public SearchUserFragment() {
        setPtitle(SearchFragmentEvent.getValueByKey(SearchUserFragment.class.getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.search_user, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The check stops a second registration when the view is recreated, since unregistering
        // happens only in onDestroy and not in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the views bound in onCreateView, because the Loading view is attached to llBottom.
        loading = Loading.create(getParentActivity(), llBottom);
        loading.setReloadListener(this);
        initRecyclerView();
        initRefresh();
        thisFragment = this;
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        searchContainerSmart.initRefreshViews();
        // Pull-to-refresh stays off, so onRefresh is never reached; load-more is switched on only
        // after a non-empty page arrives.
        searchContainerSmart.setEnableRefresh(false);
        searchContainerSmart.setEnableLoadmore(false);
        searchContainerSmart.setOnRefreshLoadmoreListener(this);
    }

    /**
     * 处理用户信息更新事件
     */
    @Subscribe
    public void onEventMainThread(SearchResultUserBean bean) {
        // Only beans with isFlag 1 are applied. The follow-success path below marks its bean with
        // isFlag 2 instead.
        if (null != bean && bean.isFlag == 1) {
            adapter.updateUser(bean);
        }
    }

    /**
     * 处理 GloalBean 事件
     */
    @Subscribe
    public void onEventMainThread(GloalBean bean) {
        if (null != bean) {
            adapter.updateFollowState(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public SearchPresenter createPresenter() {
        // Each call builds a new ForumPresenter rather than reusing one.
        return getPresenter();
    }

    @Override
    public Object providePresenter() {
        return getPresenter();
    }

    public ForumPresenter getPresenter() {
        return new ForumPresenter();
    }

    /**
     * 绑定recyclerview
     */
    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        searchType.setLayoutManager(layoutManager);
        adapter = new SearchUserAdapter(getParentActivity());
        adapter.setItemListener(this);
        searchType.setAdapter(adapter);
    }

    /**
     * 显示空布局
     */
    public void showEmpty() {
        // The empty-view message quotes the current keyword.
        String str = "未找到"
                + "\"" + keyword + "\"" + "相关易车号";
        loading.setStatus(Loading.Status.EMPTY, str, null);
    }

    public void trackEvent(String keyword, int type, int page, String tag) {
        SearchStatistics.reportSearch(SOURCE, keyword, type, page, tag);
    }

    /**
     * 设置关键词
     */
    public void setSearchParams(String key, boolean needUpdate, int pageType, String tag) {
        // Tag and type are stored on every call. With needUpdate true the search always restarts
        // at page 1, even for the same keyword. Otherwise only a changed keyword restarts it: with
        // keyword "a", a call with "a" and false does nothing, while a call with "b" and false
        // requests page 1.
        this.sourceTag = tag;
        this.type = pageType;
        if (needUpdate) {
            keyword = key;
            page = 1;
            requestData(page, true);
            showLoading(1);
        } else {
            if (!this.keyword.equals(key)) {
                this.keyword = key;
                page = 1;
                requestData(page, true);
                showLoading(1);
            }
        }
    }

    /**
     * 显示 Loading
     */
    public void showLoading(int status) {
        // Skips the loading view when the fragment has no activity or the activity is closing.
        if (getParentActivity() == null) return;
        if (getParentActivity().isFinishing()) return;
        // If the view is already unbound, llBottom is null and no status is shown.
        if (loading == null) {
            if (llBottom != null) {
                loading = Loading.create(getParentActivity(), llBottom);
                setLoadingStatus(status);
            }
        } else {
            setLoadingStatus(status);
        }
    }

    /**
     * 更改 Loading 状态
     */
    public void setLoadingStatus(int status) {
        // 1 is start, 2 is success and 3 is error; any other value leaves the view unchanged.
        if (status == 1) {
            loading.setStatus(Loading.Status.START);
        } else if (status == 2) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (status == 3) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    /**
     * 请求网络数据
     *
     * @param cleanData 是否回到列表顶部
     */
    private void requestData(int page, boolean cleanData) {
        // With no presenter the request and its statistics are skipped silently.
        if (presenter != null) {
            // Statistics read the page field while the search gets the parameter; every caller
            // passes the field, so both are equal.
            trackEvent(keyword, type, this.page, sourceTag);
            ((ForumPresenter) presenter).search("0004", this, keyword, 5, page, SOURCE);
            // Only a new search scrolls the list to the top; load-more and reload pass false.
            if (cleanData) {
                searchType.scrollToPosition(0);
            }
        }
    }

    /**
     * 请求开始
     */
    @Override
    public void onRequestStart(String action) {
        // Follow actions start with "0005". When one starts, its row gets followType -1 and no
        // animation until the result arrives.
        if (action.startsWith("0005")) {
            updateFollowState(action, -1, 0);
        }
    }

    /**
     * 数据请求成功
     */
    @Override
    public void onRequestSuccess(String action, Object data) {
        if ("0004".equals(action)) {
            SearchResultBean result = (SearchResultBean) data;
            // After onDestroyView the bound views are null, so a late response is dropped.
            if (searchContainerSmart == null) {
                return;
            }
            showLoading(2);
            // A later page only appends when it has users. Page 1 clears the list and replaces it,
            // together with the returned words.
            if (page > 1) {
                if (result.userData != null && result.userData.size() > 0) {
                    showLoading(2);
                    adapter.appendUsers(result.userData);
                }
            } else if (page == 1) {
                showLoading(2);
                adapter.clearUsers();
                adapter.setSearchParams(DTypeEnum.getValueByKey(10001), keyword, result.words);
                adapter.setUsers(result.userData);
            }
            // An empty page turns load-more off. The empty view appears only if the adapter holds
            // no users: with 40 users shown and an empty page 3, the list stays and only load-more
            // stops.
            if (result.userData != null && result.userData.size() > 0) {
                searchContainerSmart.setEnableLoadmore(true);
            } else {
                if (adapter.getUserCount() == 0) {
                    showEmpty();
                }
                searchContainerSmart.setEnableLoadmore(false);
            }
            searchContainerSmart.finishLoadmore();
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            if (scrollListener == null) {
                scrollListener = new ExposuredScrollListener(adapter, layoutManager, keyword, SOURCE);
                setupRecyclerView(searchType, scrollListener);
            }
        } else if (action.startsWith("0005")) {
            SearchResltGZBean gzBean = (SearchResltGZBean) data;
            // Attention types 1 and 2 count as a followed user; any other value resets the row to
            // followType 0.
            if (gzBean.attentionType == 1 || gzBean.attentionType == 2) {
                // For the action "0005A7", splitting on "A" gives "0005" and "7", so position is
                // 7.
                int position = Integer.parseInt(action.split("A")[1]);
                SearchResultUserBean user = (SearchResultUserBean) adapter.getUsers().get(position);
                user.followType = 1;
                user.isAddAnimation = 1;
                user.singleState = 6;
                // The fan count is raised locally rather than fetched again.
                user.fanscount += 1;
                user.isFlag = 2;
                // The "guanzhu" payload lets the adapter rebind the row partly rather than fully.
                adapter.notifyItemChanged(position, "guanzhu");
                adapter.appendUser(user);
            } else {
                updateFollowState(action, 0, 0);
            }
        }
    }

    /**
     * Reads the row position from an action of the form "0005A" plus position, and expects it to
     * still index the adapter's list.
     */
    private void updateFollowState(String action, int followType, int isAddAnimation) {
        int position = Integer.parseInt(action.split("A")[1]);
        SearchResultUserBean user = (SearchResultUserBean) adapter.getUsers().get(position);
        user.followType = followType;
        user.isAddAnimation = isAddAnimation;
        adapter.notifyItemChanged(position, "guanzhu");
    }

    @Override
    public void onRequestFail(String action, Throwable e) {
        if ("0004".equals(action)) {
            // Only a failed first page shows the error view. A failed later page steps the page
            // back and ends the load-more spinner.
            if (page == 1) {
                showLoading(3);
            } else {
                page -= 1;
            }
            if (searchContainerSmart != null) {
                searchContainerSmart.finishLoadmore();
            }
            startStatisticUiTime(ApiStatus.API_ERROR);
        } else if (action.startsWith("0005")) {
            // A failed follow puts the row back to followType 0 with no animation.
            updateFollowState(action, 0, 0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the success and failure callbacks check searchContainerSmart for
        // this.
        unbinder.unbind();
    }

    /**
     * 用户详情点击回调
     */
    @Override
    public void onItemClick(final SearchResultUserBean user) {
        SearchNavigator.openUserPage(getParentActivity(), 0, user.getUid());
    }

    /**
     * 关注用户
     */
    @Override
    public void onFollowClick(final SearchResultUserBean user, final int position) {
        // When logged out, the follow request is sent from the login result callback, and the
        // login subscription is handed to the presenter through addDisposable.
        if (!SearchNavigator.isLoggedIn()) {
            SearchNavigator.login(getParentActivity(), new SearchNavigator.LoginCallback() {
                @Override
                public void onResult(Intent intent) {
                    ((ForumPresenter) presenter).follow("0005A" + position, thisFragment, user.getUid());
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    ((ForumPresenter) presenter).addDisposable(disposable);
                }

            });
        } else {
            ((ForumPresenter) presenter).follow("0005A" + position, thisFragment, user.getUid());
        }
        // Reported whatever the login outcome, with a one-based position: row 0 reports 1.
        SearchStatistics.reportFollowClick(position + 1);
    }

    /**
     * 上拉加载回调
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request; a failure in onRequestFail lowers it again.
        page += 1;
        requestData(page, false);
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Loading 重新加载回调
     */
    @Override
    public void reload(Loading.Status status) {
        // Restarts at page 1 behind the start state, without scrolling to the top.
        showLoading(1);
        page = 1;
        requestData(page, false);
    }

    @Override
    public boolean canReceive() {
        return true;
    }
}
