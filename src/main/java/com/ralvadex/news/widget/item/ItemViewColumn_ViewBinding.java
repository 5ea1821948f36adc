/*
 * Looks up the grid view of an ItemViewColumn by id when the view binds itself, and sets that
 * field back to null on unbind, after which a second unbind throws.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.carmodel.widget.NoScrollGridView;

public class ItemViewColumn_ViewBinding<T extends ItemViewColumn> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewColumn_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view found is not a NoScrollGridView.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_gridview, "field 'mGridView'", NoScrollGridView.class);
    }

    @Override
    @CallSuper 
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGridView = null;

        this.target = null;
    }
}
