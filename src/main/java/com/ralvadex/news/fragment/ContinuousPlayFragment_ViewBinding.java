/*
 * Binds ContinuousPlayFragment's views by id from a root view and wires three of them, the two
 * action icons and the search icon, to the fragment's single onViewClicked method. Each click
 * listener is a debouncing listener that passes the clicked view, so onViewClicked has to tell the
 * three apart by that view. The bound clickable views are kept in fields so unbind can detach
 * their listeners, null every bound fragment field and then drop the target. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class ContinuousPlayFragment_ViewBinding<T extends ContinuousPlayFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here only so unbind can remove their listeners, which capture the
   * target.
   */
  private View muteClickView;
  private View backClickView;
  private View searchClickView;

  @UiThread
  public ContinuousPlayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.cpRootLayout, "field 'mRootLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cpRefreshLayout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cpRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View rightActionIv = Utils
        .findRequiredView(source, R.id.rightActionIv, "field 'mMuteIv' and method 'onViewClicked'");
    target.mMuteIv = Utils.castView(rightActionIv, R.id.rightActionIv, "field 'mMuteIv'", ImageView.class);
    muteClickView = rightActionIv;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the fragment.
    rightActionIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'mActionLayout'", RelativeLayout.class);
    View leftActionIv = Utils
        .findRequiredView(source, R.id.leftActionIv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(leftActionIv, R.id.leftActionIv, "field 'mBackIv'", ImageView.class);
    backClickView = leftActionIv;
    leftActionIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCenterTv = Utils.findRequiredViewAsType(source, R.id.centerTv, "field 'mCenterTv'", TextView.class);
    View ivSearch = Utils.findRequiredView(source,R.id.iv_search,"field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(ivSearch,R.id.iv_search,"field 'ivSearch'",ImageView.class);
    searchClickView = ivSearch;
    ivSearch.setOnClickListener(new DebouncingOnClickListener() {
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
    // Guards against unbinding twice, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mMuteIv = null;
    target.mActionLayout = null;
    target.mBackIv = null;
    target.mCenterTv = null;
    target.ivSearch = null;


    // Clearing the listeners releases the anonymous classes that reference the fragment, and each
    // held view is dropped after its listener is removed.
    muteClickView.setOnClickListener(null);
    muteClickView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;


    this.target = null;
  }
}
