/*
 * Looks up the activity's views by id and stores them in its fields; a view that is missing or of
 * the wrong type fails the lookup with the given description. The car, color and ask-price views
 * get click listeners that all forward to onViewClicked, which tells them apart by id. unbind
 * reverses this: it clears the fields and the listeners, then drops the target, so it can succeed
 * only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class ImportCarListActivity_ViewBinding<T extends ImportCarListActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View tvCarView;
    private View tvColorView;
    private View askPriceView;

    @UiThread
    public ImportCarListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'mLoadingContent'", FrameLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.carmodel_refresh_view, "field 'mRefreshView'", BPRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_recycler_veiw, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlConditions = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_conditions, "field 'mLlConditions'", LinearLayout.class);
        // One lookup serves both the field and the listener, and the description names both for
        // the error message.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_car, "field 'mTvCar' and method 'onViewClicked'");
        target.mTvCar = Utils.castView(view, R.id.carmodel_tv_car, "field 'mTvCar'", TextView.class);
        tvCarView = view;
        // The debouncing listener lets one tap through and ignores quick repeats, so onViewClicked
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.carmodel_tv_color, "field 'mTvColor' and method 'onViewClicked'");
        target.mTvColor = Utils.castView(view, R.id.carmodel_tv_color, "field 'mTvColor'", TextView.class);
        tvColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlAskPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_ask_price, "field 'mFlAskPrice'", FrameLayout.class);
        target.mViewShade = Utils.findRequiredView(source, R.id.carmodel_shade, "field 'mViewShade'");
        // The ask-price view has no field; only its listener is wired.
        view = Utils.findRequiredView(source, R.id.carmodel_tv_ask_price, "method 'onViewClicked'");
        askPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLoadingContent = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mLlConditions = null;
        target.mTvCar = null;
        target.mTvColor = null;
        target.mFlAskPrice = null;
        target.mViewShade = null;

        tvCarView.setOnClickListener(null);
        tvCarView = null;
        tvColorView.setOnClickListener(null);
        tvColorView = null;
        askPriceView.setOnClickListener(null);
        askPriceView = null;

        this.target = null;
    }
}
