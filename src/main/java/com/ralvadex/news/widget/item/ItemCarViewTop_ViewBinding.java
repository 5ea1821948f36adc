/*
 * Binds ItemCarViewTop's image, name and favourite views from a source hierarchy by resource id,
 * with no click handling. unbind clears those three fields and releases the target, and it can be
 * called only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FavView;

public class ItemCarViewTop_ViewBinding<T extends ItemCarViewTop> implements Unbinder {
    protected T target;

    @UiThread
    public ItemCarViewTop_ViewBinding(T target, View source) {
        this.target = target;

        target.mCarImageView = Utils.findRequiredViewAsType(source, R.id.car_image, "field 'mCarImageView'", ImageView.class);
        target.mCarNameView = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'mCarNameView'", TextView.class);
        target.mFavView = Utils.findRequiredViewAsType(source, R.id.fav_view, "field 'mFavView'", FavView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because the target reference was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCarImageView = null;
        target.mCarNameView = null;
        target.mFavView = null;

        this.target = null;
    }
}
