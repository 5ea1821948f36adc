/*
 * Connects an OrderDriverActivity instance to the views of its inflated layout and later
 * disconnects them. The constructor looks up each required view under `source`, stores it in a
 * field of `target`, and wires six clickable views to the activity's handler methods through
 * debouncing listeners. Those six views are also kept in this object's private fields so that
 * `unbind` can detach their listeners. The constructor must run after the layout is inflated and
 * before the activity touches any bound field. `unbind` may run only once; it nulls every bound
 * field and every listener.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.SimilarCarView;

public class OrderDriverActivity_ViewBinding<T extends OrderDriverActivity> implements Unbinder {
    protected T target;

    /**
     * Each private View field holds a clickable view only so that `unbind` can remove its
     * listener; `closeView` is the only reference to the close view, since no field on the target
     * receives it.
     */
    private View closeView;

    private View carItemView;

    private View cityItemView;

    private View nameView;

    private View mobileView;

    private View confrimView;

    @UiThread
    public OrderDriverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field, and the uncast reference is kept for `unbind`.
        view = Utils.findRequiredView(source, R.id.clues_textview_confrim, "field 'mCluesTvConfrim' and method 'confrim'");
        target.mCluesTvConfrim = Utils.castView(view, R.id.clues_textview_confrim, "field 'mCluesTvConfrim'", TextView.class);
        confrimView = view;
        // The ButterKnife debouncing listener drops a click that arrives before an earlier
        // debounced click has been released on the main thread, so a fast double tap calls
        // `confrim` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confrim();
            }
        });
        target.mCluesDealerEmptyTip = Utils.findRequiredViewAsType(source, R.id.clues_dealer_empty_tip, "field 'mCluesDealerEmptyTip'", TextView.class);
        target.mCluesSimilarCarView = Utils.findRequiredViewAsType(source, R.id.clues_similar_car_view, "field 'mCluesSimilarCarView'", SimilarCarView.class);
        view = Utils.findRequiredView(source, R.id.clues_ll_car_item, "field 'mLlCarItem' and method 'goSelectCar'");
        target.mLlCarItem = Utils.castView(view, R.id.clues_ll_car_item, "field 'mLlCarItem'", LinearLayout.class);
        carItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSelectCar();
            }
        });
        target.mImageviewCarIamge = Utils.findRequiredViewAsType(source, R.id.clues_imageview_car_iamge, "field 'mImageviewCarIamge'", ImageView.class);
        target.mTextviewCarName = Utils.findRequiredViewAsType(source, R.id.clues_textview_car_name, "field 'mTextviewCarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clues_edittext_name, "field 'mEdittextName', method 'onNameClick', and method 'onViewClicked'");
        target.mEdittextName = Utils.castView(view, R.id.clues_edittext_name, "field 'mEdittextName'", EditText.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // `onNameClick` always runs before `onViewClicked`, with the tapped view passed
                // through, so `onViewClicked` sees whatever state `onNameClick` has set.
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
        target.mTextviewConfrimTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.clues_price_ask_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.clues_ll_empty, "field 'mEmptyView'", LinearLayout.class);
        target.mLoadingViewGroup = Utils.findRequiredViewAsType(source, R.id.clues_loading, "field 'mLoadingViewGroup'", RelativeLayout.class);
        // The city row runs `goSelectCity` first and then the shared `onViewClicked`, the same
        // two-step order as the name and mobile fields.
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
        target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_name_close, "field 'ivNameClose'", ImageView.class);
        target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.clues_iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
        // The close view is bound only for its click, so no cast or type check is made on it.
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
        // A null target means `unbind` already ran, so a second call fails fast instead of
        // dereferencing the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments, any activity code that runs after unbinding sees null in every
        // bound view field and must not use them.
        target.mCluesTvConfrim = null;
        target.mCluesDealerEmptyTip = null;
        target.mCluesSimilarCarView = null;
        target.mLlCarItem = null;
        target.mImageviewCarIamge = null;
        target.mTextviewCarName = null;
        target.mEdittextName = null;
        target.mEdittextMobile = null;
        target.mTextviewCity = null;
        target.mTextviewConfrimTip = null;
        target.mRecyclerview = null;
        target.mEmptyView = null;
        target.mLoadingViewGroup = null;
        target.mLlCityItem = null;
        target.mItemLine = null;
        target.ivNameClose = null;
        target.ivPhoneClose = null;

        // The anonymous listeners capture the final `target` from the constructor, so removing
        // them ends the views' references to the activity as well as stopping further clicks.
        confrimView.setOnClickListener(null);
        confrimView = null;
        carItemView.setOnClickListener(null);
        carItemView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        cityItemView.setOnClickListener(null);
        cityItemView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // Clearing `target` last leaves it available to the statements above and arms the
        // already-cleared check for any later call.
        this.target = null;
    }
}
