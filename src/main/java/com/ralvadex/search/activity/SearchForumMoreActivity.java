/*
 * Shows a paged list of forums matching a search word, with search word, time type, forum id and
 * sort type taken from the launching Intent. onCreate builds the views and the loading overlay,
 * then requests page 1 through a ForumPresenter. The presenter reports back through
 * onRequestStart, onRequestSuccess and onRequestFail, which fill the adapter and drive the overlay
 * and the load-more footer. The page field is shared by every callback: it says which page was
 * last requested and, after a success, which page the next load-more asks for.
 */
package com.ralvadex.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import presenter.ForumPresenter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchForumMoreAdapter;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.common.BaseSearchActivity;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.widget.NoLastDividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SearchForumMoreActivity extends BaseSearchActivity implements Loading.OnReloadListener, OnLoadmoreListener {

    private RecyclerView recyclerView;
    private BPRefreshLayout refreshLayout;
    private ViewGroup container;

    private Loading loadingView;

    /**
     * Page to request next. After a successful page it holds that page plus one, so onLoadmore can
     * pass it straight to loadPage.
     */
    private int page = 1;
    private String searchWord;
    private String forumId;
    private String timeType;
    private String sortType;
    private SearchForumMoreAdapter adapter;

    /**
     * Each call builds a new ForumPresenter rather than returning an existing instance.
     */
    @Override
    public SearchPresenter createPresenter() {
        return createForumPresenter();
    }

    @Override
    public Object getPresenter() {
        return createForumPresenter();
    }

    /**
     * Does nothing for a null activity. The four strings travel as Intent extras under the keys
     * readIntentExtras reads back, so the key names must match there.
     */
    public static void start(Activity activity, String searchWord, String timeType, String forumId, String sortType) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SearchForumMoreActivity.class);
        intent.putExtra("searchWord", searchWord);
        intent.putExtra("timeType", timeType);
        intent.putExtra("forumId", forumId);
        intent.putExtra("sortType", sortType);

        activity.startActivity(intent);
    }

    public ForumPresenter createForumPresenter() {
        return new ForumPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_activity_forum_more);
        getWindow().setBackgroundDrawable(null);
        container = findViewById(R.id.fl_container);
        refreshLayout = findViewById(R.id.search_container_smart);
        recyclerView = findViewById(R.id.search_rv_forum_more);

        setupTitle();
        setupLoading();
        setupRefreshLayout();
        setupRecyclerView();

        // Must run before loadPage(1), since the first request sends these four values.
        readIntentExtras();

        // setupLoading has run by now, so onRequestStart can already switch the overlay to its
        // loading state.
        loadPage(1);
    }

    private void setupTitle() {
        titleStyle().showBack().setTitle("更多论坛");
    }

    /**
     * Sets the page field before calling the presenter, because the callbacks read it to tell a
     * first-page result from a load-more. Skipped when the inherited presenter field is null.
     */
    private void loadPage(int page) {
        if (presenter == null) {
            return;
        }
        this.page = page;
        ((ForumPresenter) presenter).loadForumMore(searchWord, this.page, timeType, sortType, forumId, this);
        if (this.page == 1) {
            recyclerView.scrollToPosition(0);
        }
    }


    private void readIntentExtras() {
        searchWord = getIntent().getStringExtra("searchWord");
        timeType = getIntent().getStringExtra("timeType");
        forumId = getIntent().getStringExtra("forumId");
        sortType = getIntent().getStringExtra("sortType");
    }


    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchForumMoreAdapter(this);
        NoLastDividerDecoration divider
                = new NoLastDividerDecoration(this,
                0, 1,
                ResourceUtils.getColor(R.color.search_c_E6E6E6), 1,
                ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(((view, type, position) -> {
            if (adapter == null || adapter.getItem(position) == null) {
                return;
            }
            SearchForumBean.Forum forum = (SearchForumBean.Forum) adapter.getItem(position);
            SearchStatistics.trackClick(searchWord, "luntan",
                    forum.id, DTypeEnum.getValueByKey(10007),
                    "luntan", position + 1, "search");
            // forum.id is parsed with Integer.parseInt here, so it has to be a decimal integer
            // string.
            SearchNavigator.openForum(this, Integer.parseInt(forum.id), forum.forumName);
        }));
    }

    private void setupRefreshLayout() {
        refreshLayout.initRefreshViews();
        // Pull-to-refresh is turned off, so paging can only go forward through load-more. Going
        // back to page 1 only happens through reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);

    }

    private void setupLoading() {
        loadingView = Loading.create(this, container);
        loadingView.setReloadListener(this);
    }

    @Override
    public void onRequestStart(String requestException) {
        updateLoadingStatus(Loading.Status.START);
    }

    // The loading view only reflects the state of the first page
    private void updateLoadingStatus(Loading.Status status) {
        if (loadingView == null) {
            return;
        }

        if (page == 1) {
            loadingView.setStatus(status);
        }
    }

    @Override
    public void onRequestSuccess(String requestException, Object response) {

        // Only responses tagged "0021" are handled. Any other tag is ignored and leaves the footer
        // and overlay as they are.
        if (!requestException.equals("0021")) {
            return;
        }
        SearchForumBean searchForumBean = (SearchForumBean) response;
        // A null response or empty post and forum lists show the empty state only on page 1.
        // A null response on a later page just ends the load-more.
        if ((searchForumBean == null
                || ((searchForumBean.post == null || CollectionUtils.isEmpty(searchForumBean.post.postList))
                && (searchForumBean.forumList == null || CollectionUtils.isEmpty(searchForumBean.forumList.relatedForumList))))
                && page == 1) {
            showEmptyState();
            return;
        }
        if (searchForumBean == null) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
            return;
        }

        // On page 1, related forums replace the list and the forums the query names are appended
        // after them. Later pages only append related forums.
        if (page == 1) {
            if (searchForumBean.forumList != null) {
                adapter.setList(searchForumBean.forumList.relatedForumList);
                adapter.addList(searchForumBean.forumList.queryForumList);
            }
        } else {
            if (searchForumBean.forumList != null) {
                adapter.addList(searchForumBean.forumList.relatedForumList);
            }
        }

        // Example: the first load succeeds with page 1, so page becomes 2, and the next onLoadmore
        // requests page 2. A failure does not advance it, so the same page is asked for again.
        page++;
        onLoadFinished();
    }

    private void onLoadFinished() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }

        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    private void showEmptyState() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.EMPTY, "未找到\"" + searchWord + "\"相关论坛", null);
        }
    }

    /**
     * A failed later page only stops the footer spinner. updateLoadingStatus shows the error
     * overlay only when page is 1.
     */
    @Override
    public void onRequestFail(String requestException, Throwable throwable) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
        updateLoadingStatus(Loading.Status.ERROR);
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    @Override
    public void reload(Loading.Status status) {
        // Called from the overlay's reload action; restarts paging from page 1.
        updateLoadingStatus(Loading.Status.START);
        loadPage(1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadPage(page);
    }
}
