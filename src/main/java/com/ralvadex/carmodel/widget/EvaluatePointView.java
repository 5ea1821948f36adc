/*
 * Draws a circular score gauge: a grey track arc, a gradient arc whose sweep grows to
 * score/maxScore of sweepAngle, a filled dot at the arc's leading end, and the score with its unit
 * in the centre (or a placeholder string when the shown score is zero). initAttrs reads attributes
 * and builds the paints once. onLayout sizes the arc rectangle and gradient from the view width,
 * then starts the animation. Each animation frame writes animatedSweep and displayScore and
 * invalidates, and onDraw reads only those fields plus the layout state. setScore restarts the
 * animation, while setMaxScore only changes the divisor for the next run.
 */
package com.ralvadex.carmodel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CarModelUtils;

public class EvaluatePointView extends View {

    private SweepGradient gradient;
    /**
     * Three gradient stops for the progress arc, placed at the arc start, the top and the arc end
     * by the positions built in onLayout.
     */
    private int[] gradientColors = new int[]{Color.parseColor("#ff8441"),Color.parseColor("#ff281f"),Color.parseColor("#ff4b3b")};
    private Paint arcPaint;
    private Paint trackPaint;
    private Paint scorePaint;
    private Paint unitPaint;
    private RectF arcRect;
    private Path arcPath;
    private PathMeasure pathMeasure;
    private Matrix matrix;

    /**
     * Score shown in the centre, rounded to one decimal by the animator; zero selects the
     * placeholder text instead.
     */
    private float displayScore;
    private int textSize;
    private int unitTextSize;

    private int unitTextColor;
    private Rect textBounds;
    private int circleBgColor;
    private int circleColor;
    private int textColor;
    private float startAngle;
    private float sweepAngle;
    private int circleWidth;
    private int shadowRadius;
    private float maxScore = 10.0f;
    private float score;
    /**
     * Degrees of the progress arc in the current frame, from near 0 up to sweepAngle times
     * score/maxScore.
     */
    private float animatedSweep;
    private float pointRadius = 15f;
    private String unit;
    private float[] pointPos = new float[2];
    private float[] pointTan = new float[2];

    public EvaluatePointView(Context context) {
        super(context);
        initAttrs(context,null,0);
    }

    public EvaluatePointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs,0);
    }

    public EvaluatePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs,defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attrs is passed here, so defStyleAttr has no effect on the resolved values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.carmodel_EvaluatePointView);
        circleBgColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_circle_bg_color, Color.parseColor("#eeeeee"));
        circleColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_circle_color,Color.parseColor("#FF4081"));
        textColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_text_color, Color.parseColor("#222222"));
        unitTextColor = typedArray.getColor(R.styleable.carmodel_EvaluatePointView_carmodel_unit_text_color,Color.parseColor("#222222"));
        startAngle = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_start_angle, 135);
        sweepAngle = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_sweep_angle, 270);
        // Widths and radii fall back to raw pixel defaults, unlike the two text sizes, which go
        // through dpToPx.
        circleWidth = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_circle_width, 10);
        textSize = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_text_size, dpToPx(40));
        unitTextSize = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_unit_text_size,dpToPx(15));
        shadowRadius = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_shadow_radius, 20);
        pointRadius = typedArray.getDimensionPixelSize(R.styleable.carmodel_EvaluatePointView_carmodel_point_radius,15);
        unit = typedArray.getString(R.styleable.carmodel_EvaluatePointView_carmodel_point_unit);
        maxScore = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_max_score,10);
        score = typedArray.getFloat(R.styleable.carmodel_EvaluatePointView_carmodel_give_score,0.0f);
        typedArray.recycle();

        // A missing or empty unit attribute falls back to a fixed unit string.
        if(TextUtils.isEmpty(unit)){
            unit = "分";
        }

        arcPaint = new Paint();
        arcPaint.setColor(circleColor);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(circleWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The shadow glows in the arc colour; its radius is also reserved as padding around the
        // arc rectangle in onLayout.
        arcPaint.setShadowLayer(shadowRadius,0f,0f,circleColor);

        trackPaint = new Paint();
        trackPaint.setColor(circleBgColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(circleWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        scorePaint = new Paint();
        scorePaint.setColor(textColor);
        scorePaint.setAntiAlias(true);
        scorePaint.setFakeBoldText(true);
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setTextSize(textSize);

        matrix = new Matrix();
        arcRect = new RectF();
        arcPath = new Path();
        pathMeasure = new PathMeasure();

        unitPaint = new Paint();
        unitPaint.setColor(unitTextColor);
        unitPaint.setAntiAlias(true);
        unitPaint.setTextAlign(Paint.Align.LEFT);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setFakeBoldText(true);

        textBounds = new Rect();

        // A software layer is used because shadow layers on shapes are not drawn under hardware
        // acceleration on older Android versions.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize ;
        int heightSize ;
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthValue = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightValue = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the given size. AT_MOST caps the width at 150 px and the height at the
        // chosen width, so width AT_MOST 400 gives 150 and height AT_MOST 400 then gives 150.
        // UNSPECIFIED uses 150 px for each.
        if(widthModel == MeasureSpec.EXACTLY){
            widthSize = widthValue;
        }else {
            if(widthModel == MeasureSpec.AT_MOST){
                widthSize = Math.min(150,widthValue);
            }else {
                widthSize = 150;
            }
        }

        if(heightModel == MeasureSpec.EXACTLY){
            heightSize = heightValue;
        }else {
            if(heightModel == MeasureSpec.AT_MOST){
                heightSize = Math.min(widthSize,heightValue);
            }else {
                heightSize = 150;
            }
        }
        setMeasuredDimension(widthSize,heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //绘制圆环的区域
        arcRect.left = shadowRadius + circleWidth / 2;
        arcRect.top = shadowRadius + circleWidth / 2;
        arcRect.right = getWidth() - shadowRadius - circleWidth / 2;
        // The bottom is also taken from the width, so the arc is a circle sized by width alone,
        // whatever the height.
        arcRect.bottom = getWidth() - shadowRadius - circleWidth / 2;


        // Rebuilt on the first layout and whenever the layout changes, centred on the current width.
        if(gradient == null || changed) {
            // Stops sit at (startAngle-90)/360, 0.5 and its mirror. For startAngle 135 that is
            // 0.125, 0.5 and 0.875, which after the rotation below fall at 135, 270 and 405
            // degrees: the arc start, the top and the arc end.
            gradient = new SweepGradient(getWidth() / 2, getWidth() / 2, gradientColors, new float[]{
                    (startAngle - 90) / 360f, 0.5f, (1 - (startAngle - 90) / 360f)});
            arcPaint.setShader(gradient);
            // A SweepGradient starts at 0 degrees (three o'clock); rotating it 90 degrees about
            // the centre moves its origin to the bottom, so the stop positions line up with the
            // drawing angles.
            matrix.setRotate(90, getWidth() / 2, getWidth() / 2);
            gradient.setLocalMatrix(matrix);
        }

        // Every layout pass starts a fresh animation from near zero.
        startAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //底部的背景环
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);

        //画渐变色弧线
        arcPaint.setStyle(Paint.Style.STROKE);
        // The style is set back to STROKE each frame because drawing the dot below leaves arcPaint
        // in FILL.
        canvas.drawArc(arcRect, startAngle, animatedSweep, false, arcPaint);

        //画弧尖上的小点
        arcPaint.setStyle(Paint.Style.FILL);
        // The arc is rebuilt as a path each frame so PathMeasure can find its end. getPosTan at
        // the full length returns the end point, where the dot is drawn with the same gradient and
        // shadow.
        arcPath.reset();
        arcPath.addArc(arcRect,startAngle,animatedSweep);
        pathMeasure.setPath(arcPath,false);
        pathMeasure.getPosTan(pathMeasure.getLength() * 1.0f,pointPos,pointTan);
        canvas.drawCircle(pointPos[0], pointPos[1], pointRadius, arcPaint);

        //画中间的数字和单位
        if(displayScore > 0){
            // The score is centre-aligned but shifted left by half the unit text size, with the
            // baseline 10 dp below the centre. Float.toString gives text such as 7.3 or 8.0.
            canvas.drawText("" + displayScore, getWidth() / 2 - unitTextSize / 2, getWidth() / 2 + CarModelUtils.dipToPx(10), scorePaint);
            float textwidth = scorePaint.measureText("" + displayScore);
            // The unit is left-aligned, starting half the score width right of centre, which puts
            // it half a unit size past the score's right edge.
            canvas.drawText(unit, textwidth / 2 + getWidth() / 2, getWidth() / 2 + CarModelUtils.dipToPx(10), unitPaint);
        }else {
            // The placeholder is drawn with unitPaint, left-aligned 26 dp left of centre.
            canvas.drawText("暂无评分",getWidth() / 2 - CarModelUtils.dipToPx(26), getWidth() / 2 + CarModelUtils.dipToPx(10), unitPaint);
        }
    }

    /**
     * 设置当前评分
     * @param score
     */
    public void setScore(float score){
        // Restarts from near zero to the new ratio rather than continuing from the current frame.
        this.score = score;
        startAnimation();
    }

    /**
     * 设置最高评分
     * @param maxScore
     */
    public void setMaxScore(float maxScore){
        // Neither restarts the animation nor redraws; the value takes effect on the next
        // startAnimation run.
        this.maxScore = maxScore;
    }

    /**
     * 执行进度动画
     */
    private void startAnimation(){
        // Animates the filled ratio from just above zero to score/maxScore over 1.5 s; each call
        // creates its own animator.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.001f,score/maxScore);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Rounds to one decimal of the maximum score. With maxScore 10 and value 0.734,
                // 10*10*0.734 = 73.4 rounds to 73, giving 7.3, and the sweep becomes 0.734*270 =
                // 198.18 degrees.
                displayScore = (float)Math.round(maxScore * 10 * value) / 10;
                animatedSweep = value * sweepAngle;
                invalidate();
            }
        });
        valueAnimator.setDuration((long) (1500));
        valueAnimator.start();
    }

    /**
     * dp转px
     * @param dp
     * @return
     */
    private int dpToPx(int dp){
        // Scales by the display density of this view's context and truncates toward zero.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
    }
}
