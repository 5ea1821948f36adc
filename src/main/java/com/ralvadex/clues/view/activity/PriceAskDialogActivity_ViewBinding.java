/*
 * Connects a price-ask dialog activity to its layout: the constructor finds each view by resource
 * id in the given root, assigns it to the activity's fields, and registers debounced click
 * listeners that call the activity's handlers. Several rows send a tap to two handlers in a fixed
 * order, a shared onViewClicked first and then a row-specific one. Every view with a listener is
 * also held by the binding so unbind can detach it. Unbind clears the activity's fields, the
 * listeners and the target in that order and throws if called again.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class PriceAskDialogActivity_ViewBinding<T extends PriceAskDialogActivity> implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which the null check in unbind uses to reject
   * a second call.
   */
  protected T target;

  /**
   * Each private View field exists only so unbind can remove the listener set on that view.
   */
  private View viewCarItem;

  private View viewName;

  private View viewMobile;

  private View viewConfirm;

  private View viewCityItem;

  private View viewDealerItem;

  private View viewClose;

  @UiThread
  public PriceAskDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clues_ll_car_item, "field 'mLlCarItem' and method 'goSelectCar'");
    target.mLlCarItem = Utils.castView(view, R.id.clues_ll_car_item, "field 'mLlCarItem'", LinearLayout.class);
    viewCarItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSelectCar();
      }
    });
    target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
    target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'mTextviewCarName'", TextView.class);
    // The name field forwards a tap to onViewClicked with the view and then to onNameClick;
    // swapping the calls would change which handler sees the tap first.
    view = Utils.findRequiredView(source, R.id.clues_edittext_name, "field 'mEdittextName', method 'onViewClicked', and method 'onNameClick'");
    target.mEdittextName = Utils.castView(view, R.id.clues_edittext_name, "field 'mEdittextName'", EditText.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onNameClick();
      }
    });
    // The mobile field follows the same two-step order, with onPhoneClick as the second handler.
    view = Utils.findRequiredView(source, R.id.clues_edittext_mobile, "field 'mEdittextMobile', method 'onViewClicked', and method 'onPhoneClick'");
    target.mEdittextMobile = Utils.castView(view, R.id.clues_edittext_mobile, "field 'mEdittextMobile'", EditText.class);
    viewMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.onPhoneClick();
      }
    });
    target.mTextviewCity = Utils.findRequiredViewAsType(source, R.id.clues_textview_city, "field 'mTextviewCity'", TextView.class);
    target.mTextviewDealer = Utils.findRequiredViewAsType(source, R.id.clues_textview_dealer, "field 'mTextviewDealer'", TextView.class);
    target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
    // Confirm calls confrim with no argument, so the handler cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.clues_textview_confrim, "field 'mTextViewConfrim' and method 'confrim'");
    target.mTextViewConfrim = Utils.castView(view, R.id.clues_textview_confrim, "field 'mTextViewConfrim'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confrim();
      }
    });
    target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.clues_loading, "field 'mLoadingViewGroup'", LinearLayout.class);
    // The city row also runs onViewClicked before goSelectCity, while the dealer row below calls
    // only goSelectDealer.
    view = Utils.findRequiredView(source, R.id.clues_ll_city_item, "field 'mLlCityItem', method 'onViewClicked', and method 'goSelectCity'");
    target.mLlCityItem = Utils.castView(view, R.id.clues_ll_city_item, "field 'mLlCityItem'", LinearLayout.class);
    viewCityItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
        target.goSelectCity();
      }
    });
    // Divider views are bound as plain View with no cast, since no particular widget class is
    // required.
    target.mItemCityLine = Utils.findRequiredView(source, R.id.clues_item_city_line, "field 'mItemCityLine'");
    view = Utils.findRequiredView(source, R.id.clues_ll_dealer_item, "field 'mLlDealerItem' and method 'goSelectDealer'");
    target.mLlDealerItem = Utils.castView(view, R.id.clues_ll_dealer_item, "field 'mLlDealerItem'", LinearLayout.class);
    viewDealerItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSelectDealer();
      }
    });
    target.mItemDealerLine = Utils.findRequiredView(source, R.id.clues_item_dealer_line, "field 'mItemDealerLine'");
    // The verification-code row, its input, its request text and its divider are bound without
    // listeners, so any behaviour on them is up to the activity.
    target.cluesLlAuth = Utils.findRequiredViewAsType(source, R.id.clues_ll_auth, "field 'cluesLlAuth'", LinearLayout.class);
    target.cluesEdittextAuth = Utils.findRequiredViewAsType(source, R.id.clues_edittext_auth, "field 'cluesEdittextAuth'", EditText.class);
    target.cluesTvGetAuth = Utils.findRequiredViewAsType(source, R.id.clues_tv_get_auth, "field 'cluesTvGetAuth'", TextView.class);
    target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_name_close, "field 'ivNameClose'", ImageView.class);
    target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
    target.authLine = Utils.findRequiredView(source, R.id.clues_auth_line, "field 'authLine'");
    // Close has a listener but no activity field; this reference is the only way unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local lets the null check and the clearing below use one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the activity from holding views of a layout that is being
    // discarded.
    target.mLlCarItem = null;
    target.mImageviewCarIamge = null;
    target.mTextviewCarName = null;
    target.mEdittextName = null;
    target.mEdittextMobile = null;
    target.mTextviewCity = null;
    target.mTextviewDealer = null;
    target.mTextviewConfrimTip = null;
    target.mTextViewConfrim = null;
    target.mLoadingViewGroup = null;
    target.mLlCityItem = null;
    target.mItemCityLine = null;
    target.mLlDealerItem = null;
    target.mItemDealerLine = null;
    target.cluesLlAuth = null;
    target.cluesEdittextAuth = null;
    target.cluesTvGetAuth = null;
    target.ivNameClose = null;
    target.ivPhoneClose = null;
    target.authLine = null;

    // Listeners are cleared before the view references, because each listener captures the
    // activity and would keep it reachable from the view.
    viewCarItem.setOnClickListener(null);
    viewCarItem = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewMobile.setOnClickListener(null);
    viewMobile = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCityItem.setOnClickListener(null);
    viewCityItem = null;
    viewDealerItem.setOnClickListener(null);
    viewDealerItem = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    // Clearing target last means a later unbind fails the null check instead of touching already
    // cleared views.
    this.target = null;
  }
}
