/*
 * Shows forum search results as a filter bar, a related-forums header, an empty-post view and a
 * paged post list that loads more at the bottom. startSearch resets the filters and requests page
 * 1 through ForumPresenter, which answers through onRequestSuccess or onRequestFail. Each filter
 * callback from SearchForumFilterView changes one filter and reloads page 1, while load-more
 * requests the current pageIndex. pageIndex is set when a page is requested and goes up by one
 * after each successful response, so it then names the next page to fetch. onCreateView must run
 * before onViewCreated, because the list, loading and refresh setup all use the views it finds.
 */
package com.ralvadex.search.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import presenter.ForumPresenter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.activity.SearchForumMoreActivity;
import com.ralvadex.search.adapter.SearchForumAdapter;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.view.SearchForumFilterView;
import com.ralvadex.search.view.SearchForumHeaderView;
import com.ralvadex.search.view.SearchPostEmptyView;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;

/**
 * 论坛搜索结果页
 */
public class SearchForumFragment extends BaseSearchFragment implements
    Loading.OnReloadListener, SearchForumFilterView.ForumFilterListener, OnLoadmoreListener {

  private static final String alphaProperty = "alpha";
  private static final int pageSize = 200;
  private SearchForumFilterView filterView;
  private BPRefreshLayout refreshLayout;
  private RecyclerView forumRecycler;
  private ViewGroup loadContainer;
  private Loading loading;
  private String keyword;
  private String sourceTag;
  /**
   * Stays -1 until startSearch supplies a type, and is only passed on to page statistics.
   */
  private int searchType = -1;
  private String brandId = "";
  private String sortOrder = "";
  private String categoryId = "";
  private String categoryName = "";
  /**
   * Set to true once the user changes any filter after the last startSearch; it is handed to the
   * filter view when page 1 arrives.
   */
  private boolean filterChanged;
  private View shadowView;
  private int pageIndex = 1;
  private HeaderAndFooterWrapper wrapperAdapter;
  private SearchForumHeaderView headerView;
  private SearchForumAdapter adapter;
  private SearchPostEmptyView emptyView;

  public SearchForumFragment() {
    setPtitle(SearchFragmentEvent.getValueByKey(SearchForumFragment.class.getSimpleName()));
  }

  /**
   * Builds a fresh ForumPresenter on every call; both createPresenter and getPresenter delegate
   * here.
   */
  public ForumPresenter createForumPresenter() {
    return new ForumPresenter();
  }

  @Override
  public SearchPresenter createPresenter() {
    return createForumPresenter();
  }

  @Override
  public Object getPresenter() {
    return createForumPresenter();
  }

  @Override
  public void onRequestStart(String tag) {
    showLoadingState(Loading.Status.START);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.search_fragment_forum, container, false);
    loadContainer = (ViewGroup) root.findViewById(R.id.ll_load);
    filterView = (SearchForumFilterView) root.findViewById(R.id.search_forum_filter);
    refreshLayout = (BPRefreshLayout) root.findViewById(R.id.search_container_smart);
    shadowView = root.findViewById(R.id.view_shadow);
    forumRecycler = (RecyclerView) root.findViewById(R.id.search_rv_forum);
    // The header and empty views are built in code rather than found in the layout, and initList
    // later adds them to the list as headers.
    headerView = new SearchForumHeaderView(getParentActivity());
    emptyView = new SearchPostEmptyView(getParentActivity());
    filterView.setForumCheckedChangeListener(this);
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initLoading();
    initList();
    initRefresh();
  }

  private void initLoading() {
    loading = Loading.create(getParentActivity(), loadContainer);
    loading.setReloadListener(this);
  }

  private void initRefresh() {
    refreshLayout.initRefreshViews();
    // Pull-to-refresh is turned off, so only load-more at the bottom is active, and it calls
    // onLoadmore.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setOnLoadmoreListener(this);
  }

  private void initList() {
    forumRecycler.setLayoutManager(
        new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false));
    adapter = new SearchForumAdapter(getParentActivity());
    // The RecyclerView is given the wrapper, not the post adapter, so every change notification
    // below goes to the wrapper.
    wrapperAdapter = new HeaderAndFooterWrapper(adapter);
    wrapperAdapter.addHeader(headerView);
    wrapperAdapter.addHeader(emptyView);
    forumRecycler.setAdapter(wrapperAdapter);
    headerView.setMoreOnClick(v -> {
      // The click is ignored once the host activity is gone; otherwise it logs the click and opens
      // the full forum list with the current keyword and filters.
      if (!isActivityAlive()) return;
      SearchStatistics.logClick(keyword, "luntan", 0,
          DTypeEnum.getValueByKey(10007), "luntangengduo", 1, "search");
      SearchForumMoreActivity.start(getParentActivity(), keyword, brandId, categoryId, sortOrder);
    });
  }

  /**
   * Clears brand, sort and filterChanged. The category is kept only when categoryId is non-empty;
   * for example, passing an empty categoryId with the name "Name" clears both category fields and
   * ignores the name.
   */
  public void startSearch(String keyword, int searchType, String sourceTag, String categoryId, String categoryName) {
    filterChanged = false;
    this.keyword = keyword;
    this.searchType = searchType;
    this.sourceTag = sourceTag;
    brandId = "";
    if (!TextUtils.isEmpty(categoryId)) {
      this.categoryId = categoryId;
      this.categoryName = categoryName;
    } else {
      this.categoryId = "";
      this.categoryName = "";
    }
    sortOrder = "";
    loadPage(1);
  }

  private void loadPage(int pageIndex) {
    // With no presenter nothing is requested and pageIndex keeps its old value.
    if (presenter == null) return;
    this.pageIndex = pageIndex;
    SearchStatistics.logPage("luntan", keyword, searchType, this.pageIndex, sourceTag);
    ((ForumPresenter) presenter).search(keyword, this.pageIndex, brandId, sortOrder, categoryId,
        this);
    // Only a first-page load jumps the list back to the top; later pages keep the scroll position.
    if (this.pageIndex == 1) {
      forumRecycler.scrollToPosition(0);
    }
  }

  @Override
  public void onRequestSuccess(String tag, Object data) {
    // Only responses tagged "0020" are handled, and any other tag leaves the list and the loading
    // state untouched.
    if (tag.equals("0020")) {
      SearchForumBean forumBean = (SearchForumBean) data;
      // Operator precedence groups this as bean == null OR (no posts AND no related forums AND
      // first page). A null bean therefore shows the empty state on any page, while an empty later
      // page falls through and adds nothing.
      if (forumBean == null || (forumBean.post == null || CollectionUtils.isEmpty(forumBean.post.postList))
          && (forumBean.forumList == null || CollectionUtils.isEmpty(forumBean.forumList.relatedForumList))
          && pageIndex == 1) {
        showEmptyState();
        return;
      }
      // Page 1 replaces everything: filter options, header forums, empty view and the post list. A
      // missing post block gives an empty list.
      if (pageIndex == 1) {
        filterView.setForumData(forumBean.forumList, categoryId, categoryName, filterChanged);
        headerView.setRelateForums(forumBean.forumList, keyword);
        emptyView.setData(forumBean.post, keyword);
        if (forumBean.post != null) {
          adapter.setPosts(forumBean.post.postList);
          adapter.setKeywordsAndPageName(forumBean.post.destinedList, keyword);
        } else {
          adapter.setPosts(new ArrayList<>());
        }
        wrapperAdapter.notifyDataSetChanged();
      } else if (forumBean.post != null) {
        adapter.addPosts(forumBean.post.postList);
        wrapperAdapter.notifyDataSetChanged();
      }
      // For example, once page 1 succeeds pageIndex becomes 2, so the next onLoadmore requests
      // page 2.
      pageIndex++;
      finishLoading();
    }
  }

  @Override
  public void onRequestFail(String tag, Throwable e) {
    // Stops any pending load-more spinner before the error status is applied through
    // showLoadingState.
    if (refreshLayout != null) {
      refreshLayout.finishLoadmore();
    }
    showLoadingState(Loading.Status.ERROR);
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
    // The last success already moved pageIndex to the next page. After a failure it keeps the
    // requested value, so the same page is asked for again.
    loadPage(pageIndex);
  }

  @Override
  public void onPopupOpened(PopupWindow popupWindow) {
    // The popup opens below the filter bar, and the shadow fades in over the list.
    if (!isActivityAlive()) return;
    popupWindow.showAsDropDown(filterView);
    showShadow();
  }

  @Override
  public void onPopupDismiss() {
    hideShadow();
  }

  @Override
  public void onSortSelected(String sortOrder) {
    // Choosing the current value again returns early, so no duplicate request is sent.
    if (sortOrder.equals(this.sortOrder)) return;
    filterChanged = true;
    showLoadingState(Loading.Status.START);
    this.sortOrder = sortOrder;
    loadPage(1);
  }

  @Override
  public void onTimeSelected(String brandId) {
    // As with sorting, an unchanged value is ignored; otherwise the new value is stored before
    // loadPage(1) so the request carries it.
    if (brandId.equals(this.brandId)) return;
    filterChanged = true;
    showLoadingState(Loading.Status.START);
    this.brandId = brandId;
    loadPage(1);
  }

  @Override
  public void onForumSelected(String categoryId) {
    if (categoryId.equals(this.categoryId)) return;
    filterChanged = true;
    showLoadingState(Loading.Status.START);
    this.categoryId = categoryId;
    loadPage(1);
  }

  private void finishLoading() {
    if (refreshLayout != null) {
      refreshLayout.finishLoadmore();
    }
    if (loading != null) {
      loading.setStatus(Loading.Status.SUCCESS);
    }
  }

  private void showEmptyState() {
    if (loading != null) {
      loading.setStatus(Loading.Status.EMPTY,
          "未找到\"" + keyword + "\"相关论坛", null);
    }
  }

  // 仅有第一页加载状态显示
  private void showLoadingState(Loading.Status status) {
    if (loading != null && pageIndex == 1) {
      loading.setStatus(status);
    }
  }

  @Override
  public boolean canReceive() {
    return true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Closes any open filter popups so none outlive the fragment's view.
    filterView.dismissAll();
  }

  @Override
  public void reload(Loading.Status status) {
    // A retry from the loading view restarts at page 1 with the current filters.
    showLoadingState(Loading.Status.START);
    loadPage(1);
  }

  private void showShadow() {
    // Fades the shadow from transparent to opaque over 200 ms, and makes it visible as the
    // animation starts so the fade can be seen.
    ObjectAnimator animator = ObjectAnimator.ofFloat(shadowView, alphaProperty, 0f, 1f)
        .setDuration(200);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        shadowView.setVisibility(View.VISIBLE);
      }
    });
    animator.start();
  }

  private void hideShadow() {
    // Reverse fade; the view becomes GONE only when the animation ends, so the fade-out can be
    // seen and the shadow then takes no space.
    ObjectAnimator animator = ObjectAnimator.ofFloat(shadowView, alphaProperty, 1f, 0f)
        .setDuration(200);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationStart(animation);
        shadowView.setVisibility(View.GONE);
      }
    });
    animator.start();
  }
}
