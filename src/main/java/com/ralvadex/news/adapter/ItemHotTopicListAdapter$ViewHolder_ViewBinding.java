/*
 * Connects the four view fields of ItemHotTopicListAdapter.ViewHolder to the views with matching
 * ids under a row, and clears them again on unbind. ButterKnife.bind in the ViewHolder constructor
 * reaches this class, so the fields are set before that constructor resizes mRoot.
 */
package com.ralvadex.news.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemHotTopicListAdapter$ViewHolder_ViewBinding<T extends ItemHotTopicListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemHotTopicListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, and names
    // the field in the message.
    target.mTopicVisitCount = Utils.findRequiredViewAsType(source, R.id.news_topic_visit_count, "field 'mTopicVisitCount'", TextView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.news_topic_name, "field 'mTopicName'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.news_topic_root, "field 'mRoot'", RelativeLayout.class);
    target.mTopicBg = Utils.findRequiredViewAsType(source, R.id.news_topic_bg, "field 'mTopicBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTopicVisitCount = null;
    target.mTopicName = null;
    target.mRoot = null;
    target.mTopicBg = null;

    this.target = null;
  }
}
