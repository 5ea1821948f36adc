/*
 * Binds a PriceAskActivity to the views of its inflated layout and releases them again. The
 * constructor resolves each required view from `source` into a field on `target` and attaches
 * debouncing click listeners that forward six views' taps to the activity's handler methods. It
 * keeps those six views in private fields so that `unbind` can detach their listeners. The
 * activity must not read a bound field before this constructor finishes or after `unbind`, which
 * is allowed once and nulls every field it set.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class PriceAskActivity_ViewBinding<T extends PriceAskActivity> implements Unbinder {
    protected T target;

    private View carItemView;

    private View nameView;

    private View mobileView;

    private View confrimView;

    private View cityItemView;

    /**
     * Only this binding holds the close view, because the constructor binds it for its click alone
     * and assigns it to no field on the target.
     */
    private View closeView;

    @UiThread
    public PriceAskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The car row is found once, cast to LinearLayout for `mLlCarItem`, and kept uncast in
        // `carItemView` so that `unbind` can clear its listener.
        view = Utils.findRequiredView(source, R.id.clues_ll_car_item, "field 'mLlCarItem' and method 'goSelectCar'");
        target.mLlCarItem = Utils.castView(view, R.id.clues_ll_car_item, "field 'mLlCarItem'", LinearLayout.class);
        carItemView = view;
        // The ButterKnife debouncing listener ignores a tap that lands before a previous debounced
        // tap has been released on the main thread, which keeps `goSelectCar` from running twice
        // on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCar();
            }
        });
        target.mTvDealerEmptyTip = Utils.findRequiredViewAsType(source, R.id.clues_dealer_empty_tip, "field 'mTvDealerEmptyTip'", TextView.class);
        target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
        target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'mTextviewCarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clues_edittext_name, "field 'mEdittextName', method 'onNameClick', and method 'onViewClicked'");
        target.mEdittextName = Utils.castView(view, R.id.clues_edittext_name, "field 'mEdittextName'", EditText.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The field-specific handler runs before the shared `onViewClicked(v)`, so the
                // shared handler can depend on what `onNameClick` did; the mobile and city
                // listeners keep the same order.
                target.onNameClick();
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clues_edittext_mobile, "field 'mEdittextMobile', method 'onPhoneClick', and method 'onViewClicked'");
        target.mEdittextMobile = Utils.castView(view, R.id.clues_edittext_mobile, "field 'mEdittextMobile'", EditText.class);
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClick();
                target.onViewClicked(v);
            }
        });
        target.mTextviewCity = Utils.findRequiredViewAsType(source, R.id.clues_textview_city, "field 'mTextviewCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clues_textview_confrim, "field 'mTextviewConfrim' and method 'confrim'");
        target.mTextviewConfrim = Utils.castView(view, R.id.clues_textview_confrim, "field 'mTextviewConfrim'", TextView.class);
        confrimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confrim();
            }
        });
        target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
        // The empty state is typed as NestedScrollView and the loading group as FrameLayout, so
        // the cast fails if the layout's views under these ids are of another class.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.clues_ll_empty, "field 'mEmptyView'", NestedScrollView.class);
        target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.clues_loading, "field 'mLoadingViewGroup'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.clues_ll_city_item, "field 'mLlCityItem', method 'goSelectCity', and method 'onViewClicked'");
        target.mLlCityItem = Utils.castView(view, R.id.clues_ll_city_item, "field 'mLlCityItem'", LinearLayout.class);
        cityItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCity();
                target.onViewClicked(v);
            }
        });
        target.mItemLine = Utils.findRequiredView(source, R.id.clues_item_line, "field 'mItemLine'");
        target.mSimilarCarView = Utils.findRequiredViewAsType(source, R.id.clues_similar_car_view, "field 'mSimilarCarView'", SimilarCarView.class);
        target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_name_close, "field 'ivNameClose'", ImageView.class);
        target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
        // The app bar and dealer-content views are bound as fields only; they get no listener and
        // need no entry among the private View fields.
        target.appbarAskprice = Utils.findRequiredViewAsType(source, R.id.clues_appbar_askprice, "field 'appbarAskprice'", AppBarLayout.class);
        target.mAskPriceDealerContent = Utils.findRequiredViewAsType(source, R.id.clues_ask_price_dealer_content, "field 'mAskPriceDealerContent'", AskPriceDealerContent.class);
        // `clues_iamgeview_close` is fetched without a cast because only its click is used, and
        // `close` on the activity is its only action.
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so repeated unbinding throws instead
        // of touching views that are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is nulled here, so the activity must check for
        // null or avoid these fields once unbound.
        target.mLlCarItem = null;
        target.mTvDealerEmptyTip = null;
        target.mImageviewCarIamge = null;
        target.mTextviewCarName = null;
        target.mEdittextName = null;
        target.mEdittextMobile = null;
        target.mTextviewCity = null;
        target.mTextviewConfrim = null;
        target.mTextviewConfrimTip = null;
        target.mEmptyView = null;
        target.mLoadingViewGroup = null;
        target.mLlCityItem = null;
        target.mItemLine = null;
        target.mSimilarCarView = null;
        target.ivNameClose = null;
        target.ivPhoneClose = null;
        target.appbarAskprice = null;
        target.mAskPriceDealerContent = null;

        // Clearing the listeners drops the anonymous listeners and with them the captured
        // `target`, so the views no longer keep the activity reachable and taps after unbinding do
        // nothing.
        carItemView.setOnClickListener(null);
        carItemView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        confrimView.setOnClickListener(null);
        confrimView = null;
        cityItemView.setOnClickListener(null);
        cityItemView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // `target` is cleared last because the statements above still use the local copy, and a
        // null here is what the guard at the top of `unbind` checks.
        this.target = null;
    }
}
