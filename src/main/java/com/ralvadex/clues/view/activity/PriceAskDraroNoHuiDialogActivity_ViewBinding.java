/*
 * Looks up the dialog's views in the given root by resource id, casts them and stores them in the
 * target activity's fields, and sends clicks on the close image to the target's close method. The
 * constructor needs the layout already inflated, since each required lookup fails when its id is
 * missing; unbind later clears every field it set.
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

public class PriceAskDraroNoHuiDialogActivity_ViewBinding<T extends PriceAskDraroNoHuiDialogActivity> implements Unbinder {
    protected T target;
    private View closeView;

    @UiThread
    public PriceAskDraroNoHuiDialogActivity_ViewBinding(final T t, View view) {
        this.target = t;
        // One lookup serves both the cluesIamgeviewClose field and the click wiring, so that id
        // must name an ImageView.
        View clickView = Utils.findRequiredView(view, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose' and method 'close'");
        t.cluesIamgeviewClose = Utils.castView(clickView, R.id.clues_iamgeview_close, "field 'cluesIamgeviewClose'", ImageView.class);
        // Kept so unbind can detach the listener, which otherwise keeps a reference to the
        // activity.
        this.closeView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.close();
            }
        });
        t.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(view, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
        t.cluesEmpty = Utils.findRequiredViewAsType(view, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
        // Stored as a plain View with no cast, unlike the other bound fields.
        t.cluesRlRoot = Utils.findRequiredView(view, R.id.clues_rl_root, "field 'cluesRlRoot'");
        t.cluesLlContent = Utils.findRequiredViewAsType(view, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.cluesIamgeviewClose = null;
        t.cluesRlAskPriceDialog = null;
        t.cluesEmpty = null;
        t.cluesRlRoot = null;
        t.cluesLlContent = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.target = null;
    }
}
