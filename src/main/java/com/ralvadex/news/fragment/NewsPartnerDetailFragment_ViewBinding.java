/*
 * Connects NewsPartnerDetailFragment to its inflated layout. The constructor looks up each
 * required view by id under the source view, stores it in the fragment's package-visible fields,
 * and routes clicks on the chat and call views to onViewClicked. unbind undoes all of this and may
 * run only once. The chat and call views are also kept here so their listeners can be removed
 * after the fragment's fields are cleared.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class NewsPartnerDetailFragment_ViewBinding<T extends NewsPartnerDetailFragment> implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  protected T target;

  private View chatClickView;

  private View callClickView;

  @UiThread
  public NewsPartnerDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so the layout must contain every id used here.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.container_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.container_smart, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'mUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat, "field 'mChatView' and method 'onViewClicked'");
    target.mChatView = Utils.castView(view, R.id.chat, "field 'mChatView'", TextView.class);
    chatClickView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'mCallView' and method 'onViewClicked'");
    target.mCallView = Utils.castView(view, R.id.call, "field 'mCallView'", TextView.class);
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mUserImage = null;
    target.mUserName = null;
    target.mUserInfo = null;
    target.mChatView = null;
    target.mCallView = null;
    target.mBottomLayout = null;

    // Removing the listeners stops the views from keeping references to the fragment after
    // unbinding.
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;

    this.target = null;
  }
}
