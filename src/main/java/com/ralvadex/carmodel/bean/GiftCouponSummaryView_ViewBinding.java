/*
 * Binds mCluesLlContainer and sends clicks on the container and on the more icon to
 * target.onViewClicked through debouncing listeners. unbind nulls the field, removes both
 * listeners and drops the target. A second unbind throws.
 */
package com.ralvadex.carmodel.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class GiftCouponSummaryView_ViewBinding<T extends GiftCouponSummaryView> implements Unbinder {

    protected T target;
    private View llContainerView;
    private View ivMoreView;

    @UiThread
    public GiftCouponSummaryView_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in that error.
        View llContainer = Utils.findRequiredView(source, R.id.clues_ll_container, "field 'mCluesLlContainer' and method 'onViewClicked'");
        target.mCluesLlContainer = Utils.castView(llContainer, R.id.clues_ll_container, "field 'mCluesLlContainer'", LinearLayout.class);
        llContainerView = llContainer;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // does not run onViewClicked twice.
        llContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The more icon is looked up only for its click listener. It is not stored on the target.
        View ivMore = Utils.findRequiredView(source, R.id.clues_iv_more, "method 'onViewClicked'");
        ivMoreView = ivMore;
        ivMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * 销毁
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCluesLlContainer = null;

        // The listeners capture target, so removing them stops the views from keeping the unbound
        // view alive.
        llContainerView.setOnClickListener(null);
        llContainerView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        this.target = null;
    }
}
