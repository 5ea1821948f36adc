/*
 * Draws and drives a horizontal slider with two thumbs that select a sub-range, with tick labels
 * under the track. setRules, called from the constructor, shifts the value range so min is not
 * negative and derives the step size and the minimum gap between thumbs. Each thumb stores its
 * place as a fraction from 0 to 1: setValue maps values into fractions and getCurrentRange maps
 * them back. onSizeChanged lays out the track and thumbs, and onDraw paints ticks, labels, track,
 * selected segment and thumbs. onTouchEvent picks a thumb on down, snaps and limits it on move,
 * and reports the range to listeners.
 */
package com.ralvadex.taoche.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;

public class TaoCheCarRangSeekBar extends View {

    /**
     * 背景轨道
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colors and style of both paints are set again at the start of each onDraw.
     */
    private Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of the background track, set in onSizeChanged.
     */
    private RectF trackRect = new RectF();

    private Thumb leftThumb = new Thumb();
    private Thumb rightThumb = new Thumb();
    /**
     * Set only on ACTION_DOWN and kept after the gesture ends; MOVE, UP and CANCEL all act on it.
     */
    private Thumb activeThumb;

    /**
     * Picks the numeric label format in onDraw: 1 and 2 give two formats, any other value a third.
     */
    private int type;

    /**
     * Pixel layout of the track, filled in by onSizeChanged; barHeight is also the thumb's side
     * length, and cells is the number of tick steps.
     */
    private int left, top, right, bottom, width, cells = 1, barHeight = CommonUtils.dpToPxCached(26.0F), cornerRadius;
    /**
     * min and max hold the range after the offset shift; reserve is the minimum gap in values,
     * reserveRatio the same gap as a fraction of the range, stepSize the fraction covered by one
     * cell.
     */
    private float min, max, offset, reserve, reserveRatio, stepSize;
    /**
     * Minimum gap counted in whole cells, rounded up; used only in stepped mode.
     */
    private int reserveCount;

    /**
     * 12sp converted to pixels for the current display.
     */
    private int textSize=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    ;
    private int labelColor=getResources().getColor(R.color.taoche_c_A7A7A7);
    private int tickColor=getResources().getColor(R.color.taoche_c_33222222);
    private int strokeWidth= CommonUtils.dpToPx(1.0F);

    private String label;

    /**
     * Filled by getTextBounds so labels can be centered on, or right-aligned to, their tick.
     */
    private Rect textBounds=new Rect();

    private OnRangeChangedListener rangeChangedListener;

    /**
     * Does not invalidate; the new format shows at the next draw.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface OnRangeChangedListener {

        /**
         * min and max are in the caller's scale, with the offset removed.
         */
        void onRangeChanged(TaoCheCarRangSeekBar view, float min, float max);
    }

    private OnTouchStateListener touchStateListener;

    public interface OnTouchStateListener {

        /**
         * Called on every ACTION_DOWN, even when no thumb is hit.
         */
        void onTouchStart();

        /**
         * Receives the range after ACTION_UP or ACTION_CANCEL, after onRangeChanged has fired.
         */
        void onTouchEnd(float min, float max);
    }

    public TaoCheCarRangSeekBar(Context context) {
        this(context, null);
    }

    public TaoCheCarRangSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.taoche_RangeSeekBar);
        // A resource id of 0 means no bitmap, so Thumb draws a circle instead.
        thumbResId = typedArray.getResourceId(R.styleable.taoche_RangeSeekBar_taoche_seekBarResId, 0);
        selectedColor = typedArray.getColor(R.styleable.taoche_RangeSeekBar_taoche_lineColorSelected, 0xFF4BD962);
        edgeColor = typedArray.getColor(R.styleable.taoche_RangeSeekBar_taoche_lineColorEdge, 0xFFD7D7D7);
        float min = typedArray.getFloat(R.styleable.taoche_RangeSeekBar_taoche_min, 0.0F);
        float max = typedArray.getFloat(R.styleable.taoche_RangeSeekBar_taoche_max, 1.0F);
        float reserve = typedArray.getFloat(R.styleable.taoche_RangeSeekBar_taoche_reserve, 0.0F);
        int cells = typedArray.getInt(R.styleable.taoche_RangeSeekBar_taoche_cells, 1);
        // Validates the attribute values and throws on a bad combination, so a bad layout fails at
        // inflation.
        setRules(min, max, reserve, cells);
        typedArray.recycle();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeChangedListener = listener;
    }

    public void setOnTouchStateListener(OnTouchStateListener listener) {
        this.touchStateListener = listener;
    }

    /**
     * 设置左右游标位置
     *
     * @param fromValue min <= fromValue <= toValue <= max
     * @param toValue   min <= fromValue <= toValue <= max
     */
    public void setValue(float fromValue, float toValue) {
        // Callers pass values in their own scale, so the shift from setRules is added first. Only
        // the lower bound of fromValue and the upper bound of toValue are clamped.
        fromValue += offset;
        toValue += offset;
        fromValue = (fromValue < min) ? min : fromValue;
        toValue = (toValue > max) ? max : toValue;

        // With a minimum gap of more than one step, each value must sit on a multiple of
        // reserveCount from min, or an exception is thrown. For example, with min 0, max 20 and
        // reserveCount 2, a value of 4 gives 4 / 20 = 0.2.
        if (reserveCount > 1) {
            // 设置游标直接跳到的点
            if ((fromValue - min) % reserveCount != 0) {
                throw new IllegalArgumentException("setValue() (min - preset min) % reserveCount != 0 . #min:" + fromValue + " #preset min:" + min + "#reserveCount:" + reserveCount + "#reserve:" + reserve);
            }
            if ((toValue - min) % reserveCount != 0) {
                throw new IllegalArgumentException("setValue() (max - preset min) % reserveCount != 0 . #max:" + toValue + " #preset min:" + min + "#reserveCount:" + reserveCount + "#reserve:" + reserve);
            }
        }
        // Positions are fractions of the shifted range; with setRules(-10, 10, ...) the offset is
        // 10, so setValue(-5, 5) becomes 5 and 15, giving 0.25 and 0.75.
        leftThumb.position = (fromValue - min) / (max - min);
        rightThumb.position = (toValue - min) / (max - min);
        // Only redraws; no listener is told about the new values.
        invalidate();
    }

    /**
     * 设置范围边缘值
     */
    public void setRange(float min, float max) {
        // Keeps the current reserve and cells and reruns all validation on the new bounds.
        setRules(min, max, reserve, cells);
    }

    /**
     * @param min     最小值
     * @param max     最大值
     * @param reserve 预留值，最小间距范围大小
     * @param cells   刻度数
     */
    public void setRules(float min, float max, float reserve, int cells) {
        // Checked before the shift, on the caller's values.
        if (max <= min) {
            throw new IllegalArgumentException("setRules() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        // Reset first so calling setRules again does not add a second shift.
        offset = 0;
        // Example: min -10 and max 30 give offset 10, so min becomes 0 and max 40.
        if (min < 0) {
            offset = 0 - min;
            min += offset;
            max += offset;
        }
        this.min = min;
        this.max = max;

        // These checks run after min and max are stored, so a throw here leaves the new bounds in
        // place.
        if (reserve < 0) {
            throw new IllegalArgumentException("setRules() reserve must be greater than zero ! #reserve:" + reserve);
        }
        if (reserve >= max - min) {
            throw new IllegalArgumentException("setRules() reserve must be less than (max - min) ! #reserve:" + reserve + " #max - min:" + (max - min));
        }

        if (cells < 1) {
            throw new IllegalArgumentException("setRules() cells must be greater than 1 ! #cells:" + cells);
        }
        this.cells = cells;
        // For example, 200 cells give a step of 0.005.
        stepSize = (float) 1 / cells;

        this.reserve = reserve;
        reserveRatio = reserve / (max - min);
        // Gap divided by step, rounded up: range 0..100, reserve 15, cells 10 gives 0.15 / 0.1 =
        // 1.5, truncated to 1, plus 1 for the remainder, so 2 cells.
        reserveCount = (int) (reserveRatio / stepSize + (((reserveRatio % stepSize != 0) ? 1 : 0)));

        // 设置游标直接跳到的点
        if (cells > 1) {
            if (leftThumb.position + stepSize * reserveCount <= 1 && leftThumb.position + stepSize * reserveCount > rightThumb.position) {
                rightThumb.position = leftThumb.position + stepSize * reserveCount;
            } else if (rightThumb.position - stepSize * reserveCount >= 0 && rightThumb.position - stepSize * reserveCount < leftThumb.position) {
                leftThumb.position = rightThumb.position - stepSize * reserveCount;
            }
        } else {
            // Continuous mode uses the exact gap fraction rather than whole cells.
            if (leftThumb.position + reserveRatio <= 1 && leftThumb.position + reserveRatio > rightThumb.position) {
                rightThumb.position = leftThumb.position + reserveRatio;
            } else if (rightThumb.position - reserveRatio >= 0 && rightThumb.position - reserveRatio < leftThumb.position) {
                leftThumb.position = rightThumb.position - reserveRatio;
            }
        }
        invalidate();
    }

    /**
     * Example: range -10..10 (min 0, max 20, offset 10) with left at 0.25 gives -10 + 0 + 20 *
     * 0.25 = -5.
     */
    public float[] getCurrentRange() {
        float realScope = max - min;
        return new float[]{-offset + min + realScope * leftThumb.position,
                -offset + min + realScope * rightThumb.position};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps height at width / 1.8; width 360 and height 300 give 540 > 360, so height becomes
        // 200.
        int expectWidth = MeasureSpec.getSize(widthMeasureSpec);
        int expectHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (expectHeight * 1.8F > expectWidth) {
            setMeasuredDimension(expectWidth, (int) (expectWidth / 1.8F));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 背景轨道
        int halfHeight = barHeight / 2;
        left = halfHeight;
        right = w - halfHeight;
        top = halfHeight - halfHeight / 4;
        bottom = halfHeight + halfHeight / 4;
        width = right - left;
        trackRect.set(left, top, right, bottom);
        cornerRadius = (int) ((bottom - top) * 0.45F);

        // In stepped mode travel equals the full track width; in continuous mode it is the track
        // width minus one thumb width.
        leftThumb.setup(halfHeight, halfHeight, barHeight, width, cells > 1, thumbResId, getContext());
        // Both thumbs start at the same rest rectangle at the track's left end; positions only
        // move them when drawing and hit-testing.
        rightThumb.setup(halfHeight, halfHeight, barHeight, width, cells > 1, thumbResId, getContext());
        // In continuous mode the right thumb rests one thumb width further right, so at equal
        // positions the two thumbs sit side by side.
        if (cells == 1) {
            rightThumb.left += leftThumb.width;
            rightThumb.right += leftThumb.width;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelColor);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setColor(tickColor);

        // setRules forces cells to be at least 1, so stepSize is always positive and this block
        // always runs.
        if (stepSize > 0.0F) {
            tickPaint.setStrokeWidth(1.0F * strokeWidth);
            // Only every 20th cell gets a tick or label. With 200 cells, lines are drawn at 20
            // through 180, "0" at 0, numeric labels at 20 through 180, and the end label at 200.
            for (int i = 0; i <= cells; i++) {
                if (i % 20 == 0) {
                    if (i != 0 && i <=cells-20) {
                        canvas.drawLine(left + i * stepSize * width, top,
                                left + i * stepSize * width, bottom + cornerRadius + 4, tickPaint);
                    }
                    if (i == 0) {
                        label = "0";
                        textPaint.setTextSize(textSize);
                        textPaint.getTextBounds(label, 0, label.length(), textBounds);
                        // Subtracting half the text width centers the label under its tick.
                        canvas.drawText(label, left + i * stepSize * width-textBounds.width()/2,
                                bottom + cornerRadius + barHeight, textPaint);
                     } else if (i >cells-20) {
                        // Any multiple of 20 within the last 20 cells gets this end label, drawn
                        // with its right edge on the tick.
                        label = "不限";
                        textPaint.getTextBounds(label, 0, label.length(), textBounds);
                        textPaint.setTextSize(textSize);
                        canvas.drawText(label, left + i * stepSize * width-textBounds.width(),
                                bottom + cornerRadius + barHeight, textPaint);
                    } else {
                        if (type==1) {
                            // Integer division: cell 60 gives 60 / 20 * 2 = 6, so the label is 6
                            // with this suffix.
                            label = i / 20 * 2+"万";
                        } else if (type==2) {
                            // Cell 60 gives 6 * 1000, so the label is 6000.
                            label = ""+ i / 20 * 2*1000;
                        } else {
                            label = i / 20 * 2+"年";
                        }
                        textPaint.getTextBounds(label, 0, label.length(), textBounds);
                        textPaint.setTextSize(textSize);
                        canvas.drawText(label, left + i * stepSize * width-textBounds.width()/2,
                                bottom + cornerRadius + barHeight, textPaint);
                    }

                }
            }
        }

        // 背景轨道
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(edgeColor);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        // 选中段
        paint.setColor(selectedColor);
        // Runs from the left thumb's center to the right thumb's center; each center is rest left
        // + half width + travel * position.
        canvas.drawRect(leftThumb.left + leftThumb.width / 2 + (leftThumb.travel) * (leftThumb.position),
                top,
                rightThumb.left + rightThumb.width / 2 + (rightThumb.travel) * (rightThumb.position),
                bottom, paint);

        // 游标
        leftThumb.draw(canvas);
        rightThumb.draw(canvas);
    }

    /**
     * 拖拽
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction() is compared unmasked, so secondary-pointer actions match no case and go to
        // View.onTouchEvent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean touched = true;
                // When the right thumb is at its maximum, the left thumb is tested first, so it
                // can still be grabbed where the two hit areas overlap.
                if (rightThumb.position >= 1.0F && leftThumb.isTouched(event)) {
                    activeThumb = leftThumb;
                } else if (rightThumb.isTouched(event)) {
                    activeThumb = rightThumb;
                } else if (leftThumb.isTouched(event)) {
                    activeThumb = leftThumb;
                } else {
                    touched = false;
                }
                if (touchStateListener != null) {
                    // Fires before the hit result is returned, whether or not a thumb was touched.
                    touchStateListener.onTouchStart();
                }
                // Returning false on a miss means this view receives no later events for the
                // gesture.
                return touched;

            case MotionEvent.ACTION_MOVE:

                float x = event.getX();

                // Grows by 0.1 per move event up to 1; this value drives the thumb's growth and
                // shade in drawThumb.
                activeThumb.pressScale = activeThumb.pressScale >= 1 ? 1 : activeThumb.pressScale + 0.1f;

                if (activeThumb == leftThumb) {
                    float nowValue;
                    if (cells > 1) {
                        // Fraction of the full track width; touches left of the track count as 0.
                        nowValue = x < left ? 0 : (x - left) * 1.0F / width;
                        int currentIndex = Math.round(nowValue / stepSize);
                        // Snaps a nonzero index down to an index ending in 9: 23 becomes 24, then
                        // 24 / 10 = 2, so 2 * 10 - 1 = 19; 29 is kept as it is.
                        if (currentIndex!=0&&(currentIndex+1)%10!=0) {
                            currentIndex = currentIndex+1;
                            currentIndex = Math.round(currentIndex/10)*10-1;
                        }
                        int rightIndex = Math.round(rightThumb.position / stepSize);
                        nowValue = currentIndex * stepSize;
                        // Steps down one cell at a time until the left index is at least
                        // reserveCount cells below the right; with right index 40 and reserveCount
                        // 20, index 29 ends at 20. At -1 it stops and keeps the value for index 0.
                        while (currentIndex > rightIndex - reserveCount) {
                            if (--currentIndex >= 0) {
                                nowValue = currentIndex * stepSize;
                            } else {
                                break;
                            }
                        }
                    } else {
                        // Continuous mode measures against travel, which is the width minus one
                        // thumb, and then clamps to keep the gap.
                        nowValue = x < left ? 0 : (x - left) * 1.0F / (width - rightThumb.width);
                        if (nowValue > rightThumb.position - reserveRatio) {
                            nowValue = rightThumb.position - reserveRatio;
                        }
                    }
                    // Rounds to two decimals unless the value is already a multiple of 0.1: 0.237
                    // gives 23.7 % 10 = 3.7, so it becomes 0.24.
                    if (nowValue * 100 % 10 != 0) {
                        nowValue = Math.round(nowValue * 100) / 100F;
                    }
                    // The move is ignored unless the left thumb stays strictly more than 0.075
                    // below the right; the thumb then keeps its old position.
                    if (nowValue < rightThumb.position - 0.075) {
                        leftThumb.setPosition(nowValue);
                    }
                } else if (activeThumb == rightThumb) {
                    float nowValue;
                    if (cells > 1) {
                        // Touches past the track's right end select the maximum.
                        if (x > right) {
                            nowValue = 1;   // 取最大
                        } else {
                            nowValue = (x - left) * 1.0F / width;
                        }
                        int currentIndex = Math.round(nowValue / stepSize);
                        // Same snapping to an index ending in 9 as for the left thumb.
                        if (currentIndex!=0&&(currentIndex+1)%10!=0) {
                            currentIndex = currentIndex+1;
                            currentIndex = Math.round(currentIndex/10)*10-1;
                        }
                        int leftIndex = Math.round(leftThumb.position / stepSize);
                        nowValue = currentIndex * stepSize;
                        // Steps up until the right index is at least reserveCount cells above the
                        // left; past the last cell it stops and keeps the last value inside the
                        // range.
                        while (currentIndex < leftIndex + reserveCount) {
                            currentIndex++;
                            if (currentIndex > cells) {
                                break;
                            }
                            nowValue = currentIndex * stepSize;
                        }
                    } else {
                        if (x > right) {
                            nowValue = 1;   // 取最大
                        } else {
                            // The left thumb's width is subtracted because the right thumb's rest
                            // spot was shifted by it in onSizeChanged.
                            nowValue = (x - left - leftThumb.width) * 1.0F / (width - leftThumb.width);
                        }
                        if (nowValue < leftThumb.position + reserveRatio) {
                            nowValue = leftThumb.position + reserveRatio;
                        }
                    }
                    // Here a gap of exactly 0.075 is allowed, while the left thumb needs a gap
                    // greater than 0.075.
                    if (nowValue >= leftThumb.position + 0.075) {
                        rightThumb.setPosition(nowValue);
                    }
                }
                // Reported on every move event, even when the position did not change.
                if (rangeChangedListener != null) {
                    float[] range = getCurrentRange();
                    rangeChangedListener.onRangeChanged(TaoCheCarRangSeekBar.this, range[0], range[1]);
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Animates pressScale back to 0 so the thumb shrinks and lightens after release.
                activeThumb.startAnimation();
                if (rangeChangedListener != null) {
                    float[] range = getCurrentRange();
                    rangeChangedListener.onRangeChanged(TaoCheCarRangSeekBar.this, range[0], range[1]);
                }
                if (touchStateListener != null) {
                    float[] range = getCurrentRange();
                    touchStateListener.onTouchEnd(range[0], range[1]);
                }
                break;
        }
        // For MOVE, UP and CANCEL the returned value comes from View.onTouchEvent.
        return super.onTouchEvent(event);
    }

    /**
     * All three are set from attributes in the constructor, before setRules runs.
     */
    private int thumbResId, selectedColor, edgeColor;

    /**
     * Holds the thumb's rest rectangle at position 0 in pixels; draw and isTouched shift it right
     * by travel * position.
     */
    private class Thumb {
        RadialGradient shader;
        Paint paint;
        int width, height, left, top, right, bottom, travel;
        float position, pressScale = 0.0F;
        Bitmap bitmap;
        ValueAnimator animator;

        /**
         * Makes a square whose side is the radius argument, centered on (x, y). With a resource,
         * the bitmap is scaled to that square; otherwise a paint and radial shader are made for
         * drawThumb.
         */
        void setup(int x, int y, int radius, int travel, boolean addWidth, int resId, Context context) {
            height = radius;
            width = height;
            left = x - width / 2;
            right = x + width / 2;
            top = y - height / 2;
            bottom = y + height / 2;
            // Stepped mode moves the thumb across the whole width; continuous mode leaves one
            // thumb width spare.
            if (addWidth) {
                this.travel = travel;
            } else {
                this.travel = travel - width;
            }
            if (resId > 0) {
                Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                Matrix matrix = new Matrix();
                matrix.postScale((float) width / srcBitmap.getWidth(), (float) height / srcBitmap.getHeight());
                bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
            } else {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shader = new RadialGradient(width / 2,
                        height / 2,
                        (int) ((int) (width * 0.5f) * 0.95F),
                        0,
                        0,
                        Shader.TileMode.CLAMP);
            }
        }

        boolean isTouched(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // The hit box moves with the thumb: travel 300 at position 0.5 shifts it 150 px right.
            // Edges are exclusive.
            int offset = (int) ((travel) * position);
            return x > left + offset && x < right + offset &&
                    y > top && y < bottom;
        }

        /**
         * Clamps to the range 0 to 1, so later maths never leaves the track.
         */
        void setPosition(float position) {
            if (position < 0) {
                position = 0;
            } else if (position > 1) {
                position = 1;
            }
            this.position = position;
        }

        /**
         * 绘制游标
         */
        void draw(Canvas canvas) {
            // Same shift as isTouched, so what is drawn and what is touchable line up.
            int offset = (int) ((travel) * position);
            canvas.save();
            canvas.translate(offset, 0.0F);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, left, top, null);
            } else {
                // drawThumb draws from (0, 0), so the canvas is moved to the thumb's left edge
                // first.
                canvas.translate(left, 0.0F);
                drawThumb(canvas);
            }
            canvas.restore();
        }

        private void drawThumb(Canvas canvas) {
            int cx = width / 2;
            int cy = height / 2;
            int radius = (int) (width * 0.5f);

            paint.setStyle(Paint.Style.FILL);

            // 节流点投影
            canvas.save();
            // The shadow sits a quarter radius lower and grows by up to 10% around the center as
            // pressScale rises.
            canvas.translate(0, radius * 0.25F);
            canvas.scale(1 + 0.1F * pressScale, 1 + 0.1F * pressScale, cx, cy);
            paint.setShader(shader);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setShader(null);
            canvas.restore();

            // 节流点主体
            paint.setStyle(Paint.Style.FILL);
            // The body fades from white toward light grey as pressScale goes from 0 to 1.
            paint.setColor(argbEvaluator.evaluate(pressScale, Color.WHITE, 0xFFE7E7E7));
            canvas.drawCircle(cx, cy, radius, paint);

            // The outline is drawn over the body with the same radius.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFD7D7D7);
            canvas.drawCircle(cx, cy, radius, paint);
        }

        /**
         * Interpolates each channel linearly; red at fraction 0.5 from 255 to 231 gives (int) (255
         * - 24 * 0.5) = 243.
         */
        private final TypeEvaluator<Integer> argbEvaluator = new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                return argb(fraction, (Integer) startValue, (Integer) endValue);
            }

            public Integer argb(float fraction, Integer startColor, Integer endColor) {
                return Color.argb(
                        (int) (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * fraction),
                        (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * fraction),
                        (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * fraction),
                        (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * fraction));
            }
        };

        /**
         * 开始动画
         */
        private void startAnimation() {
            // Stops any earlier release animation so two animators never write pressScale
            // together.
            if (animator != null) {
                animator.cancel();
            }

            // Starts from the current press level; each update redraws the whole slider.
            animator = ValueAnimator.ofFloat(pressScale, 0.0F);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    pressScale = (float) animator.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Sets exactly 0 at the end, whatever the last animated frame was.
                    pressScale = 0.0F;
                    invalidate();
                }
            });
            animator.start();
        }
    }
}
