/*
 * Binds four child views of a RelevantImageCarView to its fields by looking each one up by id in
 * the given root view, and clears those fields again in unbind. The constructor fills the fields,
 * and unbind may run only once, because it nulls target and a second call throws.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class RelevantImageCarView_ViewBinding<T extends RelevantImageCarView> implements Unbinder {
    protected T target;

    @UiThread
    public RelevantImageCarView_ViewBinding(T t, View view) {
        this.target = t;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a
        // different type, and puts the quoted field name in the message.
        t.mCarImage = Utils.findRequiredViewAsType(view, R.id.iv_car_logo, "field 'mCarImage'", ImageView.class);
        t.mCarName = Utils.findRequiredViewAsType(view, R.id.car_name, "field 'mCarName'", TextView.class);
        t.mCarPrice = Utils.findRequiredViewAsType(view, R.id.car_price_txt, "field 'mCarPrice'", TextView.class);
        t.mCarTxt = Utils.findRequiredViewAsType(view, R.id.car_price, "field 'mCarTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mCarImage = null;
            t.mCarName = null;
            t.mCarPrice = null;
            t.mCarTxt = null;
            this.target = null;
        }
    }
}
