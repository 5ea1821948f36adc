/*
 * Binds the views of an EvaluationView to its fields. The constructor looks up the title and score
 * text views, the rating bar and the clickable layout inside the source view, and sends debounced
 * clicks on that layout to the target's onViewClicked. unbind reverses all of this, nulling each
 * field and removing the click listener.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.RatingBar;

public class EvaluationView_ViewBinding<T extends EvaluationView> implements Unbinder {
    protected T target;
    /**
     * Holds the layout so that unbind can still remove its click listener after the target's
     * contentLayout field has been cleared.
     */
    private View layoutView;

    @UiThread
    public EvaluationView_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.rbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_rating_bar, "field 'rbRatingBar'", RatingBar.class);
        View view;
        // The layout is looked up once as a plain View, then cast for the field and reused for the
        // click wiring, so the field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
        target.contentLayout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvScore = null;
        target.rbRatingBar = null;
        target.contentLayout = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
        this.target = null;
    }
}
