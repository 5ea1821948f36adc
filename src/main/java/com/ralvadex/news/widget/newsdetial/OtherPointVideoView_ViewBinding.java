/*
 * Looks up OtherPointVideoView's title and grid views by id, assigns them to its fields and nulls
 * them on unbind; each lookup throws if the id is absent or the view has a different type.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class OtherPointVideoView_ViewBinding<T extends OtherPointVideoView> implements Unbinder {
    protected T target;

    @UiThread
    public OtherPointVideoView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.otherPointVideoTv, "field 'mTitleTv'", TextView.class);
        target.mNoScrollGridView = Utils.findRequiredViewAsType(source, R.id.otherPointVideoGv, "field 'mNoScrollGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mNoScrollGridView = null;

        this.target = null;
    }
}
