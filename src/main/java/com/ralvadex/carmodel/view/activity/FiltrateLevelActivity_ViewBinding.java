/*
 * Binds the level filter screen. Twenty-five views become activity fields. Three of them, the
 * small-car, SUV and MPV rows, also get click listeners that call the activity's onViewClicked
 * with the tapped row. unbind then nulls the fields, removes the listeners and drops the activity,
 * in that order.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

/**
 * Each field written here must stay non-private in FiltrateLevelActivity, because this class
 * assigns them directly from the same package. T lets a subclass of the activity be bound the same
 * way.
 */
public class FiltrateLevelActivity_ViewBinding<T extends FiltrateLevelActivity> implements Unbinder {
  protected T target;

  /**
   * Same view object as target.mLlSelectSmallCar. It is kept here so unbind can still remove the
   * listener after it has nulled the activity's field.
   */
  private View viewLlSelectSmallCar;

  private View viewLlSelectSuv;

  private View viewLlSelectMpv;

  /**
   * Throws IllegalStateException at the first missing or mistyped view. Fields bound before it
   * stay set, and no listener is installed yet, because the listeners are attached last.
   */
  @UiThread
  public FiltrateLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click target, so each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    target.mConfigConfrim = Utils.findRequiredViewAsType(source, R.id.config_confrim, "field 'mConfigConfrim'", FrameLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_show_car_num, "field 'mButton'", StateSelectCarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_level_list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSuvName = Utils.findRequiredViewAsType(source, R.id.tv_suv_name, "field 'mTvSuvName'", TextView.class);
    target.mIvSmallCarImage = Utils.findRequiredViewAsType(source, R.id.iv_small_car_image, "field 'mIvSmallCarImage'", ImageView.class);
    target.mTvSmallCarName = Utils.findRequiredViewAsType(source, R.id.tv_small_car_name, "field 'mTvSmallCarName'", TextView.class);
    target.mIvSuvArrow = Utils.findRequiredViewAsType(source, R.id.iv_suv_arrow, "field 'mIvSuvArrow'", ImageView.class);
    target.mLlSelectSuv = Utils.findRequiredViewAsType(source, R.id.ll_select_suv, "field 'mLlSelectSuv'", LinearLayout.class);
    target.mLlSelectSmallCar = Utils.findRequiredViewAsType(source, R.id.ll_select_small_car, "field 'mLlSelectSmallCar'", LinearLayout.class);
    target.mIvSmallCarArrow = Utils.findRequiredViewAsType(source, R.id.iv_small_car_arrow, "field 'mIvSmallCarArrow'", ImageView.class);
    target.mLevelDetailList = Utils.findRequiredViewAsType(source, R.id.level_detail_list, "field 'mLevelDetailList'", LinearLayout.class);
    target.mIvMpvArrow = Utils.findRequiredViewAsType(source, R.id.iv_mpv_arrow, "field 'mIvMpvArrow'", ImageView.class);
    target.mTvMpvName = Utils.findRequiredViewAsType(source, R.id.tv_mpv_name, "field 'mTvMpvName'", TextView.class);
    target.mIvMpvImage = Utils.findRequiredViewAsType(source, R.id.iv_mpv_image, "field 'mIvMpvImage'", ImageView.class);
    target.mLlSelectMpv = Utils.findRequiredViewAsType(source, R.id.ll_select_mpv, "field 'mLlSelectMpv'", LinearLayout.class);
    target.mIvSuvImage = Utils.findRequiredViewAsType(source, R.id.iv_suv_image, "field 'mIvSuvImage'", ImageView.class);
    // Looked up as a plain View, so any widget type under this id passes the type check.
    target.mViewDetailLine = Utils.findRequiredViewAsType(source, R.id.view_detail_line, "field 'mViewDetailLine'", View.class);
    target.mCbPaoche = Utils.findRequiredViewAsType(source, R.id.cb_select_paoche, "field 'mCbPaoche'", CheckBox.class);
    target.mCbMianbao = Utils.findRequiredViewAsType(source, R.id.cb_select_mianbao, "field 'mCbMianbao'", CheckBox.class);
    target.mCbPika = Utils.findRequiredViewAsType(source, R.id.cb_select_pika, "field 'mCbPika'", CheckBox.class);
    target.mCbHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.cb_select_haohuapinpai, "field 'mCbHaohuapinpai'", CheckBox.class);
    target.mFlHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.fl_haohuapinpai, "field 'mFlHaohuapinpai'", FrameLayout.class);
    target.mCbXinnengyuan = Utils.findRequiredViewAsType(source, R.id.cb_select_xinnengyuan, "field 'mCbXinnengyuan'", CheckBox.class);
    target.mFlXinnengyuan = Utils.findRequiredViewAsType(source, R.id.fl_xinnengyuan, "field 'mFlXinnengyuan'", FrameLayout.class);
    target.mFlShade = Utils.findRequiredViewAsType(source, R.id.fl_shade, "field 'mFlShade'", FrameLayout.class);
    // Looks up the same id as the mLlSelectSmallCar field. findRequiredView checks only that the
    // id exists, not the view's type.
    view = Utils.findRequiredView(source, R.id.ll_select_small_car, "method 'onViewClicked'");
    viewLlSelectSmallCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps the activity reachable
        // until unbind detaches it. onViewClicked receives the tapped row and is the same handler
        // for all three rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_suv, "method 'onViewClicked'");
    viewLlSelectSuv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_mpv, "method 'onViewClicked'");
    viewLlSelectMpv = view;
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
    // Guards against a repeated unbind; this.target becomes null only once a full unbind has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, so any activity code that runs after
    // unbind must check them before use.
    target.mConfigConfrim = null;
    target.mButton = null;
    target.mRecyclerView = null;
    target.mTvSuvName = null;
    target.mIvSmallCarImage = null;
    target.mTvSmallCarName = null;
    target.mIvSuvArrow = null;
    target.mLlSelectSuv = null;
    target.mLlSelectSmallCar = null;
    target.mIvSmallCarArrow = null;
    target.mLevelDetailList = null;
    target.mIvMpvArrow = null;
    target.mTvMpvName = null;
    target.mIvMpvImage = null;
    target.mLlSelectMpv = null;
    target.mIvSuvImage = null;
    target.mViewDetailLine = null;
    target.mCbPaoche = null;
    target.mCbMianbao = null;
    target.mCbPika = null;
    target.mCbHaohuapinpai = null;
    target.mFlHaohuapinpai = null;
    target.mCbXinnengyuan = null;
    target.mFlXinnengyuan = null;
    target.mFlShade = null;

    // Removing the listener releases the anonymous class's hold on the activity, even if the view
    // itself lives on.
    viewLlSelectSmallCar.setOnClickListener(null);
    viewLlSelectSmallCar = null;
    viewLlSelectSuv.setOnClickListener(null);
    viewLlSelectSuv = null;
    viewLlSelectMpv.setOnClickListener(null);
    viewLlSelectMpv = null;

    this.target = null;
  }
}
