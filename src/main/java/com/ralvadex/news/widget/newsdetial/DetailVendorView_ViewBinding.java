/*
 * Assigns DetailVendorView's image and name fields from views found by id under the source view,
 * and sets both back to null on unbind. The target reference is cleared last, so a second unbind
 * call throws IllegalStateException instead of touching fields again.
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

public class DetailVendorView_ViewBinding<T extends DetailVendorView> implements Unbinder {
    protected T target;

    @UiThread
    public DetailVendorView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has the wrong type; the quoted
        // field name appears in that failure.
        target.mVendorImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mVendorImage'", ImageView.class);
        target.mVendorName = Utils.findRequiredViewAsType(source, R.id.vendor_name, "field 'mVendorName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVendorImage = null;
        target.mVendorName = null;

        this.target = null;
    }
}
