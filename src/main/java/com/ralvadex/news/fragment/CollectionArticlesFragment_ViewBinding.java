/*
 * Binds three required views from the given root to the matching CollectionArticlesFragment fields
 * and clears them again in unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type. The binding holds its target until unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.ralvadex.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;

public class CollectionArticlesFragment_ViewBinding<T extends CollectionArticlesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionArticlesFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCollectionArticleRoot = Utils.findRequiredViewAsType(source, R.id.collectionArticleRoot, "field 'mCollectionArticleRoot'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collectionArticleRl, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mCollectionArticleRv = Utils.findRequiredViewAsType(source, R.id.collectionArticleRv, "field 'mCollectionArticleRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCollectionArticleRoot = null;
    target.mRefreshLayout = null;
    target.mCollectionArticleRv = null;

    // Dropping the target marks the binding as cleared, which the check at the start of unbind
    // relies on.
    this.target = null;
  }
}
