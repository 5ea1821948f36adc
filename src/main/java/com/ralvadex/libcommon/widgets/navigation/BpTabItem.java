/*
 * A tab's text label that grows from 16 to 20 sp and turns fake-bold when selected, then shrinks
 * back and loses the bold when deselected, with a 150 ms animation each way. setup fixes the text,
 * single-line mode, padding, centring, base size and either a dark or a default colour. Selection
 * changes are acted on only when the state really changes, and each transition first cancels both
 * animators so the two never run together.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class BpTabItem extends AppCompatTextView {

  private String title;
  private int index;
  /**
   * These values are in sp, as setTextSize(float) takes them; the animators move between them.
   */
  private float normalTextSize = 16;
  private float selectedTextSize = 20;

  public BpTabItem(Context context) {
    super(context);
  }

  public void setup(int index, String title, boolean darkText) {
    this.title = title;
    this.index = index;
    setText(title);
    setSingleLine();
    this.setPadding(ResourceUtils.dipToPx(12), 0, ResourceUtils.dipToPx(12), 0);
    this.setGravity(Gravity.CENTER);
    setTextSize(normalTextSize);
    if(darkText){
      setTextColor(ColorUtils.colorOf(R.color.common_title_txt_dark));
    }else{
      setTextColor(ColorUtils.colorOf(R.color.common_title_txt_default));
    }
  }

  @Override
  public void setSelected(boolean selected) {
    if (this.isSelected() != selected) {
      super.setSelected(selected);
      if (selected) {
        animateSelect();
        applyBold();
      } else {
        animateDeselect();
        clearBold();
      }
    }
  }

  private void applyBold() {
    getPaint().setFakeBoldText(true);
  }

  private void clearBold() {
    getPaint().setFakeBoldText(false);
  }

  /**
   * Both animators are built on first use and reused later, each running a delta from 0 to 4 (20 -
   * 16).
   */
  ValueAnimator exitAnimator, enterAnimator;
  long animDuration = 150;

  private void animateDeselect() {
    // Cancelling a running animator fires its onAnimationCancel, which snaps to that animator's
    // end size before this one's onAnimationStart sets the start size. For example, deselecting
    // midway through a grow snaps the text to 20 sp, then shrinks it to 16.
    cancelAnimators();
    if (exitAnimator == null) {
      exitAnimator = ValueAnimator.ofFloat(0, selectedTextSize - normalTextSize);
      exitAnimator.setDuration(animDuration);
      exitAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float v = (Float) animation.getAnimatedValue();
          // The size shrinks by the delta: a delta of 1 gives 19 sp, and the end value of 4 gives
          // 16.
          setTextSize(selectedTextSize - v);
        }
      });
      exitAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
          setTextSize(selectedTextSize);
          setText(getText(), BufferType.SPANNABLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
          setTextSize(normalTextSize);
          setText(getText(), BufferType.SPANNABLE);
        }

        // An interrupted shrink still lands on the normal size, never an in-between value.
        @Override
        public void onAnimationCancel(Animator animator) {
          setTextSize(normalTextSize);
          setText(getText(), BufferType.SPANNABLE);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
      });
    }
    exitAnimator.start();
  }

  private void animateSelect() {
    cancelAnimators();
    if (enterAnimator == null) {
      enterAnimator = ValueAnimator.ofFloat(0, selectedTextSize - normalTextSize);
      enterAnimator.setDuration(animDuration);
      enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          float v = (Float) animation.getAnimatedValue();
          // The size grows by the delta: a delta of 3 gives 19 sp.
          setTextSize(normalTextSize + v);
        }
      });
      enterAnimator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
          setTextSize(normalTextSize);
          setText(getText(), BufferType.SPANNABLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
          setTextSize(selectedTextSize);
          setText(getText(), BufferType.SPANNABLE);
        }

        // An interrupted grow still lands on the selected size.
        @Override
        public void onAnimationCancel(Animator animator) {
          setTextSize(selectedTextSize);
          setText(getText(), BufferType.SPANNABLE);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
      });
    }
    enterAnimator.start();
  }

  private void cancelAnimators() {
    if (enterAnimator != null) {
      enterAnimator.cancel();
    }
    if (exitAnimator != null) {
      exitAnimator.cancel();
    }
  }

  public int getIndex() {
    return index;
  }
}
