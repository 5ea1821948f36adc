/*
 * A ButterKnife binder for CollectionCarView. It fills the view's two groups, the add text, the
 * add background and the car list from the source view. Both clickable views forward to the same
 * onClick handler. It remembers those two views so unbind can remove their listeners and null the
 * target's fields.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;

public class CollectionCarView_ViewBinding<T extends CollectionCarView> implements Unbinder {
  protected T target;

  /**
   * Kept here only so unbind can detach the listener; the target also gets the same view in
   * mAddCarBg.
   */
  private View addCarBgView;

  private View tvAddCollectionView;

  @UiThread
  public CollectionCarView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGAddCar = Utils.findRequiredViewAsType(source, R.id.group_add_car, "field 'mGAddCar'", Group.class);
    target.mGHasCar = Utils.findRequiredViewAsType(source, R.id.group_has_car, "field 'mGHasCar'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_add_collection, "field 'mTvAddCollection' and method 'onClick'");
    target.mTvAddCollection = Utils.castView(view, R.id.tv_add_collection, "field 'mTvAddCollection'", TextView.class);
    tvAddCollectionView = view;
    // Clicks are debounced before reaching the target, so a quick double tap starts at most one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast is needed because mAddCarBg is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.add_car_bg, "field 'mAddCarBg' and method 'onClick'");
    target.mAddCarBg = view;
    addCarBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvCars = Utils.findRequiredViewAsType(source, R.id.rv_cars, "field 'mRvCars'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGAddCar = null;
    target.mGHasCar = null;
    target.mTvAddCollection = null;
    target.mAddCarBg = null;
    target.mRvCars = null;

    // Listeners are removed before the references are cleared, so later clicks cannot reach an
    // unbound target.
    tvAddCollectionView.setOnClickListener(null);
    tvAddCollectionView = null;
    addCarBgView.setOnClickListener(null);
    addCarBgView = null;

    this.target = null;
  }
}
