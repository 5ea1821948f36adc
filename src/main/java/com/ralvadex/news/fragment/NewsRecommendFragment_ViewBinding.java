/*
 * Connects NewsRecommendFragment to its layout. The constructor assigns each required view under
 * the source view to the fragment's fields and routes clicks on the scan icon and on the search
 * view to clickEvent, which receives the clicked view so it can tell them apart. The search view
 * is bound only for its click and has no field. unbind clears the fields and listeners and may run
 * only once.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.ToastSpokesManView;

public class NewsRecommendFragment_ViewBinding<T extends NewsRecommendFragment> implements Unbinder {
  protected T target;

  private View scanClickView;

  private View searchClickView;

  @UiThread
  public NewsRecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root_newsRecommend, "field 'mRootLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mRecommendCountTv = Utils.findRequiredViewAsType(source, R.id.recommendCountTv, "field 'mRecommendCountTv'", ToastSpokesManView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.indexSearchLayout, "field 'll_search'", LinearLayout.class);
    target.tv_searchContent = Utils.findRequiredViewAsType(source, R.id.news_search_text, "field 'tv_searchContent'", TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list_recommend, "field 'rl_list'", RelativeLayout.class);
    // The scan icon is looked up once, then both cast into mScanIv and given a click listener.
    view = Utils.findRequiredView(source, R.id.indexScanIv, "field 'mScanIv' and method 'clickEvent'");
    target.mScanIv = Utils.castView(view, R.id.indexScanIv, "field 'mScanIv'", ImageView.class);
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // searchClickView is the only reference kept to this view, so unbind can still remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.indexSearchView, "method 'clickEvent'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRecommendCountTv = null;
    target.ll_search = null;
    target.tv_searchContent = null;
    target.rl_list = null;
    target.mScanIv = null;

    // Removing the listeners drops the references that the views hold to the fragment.
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    this.target = null;
  }
}
