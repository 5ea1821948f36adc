/*
 * Connects a CarItemView to its inflated layout. The constructor finds each required view by id
 * and stores it in the target's package-private fields, and it gives the six clickable views
 * debounced listeners that all forward to target.onClick. It keeps its own references to those
 * clickable views so that unbind can detach their listeners. unbind then clears every field, every
 * listener and finally the target, so calling it a second time throws.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CarItemView_ViewBinding<T extends CarItemView> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings that are already cleared.
   */
  protected T target;

  /**
   * These view references exist only so that unbind can remove the click listeners it set.
   */
  private View statusView;

  private View arrowView;

  private View violationNumView;

  private View viewBgView;

  private View addView;

  private View appraisementView;

  @UiThread
  public CarItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.mTxtCar1 = Utils.findRequiredViewAsType(source, R.id.txt_car_1, "field 'mTxtCar1'", TextView.class);
    target.mTxtCar2 = Utils.findRequiredViewAsType(source, R.id.txt_car_2, "field 'mTxtCar2'", TextView.class);
    target.mTxtCarPlate = Utils.findRequiredViewAsType(source, R.id.txt_car_plate, "field 'mTxtCarPlate'", TextView.class);
    // The status view is both a field and a click target, so it is found once as a View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.status, "field 'mStatus' and method 'onClick'");
    target.mStatus = Utils.castView(view, R.id.status, "field 'mStatus'", TextView.class);
    this.statusView = view;
    // A ButterKnife DebouncingOnClickListener ignores further clicks until the current click has
    // been handled on the main thread, and this applies across all of these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'mArrow' and method 'onClick'");
    // The arrow and viewBg fields are typed as plain View, so they are assigned without a cast.
    target.mArrow = view;
    this.arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mImgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'mImgCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_violation_num, "field 'mTvViolationNum' and method 'onClick'");
    target.mTvViolationNum = Utils.castView(view, R.id.tv_violation_num, "field 'mTvViolationNum'", TextView.class);
    this.violationNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDefaultCar = Utils.findRequiredViewAsType(source, R.id.txt_default_car, "field 'tvDefaultCar'", TextView.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
    target.groupHasCar = Utils.findRequiredViewAsType(source, R.id.group_has_car, "field 'groupHasCar'", Group.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    this.viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_add and tv_appraisement have no fields and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    this.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appraisement, "method 'onClick'");
    this.appraisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtCar1 = null;
    target.mTxtCar2 = null;
    target.mTxtCarPlate = null;
    target.mStatus = null;
    target.mArrow = null;
    target.mImgCar = null;
    target.mTvViolationNum = null;
    target.tvDefaultCar = null;
    target.groupEmpty = null;
    target.groupHasCar = null;
    target.viewBg = null;

    // The listeners capture target, so they are removed so that the views no longer hold the card
    // through them.
    statusView.setOnClickListener(null);
    statusView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    violationNumView.setOnClickListener(null);
    violationNumView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    addView.setOnClickListener(null);
    addView = null;
    appraisementView.setOnClickListener(null);
    appraisementView = null;

    this.target = null;
  }
}
