/*
 * Binds and releases the seven views of the three-cover article row. The constructor looks up each
 * view by id inside source and assigns it to the matching field of the target holder. unbind sets
 * those fields back to null and drops its own target reference. Create it on the UI thread once
 * the row view is inflated. unbind works only once: a second call finds target null and throws.
 */
package com.ralvadex.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchInformationAdapter$ArticleMultiPicViewHolder_ViewBinding<T extends SearchInformationAdapter.ArticleMultiPicViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SearchInformationAdapter$ArticleMultiPicViewHolder_ViewBinding(T target, View source) {
        // Kept so that unbind can clear the same holder's fields later.
        this.target = target;

        // Fails at construction if source has no view with this id or the view is not of the given
        // type; the quoted field name is used in that error message.
        target.ivMultiCover1 = Utils.findRequiredViewAsType(source, R.id.search_article_cover1, "field 'ivMultiCover1'", AppCompatImageView.class);
        target.ivMultiCover2 = Utils.findRequiredViewAsType(source, R.id.search_article_cover2, "field 'ivMultiCover2'", AppCompatImageView.class);
        target.ivMultiCover3 = Utils.findRequiredViewAsType(source, R.id.search_article_cover3, "field 'ivMultiCover3'", AppCompatImageView.class);
        target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.search_article_title, "field 'tvArticleTitle'", TextView.class);
        target.tvArticleAuthor = Utils.findRequiredViewAsType(source, R.id.search_article_author, "field 'tvArticleAuthor'", TextView.class);
        target.tvArticleComment = Utils.findRequiredViewAsType(source, R.id.search_article_comment, "field 'tvArticleComment'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.search_publish_time, "field 'tvPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivMultiCover1 = null;
        target.ivMultiCover2 = null;
        target.ivMultiCover3 = null;
        target.tvArticleTitle = null;
        target.tvArticleAuthor = null;
        target.tvArticleComment = null;
        target.tvPublishTime = null;

        // Clearing target is what makes any further unbind call throw.
        this.target = null;
    }
}
