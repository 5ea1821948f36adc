/*
 * Connects RelevantRecommView's six view fields to the children with matching ids inside a source
 * view, and clears them again on unbind. The constructor assigns each field with
 * findRequiredViewAsType, which throws an exception naming the field if the id is missing or the
 * view has a different type. unbind sets every field to null and then clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.MarkupView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class RelevantRecommView_ViewBinding<T extends RelevantRecommView> implements Unbinder {
    /**
     * Null after unbind, which also marks the binding as already cleared.
     */
    protected T target;

    @UiThread
    public RelevantRecommView_ViewBinding(T target, View source) {
        this.target = target;

        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mArticleTitleTv'", MarkReadTextView.class);
        target.mArticleImageIv = Utils.findRequiredViewAsType(source, R.id.item_picture, "field 'mArticleImageIv'", ImageView.class);
        target.mArticleAuthorTv = Utils.findRequiredViewAsType(source, R.id.item_showname, "field 'mArticleAuthorTv'", TextView.class);
        target.mArticleCountTv = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'mArticleCountTv'", TextView.class);
        target.mPlayTimes = Utils.findRequiredViewAsType(source, R.id.played_times, "field 'mPlayTimes'", TextView.class);
        // The view under mv_markup must be a MarkupView, and the one under item_title must be a
        // MarkReadTextView. Any other class fails the type check.
        target.mMvMarkup = Utils.findRequiredViewAsType(source, R.id.mv_markup, "field 'mMvMarkup'", MarkupView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mArticleTitleTv = null;
        target.mArticleImageIv = null;
        target.mArticleAuthorTv = null;
        target.mArticleCountTv = null;
        target.mPlayTimes = null;
        // Set to null so the row no longer refers to the views once they are unbound.
        target.mMvMarkup = null;

        this.target = null;
    }
}
