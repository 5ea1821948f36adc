/*
 * Fills a RelevantCarFoldView's layout, text and image fields from required children of the given
 * root view, and clears them again in unbind. Each lookup throws if its id is absent or the view
 * has another type, so binding fails at once instead of leaving a null field.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantCarFoldView_ViewBinding<T extends RelevantCarFoldView> implements Unbinder {
    protected T target;

    @UiThread
    public RelevantCarFoldView_ViewBinding(T t, View view) {
        this.target = t;
        t.mLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'mLayout'", LinearLayout.class);
        t.mTxt = (TextView) Utils.findRequiredViewAsType(view, R.id.txt, "field 'mTxt'", TextView.class);
        t.mImage = (ImageView) Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        // The target is nulled at the end of unbind, so a second call lands here and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLayout = null;
        t.mTxt = null;
        t.mImage = null;
        this.target = null;
    }
}
