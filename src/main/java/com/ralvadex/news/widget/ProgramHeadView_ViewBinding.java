/*
 * Binds ProgramHeadView's five view fields (cover image, author list, title, layout and subscribe
 * button) to views found by id in the source view. unbind sets each of them back to null and drops
 * the target, so any later call to unbind throws IllegalStateException instead of clearing twice.
 */
package com.ralvadex.news.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FocusCloumButton;

public class ProgramHeadView_ViewBinding<T extends ProgramHeadView> implements Unbinder {
    protected T target;

    @UiThread
    public ProgramHeadView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when its id is missing from the inflated
        // layout or the view found has a different type.
        target.mColumImage = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mColumImage'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mColumTxt = Utils.findRequiredViewAsType(source, R.id.colum_title, "field 'mColumTxt'", TextView.class);
        target.mProgramLayout = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'mProgramLayout'", LinearLayout.class);
        target.mFocusBtn = Utils.findRequiredViewAsType(source, R.id.focus_btn, "field 'mFocusBtn'", FocusCloumButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mColumImage = null;
        target.mRecyclerView = null;
        target.mColumTxt = null;
        target.mProgramLayout = null;
        target.mFocusBtn = null;

        this.target = null;
    }
}
