/*
 * Binds a PriceLoanActivity to its layout in two phases. In the first phase, the constructor finds
 * each required view by id and assigns it to a target field. It also hooks the city arrow, city
 * value, confirm and close views to the target's handlers. In the second phase, unbind nulls every
 * target field, detaches those four listeners and marks the binding as spent. The constructor must
 * be called on the UI thread with the inflated root before the activity uses any bound field.
 * Unbind may succeed only once.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;

/**
 * Generic over PriceLoanActivity so a subclass can reuse this binding and receive the same fields.
 */
public class PriceLoanActivity_ViewBinding<T extends PriceLoanActivity> implements Unbinder {
    protected T target;
    /**
     * Kept privately because unbind needs these views to clear listeners even after the target
     * fields are nulled.
     */
    private View cityArrowView;
    private View cityValueView;
    private View confirmView;
    private View closeView;

    /**
     * Missing ids or mismatched view classes throw IllegalStateException from ButterKnife with the
     * quoted field or method in the message, failing fast at bind time.
     */
    @UiThread
    public PriceLoanActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.draroNoHuiDealerContent = Utils.findRequiredViewAsType(view, R.id.clues_ask_price_dealer_content, "field 'draroNoHuiDealerContent'", DraroNoHuiDealerContent.class);
        target.mLoadingConent = Utils.findRequiredViewAsType(view, R.id.clues_ll_loading_conent, "field 'mLoadingConent'", FrameLayout.class);
        target.mLlYixinChedai = Utils.findRequiredViewAsType(view, R.id.clues_ll_yixinchedai, "field 'mLlYixinChedai'", LinearLayout.class);
        target.mIvYixinLogo = Utils.findRequiredViewAsType(view, R.id.clues_iv_yixinchedai_logo, "field 'mIvYixinLogo'", ImageView.class);
        target.mTvYixinName = Utils.findRequiredViewAsType(view, R.id.clues_iv_yixinchedai_name, "field 'mTvYixinName'", TextView.class);
        target.mTextViewRebate = Utils.findRequiredViewAsType(view, R.id.clues_textview_rebate, "field 'mTextViewRebate'", TextView.class);
        target.mTextViewNewLoanTip = Utils.findRequiredViewAsType(view, R.id.clues_textview_new_loan_tip, "field 'mTextViewNewLoanTip'", TextView.class);
        // Found as a plain View first so that one reference serves both the cast ImageView field
        // and the listener registration.
        View cityArrow = Utils.findRequiredView(view, R.id.clues_textview_city_arrow, "field 'mTextviewCityArrow' and method 'openCityActivity'");
        target.mTextviewCityArrow = Utils.castView(cityArrow, R.id.clues_textview_city_arrow, "field 'mTextviewCityArrow'", ImageView.class);
        cityArrowView = cityArrow;
        // The debouncing listener drops extra clicks until the main thread re-enables it, avoiding
        // duplicate openCityActivity calls.
        cityArrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openCityActivity(clickedView);
            }
        });
        // This is the same handler as the arrow; the clicked view is passed through, which lets
        // the target distinguish the source if it needs to.
        View cityValue = Utils.findRequiredView(view, R.id.clues_textview_city_value, "field 'mTextviewCityValue' and method 'openCityActivity'");
        target.mTextviewCityValue = Utils.castView(cityValue, R.id.clues_textview_city_value, "field 'mTextviewCityValue'", TextView.class);
        cityValueView = cityValue;
        cityValue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openCityActivity(clickedView);
            }
        });
        target.mEditTextNameValue = Utils.findRequiredViewAsType(view, R.id.clues_textview_name_value, "field 'mEditTextNameValue'", EditText.class);
        target.mEditTextPhoneValue = Utils.findRequiredViewAsType(view, R.id.clues_textview_phone_value, "field 'mEditTextPhoneValue'", EditText.class);
        target.mTextviewCodeGet = Utils.findRequiredViewAsType(view, R.id.clues_textview_code_get, "field 'mTextviewCodeGet'", TextView.class);
        target.mTextviewCodeValue = Utils.findRequiredViewAsType(view, R.id.clues_textview_code_value, "field 'mTextviewCodeValue'", TextView.class);
        View confirm = Utils.findRequiredView(view, R.id.clues_textview_confrim, "field 'mTextviewConfrim' and method 'confrim'");
        target.mTextviewConfrim = Utils.castView(confirm, R.id.clues_textview_confrim, "field 'mTextviewConfrim'", TextView.class);
        confirmView = confirm;
        // confrim takes no argument, so the clicked view is discarded here.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confrim();
            }
        });
        target.mTextviewConfrimTip = Utils.findRequiredViewAsType(view, R.id.clues_textview_confrim_tip, "field 'mTextviewConfrimTip'", TextView.class);
        target.mLlCode = Utils.findRequiredViewAsType(view, R.id.clues_ll_code, "field 'mLlCode'", LinearLayout.class);
        // Bound with no type check, since the field accepts any View.
        target.mViewCodeLine = Utils.findRequiredView(view, R.id.clues_view_code_line, "field 'mViewCodeLine'");
        target.ivNameClose = Utils.findRequiredViewAsType(view, R.id.clues_iv_name_close, "field 'ivNameClose'", ImageView.class);
        target.ivPhoneClose = Utils.findRequiredViewAsType(view, R.id.clues_iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
        // This view exists only to carry the close handler and is not stored on the target.
        closeView = Utils.findRequiredView(view, R.id.clues_iamgeview_close, "method 'close'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check guards against a second unbind: after the first, target is null and this
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each field lets the views be collected even if the activity object lives on.
        target.draroNoHuiDealerContent = null;
        target.mLoadingConent = null;
        target.mLlYixinChedai = null;
        target.mIvYixinLogo = null;
        target.mTvYixinName = null;
        target.mTextViewRebate = null;
        target.mTextViewNewLoanTip = null;
        target.mTextviewCityArrow = null;
        target.mTextviewCityValue = null;
        target.mEditTextNameValue = null;
        target.mEditTextPhoneValue = null;
        target.mTextviewCodeGet = null;
        target.mTextviewCodeValue = null;
        target.mTextviewConfrim = null;
        target.mTextviewConfrimTip = null;
        target.mLlCode = null;
        target.mViewCodeLine = null;
        target.ivNameClose = null;
        target.ivPhoneClose = null;

        // Each listener captures the target, so it is cleared before the view reference is
        // dropped.
        cityArrowView.setOnClickListener(null);
        cityArrowView = null;
        cityValueView.setOnClickListener(null);
        cityValueView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // Setting target to null here is what makes a later unbind hit the IllegalStateException.
        this.target = null;
    }
}
