/*
 * Connects an ItemAttentionUserView's annotated fields to views found under a source view, and
 * routes taps on txt_more to onViewClicked through a debouncing listener. unbind undoes this: it
 * nulls the fields, detaches the click listener and throws if it is called a second time.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemAttentionUserView_ViewBinding<T extends ItemAttentionUserView> implements Unbinder {
  protected T target;

  private View txtMoreView;

  @UiThread
  public ItemAttentionUserView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and its message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'mAttentionMore' and method 'onViewClicked'");
    target.mAttentionMore = Utils.castView(view, R.id.txt_more, "field 'mAttentionMore'", TextView.class);
    // This reference is kept so that unbind can clear the click listener later.
    txtMoreView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mLine = null;
    target.mAttentionMore = null;

    txtMoreView.setOnClickListener(null);
    txtMoreView = null;

    this.target = null;
  }
}
