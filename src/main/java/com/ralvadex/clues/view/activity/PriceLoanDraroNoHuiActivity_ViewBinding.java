/*
 * Binds the views of a PriceLoanDraroNoHuiActivity layout into the activity's fields and routes
 * taps on the close image to the activity's close method. The constructor looks up each view by
 * resource id under the given root and casts it to the field's declared type. It must run on the
 * UI thread after the layout is inflated. unbind reverses all of it: it clears every field set
 * here, detaches the close listener and drops the target, so a second unbind call fails.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;
import com.ralvadex.clues.widget.CluesCityItemView;
import com.ralvadex.clues.widget.CluesCodeItemView;
import com.ralvadex.clues.widget.CluesCommitItemView;
import com.ralvadex.clues.widget.CluesCommitTipsItemView;
import com.ralvadex.clues.widget.CluesNameItemView;
import com.ralvadex.clues.widget.CluesPhoneItemView;
import com.ralvadex.clues.widget.DraroNoHuiDealerContent;

public class PriceLoanDraroNoHuiActivity_ViewBinding<T extends PriceLoanDraroNoHuiActivity>
        implements Unbinder {

    /**
     * The activity that receives the views. unbind sets it to null, and that null is also how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener installed in the constructor. The activity
     * is never given this view.
     */
    private View closeView;

    @UiThread
    public PriceLoanDraroNoHuiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source or the view is not of the
        // requested class. A layout change that drops or retypes one of these views therefore
        // fails at bind time instead of leaving a null field. The quoted string only names the
        // field in that error message.
        target.draroNoHuiDealerContent = Utils.findRequiredViewAsType(source, R.id.clues_ask_price_dealer_content, "field 'draroNoHuiDealerContent'", DraroNoHuiDealerContent.class);
        target.mLoadingConent = Utils.findRequiredViewAsType(source, R.id.clues_ll_loading_conent, "field 'mLoadingConent'", FrameLayout.class);
        target.mLlYixinChedai = Utils.findRequiredViewAsType(source, R.id.clues_ll_yixinchedai, "field 'mLlYixinChedai'", LinearLayout.class);
        target.mIvYixinLogo = Utils.findRequiredViewAsType(source, R.id.clues_iv_yixinchedai_logo, "field 'mIvYixinLogo'", ImageView.class);
        target.mTvYixinName = Utils.findRequiredViewAsType(source, R.id.clues_iv_yixinchedai_name, "field 'mTvYixinName'", TextView.class);
        target.mTextViewRebate = Utils.findRequiredViewAsType(source, R.id.clues_textview_rebate, "field 'mTextViewRebate'", TextView.class);
        target.mTextViewNewLoanTip = Utils.findRequiredViewAsType(source, R.id.clues_textview_new_loan_tip, "field 'mTextViewNewLoanTip'", TextView.class);
        target.cluesyYixinTitle = Utils.findRequiredViewAsType(source, R.id.clues_ll_yixin_title, "field 'cluesyYixinTitle'", LinearLayout.class);

        target.mCluesNameItemView = Utils.findRequiredViewAsType(source, R.id.clues_name_view, "field 'mCluesNameItemView'", CluesNameItemView.class);
        target.mCluesPhoneItemView = Utils.findRequiredViewAsType(source, R.id.clues_phone_view, "field 'mCluesPhoneItemView'", CluesPhoneItemView.class);
        target.mCluesCityItemView = Utils.findRequiredViewAsType(source, R.id.clues_city_view, "field 'mCluesCityItemView'", CluesCityItemView.class);
        target.mCluesCodeItemView = Utils.findRequiredViewAsType(source, R.id.clues_code_view, "field 'mCluesCodeItemView'", CluesCodeItemView.class);

        target.mCluesCommitItemView = Utils.findRequiredViewAsType(source, R.id.clues_commit_view, "field 'mCluesCommitItemView'", CluesCommitItemView.class);
        target.mCluesTipsView = Utils.findRequiredViewAsType(source, R.id.clues_tips_view, "field 'mCluesTipsView'", CluesCommitTipsItemView.class);
        target.cluesLlRoot = Utils.findRequiredViewAsType(source, R.id.clues_ll_root, "field 'cluesLlRoot'", LinearLayout.class);
        // The close image is looked up without being stored on the activity. Only its click
        // listener is needed.
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
        closeView = view;
        // The debouncing listener suppresses rapid repeated taps, so one burst of taps does not
        // call close several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, when target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.draroNoHuiDealerContent = null;
        target.mLoadingConent = null;
        target.mLlYixinChedai = null;
        target.mIvYixinLogo = null;
        target.mTvYixinName = null;
        target.mTextViewRebate = null;
        target.mTextViewNewLoanTip = null;
        target.cluesyYixinTitle = null;
        target.mCluesNameItemView = null;
        target.mCluesPhoneItemView = null;
        target.mCluesCityItemView = null;
        target.mCluesCodeItemView = null;
        target.mCluesCommitItemView = null;
        target.mCluesTipsView = null;

        target.cluesLlRoot = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // captured.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
