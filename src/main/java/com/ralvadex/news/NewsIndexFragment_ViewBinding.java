/*
 * Binds the views of NewsIndexFragment's layout to its fields, in the style of ButterKnife. The
 * constructor looks up each required view by id in source, casts it, and assigns it to the target.
 * Four views get a debounced click listener that forwards to target.onViewClicked, and those four
 * are kept in private fields. unbind nulls every target field and detaches the four listeners. It
 * must be called only once.
 */
package com.ralvadex.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.MarqueeView;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.ptr.YcNewsClassicsHeader;
import com.ralvadex.news.widget.TwoLevelHeader;
import com.ralvadex.carmodel.widget.NewsViewPager;
import com.ralvadex.news.widget.view.LoginEntrySpokesmanView;
import com.ralvadex.news.widget.view.PublishBtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsIndexFragment_ViewBinding<T extends NewsIndexFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept here so unbind can detach their listeners.
   */
  private View viewAdDesktop;

  private View viewSortLayout;

  private View viewScan;

  private View viewAdDesktopClose;

  @UiThread
  public NewsIndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, the lookup throws an exception that names the
    // field from this description string.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mRootLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.indexAppBarLayout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mNewsViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mNewsViewPager'", NewsViewPager.class);
    // Looking up and casting are separate steps here because the same view also gets a click
    // listener below.
    view = Utils.findRequiredView(source, R.id.adDesktopIv, "field 'mAdDesktopIv' and method 'onViewClicked'");
    target.mAdDesktopIv = Utils.castView(view, R.id.adDesktopIv, "field 'mAdDesktopIv'", ImageView.class);
    viewAdDesktop = view;
    // The debouncing listener ignores a click that follows another too quickly. All four listeners
    // call onViewClicked, so the fragment must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIndexBallLayout = Utils.findRequiredViewAsType(source, R.id.home_ball_ll, "field 'mIndexBallLayout'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.indexSearchView, "field 'mSearchView'", RelativeLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.news_search_text, "field 'mMarqueeView'", MarqueeView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.news_tab_layout, "field 'mTabLayout'", BpTabIndicator.class);
    view = Utils.findRequiredView(source, R.id.sortButtonLayout, "field 'mSortLayout' and method 'onViewClicked'");
    target.mSortLayout = Utils.castView(view, R.id.sortButtonLayout, "field 'mSortLayout'", LinearLayout.class);
    viewSortLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTwoLevelHeader = Utils.findRequiredViewAsType(source, R.id.twoLevelHeader, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.twoLevelRefresh, "field 'mRefreshHeader'", YcNewsClassicsHeader.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.indexSearchLayout, "field 'mSearchLayout'", LinearLayout.class);
    target.mRedPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_red_payment_time, "field 'mRedPaymentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indexScanIv, "field 'mScanIv' and method 'onViewClicked'");
    target.mScanIv = Utils.castView(view, R.id.indexScanIv, "field 'mScanIv'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSortIcon = Utils.findRequiredViewAsType(source, R.id.news_sort_icon, "field 'mSortIcon'", ImageView.class);
    target.mSortBg = Utils.findRequiredViewAsType(source, R.id.news_sort_bg, "field 'mSortBg'", ImageView.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.news_search_left, "field 'mSearchIcon'", ImageView.class);
    target.mLoginSpokesmanView = Utils.findRequiredViewAsType(source, R.id.login_entry_spokesman, "field 'mLoginSpokesmanView'", LoginEntrySpokesmanView.class);
    target.mPublishBtView = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mPublishBtView'", PublishBtView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.news_coordlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // The close icon has no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.adDesktopCloseIv, "method 'onViewClicked'");
    viewAdDesktopClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRefreshLayout = null;
    target.mAppbarLayout = null;
    target.mNewsViewPager = null;
    target.mAdDesktopIv = null;
    target.mIndexBallLayout = null;
    target.mSearchView = null;
    target.mMarqueeView = null;
    target.mTabLayout = null;
    target.mSortLayout = null;
    target.mTwoLevelHeader = null;
    target.mRefreshHeader = null;
    target.mSearchLayout = null;
    target.mRedPaymentTime = null;
    target.mScanIv = null;
    target.mSortIcon = null;
    target.mSortBg = null;
    target.mSearchIcon = null;
    target.mLoginSpokesmanView = null;
    target.mPublishBtView = null;
    target.mCoordinatorLayout = null;

    // Detaching the listeners drops the views' references to target through the anonymous listener
    // classes.
    viewAdDesktop.setOnClickListener(null);
    viewAdDesktop = null;
    viewSortLayout.setOnClickListener(null);
    viewSortLayout = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewAdDesktopClose.setOnClickListener(null);
    viewAdDesktopClose = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
