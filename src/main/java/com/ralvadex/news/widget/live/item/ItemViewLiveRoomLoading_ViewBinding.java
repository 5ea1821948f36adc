/*
 * Connects ItemViewLiveRoomLoading's fields and back-button click to the views of a given source
 * view, and disconnects them again. The constructor looks up each required view, fails if one is
 * missing, and wires a debounced click to onViewClicked. unbind clears the fields and the listener
 * and may run once.
 */
package com.ralvadex.news.widget.live.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewLiveRoomLoading_ViewBinding<T extends ItemViewLiveRoomLoading> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBackLoadingHead;

  @UiThread
  public ItemViewLiveRoomLoading_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // field name goes into the message.
    target.mRlLoadingHead = Utils.findRequiredViewAsType(source, R.id.rl_loading_head, "field 'mRlLoadingHead'", RelativeLayout.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRlRoot'", LinearLayout.class);
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.base_container, "field 'mContainerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_loading_head, "method 'onViewClicked'");
    viewBackLoadingHead = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlLoadingHead = null;
    target.mRlRoot = null;
    target.mContainerView = null;

    viewBackLoadingHead.setOnClickListener(null);
    viewBackLoadingHead = null;

    this.target = null;
  }
}
