/*
 * Connects DealerLoanActivity's view fields and click handlers to its layout through Butter Knife,
 * and undoes this in unbind. The constructor looks up each id under source, stores the view in the
 * activity's field and then sets debounced click listeners. unbind clears the fields and
 * listeners, and it can run only once. The name field, the phone field and the city row each get a
 * listener twice, and the later one is the one that stays.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.AskPriceDealerContent;
import com.ralvadex.clues.widget.SimilarCarView;

public class DealerLoanActivity_ViewBinding<T extends DealerLoanActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners. For the three views
   * bound twice, the field holds the same view both times.
   */
  private View viewCluesLinearlayoutBack;

  private View viewCluesLlCarItem;

  private View viewCluesLlCityItem;

  private View viewCluesEdittextName;

  private View viewCluesEdittextMobile;

  private View viewCluesTextviewConfrim;

  /**
   * Runs on the main thread, as the UiThread annotation marks; source is the root view the ids are
   * searched under.
   */
  @UiThread
  public DealerLoanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so the layout must contain every id listed here.
    target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_image, "field 'mImageviewCarIamge'", ImageView.class);
    target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'mTextviewCarName'", TextView.class);
    target.mLlCarItem = Utils.findRequiredViewAsType(source, R.id.clues_ll_car_item, "field 'mLlCarItem'", LinearLayout.class);
    target.mTextviewCity = Utils.findRequiredViewAsType(source, R.id.clues_textview_city, "field 'mTextviewCity'", TextView.class);
    target.mLlCityItem = Utils.findRequiredViewAsType(source, R.id.clues_ll_city_item, "field 'mLlCityItem'", LinearLayout.class);
    target.mItemLine = Utils.findRequiredViewAsType(source, R.id.clues_item_line, "field 'mItemLine'", View.class);
    target.mAskPriceDealerContent = Utils.findRequiredViewAsType(source, R.id.clues_askpricedealerbottomcontent, "field 'mAskPriceDealerContent'", AskPriceDealerContent.class);
    target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
    target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.clues_loading_viewgroup, "field 'mLoadingViewGroup'", FrameLayout.class);
    target.mTextviewConfrim = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim, "field 'mTextviewConfrim'", TextView.class);
    target.mEdittextName = Utils.findRequiredViewAsType(source, R.id.clues_edittext_name, "field 'mEdittextName'", EditText.class);
    target.mEdittextMobile = Utils.findRequiredViewAsType(source, R.id.clues_edittext_mobile, "field 'mEdittextMobile'", EditText.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.clues_layout_ask_price_dealer, "field 'mEmptyView'", NestedScrollView.class);
    target.cluesScrollView = Utils.findRequiredViewAsType(source, R.id.clues_scrollview, "field 'cluesScrollView'", NestedScrollView.class);
    target.mSimilarCarView = Utils.findRequiredViewAsType(source, R.id.clues_similar_car_view, "field 'mSimilarCarView'", SimilarCarView.class);
    target.mTvDealerEmptyTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_dealer_empty_tip, "field 'mTvDealerEmptyTip'", TextView.class);
    target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.iv_name_close, "field 'ivNameClose'", ImageView.class);
    target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
    // Looks the view up by id only; the string names the method for the error message if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.clues_linearlayout_back, "method 'close'");
    viewCluesLinearlayoutBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on back calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_ll_car_item, "method 'goSelectCar'");
    viewCluesLlCarItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_ll_city_item, "method 'goSelectCity'");
    viewCluesLlCityItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectCity();
      }
    });
    // This listener is replaced further down, because a view keeps one click listener; onNameClick
    // still runs through the later one.
    view = Utils.findRequiredView(source, R.id.clues_edittext_name, "method 'onNameClick'");
    viewCluesEdittextName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    // Replaced the same way below.
    view = Utils.findRequiredView(source, R.id.clues_edittext_mobile, "method 'onPhoneClick'");
    viewCluesEdittextMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clues_textview_confrim, "method 'confrim'");
    viewCluesTextviewConfrim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confrim();
      }
    });
    // The name field's final listener: a tap runs onNameClick, then onViewClicked with the tapped
    // view, in that order.
    view = Utils.findRequiredView(source, R.id.clues_edittext_name, "method 'onViewClicked'");
    viewCluesEdittextName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
        target.onViewClicked(p0);
      }
    });
    // The same for the phone field: onPhoneClick runs first, then onViewClicked.
    view = Utils.findRequiredView(source, R.id.clues_edittext_mobile, "method 'onViewClicked'");
    viewCluesEdittextMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
        target.onViewClicked(p0);
      }
    });
    // The same for the city row: goSelectCity runs first, then onViewClicked.
    view = Utils.findRequiredView(source, R.id.clues_ll_city_item, "method 'onViewClicked'");
    viewCluesLlCityItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectCity();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call finds target null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from reaching the views after unbind.
    target.mImageviewCarIamge = null;
    target.mTextviewCarName = null;
    target.mLlCarItem = null;
    target.mTextviewCity = null;
    target.mLlCityItem = null;
    target.mItemLine = null;
    target.mAskPriceDealerContent = null;
    target.mTextviewConfrimTip = null;
    target.mLoadingViewGroup = null;
    target.mTextviewConfrim = null;
    target.mEdittextName = null;
    target.mEdittextMobile = null;
    target.mEmptyView = null;
    target.cluesScrollView = null;
    target.mSimilarCarView = null;
    target.mTvDealerEmptyTip = null;
    target.ivNameClose = null;
    target.ivPhoneClose = null;

    // Removing each listener drops the reference to target that the anonymous listeners hold.
    viewCluesLinearlayoutBack.setOnClickListener(null);
    viewCluesLinearlayoutBack = null;
    viewCluesLlCarItem.setOnClickListener(null);
    viewCluesLlCarItem = null;
    viewCluesLlCityItem.setOnClickListener(null);
    viewCluesLlCityItem = null;
    viewCluesEdittextName.setOnClickListener(null);
    viewCluesEdittextName = null;
    viewCluesEdittextMobile.setOnClickListener(null);
    viewCluesEdittextMobile = null;
    viewCluesTextviewConfrim.setOnClickListener(null);
    viewCluesTextviewConfrim = null;

    // Marks this binding as cleared, so it cannot be unbound again.
    this.target = null;
  }
}
