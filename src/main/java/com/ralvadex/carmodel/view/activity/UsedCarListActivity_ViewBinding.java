/*
 * Binds UsedCarListActivity's list, city label, year and mileage checkboxes, refresh layout, shade
 * and loading frame to its fields. It also routes four clicks to no-argument methods: back,
 * openCity, selectYear and selectMileage. The constructor does the lookups and listener setup.
 * Unbind nulls the fields, removes the four listeners and clears target, after which another
 * unbind throws. Each clickable view gets its own debouncing listener, and the city, year and
 * mileage views are the same objects already stored in the activity's fields.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class UsedCarListActivity_ViewBinding<T extends UsedCarListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind uses it to reject a second call.
   */
  protected T target;

  /**
   * The back view has only a click binding and no activity field, so this field is its sole
   * reference for unbind.
   */
  private View viewCarmodelListUsedCarLayoutBack;

  private View viewCarmodelListUsedCarTextCity;

  private View viewCarmodelListUsedCarCbYear;

  private View viewCarmodelListUsedCarCbMileage;

  @UiThread
  public UsedCarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_list_used_car_layout_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextviewCity = Utils.findRequiredViewAsType(source, R.id.carmodel_list_used_car_text_city, "field 'mTextviewCity'", TextView.class);
    // mCbYear and mCbMileage are looked up again below for their click listeners; the second
    // lookup returns the same view objects.
    target.mCbYear = Utils.findRequiredViewAsType(source, R.id.carmodel_list_used_car_cb_year, "field 'mCbYear'", CheckBox.class);
    target.mCbMileage = Utils.findRequiredViewAsType(source, R.id.carmodel_list_used_car_cb_mileage, "field 'mCbMileage'", CheckBox.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_list_used_car_refresh_layout, "field 'mRefreshLayout'", BPRefreshLayout.class);
    target.mViewShade = Utils.findRequiredViewAsType(source, R.id.carmodel_list_used_car_shade, "field 'mViewShade'", View.class);
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.carmodel_history_car_loading_layout, "field 'mFlLoading'", FrameLayout.class);
    // A missing back view throws here with the method name in the message, because click bindings
    // are required just like fields.
    view = Utils.findRequiredView(source, R.id.carmodel_list_used_car_layout_back, "method 'back'");
    viewCarmodelListUsedCarLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_list_used_car_text_city, "method 'openCity'");
    viewCarmodelListUsedCarTextCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCity();
      }
    });
    // On a CheckBox a click toggles the checked state before the click listener runs, so
    // selectYear sees the state after the tap.
    view = Utils.findRequiredView(source, R.id.carmodel_list_used_car_cb_year, "method 'selectYear'");
    viewCarmodelListUsedCarCbYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectYear();
      }
    });
    view = Utils.findRequiredView(source, R.id.carmodel_list_used_car_cb_mileage, "method 'selectMileage'");
    viewCarmodelListUsedCarCbMileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMileage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTextviewCity = null;
    target.mCbYear = null;
    target.mCbMileage = null;
    target.mRefreshLayout = null;
    target.mViewShade = null;
    target.mFlLoading = null;

    // Removing each listener breaks the view's link to the anonymous listener that captures
    // target, and nulling the field then drops this object's hold on the view.
    viewCarmodelListUsedCarLayoutBack.setOnClickListener(null);
    viewCarmodelListUsedCarLayoutBack = null;
    viewCarmodelListUsedCarTextCity.setOnClickListener(null);
    viewCarmodelListUsedCarTextCity = null;
    viewCarmodelListUsedCarCbYear.setOnClickListener(null);
    viewCarmodelListUsedCarCbYear = null;
    viewCarmodelListUsedCarCbMileage.setOnClickListener(null);
    viewCarmodelListUsedCarCbMileage = null;

    this.target = null;
  }
}
