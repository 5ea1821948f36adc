/*
 * A ButterKnife Unbinder for PersonalHeadView whose constructor looks up each required child of
 * the source view by id and assigns it to a field of the target. Four of those views also get
 * debounced click listeners that all route to target.onViewClicked. unbind reverses this: it nulls
 * every target field, removes the four listeners and clears its own target reference, so it can
 * run only once.
 */
package com.ralvadex.personalcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.widgets.AvatarImageView;

public class PersonalHeadView_ViewBinding<T extends PersonalHeadView> implements Unbinder {
  protected T target;

  /**
   * These four clickable views are kept here, apart from the target's fields, so unbind can still
   * remove their listeners after the target fields have been nulled.
   */
  private View viewFollowTxt;

  private View viewFansTxt;

  private View viewFocusAdd;

  private View viewCardView;

  @UiThread
  public PersonalHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not of the given class, the lookup throws, and the
    // description string names the field in the message.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mSummaryTxt = Utils.findRequiredViewAsType(source, R.id.summary_txt, "field 'mSummaryTxt'", TextView.class);
    // For clickable views, the lookup and the cast are split. The plain View is then stored for
    // unbind and given a listener, and the cast copy goes to the target field.
    view = Utils.findRequiredView(source, R.id.follow_txt, "field 'mFollowTxt' and method 'onViewClicked'");
    target.mFollowTxt = Utils.castView(view, R.id.follow_txt, "field 'mFollowTxt'", TextView.class);
    viewFollowTxt = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the
    // previous one, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_txt, "field 'mFansTxt' and method 'onViewClicked'");
    target.mFansTxt = Utils.castView(view, R.id.fans_txt, "field 'mFansTxt'", TextView.class);
    viewFansTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPariseTxt = Utils.findRequiredViewAsType(source, R.id.praise_txt, "field 'mPariseTxt'", TextView.class);
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'mLayoutAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.focus_add, "field 'mFocusAdd' and method 'onViewClicked'");
    target.mFocusAdd = Utils.castView(view, R.id.focus_add, "field 'mFocusAdd'", TextView.class);
    viewFocusAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mUserImage'", AvatarImageView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "field 'mCardView' and method 'onViewClicked'");
    // No cast is applied here. The target field is assigned a plain View, so it accepts any view
    // at card_view.
    target.mCardView = view;
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_add_layout, "field 'mFocusLayout'", LinearLayout.class);
    target.tvInentyUser = Utils.findRequiredViewAsType(source, R.id.tv_identy_user, "field 'tvInentyUser'", TextView.class);
    // Like mCardView, flInenty is bound as a plain View without a type check.
    target.flInenty = Utils.findRequiredView(source, R.id.fl_identy, "field 'flInenty'");
    target.tvIndentyCar = Utils.findRequiredViewAsType(source, R.id.tv_identy_car, "field 'tvIndentyCar'", TextView.class);
    target.tvIndentyExpert = Utils.findRequiredViewAsType(source, R.id.tv_identy_expert, "field 'tvIndentyExpert'", TextView.class);
    target.tvIdentifyModerator = Utils.findRequiredViewAsType(source, R.id.tv_identify_moderator, "field 'tvIdentifyModerator'", TextView.class);
    target.mPersonalUserView = Utils.findRequiredViewAsType(source, R.id.personal_user_view, "field 'mPersonalUserView'", PersonalUserView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'tvCityName'", TextView.class);
    target.ivMocard = Utils.findRequiredViewAsType(source, R.id.iv_mo_card, "field 'ivMocard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The exception makes a second call fail right here,
    // before the view fields below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserName = null;
    target.mSummaryTxt = null;
    target.mFollowTxt = null;
    target.mFansTxt = null;
    target.mPariseTxt = null;
    target.mLayoutAdd = null;
    target.mFocusAdd = null;
    target.mUserImage = null;
    target.mIvGender = null;
    target.mCardView = null;
    target.mFocusLayout = null;
    target.tvInentyUser = null;
    target.flInenty = null;
    target.tvIndentyCar = null;
    target.tvIndentyExpert = null;
    target.tvIdentifyModerator = null;
    target.mPersonalUserView = null;
    target.tvCityName = null;
    target.ivMocard = null;

    // Clearing the listeners drops the anonymous listeners, which each hold a reference to the
    // target.
    viewFollowTxt.setOnClickListener(null);
    viewFollowTxt = null;
    viewFansTxt.setOnClickListener(null);
    viewFansTxt = null;
    viewFocusAdd.setOnClickListener(null);
    viewFocusAdd = null;
    viewCardView.setOnClickListener(null);
    viewCardView = null;

    // The target is nulled last, and that is what makes a later unbind throw.
    this.target = null;
  }
}
