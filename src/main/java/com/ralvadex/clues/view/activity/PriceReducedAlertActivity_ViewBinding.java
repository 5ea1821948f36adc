/*
 * Binds the activity's views and click handlers by resource id, and later undoes that. The
 * constructor assigns each view field as a required view of the expected type. It attaches
 * debounced click listeners that call openCityActivity from both the city arrow and the city
 * value, and confrim, close and goSelectCar from their own views. It keeps the clickable views in
 * its own fields so unbind can detach their listeners. unbind nulls the activity's view fields and
 * those references, and works only once.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class PriceReducedAlertActivity_ViewBinding<T extends PriceReducedAlertActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; a null here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * These view fields exist only so unbind can remove the click listeners. The close button and
     * the car item have no field on the activity.
     */
    private View cityArrowView;

    private View cityValueView;

    private View confirmView;

    private View closeView;

    private View carItemView;

    @UiThread
    public PriceReducedAlertActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
        target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'mTextviewCarName'", TextView.class);
        target.mTextviewNameValue = Utils.findRequiredViewAsType(source, R.id.clues_textview_name_value, "field 'mTextviewNameValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clues_textview_city_arrow, "field 'mTextviewCityArrow' and method 'openCityActivity'");
        target.mTextviewCityArrow = Utils.castView(view, R.id.clues_textview_city_arrow, "field 'mTextviewCityArrow'", ImageView.class);
        cityArrowView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCityActivity(p0);
            }
        });
        // The city value uses the same handler as the arrow, so tapping either one opens the city
        // picker.
        view = Utils.findRequiredView(source, R.id.clues_textview_city_value, "field 'mTextviewCityValue' and method 'openCityActivity'");
        target.mTextviewCityValue = Utils.castView(view, R.id.clues_textview_city_value, "field 'mTextviewCityValue'", TextView.class);
        cityValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCityActivity(p0);
            }
        });
        target.mEditTextPhoneValue = Utils.findRequiredViewAsType(source, R.id.clues_textview_phone_value, "field 'mEditTextPhoneValue'", EditText.class);
        target.mTextviewCodeGet = Utils.findRequiredViewAsType(source, R.id.clues_textview_code_get, "field 'mTextviewCodeGet'", TextView.class);
        target.mTextviewCodeValue = Utils.findRequiredViewAsType(source, R.id.clues_textview_code_value, "field 'mTextviewCodeValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clues_textview_confrim, "field 'mTextviewConfrim' and method 'confrim'");
        target.mTextviewConfrim = Utils.castView(view, R.id.clues_textview_confrim, "field 'mTextviewConfrim'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confrim();
            }
        });
        target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
        target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_name_close, "field 'ivNameClose'", ImageView.class);
        target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
        // The close button is bound only for its click method and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_ll_car_item, "method 'goSelectCar'");
        carItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSelectCar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Uses a local copy of target so the null check and the field clearing act on the same
        // object.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageviewCarIamge = null;
        target.mTextviewCarName = null;
        target.mTextviewNameValue = null;
        target.mTextviewCityArrow = null;
        target.mTextviewCityValue = null;
        target.mEditTextPhoneValue = null;
        target.mTextviewCodeGet = null;
        target.mTextviewCodeValue = null;
        target.mTextviewConfrim = null;
        target.mTextviewConfrimTip = null;
        target.ivNameClose = null;
        target.ivPhoneClose = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // click handlers.
        cityArrowView.setOnClickListener(null);
        cityArrowView = null;
        cityValueView.setOnClickListener(null);
        cityValueView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        carItemView.setOnClickListener(null);
        carItemView = null;

        this.target = null;
    }
}
