/*
 * Connects a CarPublishAppraiseDetailActivity to its views by finding each required view by id and
 * storing it in the activity's fields. It also wires the commit button so that a click calls the
 * activity's onViewClicked. unbind reverses this by nulling the fields and detaching that click
 * listener, and can run only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishAppraiseDetailActivity_ViewBinding<T extends CarPublishAppraiseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the commit button after the activity's tvCommit field has been
   * nulled.
   */
  private View commitView;

  @UiThread
  public CarPublishAppraiseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    View view;
    // findRequiredView plus castView is used because the same view serves as the typed field and
    // the click target. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener stops rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlFooter = Utils.findRequiredViewAsType(source, R.id.rl_footer, "field 'rlFooter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlList = null;
    target.llFooter = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleContent = null;
    target.tvCommit = null;
    target.rlFooter = null;

    // Detaching the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
