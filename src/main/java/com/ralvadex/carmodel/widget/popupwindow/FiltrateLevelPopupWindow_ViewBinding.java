/*
 * Binds a FiltrateLevelPopupWindow to its layout. The constructor fills twenty-four view fields of
 * the popup from source: a StateSelectCarLayout, five check boxes, the image, name and arrow views
 * and layout of three selectable rows, and list, shade and frame views. It then puts one debounced
 * click listener on each of the three row layouts, all calling onViewClicked with the tapped row.
 * unbind reverses both steps and, since it nulls target last, can run only once.
 */
package com.ralvadex.carmodel.widget.popupwindow;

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

public class FiltrateLevelPopupWindow_ViewBinding<T extends FiltrateLevelPopupWindow> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  protected T target;

  /**
   * The three row views are kept apart from the popup's own fields so unbind can still reach them
   * after it has nulled mLlSelectSmallCar and the others.
   */
  private View viewLlSelectSmallCar;

  private View viewLlSelectSuv;

  private View viewLlSelectMpv;

  @UiThread
  public FiltrateLevelPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id, so the popup's layout must contain all
    // twenty-four views; a view of a type other than the field's fails the same way.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", StateSelectCarLayout.class);
    target.mCbPaoche = Utils.findRequiredViewAsType(source, R.id.cb_select_paoche, "field 'mCbPaoche'", CheckBox.class);
    target.mCbMianbao = Utils.findRequiredViewAsType(source, R.id.cb_select_mianbao, "field 'mCbMianbao'", CheckBox.class);
    target.mCbPika = Utils.findRequiredViewAsType(source, R.id.cb_select_pika, "field 'mCbPika'", CheckBox.class);
    target.mCbHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.cb_select_haohuapinpai, "field 'mCbHaohuapinpai'", CheckBox.class);
    target.mCbXinnengyuan = Utils.findRequiredViewAsType(source, R.id.cb_select_xinnengyuan, "field 'mCbXinnengyuan'", CheckBox.class);
    target.mIvSmallCarImage = Utils.findRequiredViewAsType(source, R.id.iv_small_car_image, "field 'mIvSmallCarImage'", ImageView.class);
    target.mTvSmallCarName = Utils.findRequiredViewAsType(source, R.id.tv_small_car_name, "field 'mTvSmallCarName'", TextView.class);
    target.mIvSmallCarArrow = Utils.findRequiredViewAsType(source, R.id.iv_small_car_arrow, "field 'mIvSmallCarArrow'", ImageView.class);
    // Also bound as a click target below; both references name the same view.
    target.mLlSelectSmallCar = Utils.findRequiredViewAsType(source, R.id.ll_select_small_car, "field 'mLlSelectSmallCar'", LinearLayout.class);
    target.mIvSuvImage = Utils.findRequiredViewAsType(source, R.id.iv_suv_image, "field 'mIvSuvImage'", ImageView.class);
    target.mTvSuvName = Utils.findRequiredViewAsType(source, R.id.tv_suv_name, "field 'mTvSuvName'", TextView.class);
    target.mIvSuvArrow = Utils.findRequiredViewAsType(source, R.id.iv_suv_arrow, "field 'mIvSuvArrow'", ImageView.class);
    target.mLlSelectSuv = Utils.findRequiredViewAsType(source, R.id.ll_select_suv, "field 'mLlSelectSuv'", LinearLayout.class);
    target.mIvMpvImage = Utils.findRequiredViewAsType(source, R.id.iv_mpv_image, "field 'mIvMpvImage'", ImageView.class);
    target.mTvMpvName = Utils.findRequiredViewAsType(source, R.id.tv_mpv_name, "field 'mTvMpvName'", TextView.class);
    target.mIvMpvArrow = Utils.findRequiredViewAsType(source, R.id.iv_mpv_arrow, "field 'mIvMpvArrow'", ImageView.class);
    target.mLlSelectMpv = Utils.findRequiredViewAsType(source, R.id.ll_select_mpv, "field 'mLlSelectMpv'", LinearLayout.class);
    target.mLevelDetailList = Utils.findRequiredViewAsType(source, R.id.level_detail_list, "field 'mLevelDetailList'", LinearLayout.class);
    target.mFlShade = Utils.findRequiredViewAsType(source, R.id.fl_shade, "field 'mFlShade'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewDetailLine = Utils.findRequiredViewAsType(source, R.id.view_detail_line, "field 'mViewDetailLine'", View.class);
    target.mFlHaohuapinpai = Utils.findRequiredViewAsType(source, R.id.fl_haohuapinpai, "field 'mFlHaohuapinpai'", FrameLayout.class);
    target.mFlXinnengyuan = Utils.findRequiredViewAsType(source, R.id.fl_xinnengyuan, "field 'mFlXinnengyuan'", FrameLayout.class);
    // The three rows share one handler, and the target can tell them apart only through the view
    // passed in; a tap on ll_select_suv passes that layout.
    view = Utils.findRequiredView(source, R.id.ll_select_small_car, "method 'onViewClicked'");
    viewLlSelectSmallCar = view;
    // The debouncing listener drops a tap that comes before it re-enables itself on the main
    // thread. That flag is shared by all such listeners, so a tap on another row in that moment is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the popup holds no views of a discarded layout once unbind returns.
    target.mButton = null;
    target.mCbPaoche = null;
    target.mCbMianbao = null;
    target.mCbPika = null;
    target.mCbHaohuapinpai = null;
    target.mCbXinnengyuan = null;
    target.mIvSmallCarImage = null;
    target.mTvSmallCarName = null;
    target.mIvSmallCarArrow = null;
    target.mLlSelectSmallCar = null;
    target.mIvSuvImage = null;
    target.mTvSuvName = null;
    target.mIvSuvArrow = null;
    target.mLlSelectSuv = null;
    target.mIvMpvImage = null;
    target.mTvMpvName = null;
    target.mIvMpvArrow = null;
    target.mLlSelectMpv = null;
    target.mLevelDetailList = null;
    target.mFlShade = null;
    target.mRecyclerView = null;
    target.mViewDetailLine = null;
    target.mFlHaohuapinpai = null;
    target.mFlXinnengyuan = null;

    // Removing each listener drops the anonymous class that captured target, so the rows stop
    // keeping the popup alive.
    viewLlSelectSmallCar.setOnClickListener(null);
    viewLlSelectSmallCar = null;
    viewLlSelectSuv.setOnClickListener(null);
    viewLlSelectSuv = null;
    viewLlSelectMpv.setOnClickListener(null);
    viewLlSelectMpv = null;

    // This is done last, so if anything above throws, the binding is not yet marked cleared.
    this.target = null;
  }
}
