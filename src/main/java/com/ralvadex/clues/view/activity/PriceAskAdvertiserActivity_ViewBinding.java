/*
 * Connects a price-ask activity to its layout: the constructor looks up each view by resource id
 * inside the given root, stores it in the activity's fields, and attaches click listeners that
 * forward taps to the activity's handlers. The binding keeps the activity and each clickable view
 * so that unbind can later null those fields, detach the listeners and drop the activity. The
 * constructor must run first, and unbind only once, since a second call finds the target cleared
 * and throws.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;

public class PriceAskAdvertiserActivity_ViewBinding<T extends PriceAskAdvertiserActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other private View
   * fields serve the same purpose.
   */
  private View viewCityArrow;

  private View viewCityValue;

  private View viewConfirm;

  private View viewCarItem;

  private View viewClose;

  @UiThread
  public PriceAskAdvertiserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.draroNoHuiDealerContent = Utils.findRequiredViewAsType(source, R.id.clues_ask_price_dealer_content, "field 'draroNoHuiDealerContent'", DraroNoHuiDealerContent.class);
    target.mLoadingConent = Utils.findRequiredViewAsType(source, R.id.clues_ll_loading_conent, "field 'mLoadingConent'", FrameLayout.class);
    // The arrow is both stored and given a listener, so it is fetched once as a plain View, kept
    // for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.clues_textview_city_arrow, "field 'mTextviewCityArrow' and method 'openCityActivity'");
    target.mTextviewCityArrow = Utils.castView(view, R.id.clues_textview_city_arrow, "field 'mTextviewCityArrow'", ImageView.class);
    viewCityArrow = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap opens the city screen once; the city value below forwards to the same handler, passing
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCityActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_textview_city_value, "field 'mTextviewCityValue' and method 'openCityActivity'");
    target.mTextviewCityValue = Utils.castView(view, R.id.clues_textview_city_value, "field 'mTextviewCityValue'", TextView.class);
    viewCityValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCityActivity(v);
      }
    });
    target.mEditTextNameValue = Utils.findRequiredViewAsType(source, R.id.clues_textview_name_value, "field 'mEditTextNameValue'", EditText.class);
    target.mEditTextPhoneValue = Utils.findRequiredViewAsType(source, R.id.clues_textview_phone_value, "field 'mEditTextPhoneValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clues_textview_confrim, "field 'mTextviewConfrim' and method 'confrim'");
    target.mTextviewConfrim = Utils.castView(view, R.id.clues_textview_confrim, "field 'mTextviewConfrim'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confrim();
      }
    });
    target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_iamge, "field 'carImage'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'carName'", TextView.class);
    target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_name_close, "field 'ivNameClose'", ImageView.class);
    target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
    // The close icon and the car row get listeners but no activity field, so these references are
    // the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_ll_car_item, "method 'goSelectCar'");
    viewCarItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSelectCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping views of a torn-down layout reachable.
    target.draroNoHuiDealerContent = null;
    target.mLoadingConent = null;
    target.mTextviewCityArrow = null;
    target.mTextviewCityValue = null;
    target.mEditTextNameValue = null;
    target.mEditTextPhoneValue = null;
    target.mTextviewConfrim = null;
    target.mTextviewConfrimTip = null;
    target.carImage = null;
    target.carName = null;
    target.ivNameClose = null;
    target.ivPhoneClose = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    viewCityArrow.setOnClickListener(null);
    viewCityArrow = null;
    viewCityValue.setOnClickListener(null);
    viewCityValue = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCarItem.setOnClickListener(null);
    viewCarItem = null;

    this.target = null;
  }
}
