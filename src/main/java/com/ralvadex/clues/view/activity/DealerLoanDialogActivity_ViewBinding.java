/*
 * Binds the loan dialog's list, empty-state, root, content and city views to the activity's
 * fields, and sends clicks on the close view to target.close(). The close view stays in a field so
 * that unbind can remove its listener before dropping every reference. Required lookups fail at
 * bind time with the field's name when a view is missing.
 */
package com.ralvadex.clues.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.clues.R;

public class DealerLoanDialogActivity_ViewBinding<T extends DealerLoanDialogActivity> implements Unbinder {
  protected T target;

  private View closeView;

  @UiThread
  public DealerLoanDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cluesRlAskPriceDialog = Utils.findRequiredViewAsType(source, R.id.clues_rl_ask_price_dialog, "field 'cluesRlAskPriceDialog'", RecyclerView.class);
    target.cluesEmpty = Utils.findRequiredViewAsType(source, R.id.rl_clues_empty, "field 'cluesEmpty'", RelativeLayout.class);
    // The root is taken as a plain View, so any view type is accepted for this id.
    target.cluesRlRoot = Utils.findRequiredView(source, R.id.clues_rl_root, "field 'cluesRlRoot'");
    target.cluesLlContent = Utils.findRequiredViewAsType(source, R.id.clues_ll_content, "field 'cluesLlContent'", LinearLayout.class);
    // Unlike the other dialog bindings, this one also needs a TextView with the city id in the
    // layout.
    target.cluesTvCity = Utils.findRequiredViewAsType(source, R.id.clues_tv_city, "field 'cluesTvCity'", TextView.class);
    closeView = Utils.findRequiredView(source, R.id.clues_iamgeview_close, "method 'close'");
    // A debouncing listener drops clicks that follow right after one it accepted, so close runs
    // once per tap burst.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cluesRlAskPriceDialog = null;
    target.cluesEmpty = null;
    target.cluesRlRoot = null;
    target.cluesLlContent = null;
    target.cluesTvCity = null;

    // Detaching first ensures that no click reaches target.close() after the bindings are cleared.
    closeView.setOnClickListener(null);
    closeView = null;

    // A cleared target makes a second unbind throw rather than touch null views.
    this.target = null;
  }
}
