/*
 * Shows paged search results for a keyword in a RecyclerView and loads further pages when the
 * refresh layout asks for more. setSearchParams stores the query and starts at page 1, and
 * loadPage reports statistics and asks SearchPresenter to load. The presenter answers through
 * onSearchResult, showEmptyHint, onRetry or onLoadError. pageIndex is shared between these calls:
 * it holds the page being requested and moves one ahead after each result. ExposureTracker watches
 * the list and reports visible positions back through onItemExposed.
 */
package com.ralvadex.search.fragment;

import shared.SearchContract;
import shared.SearchPresenter;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.fast.FastSearchConfig;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.SearchCarViewBinder;
import com.ralvadex.search.utils.ExposureTracker;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchResultListener;
import com.ralvadex.search.utils.SearchStatsReporter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SearchResultFragment extends BaseSearchFastFragment
        implements SearchContract, SearchResultListener, OnLoadmoreListener {

  private SearchCarViewBinder binder;
  private MultiTypeAdapter adapter;
  private String keyword, sourceTag;
  private int channelId;
  @BindView(R2.id.refresh_result) BPRefreshLayout refreshResult;
  @BindView(R2.id.rv_result) RecyclerView mRvResult;
  @IntRange(from = 1) private int pageIndex = 1;

  @Override public FastSearchConfig getFastConfig() {
    return newPresenter();
  }

  @Override public Object getPresenter() {
    return newPresenter();
  }

  public SearchResultFragment() {
    setPtitle(SearchFragmentEvent.getValueByKey(SearchResultFragment.class.getSimpleName()));
  }

  public SearchPresenter newPresenter() {
    return new SearchPresenter(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflate(inflater, R.layout.search_fast_fragment_result, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setContainer((ViewGroup) view.findViewById(R.id.fl_container));
    setupRefresh();
    setupRecycler();
  }

  @Override public void onResume() {
    super.onResume();
    if (getUserVisibleHint() && mRvResult != null && adapter != null
        && !CollectionUtils.isEmpty(adapter.getItems())) {
      ExposureTracker.getInstance().track(this, mRvResult);
    }
  }

  private void setupRefresh() {
    refreshResult.refresh();
    // Pull-to-refresh is switched off after the initial refresh call, so only load-more gestures
    // reach this fragment.
    refreshResult.setEnableRefresh(false);
    refreshResult.setOnLoadmoreListener(this);
  }

  private void setupRecycler() {
    mRvResult.setLayoutManager(new LinearLayoutManager(getParentActivity()));
    // The adapter is built on the presenter's item list, and onSearchResult only notifies it after
    // a load without ever passing it new items.
    adapter = new MultiTypeAdapter(((SearchPresenter) presenter).getItems());
    binder = new SearchCarViewBinder(getParentActivity());
    registerBinders();
    mRvResult.setAdapter(adapter);
    // Registers this fragment as the exposure listener, so tracked positions arrive in
    // onItemExposed.
    ExposureTracker.getInstance().track(this, mRvResult, this);
  }

  private void registerBinders() {
    adapter.register(SearchCarBean.class, binder);
  }

  /**
   * Expects the view to exist already, since loadPage scrolls mRvResult.
   */
  public void setSearchParams(String keyword, int channelId, String sourceTag) {
    this.keyword = keyword;
    this.channelId = channelId;
    this.sourceTag = sourceTag;
    loadPage(1);
  }

  private void loadPage(int pageIndex) {
    this.pageIndex = pageIndex;
    // Page 1 uses state 1 and later pages use state 3, the same split that setPageState follows in
    // onSearchResult.
    setLoadState(pageIndex > 1 ? 3 : 1);
    if (pageIndex == 1) {
      mRvResult.scrollToPosition(0);
    }
    // The statistics carry channelId and the caller's sourceTag, while the presenter request uses
    // the fixed tag "quanbu".
    SearchStatsReporter.report("quanbu", keyword, channelId, pageIndex, sourceTag);
    ((SearchPresenter) presenter)
        .params()
        .keyword(keyword)
        .page(pageIndex)
        .sourceTag("quanbu")
        .load();
  }

  @Override public void onLoadmore(RefreshLayout refreshlayout) {
    // pageIndex was already advanced by the last onSearchResult, so this requests the next page
    // rather than repeating one.
    loadPage(pageIndex);
  }

  @Override public void reload(Loading.Status status) {
    loadPage(1);
  }

  @Override public void onSearchResult(FastResultBean bean) {
    // Only a first page passes its words and the keyword to the binder.
    if (bean.pageIndex == 1) {
      binder.setWords(bean.words, keyword, "quanbu");
    }
    adapter.notifyDataSetChanged();
    finishLoadMore();
    setPageState(pageIndex > 1 ? 3 : 1);
    // Moves on so that the next onLoadmore asks for the following page; for example, loadPage(1)
    // leaves 1 here and this makes it 2.
    pageIndex++;
    // The 10 ms delay gives the RecyclerView time to lay out the new items before first-page
    // exposure is tracked again.
    mRvResult.postDelayed(() -> {
      if (bean.pageIndex == 1) {
        ExposureTracker.getInstance().track(this, mRvResult);
      }
    }, 10);
  }

  @Override public void showEmptyHint() {
    showEmptyView("未找到\"" + keyword + "\"相关内容", null);
  }

  @Override public void onRetry() {
    finishLoadMore();
    // A failed first page changes the whole view through showState, while a failed later page only
    // ends the load-more.
    if (pageIndex == 1) {
      showState(1);
    }
  }

  @Override public void onLoadError() {
    finishLoadMore();
  }

  private void finishLoadMore() {
    if (refreshResult != null) {
      refreshResult.finishLoadmore();
    }
  }

  @Override public void onItemExposed(int position) {
    // Positions outside the list and items that are not ExposureItem are ignored, so only
    // exposure-capable items get reported.
    if (CollectionUtils.isEmpty(adapter.getItems())) {
      return;
    }
    if ((adapter.getItems().size() > position && position >= 0)) {
      if(!(adapter.getItems().get(position) instanceof ExposureItem)) {
        return;
      }
      SearchStatsReporter.reportExposure((ExposureItem) adapter.getItems().get(position), position,
          keyword, "quanbu");
    }
  }
}
