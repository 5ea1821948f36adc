/*
 * Binds DetialAutoShowView's title text, more button and grid view by id from a source view. On
 * unbind it nulls all three plus the target.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class DetialAutoShowView_ViewBinding<T extends DetialAutoShowView> implements Unbinder {
  protected T target;

  @UiThread
  public DetialAutoShowView_ViewBinding(T target, View source) {
    this.target = target;

    target.mAutoShowTitle = Utils.findRequiredViewAsType(source, R.id.auto_title, "field 'mAutoShowTitle'", TextView.class);
    target.mMoreBtn = Utils.findRequiredViewAsType(source, R.id.auto_more, "field 'mMoreBtn'", Button.class);
    // The grid is fetched as NoScrollGridView; a missing id or a view of another type raises an
    // exception here.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'mGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAutoShowTitle = null;
    target.mMoreBtn = null;
    target.mGridView = null;

    this.target = null;
  }
}
