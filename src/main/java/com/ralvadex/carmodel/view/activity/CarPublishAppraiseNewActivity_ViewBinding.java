/*
 * Looks up thirty child views of a root view by resource id and stores each, cast to its widget
 * type, in a matching field of the given activity. The constructor fills every field at once, and
 * unbind later sets the same thirty fields back to null. The binding must be created after the
 * activity's layout is in place, since every lookup is required, and unbind may run only once per
 * binding. The ids fall into one set and a parallel set whose ids contain "add", each with its own
 * root layout, scroll view, close control, publish text, tag layout and photo container.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

/**
 * Implements Butter Knife's Unbinder, so the owner can hold this object as an Unbinder and release
 * the views with one call.
 */
public class CarPublishAppraiseNewActivity_ViewBinding<T extends CarPublishAppraiseNewActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Works on the UI thread only, because it reads the live view hierarchy under the given root.
     */
    @UiThread
    public CarPublishAppraiseNewActivity_ViewBinding(T target, View view) {
        this.target = target;
        // Each call finds the id under the root and casts it; Butter Knife throws
        // IllegalStateException if the id is absent or the view is of another type, and the quoted
        // field name goes into that message, so one missing id stops the whole binding.
        target.carClose = Utils.findRequiredViewAsType(view, R.id.car_close, "field 'carClose'", ImageView.class);
        target.carPublish = Utils.findRequiredViewAsType(view, R.id.car_publish, "field 'carPublish'", TextView.class);
        target.tvChooseCar = Utils.findRequiredViewAsType(view, R.id.tv_choose_car, "field 'tvChooseCar'", TextView.class);
        target.etCarPrice = Utils.findRequiredViewAsType(view, R.id.et_car_price, "field 'etCarPrice'", EditText.class);
        target.tvCarPriceUnit = Utils.findRequiredViewAsType(view, R.id.tv_car_price_unit, "field 'tvCarPriceUnit'", TextView.class);
        target.tvCarFuelName = Utils.findRequiredViewAsType(view, R.id.tv_car_fuel_name, "field 'tvCarFuelName'", TextView.class);
        target.tvChooseCarTime = Utils.findRequiredViewAsType(view, R.id.tv_choose_car_time, "field 'tvChooseCarTime'", TextView.class);
        target.tvChooseCarCity = Utils.findRequiredViewAsType(view, R.id.tv_choose_car_city, "field 'tvChooseCarCity'", TextView.class);
        target.etCarFuel = Utils.findRequiredViewAsType(view, R.id.et_car_fuel, "field 'etCarFuel'", EditText.class);
        target.tvCarFuel = Utils.findRequiredViewAsType(view, R.id.tv_car_fuel, "field 'tvCarFuel'", TextView.class);
        // The rating bar is the widget from the news package, not the platform RatingBar, so the
        // layout must use that class for the cast to succeed.
        target.carRatingBar = Utils.findRequiredViewAsType(view, R.id.car_rating_bar, "field 'carRatingBar'", RatingBar.class);
        target.etKobeiContent = Utils.findRequiredViewAsType(view, R.id.et_kobei_content, "field 'etKobeiContent'", EditText.class);
        target.mtvContenTips = Utils.findRequiredViewAsType(view, R.id.tv_content_tips, "field 'mtvContenTips'", TextView.class);
        target.mPhotoContent = Utils.findRequiredViewAsType(view, R.id.car_photo_content, "field 'mPhotoContent'", FrameLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvReson = Utils.findRequiredViewAsType(view, R.id.tv_reson, "field 'tvReson'", TextView.class);
        target.carTagFlowLayout = Utils.findRequiredViewAsType(view, R.id.car_tag_flow_layout, "field 'carTagFlowLayout'", TagFlowLayout.class);
        // From here most lookups target the second set of ids; btnChange and btnFilter are not
        // part of it, and the two scroll views at the end belong one to each set.
        target.rlAddRoot = Utils.findRequiredViewAsType(view, R.id.rl_add_root, "field 'rlAddRoot'", RelativeLayout.class);
        target.carAddClose = Utils.findRequiredViewAsType(view, R.id.car_add_close, "field 'carAddClose'", ImageView.class);
        target.carAddPublish = Utils.findRequiredViewAsType(view, R.id.car_add_publish, "field 'carAddPublish'", TextView.class);
        target.tvAddReson = Utils.findRequiredViewAsType(view, R.id.tv_add_reson, "field 'tvAddReson'", TextView.class);
        target.tvAddChooseCar = Utils.findRequiredViewAsType(view, R.id.tv_add_choose_car, "field 'tvAddChooseCar'", TextView.class);
        target.etAddKobeiContent = Utils.findRequiredViewAsType(view, R.id.et_add_kobei_content, "field 'etAddKobeiContent'", EditText.class);
        target.tvAddContentTips = Utils.findRequiredViewAsType(view, R.id.tv_add_content_tips, "field 'tvAddContentTips'", TextView.class);
        target.carAddPhotoContent = Utils.findRequiredViewAsType(view, R.id.car_add_photo_content, "field 'carAddPhotoContent'", FrameLayout.class);
        target.carAddTagFlowLayout = Utils.findRequiredViewAsType(view, R.id.car_add_tag_flow_layout, "field 'carAddTagFlowLayout'", TagFlowLayout.class);
        target.btnChange = Utils.findRequiredViewAsType(view, R.id.btn_change, "field 'btnChange'", Button.class);
        target.btnFilter = Utils.findRequiredViewAsType(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
        target.carmodelScroll = Utils.findRequiredViewAsType(view, R.id.carmodel_scroll, "field 'carmodelScroll'", ScrollView.class);
        target.carmodelAddScroll = Utils.findRequiredViewAsType(view, R.id.carmodel_add_scroll, "field 'carmodelAddScroll'", ScrollView.class);
    }

    /**
     * Must be called at most once, and before the activity drops the views, so the activity no
     * longer holds references to its views.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing. For example, the first unbind nulls all thirty fields and then target, so the
        // next call reaches this check and fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After these assignments any activity code that still reads these fields gets null, so
        // such reads must happen before unbind.
        target.carClose = null;
        target.carPublish = null;
        target.tvChooseCar = null;
        target.etCarPrice = null;
        target.tvCarPriceUnit = null;
        target.tvCarFuelName = null;
        target.tvChooseCarTime = null;
        target.tvChooseCarCity = null;
        target.etCarFuel = null;
        target.tvCarFuel = null;
        target.carRatingBar = null;
        target.etKobeiContent = null;
        target.mtvContenTips = null;
        target.mPhotoContent = null;
        target.rlRoot = null;
        target.tvReson = null;
        target.carTagFlowLayout = null;
        target.rlAddRoot = null;
        target.carAddClose = null;
        target.carAddPublish = null;
        target.tvAddReson = null;
        target.tvAddChooseCar = null;
        target.etAddKobeiContent = null;
        target.tvAddContentTips = null;
        target.carAddPhotoContent = null;
        target.carAddTagFlowLayout = null;
        target.btnChange = null;
        target.btnFilter = null;
        target.carmodelScroll = null;
        target.carmodelAddScroll = null;
        // Clearing the target last arms the check above for any later call and drops this
        // binding's own reference to the activity.
        this.target = null;
    }
}
