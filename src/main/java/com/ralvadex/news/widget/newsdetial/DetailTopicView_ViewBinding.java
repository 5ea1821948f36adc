/*
 * Assigns DetailTopicView's mTopicText from the topic_title view found under the source view, and
 * sets it back to null on unbind. The target is cleared last, so a second unbind call throws
 * IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class DetailTopicView_ViewBinding<T extends DetailTopicView> implements Unbinder {
    protected T target;

    @UiThread
    public DetailTopicView_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view is not a TextView; the quoted field
        // name is used in that error.
        target.mTopicText = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTopicText = null;

        this.target = null;
    }
}
