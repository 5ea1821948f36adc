/*
 * Implements ButterKnife's Unbinder for RelatedAlbumAdapter.RaViewHolder. It fills the holder's
 * single album item view from the row and clears it on unbind.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.item.ItemViewArticle3;

public class RelatedAlbumAdapter$RaViewHolder_ViewBinding<T extends RelatedAlbumAdapter.RaViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RelatedAlbumAdapter$RaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming mItem if the layout lacks this id or the view is not an
    // ItemViewArticle3.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_album, "field 'mItem'", ItemViewArticle3.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItem = null;

    this.target = null;
  }
}
