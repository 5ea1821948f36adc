/*
 * Holds the state and drawing of one thumb of a RangeSeekBar: its bitmaps, its bounds, its
 * position as a fraction of the track, and an optional bubble above it showing the value. The
 * constructor reads styled attributes, checks them and decodes the bitmaps, in that order. The
 * seek bar places the thumb with setThumbBounds, moves it with setPercent and switches the bubble
 * with updateIndicatorVisibility. drawThumb then picks the text from the bar's state array (index
 * 0 for the left thumb, 1 for the right), measures it, and draws the bubble and bitmap shifted by
 * percent of the track width. isTouchInside applies the same shift for hit tests.
 */
package com.ralvadex.taoche.widget.seekbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.ralvadex.taoche.R;

import java.text.DecimalFormat;

/**
 * 游标的各个属性设置
 */

public class ThumbIndicator {


    public static final int SHOW_ON_PRESS = 0;  //默认隐藏提示框，按住游目标时才显示
    public static final int SHOW_NEVER = 1; //永远隐藏提示框
    public static final int SHOW_ALWAYS = 2;//滑动游标时总是显示提示框
    public static final int SHOW_ALWAYS_FIXED = 3;//永远显示提示框，且显示在固定位置


    protected int thumbLeft; //游标左边坐标
    protected int thumbRight; //游标右边坐标
    protected int thumbTop; //游标上边坐标
    protected int thumbBottom; //游标下边坐标
    protected int trackWidth; //轨道最大宽度
    /**
     * Kept within 0 to 1 by setPercent and multiplied by trackWidth to get the thumb's horizontal
     * offset.
     */
    protected float percent;//游标所在位置的百分比，用于当前游标位置的计算
    /**
     * animateReset moves this value toward 0 and invalidates the seek bar on every frame.
     */
    protected float animatedPercent = 0.0f;   //动画位置
    private boolean inactivated = false;

    private ValueAnimator valueAnimator;
    private boolean isLeftThumb;    //是否是左侧游标
    private RangeSeekBar seekBar;

    private int indicatorDrawableRes;//游标图标资源
    private int indicatorShowMode;//游标提示框显示模式
    private int indicatorHeight;//游标提示框高度
    private int indicatorTextSize;//提示框字体大小
    private int indicatorTextColor;//提示框文字颜色
    private int indicatorBackgroundColor;//提示框背景颜色
    private int thumbDrawableRes; //游标图标
    private int thumbInactivatedRes;//游标不可用图标
    private int indicatorPaddingLeft;
    private int indicatorPaddingRight;
    private int indicatorPaddingTop;
    private int indicatorPaddingBottom;
    private int indicatorWidth;
    private int indicatorMargin;
    private int arrowSize;//提示框里小三角大小

    private boolean indicatorVisible;//提示框是否显示

    private Paint textPaint;
    private Bitmap thumbBitmap;
    private Bitmap thumbInactivatedBitmap;
    private Bitmap indicatorBitmap;
    private String customText;
    private String textFormat;
    private Rect indicatorRect = new Rect();
    private Rect textBounds = new Rect();
    private Path arrowPath = new Path();
    private int thumbSize;
    private DecimalFormat decimalFormat;


    public ThumbIndicator(RangeSeekBar seekBar, AttributeSet attrs, boolean isLeftThumb) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.seekBar = seekBar;
        this.isLeftThumb = isLeftThumb;
        loadAttributes(attrs);
        verifyParams();
        initDrawables();
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TaoCheRangeSeekBar);
        if (ta != null) {
            indicatorMargin = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_margin, 0);
            indicatorDrawableRes = ta.getResourceId(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_drawable, 0);
            // The default mode is SHOW_NEVER, which lets a layout that sets no indicator height
            // pass verifyParams.
            indicatorShowMode = ta.getInt(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_show_mode, SHOW_NEVER);
            indicatorHeight = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_height, 0);
            indicatorWidth = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_width, 0);
            // When the attribute is absent, the text size is 14dp converted to pixels.
            indicatorTextSize = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_text_size, SeekBarUtils.dpToPx(getContext(), 14.0f));
            // The default text colour is opaque white.
            indicatorTextColor = ta.getColor(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_text_color, Color.WHITE);
            indicatorBackgroundColor = ta.getColor(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_background_color, ContextCompat.getColor(getContext(), R.color.taoche_c_FE4B3B));
            indicatorPaddingLeft = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_padding_left, 0);
            indicatorPaddingRight = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_padding_right, 0);
            indicatorPaddingTop = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_padding_top, 0);
            indicatorPaddingBottom = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_padding_bottom, 0);
            arrowSize = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_indicator_arrow_size, 0);
            // When no thumb drawable is given, a built-in resource is used, so thumbBitmap is
            // normally set.
            thumbDrawableRes = ta.getResourceId(R.styleable.TaoCheRangeSeekBar_taoche_rsb_thumb_drawable, R.drawable.taoche_xuanche_ico_tuodong);
            thumbInactivatedRes = ta.getResourceId(R.styleable.TaoCheRangeSeekBar_taoche_rsb_thumb_inactivated_drawable, 0);
            // When the attribute is absent, the thumb size is 26dp converted to pixels.
            thumbSize = (int) ta.getDimension(R.styleable.TaoCheRangeSeekBar_taoche_rsb_thumb_size, SeekBarUtils.dpToPx(getContext(), 26.0f));
            ta.recycle();
        }
    }

    @SuppressWarnings("ResourceType")
    private void verifyParams() {
        // Any mode that may show the bubble needs a positive height; otherwise construction fails
        // with IllegalArgumentException.
        if (indicatorHeight <= 0 && indicatorShowMode != SHOW_NEVER) {
            throw new IllegalArgumentException("if you want to show indicator, the indicatorHeight must > 0");
        }
        // An arrow size that is missing or not positive falls back to a quarter of the thumb size
        // in integer pixels, so thumbSize 78 gives 19.
        if (arrowSize <= 0)
            arrowSize = thumbSize / 4;
    }

    private Context getContext() {
        return seekBar.getContext();
    }

    private Resources getResources() {
        // Returns null when the seek bar has no context, and the thumb setters check for that
        // before decoding.
        return getContext() != null ? getContext().getResources() : null;
    }

    private void initDrawables() {
        // This runs after loadAttributes, since it reads the resource ids and thumbSize set there.
        // An id of 0 is skipped, which leaves that bitmap null: the bubble is then drawn as a
        // rectangle with an arrow, and the inactivated state keeps the normal thumb.
        setIndicatorDrawableRes(indicatorDrawableRes);
        setThumbDrawableRes(thumbDrawableRes);
        setThumbInactivatedRes(thumbInactivatedRes);
    }

    /**
     * 设置thumbBounds的坐标
     *
     * @param center  当前游标的中心位置
     * @param yCenter 当前游标的垂直中心位置
     * @param width   轨道最大宽度
     */
    protected void setThumbBounds(int center, int yCenter, int width) {
        // Integer halving trims odd sizes: with thumbSize 27 and center 100 the bounds are 87 to
        // 113, which is 26 wide.
        this.thumbLeft = center - thumbSize / 2;
        this.thumbRight = center + thumbSize / 2;
        this.thumbTop = yCenter - thumbSize / 2;
        this.thumbBottom = yCenter + thumbSize / 2;
        this.trackWidth = width;
    }

    /**
     * 绘制游标提示框
     */
    private void drawIndicator(Canvas canvas, String text) {

        // One paint serves both the background and the text: here it fills with the bubble colour,
        // and the text colour is set only after the background is drawn.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(indicatorBackgroundColor);

        // The width is the text width plus the side paddings. A fixed indicatorWidth is used only
        // when it is at least that wide, so it never clips the text. For example, text 60 with
        // padding 10+10 gives 80; indicatorWidth 100 gives 100, but indicatorWidth 70 stays at 80.
        int indicatorRealWidth = textBounds.width() + indicatorPaddingLeft + indicatorPaddingRight;
        if (indicatorWidth > 0 && indicatorWidth >= indicatorRealWidth) {
            indicatorRealWidth = indicatorWidth;
        }

        // The canvas has already been moved to the thumb's left edge, so x = thumbSize/2 is the
        // thumb's center and the bubble is centered over it.
        indicatorRect.left = thumbSize / 2 - indicatorRealWidth / 2;
        // The bubble's bottom sits at thumbBottom - thumbSize - indicatorMargin, which is the
        // margin above the thumb's top.
        indicatorRect.top = thumbBottom - indicatorHeight - thumbSize - indicatorMargin;
        indicatorRect.right = indicatorRect.left + indicatorRealWidth;
        indicatorRect.bottom = indicatorRect.top + indicatorHeight;


        // Without a bubble bitmap, a downward triangle is drawn with its tip at the bubble's
        // former bottom, arrowSize tall and 2*arrowSize wide. The rectangle is then lifted by
        // arrowSize so it rests on the triangle's base.
        if (indicatorBitmap == null) {

            int arrowX = thumbSize / 2;
            int arrowY = thumbBottom - thumbSize - indicatorMargin;
            int arrowLeft = arrowX - arrowSize;
            int arrowTop = arrowY - arrowSize;
            int arrowRight = arrowX + arrowSize;

            arrowPath.reset();
            arrowPath.moveTo(arrowX, arrowY);
            arrowPath.lineTo(arrowLeft, arrowTop);
            arrowPath.lineTo(arrowRight, arrowTop);
            arrowPath.close();

            canvas.drawPath(arrowPath, textPaint);

            indicatorRect.bottom -= arrowSize;
            indicatorRect.top -= arrowSize;
        }
        //拖动游标的时候不溢出两侧
        int cha = SeekBarUtils.dpToPx(getContext(), 1.0f);
        // Positive values give how far the bubble would spill past the left or right end, plus 1dp
        // of slack. Example: width 100, percent 0, lineLeft 20 and cha 3 give 50 - 0 - 20 + 3 =
        // 33, so the bubble moves 33 right. Only one side is corrected, and the left side is
        // checked first.
        int leftIndicatorOverSize = indicatorRect.width() / 2 - (int) (trackWidth * percent) - seekBar.getLineLeft() + cha;
        int rightIndicatorOverSize = cha+ (indicatorRect.width() / 2 - (int) (trackWidth * (1 - percent)) - seekBar.getLinePaddingRight());
        if (leftIndicatorOverSize > 0) {
            indicatorRect.left += leftIndicatorOverSize;
            indicatorRect.right += leftIndicatorOverSize;
        } else if (rightIndicatorOverSize > 0) {
            indicatorRect.left -= rightIndicatorOverSize;
            indicatorRect.right -= rightIndicatorOverSize;
        }

        // A bubble bitmap replaces both the arrow and the filled rectangle.
        if (indicatorBitmap != null) {
            SeekBarUtils.drawBitmap(canvas, indicatorBitmap, indicatorRect);
        } else {
            canvas.drawRect(indicatorRect, textPaint);
        }

        int indicatorTextX;
        int indicatorTextY;
        // Left padding takes priority over right padding. With neither, the text is centered
        // within indicatorRealWidth.
        if (indicatorPaddingLeft > 0) {
            indicatorTextX = indicatorRect.left + indicatorPaddingLeft;
        } else if (indicatorPaddingRight > 0) {
            indicatorTextX = indicatorRect.right - indicatorPaddingRight - textBounds.width();
        } else {
            indicatorTextX = indicatorRect.left + (indicatorRealWidth - textBounds.width()) / 2;
        }

        // These are baseline positions. In the centered case a height of 40 and text height 20
        // give bottom - 10 + 1, which is 9 above the bottom.
        if (indicatorPaddingTop > 0) {
            indicatorTextY = indicatorRect.top + textBounds.height() + indicatorPaddingTop;
        } else if (indicatorPaddingBottom > 0) {
            indicatorTextY = indicatorRect.bottom - textBounds.height() - indicatorPaddingBottom;
        } else {
            indicatorTextY = indicatorRect.bottom - (indicatorHeight - textBounds.height()) / 2 + 1;
        }
        textPaint.setColor(indicatorTextColor);
        canvas.drawText(text, indicatorTextX, indicatorTextY, textPaint);
    }


    protected void drawThumb(Canvas canvas) {
        // The thumb's offset along the track: a track of 600 at percent 0.25 gives 150. save and
        // restore keep these translations from reaching the other thumb's drawing.
        int translateX = (int) (trackWidth * percent);
        canvas.save();
        canvas.translate(translateX, 0);

        SeekBarState[] states = seekBar.getRangeSeekBarState();
        // customText, when set, overrides the value text. Otherwise decimalFormat formats the
        // numeric value, and when it is absent the state's own text is used.
        String stateText = customText;
        if (isLeftThumb) {
            if (customText == null) {
                stateText = decimalFormat != null ? decimalFormat.format(states[0].value) : states[0].text;
            }
        } else {
            if (customText == null) {
                stateText = decimalFormat != null ? decimalFormat.format(states[1].value) : states[1].text;
            }
        }
        if (textFormat != null) {
            // textFormat is a String.format pattern that takes the text as its only argument, so
            // "%s+" turns "20" into "20+".
            stateText = String.format(textFormat, stateText);
        }
        textPaint.setTextSize(indicatorTextSize);
        // textBounds must be measured at the indicator text size before drawIndicator, which sizes
        // and positions the bubble from it.
        textPaint.getTextBounds(stateText, 0, stateText.length(), textBounds);

        // After this second shift, local x = 0 is the thumb's left edge, which drawIndicator and
        // drawThumbBitmap both rely on.
        canvas.translate(thumbLeft, 0);

        // The fixed mode forces the bubble on at every draw, whatever press state was reported.
        if (indicatorShowMode == SHOW_ALWAYS_FIXED) {
            updateIndicatorVisibility(true);
        }
        if (indicatorVisible) {
            drawIndicator(canvas, stateText);
        }

        drawThumbBitmap(canvas);

        canvas.restore();
    }

    private void drawThumbBitmap(Canvas canvas) {
        if (thumbInactivatedBitmap != null && inactivated) {
            // The y value centers the thumb on the progress line: lineTop 30, progress height 4
            // and thumb 26 give 30 + (4 - 26)/2 = 19. The inactivated bitmap is used only when the
            // thumb is inactivated and that bitmap exists.
            canvas.drawBitmap(thumbInactivatedBitmap, 0, seekBar.getLineTop() + (seekBar.getProgressHeight() - thumbSize) / 2, null);
        } else if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, 0, seekBar.getLineTop() + (seekBar.getProgressHeight() - thumbSize) / 2, null);
        }
    }

    protected boolean isTouchInside(float x, float y) {
        // The hit test uses the same shift as drawThumb. The comparisons are strict, so a touch
        // exactly on an edge misses, and y gets no shift.
        int translateX = (int) (trackWidth * percent);
        return x > thumbLeft + translateX && x < thumbRight + translateX && y > thumbTop && y < thumbBottom;
    }

    /**
     * 设置进度百分比
     *
     * @param percent 取值范围 0 到 1，超出时截断
     */
    protected void setPercent(float percent) {
        // Out-of-range input is clamped: 1.3 becomes 1 and -0.2 becomes 0.
        if (percent < 0.0f) percent = 0.0f;
        else if (percent > 1.0f) percent = 1.0f;
        this.percent = percent;
    }

    protected void updateIndicatorVisibility(boolean pressed) {
        // A mode value outside the four constants leaves indicatorVisible as it was.
        switch (indicatorShowMode) {
            case SHOW_NEVER:
                indicatorVisible = false;
                break;
            case SHOW_ON_PRESS:
                indicatorVisible = pressed;
                break;
            case SHOW_ALWAYS:
            case SHOW_ALWAYS_FIXED:
                indicatorVisible = true;
                break;
        }
    }

    public void animateReset() {
        // Any running reset is cancelled first, so two animators never write animatedPercent at
        // the same time.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(animatedPercent, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedPercent = (float) valueAnimator.getAnimatedValue();
                if (seekBar != null) {
                    seekBar.invalidate();
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The value is set to exactly 0 at the end, so the final state does not depend on
                // the last frame the animator delivered.
                animatedPercent = 0;
                if (seekBar != null) {
                    seekBar.invalidate();
                }
            }
        });
        valueAnimator.start();
    }


    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public void setDecimalFormat(String pattern) {
        // DecimalFormat throws IllegalArgumentException for a malformed pattern. Once set, the
        // format replaces the state text in drawThumb.
        this.decimalFormat = new DecimalFormat(pattern);
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    public void setTextFormat(String textFormat) {
        this.textFormat = textFormat;
    }

    public int getIndicatorDrawableRes() {
        return indicatorDrawableRes;
    }

    public void setIndicatorDrawableRes(int indicatorDrawableRes) {
        // An id of 0 is ignored, so the previous bubble bitmap is kept rather than cleared.
        if (indicatorDrawableRes != 0) {
            this.indicatorDrawableRes = indicatorDrawableRes;
            this.indicatorBitmap = BitmapFactory.decodeResource(getResources(), indicatorDrawableRes);
        }
    }

    public int getArrowSize() {
        return arrowSize;
    }

    public void setArrowSize(int arrowSize) {
        this.arrowSize = arrowSize;
    }

    public int getIndicatorPaddingLeft() {
        return indicatorPaddingLeft;
    }

    public void setIndicatorPaddingLeft(int indicatorPaddingLeft) {
        this.indicatorPaddingLeft = indicatorPaddingLeft;
    }

    public int getIndicatorPaddingRight() {
        return indicatorPaddingRight;
    }

    public void setIndicatorPaddingRight(int indicatorPaddingRight) {
        this.indicatorPaddingRight = indicatorPaddingRight;
    }

    public int getIndicatorPaddingTop() {
        return indicatorPaddingTop;
    }

    public void setIndicatorPaddingTop(int indicatorPaddingTop) {
        this.indicatorPaddingTop = indicatorPaddingTop;
    }

    public int getIndicatorPaddingBottom() {
        return indicatorPaddingBottom;
    }

    public void setIndicatorPaddingBottom(int indicatorPaddingBottom) {
        this.indicatorPaddingBottom = indicatorPaddingBottom;
    }

    public int getIndicatorMargin() {
        return indicatorMargin;
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
    }

    public int getIndicatorShowMode() {
        return indicatorShowMode;
    }

    public void setIndicatorShowMode(int indicatorShowMode) {
        this.indicatorShowMode = indicatorShowMode;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public int getIndicatorTextSize() {
        return indicatorTextSize;
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = indicatorTextSize;
    }

    public int getIndicatorTextColor() {
        return indicatorTextColor;
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
    }

    public int getIndicatorBackgroundColor() {
        return indicatorBackgroundColor;
    }

    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        this.indicatorBackgroundColor = indicatorBackgroundColor;
    }

    public int getThumbDrawableRes() {
        return thumbDrawableRes;
    }

    public void setThumbDrawableRes(int thumbDrawableRes) {
        // The bitmap is scaled to thumbSize as it is now, so changing the size afterwards needs
        // this setter called again.
        if (thumbDrawableRes != 0 && getResources() != null) {
            this.thumbDrawableRes = thumbDrawableRes;
            this.thumbBitmap = SeekBarUtils.drawableToBitmap(thumbSize, getResources().getDrawable(thumbDrawableRes));
        }
    }

    public int getThumbInactivatedRes() {
        return thumbInactivatedRes;
    }

    public void setThumbInactivatedRes(int thumbInactivatedRes) {
        if (thumbInactivatedRes != 0 && getResources() != null) {
            this.thumbInactivatedRes = thumbInactivatedRes;
            this.thumbInactivatedBitmap = SeekBarUtils.drawableToBitmap(thumbSize, getResources().getDrawable(thumbInactivatedRes));
        }
    }

    public int getThumbSize() {
        return thumbSize;
    }

    public void setThumbSize(int thumbSize) {
        // This changes bounds, hit tests and drawing offsets, but not the thumb bitmaps already
        // built at the old size.
        this.thumbSize = thumbSize;
    }

    protected boolean isInactivated() {
        return inactivated;
    }

    protected void setInactivated(boolean inactivated) {
        this.inactivated = inactivated;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }


}
