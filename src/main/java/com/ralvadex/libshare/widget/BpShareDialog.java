/*
 * Bottom-anchored dialog that fills the window, hosts a share view supplied by the caller and
 * plays an entry animation when shown. The Builder collects the view and the theme and then
 * constructs the dialog, which inflates its layout, sets up dismissal and loads the animations.
 * The Builder then inserts the view through addCustomView. When the dialog is shown, a title icon
 * and each child of the custom view slide in, while three star images appear one after another and
 * are hidden again as their animations end. show, cancel and dismiss swallow any Throwable thrown
 * by the base Dialog.
 */
package com.ralvadex.libshare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libshare.R;
import com.drarono.library.ylog.YLog;

public class BpShareDialog extends Dialog implements DialogInterface.OnShowListener, Animation.AnimationListener {
  public static class Builder {
    private boolean dark;
    private View contentView;

    public Builder customView(View customView) {
      this.contentView = customView;
      return this;
    }

    public Builder dark(boolean dark) {
      this.dark = dark;
      return this;
    }

    /**
     * A missing view is only logged at debug level; construction still goes ahead and passes the
     * null view to addCustomView.
     */
    public BpShareDialog build(Activity activity) {
      if (contentView == null) {
        YLog.debug((Object) "u need call buttons() or customView() at least,");
      }
      // The constructor is private, so this Builder is the only way to create the dialog.
      BpShareDialog dialog = new BpShareDialog(activity);
      dialog.addCustomView(contentView, dark);
      return dialog;
    }
  }


  private View contentView;
  private LinearLayout shareContainer;
  private TextView cancelButton;

  private ImageView star1;
  private ImageView star2;
  private ImageView star3;
  private Animation starBigAnim;
  private Animation alphaInAnim;
  private Animation starLittleAnim;
  private Animation star3Anim;
  private Animation translateAnim;
  private FrameLayout titleIconLayout;
  private FrameLayout handLayout;

  private boolean started = false;
  /**
   * Kept so that onShow can animate its children.
   */
  private View customView;

  private BpShareDialog(@NonNull Context context) {
    super(context, R.style.share_dialog);
    initViews();
  }

  private void initViews() {
    contentView = View.inflate(getContext(), R.layout.share_dialog_bottom, null);
    setContentView(contentView);
    shareContainer = (LinearLayout) contentView.findViewById(R.id.ll_share_content);
    cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);

    // These lookups use the dialog's own findViewById, which searches the content just installed,
    // so setContentView must run first.
    star1 = (ImageView) findViewById(R.id.iv_star1);
    star2 = (ImageView) findViewById(R.id.iv_star2);
    star3 = (ImageView) findViewById(R.id.iv_star3);
    titleIconLayout = (FrameLayout) findViewById(R.id.fl_share_title_icon);
    handLayout = (FrameLayout) findViewById(R.id.fl_hand);

    Window window = getWindow();
    // Filling the whole window lets taps on the area around the panel reach contentView, whose
    // click listener below dismisses the dialog.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    window.setGravity(Gravity.BOTTOM);
    initAnimations();

    setCancelable(true);
    setCanceledOnTouchOutside(true);
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    contentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    setOnShowListener(this);
  }

  private void initAnimations() {
    alphaInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.share_alpha_in_300);
    // The hand fade-in starts here, when the dialog is constructed, not in onShow.
    handLayout.startAnimation(alphaInAnim);
    translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.share_translate_300);

    starBigAnim = AnimationUtils.loadAnimation(getContext(), R.anim.share_start_big_300);
    starLittleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.share_start_little_300);

    // Loaded as a separate instance from the same resource as starBigAnim, so onAnimationEnd can
    // tell star3's end from star1's by reference.
    star3Anim = AnimationUtils.loadAnimation(getContext(), R.anim.share_start_big_300);

    starBigAnim.setAnimationListener(this);
    starLittleAnim.setAnimationListener(this);
    star3Anim.setAnimationListener(this);

  }

  private void addCustomView(View contentView, boolean dark) {
    if (dark) {
      // The dark flag picks both the panel background and the cancel button's background and text
      // colour, so both themes stay consistent.
      shareContainer.setBackgroundResource(R.drawable.share_d_dialog_bottom_bg_dark);
      cancelButton.setBackgroundResource(R.color.share_dialog_cancel_bg_dark);
      cancelButton.setTextColor(ResourceUtils.getColor(R.color.share_dialog_text_bg_dark));
    } else {
      shareContainer.setBackgroundResource(R.drawable.share_d_dialog_bottom_bg);
      cancelButton.setBackgroundResource(R.color.share_dialog_cancel_bg);
      cancelButton.setTextColor(ResourceUtils.getColor(R.color.share_dialog_text_bg));
    }
    // Index 0 places the custom view ahead of anything the layout already puts in this container.
    shareContainer.addView(contentView, 0);
    this.customView = contentView;
  }


  @Override
  public void onShow(DialogInterface dialog) {
    // The same translateAnim instance is also started on every child of the custom view below, so
    // they all share one timing.
    titleIconLayout.startAnimation(translateAnim);
    star1.setVisibility(View.VISIBLE);
    star1.startAnimation(starBigAnim);
    // Staggered start: star1 at once, star3 after 200 ms and star2 after 300 ms.
    star3.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (star3 != null) {
          star3.setVisibility(View.VISIBLE);
          star3.startAnimation(star3Anim);
        }
      }
    }, 200);

    star2.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (star2 != null) {
          star2.setVisibility(View.VISIBLE);
          star2.startAnimation(starLittleAnim);
        }
      }
    }, 300);

    // Only a ViewGroup's direct children are animated; a plain custom view gets no slide-in.
    if (customView instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) customView;
      int childCount = viewGroup.getChildCount();
      for (int i = 0; i < childCount; i++) {
        View childAt = viewGroup.getChildAt(i);
        childAt.startAnimation(translateAnim);
      }
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Each star is visible only for the length of its own animation and is then taken out of the
    // layout with GONE.
    if (animation == starBigAnim) {
      if (star1 != null) {
        star1.setVisibility(View.GONE);
      }
    } else if (animation == starLittleAnim) {
      if (star2 != null) {
        star2.setVisibility(View.GONE);
      }
    } else if (animation == star3Anim) {
      if (star3 != null) {
        star3.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

  @Override
  public void show() {
    // Any failure in the base call is dropped without a log, and the dialog simply does not
    // appear.
    try {
      super.show();
    } catch (Throwable e) {

    }
  }

  @Override
  public void cancel() {
    try {
      // A failure in the base cancel is swallowed in the same way as in show.
      super.cancel();
    } catch (Throwable e) {

    }
  }

  @Override
  public void dismiss() {
    try {
      // A failure in the base dismiss is swallowed in the same way, so the cancel button and
      // outside taps never throw.
      super.dismiss();
    } catch (Throwable e) {

    }
  }
}
