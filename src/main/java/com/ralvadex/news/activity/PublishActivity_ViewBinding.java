/*
 * Connects the publish screen's view fields to the inflated layout and forwards clicks on the root
 * layout and the close icon to its onClick. The constructor looks up each required view by id and
 * fails if one is missing or of the wrong type. unbind undoes every field and listener and may run
 * only once.
 */
package com.ralvadex.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the root layout.
   */
  private View viewRootLayout;

  private View viewPublishClose;

  @UiThread
  public PublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NoScrollGridView.class);
    target.mBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout' and method 'onClick'");
    target.mRootLayout = Utils.castView(view, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
    viewRootLayout = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close icon has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.publishCloseIv, "method 'onClick'");
    viewPublishClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.mBgImg = null;
    target.mRootLayout = null;

    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;
    viewPublishClose.setOnClickListener(null);
    viewPublishClose = null;

    this.target = null;
  }
}
