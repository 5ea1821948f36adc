/*
 * Looks up the six views of CarRankPopupWindow by id in the inflated layout and stores them in its
 * package-visible fields, then clears those fields on unbind. Each lookup requires the view to
 * exist with the stated type, so a layout missing one fails here in the constructor rather than
 * later.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarRankPopupWindow_ViewBinding<T extends CarRankPopupWindow> implements Unbinder {

    protected T target;

    @UiThread
    public CarRankPopupWindow_ViewBinding(T target, View source) {
        this.target = target;
        target.mButton1 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_1,
                "field 'mButton1'", RadioButton.class);
        target.mButton2 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_2,
                "field 'mButton2'", RadioButton.class);
        target.mButton3 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_3,
                "field 'mButton3'", RadioButton.class);
        target.mButton4 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_4,
                "field 'mButton4'", RadioButton.class);
        target.mButton5 = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiobutton_5,
                "field 'mButton5'", RadioButton.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.carmodel_rank_radiogroup,
                "field 'mGroup'", RadioGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mButton1 = null;
        target.mButton2 = null;
        target.mButton3 = null;
        target.mButton4 = null;
        target.mButton5 = null;
        target.mGroup = null;

        // Dropping the target reference releases the window and marks this binding as used up.
        this.target = null;
    }
}
