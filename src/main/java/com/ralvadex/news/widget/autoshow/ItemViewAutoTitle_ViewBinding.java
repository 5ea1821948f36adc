/*
 * Points the two title TextView fields of an ItemViewAutoTitle at the auto_title and auto_more
 * views under the source, and nulls them in unbind. Unbind clears the target before the fields, so
 * a second call throws IllegalStateException instead of running again.
 */
package com.ralvadex.news.widget.autoshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ItemViewAutoTitle_ViewBinding<T extends ItemViewAutoTitle> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewAutoTitle_ViewBinding(T target, View source) {
        this.target = target;

        target.mItemTitleNameTv = Utils.findRequiredViewAsType(source, R.id.auto_title, "field 'mItemTitleNameTv'", TextView.class);
        target.mItemTitleMoreTv = Utils.findRequiredViewAsType(source, R.id.auto_more, "field 'mItemTitleMoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemTitleNameTv = null;
        target.mItemTitleMoreTv = null;
    }
}
