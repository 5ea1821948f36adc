/*
 * Text tab whose font grows and turns bold when selected, then shrinks and loses bold when
 * deselected. setupTab sets the text, padding, bottom-centered gravity, normal size and a light or
 * dark color. setSelected then drives one of two lazily built ValueAnimators, each sweeping the
 * gap between the selected and normal sizes over animDuration. Each animation cancels the other
 * before it starts, and the start, end and cancel callbacks pin the size to the right endpoint, so
 * an interrupted switch still ends at the proper size.
 */
package com.ralvadex.carmodel.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.DensityUtils;
import com.ralvadex.libcommon.tools.ResUtils;
import com.drarono.library.ylog.YLog;

public class BpTabItem extends AppCompatTextView {
    private int index;
    private String title;
    /**
     * Sizes go to setTextSize(float), which reads them as scaled pixels; the 10 sp gap between
     * them is the range each animator sweeps.
     */
    private float normalTextSize = 14f;
    private float selectedTextSize = 24f;
    /**
     * Milliseconds per size change.
     */
    long animDuration = 150;
    ValueAnimator zoomOutAnimator;
    ValueAnimator zoomInAnimator;

    public BpTabItem(Context context) {
        super(context);

    }

    public BpTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before the tab is shown; until then title is null and getIndex returns 0.
     */
    public void setupTab(int index, String title, boolean isDarkMode) {
        this.title = title;
        this.index = index;
        setText(title);
        // 15 dp on each side and 8 dp at the bottom, with no top padding, so the text sits near
        // the tab's bottom edge.
        setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), DensityUtils.dp2px(8.0f));
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setTextSize(normalTextSize);
        if (isDarkMode) {
            setTextColor(ResUtils.getColor(R.color.common_title_txt_dark));
        } else {
            setTextColor(ResUtils.getColor(R.color.common_title_txt_default));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Ignoring a repeat call with the same state keeps a running animation from restarting.
        if (isSelected() == selected) {
            return;
        }
        super.setSelected(selected);
        if (selected) {
            zoomOut();
            applyBold();
        } else {
            zoomIn();
            removeBold();
        }
    }

    private void applyBold() {
        getPaint().setFakeBoldText(true);
    }

    private void removeBold() {
        getPaint().setFakeBoldText(false);
    }

    private void zoomIn() {
        // Cancelling first fires the other animator's cancel callback, which pins its final size
        // before this animation starts.
        cancelAnimations();
        // Built once and reused; the sweep range is fixed from the sizes at first use.
        if (zoomInAnimator == null) {
            zoomInAnimator = ValueAnimator.ofFloat(0, selectedTextSize - normalTextSize);
            zoomInAnimator.setDuration(animDuration);
            zoomInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    YLog.debug("hanlu ", "inde【" + title + "】zoomIn  onAnimationUpdate:   " + value);
                    // Example: halfway through, value is 5, so the size is 24 - 5 = 19 sp; over
                    // the whole run it falls from 24 to 14.
                    setTextSize(selectedTextSize - value);
                }
            });
            zoomInAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setTextSize(selectedTextSize);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setTextSize(normalTextSize);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled shrink still lands on the normal size.
                    setTextSize(normalTextSize);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        zoomInAnimator.start();
    }

    private void zoomOut() {
        cancelAnimations();
        if (zoomOutAnimator == null) {
            zoomOutAnimator = ValueAnimator.ofFloat(0, selectedTextSize - normalTextSize);
            zoomOutAnimator.setDuration(animDuration);
            zoomOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    YLog.debug("hanlu ", "inde【" + title + "】zoomOut  onAnimationUpdate:   " + value);
                    // Grows from 14 to 24 sp; at value 5 the size is 19 sp.
                    setTextSize(normalTextSize + value);
                }
            });
            zoomOutAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setTextSize(normalTextSize);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setTextSize(selectedTextSize);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled grow still lands on the selected size.
                    setTextSize(selectedTextSize);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        zoomOutAnimator.start();
    }

    private void cancelAnimations() {
        if (zoomOutAnimator != null) {
            zoomOutAnimator.cancel();
        }
        if (zoomInAnimator != null) {
            zoomInAnimator.cancel();
        }
    }

    public int getIndex() {
        return index;
     }
}
