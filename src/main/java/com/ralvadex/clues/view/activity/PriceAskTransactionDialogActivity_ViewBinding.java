/*
 * Attaches PriceAskTransactionDialogActivity's view fields to its layout and routes taps on the
 * close image to the activity's close method. The close image is found once and serves both as the
 * cluesIamgeviewClose field and as the click source kept in closeView; the other four fields are
 * plain lookups. unbind clears every field, detaches the listener, and throws if it runs a second
 * time.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class PriceAskTransactionDialogActivity_ViewBinding<T extends PriceAskTransactionDialogActivity> implements Unbinder {
    private View closeView;
    protected T target;

    @UiThread
    public PriceAskTransactionDialogActivity_ViewBinding(final T t, View view) {
        this.target = t;
        // One lookup serves both the field and the click binding, so the description names both,
        // and castView then requires the view to be an ImageView.
        View findRequiredView = Utils.findRequiredView(view, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose' and method 'close'");
        t.cluesIamgeviewClose = (ImageView) Utils.castView(findRequiredView, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
        this.closeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // Taps are debounced, so rapid repeated taps on the close image call close once.
                t.close();
            }
        });
        t.cluesRlAskPriceDialog = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
        t.cluesEmpty = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
        // cluesRlRoot is taken as a plain View with no type check, unlike the typed lookups around
        // it.
        t.cluesRlRoot = Utils.findRequiredView(view, R.id.clues_rl_root, "field 'cluesRlRoot'");
        t.cluesLlContent = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.cluesIamgeviewClose = null;
        t.cluesRlAskPriceDialog = null;
        t.cluesEmpty = null;
        t.cluesRlRoot = null;
        t.cluesLlContent = null;
        // The listener is removed before closeView is dropped, so a later tap cannot call close on
        // the cleared target.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.target = null;
    }
}
