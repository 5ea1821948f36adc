/*
 * Assigns NewsDetailProgram's three bound view fields from its inflated layout and clears them
 * again on unbind; ButterKnife.bind in NewsDetailProgram finds this class by its name and calls
 * the constructor. Each lookup throws if the layout lacks the id or the view has another type.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusCloumButton;

public class NewsDetailProgram_ViewBinding<T extends NewsDetailProgram> implements Unbinder {
    protected T target;

    @UiThread
    public NewsDetailProgram_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mColumTxt = Utils.findRequiredViewAsType(source, R.id.program_title, "field 'mColumTxt'", TextView.class);
        target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_btn, "field 'mFocusBtn'", FocusCloumButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works only once, because target is nulled at the end and a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mColumTxt = null;
        target.mFocusBtn = null;

        this.target = null;
    }
}
