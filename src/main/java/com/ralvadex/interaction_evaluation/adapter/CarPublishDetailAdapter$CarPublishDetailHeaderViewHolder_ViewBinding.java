/*
 * Looks up the header row's title, content field and hint views under the given view and stores
 * them in CarPublishDetailHeaderViewHolder. Unbind clears all three and may run only once.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the header
    // layout must contain all three views.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a second unbind fails the check above.
    this.target = null;

    target.tvTittle = null;
    target.etContent = null;
    target.tvNotice = null;
  }
}
