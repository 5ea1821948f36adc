package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

/**
 * Radio button that is drawn bold while checked and then draws a rounded indicator bar, centred
 * along its bottom edge. Indicator colour, height and width come from XML attributes or the
 * chained setters; the corner radius is fixed.
 */
public class BoldRadioButton extends AppCompatRadioButton {

  protected Paint paint = new Paint();
  private int indicatorColor = ColorUtils.getColor(R.color.news_color_00B1FF);
  private float indicatorHeight = ResourceUtils.dpToPx(3f);
  private int indicatorWidth = ResourceUtils.dpToPx(20f);
  private float cornerRadius = ResourceUtils.dpToPx(1.5f);
  private GradientDrawable indicatorDrawable = new GradientDrawable();

  /**
   * Only the two-argument constructor reads XML attributes; the others keep the defaults.
   */
  public BoldRadioButton(Context context) {
    super(context);
  }

  public BoldRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public BoldRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.news_bold_radio_button);
    indicatorColor =
        a.getColor(R.styleable.news_bold_radio_button_news_indicator_color, indicatorColor);
    indicatorHeight = a.getDimension(R.styleable.news_bold_radio_button_news_indicator_height,
        indicatorHeight);
    // The dimension is truncated to whole pixels, while the height keeps its fraction.
    indicatorWidth = (int) a.getDimension(R.styleable.news_bold_radio_button_news_indicator_width,
        indicatorWidth);
    a.recycle();
  }

  /**
   * The setters do not invalidate; the new values apply on the next draw.
   */
  public BoldRadioButton setIndicatorHeight(float indicatorHeight) {
    this.indicatorHeight = indicatorHeight;
    return this;
  }

  public BoldRadioButton setIndicatorColor(@ColorInt int indicatorColor) {
    this.indicatorColor = indicatorColor;
    return this;
  }

  public BoldRadioButton setIndicatorWidth(int indicatorWidth) {
    this.indicatorWidth = indicatorWidth;
    return this;
  }

  @Override public void setChecked(boolean checked) {
    // Redraws only when the checked state actually flips, so the indicator and typeface follow it.
    final boolean change = isChecked() != checked;
    super.setChecked(checked);
    if (change) {
      invalidate();
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(Color.TRANSPARENT);
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (!isChecked()) {
      setTypeface(Typeface.DEFAULT);
    } else {
      setTypeface(Typeface.DEFAULT_BOLD);
      indicatorDrawable.setColor(indicatorColor);
      indicatorDrawable.setCornerRadius(cornerRadius);
      // A width of 0 suppresses the bar but keeps the bold text.
      if (indicatorWidth != 0) {
        // Centres the bar. Example: view width 200 and indicatorWidth 60 give left 70 and right
        // 130, with the bar spanning from the bottom minus indicatorHeight to the bottom.
        final int left = (getWidth() - indicatorWidth) / 2;
        indicatorDrawable.setBounds(left, (int) (getHeight() - indicatorHeight),
            left + indicatorWidth, getHeight());
        indicatorDrawable.draw(canvas);
      }
    }
  }
}
