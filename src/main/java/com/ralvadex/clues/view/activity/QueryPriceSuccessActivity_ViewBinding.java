/*
 * Binds the QueryPriceSuccessActivity layout's views into the activity's @BindView fields and
 * sends taps on the close image to onViewClicked. The constructor resolves each view by id under
 * the root and fails at once if one is missing or of another type. It must run on the UI thread
 * after setContentView. unbind clears the same fields, detaches the close listener and nulls
 * target, so calling it twice throws.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class QueryPriceSuccessActivity_ViewBinding<T extends QueryPriceSuccessActivity>
        implements Unbinder {

    protected T target;

    private View closeView;

    @UiThread
    public QueryPriceSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The close image is both stored in a field and given a click handler, so it is looked up
        // once and then cast. The message names both uses for the error thrown when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose' and method 'onViewClicked'");
        target.cluesIamgeviewClose = Utils.castView(view, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
        closeView = view;
        // Debounced, so rapid repeated taps are dropped while the first one is being handled, and
        // onViewClicked is not run several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cluesTvSuccessText = Utils.findRequiredViewAsType(source, R.id.clues_tv_success_text, "field 'cluesTvSuccessText'", TextView.class);
        target.cluesTvTextMianze = Utils.findRequiredViewAsType(source, R.id.clues_tv_text_mianze, "field 'cluesTvTextMianze'", TextView.class);
        target.carmodelRlvRecommendCar = Utils.findRequiredViewAsType(source, R.id.carmodel_rlv_recommend_car, "field 'carmodelRlvRecommendCar'", RecyclerView.class);
        target.cluesLlLike = Utils.findRequiredViewAsType(source, R.id.clues_ll_like, "field 'cluesLlLike'", LinearLayout.class);
        target.carmodel = Utils.findRequiredViewAsType(source, R.id.carmodel, "field 'carmodel'", NestedScrollView.class);
        target.mCluesTvConfrimTip = Utils.findRequiredViewAsType(source, R.id.carmodel_fpcb_protocol, "field 'mCluesTvConfrimTip'", FormProtocolCheckBox.class);
        target.mClueTvPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_price, "field 'mClueTvPrice'", TextView.class);
        target.cluesTvAskPrice = Utils.findRequiredViewAsType(source, R.id.clues_tv_ask_price, "field 'cluesTvAskPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cluesIamgeviewClose = null;
        target.cluesTvSuccessText = null;
        target.cluesTvTextMianze = null;
        target.carmodelRlvRecommendCar = null;
        target.cluesLlLike = null;
        target.carmodel = null;
        target.mCluesTvConfrimTip = null;
        target.mClueTvPrice = null;
        target.cluesTvAskPrice = null;

        // closeView is kept only for this step. Removing the listener releases the handler's
        // reference to the activity.
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
