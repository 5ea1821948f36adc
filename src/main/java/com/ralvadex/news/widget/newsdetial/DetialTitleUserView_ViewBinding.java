/*
 * Assigns DetialTitleUserView's four child-view fields from views found by id in the given view
 * when constructed. unbind sets all four fields and the target to null, and calling it again
 * throws IllegalStateException.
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

public class DetialTitleUserView_ViewBinding<T extends DetialTitleUserView> implements Unbinder {
    protected T target;
    @UiThread
    public DetialTitleUserView_ViewBinding(T target, View view) {
        this.target = target;
            // Each lookup throws if its id is absent or belongs to a view of another type, so the
            // inflated layout must contain all four views.
            target.mCarLayout = Utils.findRequiredViewAsType(view, R.id.car_layout, "field 'mCarLayout'", LinearLayout.class);
            target.mCarImage = Utils.findRequiredViewAsType(view, R.id.car_image, "field 'mCarImage'", ImageView.class);
            target.mCarTxt = Utils.findRequiredViewAsType(view, R.id.car_txt, "field 'mCarTxt'", TextView.class);
          target.mUserNameView = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'mUserNameView'", TextView.class);
    }

        @CallSuper
    @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mCarLayout = null;
            target.mCarImage = null;
            target.mCarTxt =null;
            target.mUserNameView = null;
            this.target = null;
    }
}
