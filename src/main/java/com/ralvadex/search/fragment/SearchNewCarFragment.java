/*
 * Shows new-car search results in a paged list backed by SearchAllPresenter's item list.
 * onViewCreated sets up loading, load-more and a MultiTypeAdapter that renders SearchCarBean
 * items. loadPage sends a type-0 request for one page, and the presenter replies through
 * onSearchResult, onSearchEmpty or showNetworkError. pageIndex is set when a page is requested and
 * increased after each result, so load-more asks for the next page. After the first page's result
 * the fragment registers itself with EventRegistry.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mvp.SearchAllPresenter;
import mvp.SearchAllView;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.fast.BaseFastPresenter;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.finals.FragmentEventEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.SearchCarViewBinder;
import com.ralvadex.search.utils.EventRegistry;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.widget.NoLastDividerDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 新车搜索结果页
 */
public class SearchNewCarFragment extends BaseSearchFastFragment implements SearchAllView, OnLoadmoreListener {

  /**
   * Assigned by SearchNewCarFragment_ViewBinding from the layout and set back to null when it
   * unbinds.
   */
  @BindView(R2.id.search_rv_result)
  RecyclerView mRvResult;
  @BindView(R2.id.search_container_smart)
  BPRefreshLayout refreshResult;
  /**
   * Annotated to stay at least 1, where 1 is the first page.
   */
  @IntRange(from = 1)
  private int pageIndex = 1;

  public SearchNewCarFragment() {
    setPtitle(FragmentEventEnum.getValueByKey(SearchNewCarFragment.class.getSimpleName()));
  }

  @Override
  public Object getPresenter() {
    return createCarPresenter();
  }

  @Override
  public BaseFastPresenter createPresenter() {
    return createCarPresenter();
  }

  public SearchAllPresenter createCarPresenter() {
    return new SearchAllPresenter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflateAndBind(inflater, R.layout.search_fast_fragment_new_car, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initLoading((ViewGroup) view.findViewById(R.id.fl_container));
    initRefresh();
    initList();
  }

  private void initRefresh() {
    refreshResult.initRefreshViews();
    refreshResult.setEnableRefresh(false);
    refreshResult.setOnLoadmoreListener(this);
  }

  private void initList() {
    mRvResult.addItemDecoration(new NoLastDividerDecoration(getContext(), 0, 1,
        ResourceUtils.getColor(R.color.search_c_E6E6E6), 1, ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F)));
    mRvResult.setLayoutManager(new LinearLayoutManager(getParentActivity()));
    // The adapter reads the presenter's own item list, so the presenter fills it and the fragment
    // only has to notify.
    adapter = new MultiTypeAdapter(((SearchAllPresenter) presenter).getItems());
    initAdapter();
    mRvResult.setAdapter(adapter);
    initExposure(mRvResult);
  }

  private void initAdapter() {
    adapter.register(SearchCarBean.class, new SearchCarViewBinder(getParentActivity()));
  }


  @Override
  protected void loadPage(int pageIndex) {
    this.pageIndex = pageIndex;
    // The load-start call gets 1 for the first page and 3 for any later page, and onSearchResult
    // passes the same values to onLoadSuccess.
    onLoadStart(pageIndex > 1 ? 3 : 1);
    if(pageIndex==1) {
      mRvResult.scrollToPosition(0);
    }

    SearchStatistics.logPage(searchIndex, pageIndex);

    ((SearchAllPresenter) presenter)
        .newRequest()
        .page(pageIndex)
        .type(0)
        .execute();
  }

  @Override
  protected void loadData() {
    EventRegistry.getInstance().register(this);
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
    loadPage(pageIndex);
  }

  @Override
  public void reload(Loading.Status status) {
    loadPage(1);
  }

  /**
   * For a page-1 result, the list is notified, pageIndex becomes 2, and the EventRegistry
   * registration runs after 10 ms because bean.pageIndex is 1.
   */
  @Override
  public void onSearchResult(FastResultBean bean) {
    adapter.notifyDataSetChanged();
    onLoadSuccess(pageIndex > 1 ? 3 : 1);
    ++pageIndex;
    // The registration is posted to the list's message queue with a 10 ms delay instead of running
    // inline.
    mRvResult.postDelayed(() -> {
      if (bean.pageIndex == 1) {
        loadData();
      }
    }, 10);
  }

  @Override
  public void onSearchEmpty() {
    showEmpty("未找到\"" + SearchKeyword.getInstance().getKeyword() + "\"相关内容", null);
  }

  @Override
  public void showNetworkError(Throwable e) {
    // Only first-page errors are shown. A failing later page leaves pageIndex unchanged, so the
    // next load-more retries that page.
    if (pageIndex == 1) {
      onLoadException(1, e);
    }
  }

  @Override
  public void showLoadSuccess() {
    // The null check is needed because unbinding sets this field to null.
    if (refreshResult != null) {
      refreshResult.finishLoadmore();
    }
  }
}
