/*
 * Connects an ItemTopicListView's four view fields to children of a source view by id and type,
 * and clears them on unbind. Each binding instance may be unbound only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemTopicListView_ViewBinding<T extends ItemTopicListView> implements Unbinder {
  protected T target;

  @UiThread
  public ItemTopicListView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another type, so the layout must
    // supply all four views.
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTopicTitle'", MarkReadTextView.class);
    target.mTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'mTopicContent'", MarkReadTextView.class);
    target.mTopicImage = Utils.findRequiredViewAsType(source, R.id.iv_news_single, "field 'mTopicImage'", ImageView.class);
    target.mBarBottom = Utils.findRequiredViewAsType(source, R.id.bar_bottom, "field 'mBarBottom'", ItemSubViewNewBottom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopicTitle = null;
    target.mTopicContent = null;
    target.mTopicImage = null;
    target.mBarBottom = null;

    // Clearing the target makes any later unbind throw at the check above.
    this.target = null;
  }
}
