/*
 * Finds the six required child views of ItemViewCarAlbum in source by id and assigns them to its
 * package-visible fields, the same fields marked with @BindView there. unbind sets the same six
 * fields and the stored target back to null, and a second call throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewCarAlbum_ViewBinding<T extends ItemViewCarAlbum> implements Unbinder {
  protected T target;

  @UiThread
  public ItemViewCarAlbum_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so the
    // car-album layout must contain all six ids.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTitleView'", MarkReadTextView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
    target.mArticleImage0Iv = Utils.findRequiredViewAsType(source, R.id.item_iv0, "field 'mArticleImage0Iv'", ImageView.class);
    target.mArticleImage1Iv = Utils.findRequiredViewAsType(source, R.id.item_iv1, "field 'mArticleImage1Iv'", ImageView.class);
    target.mArticleImage2Iv = Utils.findRequiredViewAsType(source, R.id.item_iv2, "field 'mArticleImage2Iv'", ImageView.class);
    target.mImageCount = Utils.findRequiredViewAsType(source, R.id.item_image_count, "field 'mImageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleView = null;
    target.mBarBottom = null;
    target.mArticleImage0Iv = null;
    target.mArticleImage1Iv = null;
    target.mArticleImage2Iv = null;
    target.mImageCount = null;

    // Setting the target to null is what makes the check above fail on a repeated unbind.
    this.target = null;
  }
}
