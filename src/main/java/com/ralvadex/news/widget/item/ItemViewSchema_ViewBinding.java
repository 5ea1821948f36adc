/*
 * Binds the cover image view and the title view of an ItemViewSchema by resource id into its
 * fields, and unbind() clears them again. A second unbind throws IllegalStateException because
 * target is null by then.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.AutoHeightImageView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewSchema_ViewBinding<T extends ItemViewSchema> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewSchema_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view that is not an AutoHeightImageView, fails binding with an exception
    // naming the quoted field.
    target.mItemViewSchemaPicIv = Utils.findRequiredViewAsType(source, R.id.itemViewSchemaPicIv, "field 'mItemViewSchemaPicIv'", AutoHeightImageView.class);
    target.mItemViewSchemaTitle = Utils.findRequiredViewAsType(source, R.id.itemViewSchemaTitle, "field 'mItemViewSchemaTitle'", MarkReadTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemViewSchemaPicIv = null;
    target.mItemViewSchemaTitle = null;

    this.target = null;
  }
}
