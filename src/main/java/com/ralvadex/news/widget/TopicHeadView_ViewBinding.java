/*
 * Connects TopicHeadView's view fields to the children of an inflated layout: the constructor
 * looks up each id in source and assigns the typed view to the target, and unbind later clears
 * every field and the target reference.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class TopicHeadView_ViewBinding<T extends TopicHeadView> implements Unbinder{
    protected T target;

    @UiThread
    public TopicHeadView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has another type, so a layout lacking any of these six ids cannot be bound.
        target.mColumImage = Utils.findRequiredViewAsType(source,
                R.id.head_bg, "field 'mColumImage'", ImageView.class);
        target.mTopicTitle = Utils.findRequiredViewAsType(source,
                R.id.topic_title, "field 'mTopicTitle'", TextView.class);

        target.mTopicCount = Utils.findRequiredViewAsType(source,
                R.id.topic_count, "field 'mTopicCount'", TextView.class);
        target.mTopicContent = Utils.findRequiredViewAsType(source,
                R.id.topic_content, "field 'mTopicContent'", TextView.class);
        target.mProgramLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_view, "field 'mProgramLayout'", LinearLayout.class);

        target.mOpenContent = Utils.findRequiredViewAsType(source, R.id.open_content, "field 'mOpenContent'", TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mColumImage = null;
        target.mTopicTitle = null;
        target.mTopicCount = null;
        target.mTopicContent = null;
        target.mProgramLayout = null;
        target.mOpenContent = null;

        this.target = null;
    }
}
