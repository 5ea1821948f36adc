/*
 * Connects SearchUserCardView's annotated fields and click method to the views of its inflated
 * layout. Every view is looked up by id, and a missing id fails at once. Clicks on the follow
 * button, the user area and the more link all go to the card's onClick through debouncing
 * listeners. The three clickable views are kept so that unbind can detach their listeners, and
 * unbind then nulls every field; it may run only once per binding.
 */
package com.ralvadex.search.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.search.R;

public class SearchUserCardView_ViewBinding<T extends SearchUserCardView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners set here.
   */
  private View concernView;
  private View userView;
  private View moreView;

  @UiThread
  public SearchUserCardView_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent from the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.cl_root, "field 'rootView'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvBigV = Utils.findRequiredViewAsType(source, R.id.user_iv_big_v, "field 'mIvBigV'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.user_tv_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserFans = Utils.findRequiredViewAsType(source, R.id.user_tv_fans, "field 'mTvUserFans'", TextView.class);
    target.mTvUserDescription = Utils.findRequiredViewAsType(source, R.id.user_tv_description, "field 'mTvUserDescription'", TextView.class);
    target.mViewIdentify = Utils.findRequiredView(source, R.id.user_ll_identify, "field 'mViewIdentify'");
    target.mIvMasterLogo = Utils.findRequiredViewAsType(source, R.id.user_master_logo, "field 'mIvMasterLogo'", ImageView.class);
    target.flRefresh = Utils.findRequiredView(source, R.id.clude, "field 'flRefresh'");
    target.searchProgram = Utils.findRequiredViewAsType(source, R.id.search_program, "field 'searchProgram'", ProgressBar.class);
    View view;
    // The follow view is both a field and a click source, so it is looked up once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.search_tv_sd_art_concern, "field 'tvUserConcern' and method 'onClick'");
    target.tvUserConcern = Utils.castView(view, R.id.search_tv_sd_art_concern, "field 'tvUserConcern'", TextView.class);
    concernView = view;
    // The debouncing listener suppresses rapid repeated taps before calling onClick, so a double
    // tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserSelectTrue = Utils.findRequiredViewAsType(source, R.id.search_tv_sd_live_selcet_true, "field 'tvUserSelectTrue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_view, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.rootView = null;
    target.mIvAvatar = null;
    target.mIvBigV = null;
    target.mTvUserName = null;
    target.mTvUserFans = null;
    target.mTvUserDescription = null;
    target.mViewIdentify = null;
    target.mIvMasterLogo = null;
    target.flRefresh = null;
    target.searchProgram = null;
    target.tvUserConcern = null;
    target.tvUserSelectTrue = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the card reachable.
    concernView.setOnClickListener(null);
    concernView = null;
    userView.setOnClickListener(null);
    userView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    this.target = null;
  }
}
