/*
 * Radar chart: draws two concentric filled circles as background, a label beyond the edge for each
 * dimension, and a closed polygon whose vertices sit at each dimension's value as a fraction of
 * the radius. Angles step by 2π/count from straight down, with x taken from sine and y from
 * cosine. onSizeChanged fixes the center and radius, setData supplies values and validity flags,
 * and onDraw runs background, titles and values in that order.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CarModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图
 */
public class RadarView extends View {
    private Paint axisPaint;
    private Paint textPaint;
    private Paint valuePaint;

    /**
     * Outer circle radius: 70% of half the shorter side, set in onSizeChanged.
     */
    private float radius;
    private int centerX;
    private int centerY;
    /**
     * Step between dimensions in radians, recomputed on each draw from count.
     */
    private float angle;//角度
    /**
     * Number of dimensions; titles are drawn only when it equals titles.size(), and drawValues
     * reads this many entries from both data lists.
     */
    private int count = 6;//数量
    private List<String> titles;//标题
    private List<Double> dataValues;//对应的值
    private List<Boolean> validFlags;

    private float maxValue = 100;
    /**
     * Inner circle radius as a fraction of radius.
     */
    private float innerRatio = 0.7f;//内圆比例

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // 雷达区画笔
        axisPaint = new Paint();
        axisPaint.setColor(Color.BLACK);
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(1);
        axisPaint.setStyle(Paint.Style.STROKE);
        // 文本画笔
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);
        textPaint.setStrokeWidth(1);
        textPaint.setAntiAlias(true);
        //覆盖区画笔
        valuePaint = new Paint();
        valuePaint.setColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FE4b3a));
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);

        //指定图中有几个坐标轴，也就是有几个维度
        titles = new ArrayList<String>(count);
        // The six default labels match the default count of six; changing either one alone hides
        // the titles.
        titles.add("安全");
        titles.add("动力性能");
        titles.add("行驶舒适性");
        titles.add("车身及空间");
        titles.add("驾驶性能");
        titles.add("油耗及环保");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // min(w, h) / 2 is integer division before the 0.7 scale, e.g. 400x300 gives radius 105
        // and center (200, 150).
        radius = Math.min(w, h) / 2 * 0.7f;
        centerX = w / 2;
        centerY = h / 2;
        postInvalidate();

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // drawBackground must run first because it sets angle, which drawTitles and drawValues
        // both use.
        drawBackground(canvas);
        drawTitles(canvas);
        drawValues(canvas);
    }

    private void drawBackground(Canvas canvas) {
        angle = (float) ((Math.PI * 2 / count));
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_19_FE4b3a));
        canvas.drawCircle(centerX, centerY, radius, paint1);

        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_F8F8F8));
        // The inner circle is painted over the outer one, leaving a tinted ring 30% of the radius
        // wide.
        canvas.drawCircle(centerX, centerY, radius * innerRatio, paint2);
    }

    /**
     * 计算每个维度之间的角度
     *
     * @param canvas
     */
    private void updateAngle(Canvas canvas) {
        Path path = new Path();
        angle = (float) ((Math.PI * 2 / count));
    }

    /**
     * draw axes
     *
     * @param canvas
     */
    private void drawAxes(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            path.reset();
            path.moveTo(centerX, centerY);
            path.lineTo((float) (centerX + radius * Math.cos(angle * i)), (float) (centerY + radius * Math.sin(angle * i)));
            canvas.drawPath(path, axisPaint);
        }
    }

    /**
     * draw titles
     *
     * @param canvas
     */
    private void drawTitles(Canvas canvas) {
        // A count/title mismatch skips all labels rather than drawing some of them.
        if (count != titles.size()) {
            return;
        }

        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        // Labels sit one text height beyond the outer circle along each dimension's direction.
        float textBottom = textFontMetrics.descent - textFontMetrics.ascent;//文字高度
        for (int i = 0; i < count; i++) {
            float x = (float) (centerX + (radius + textBottom) * Math.sin(angle * i));
            float y = (float) (centerY + (radius + textBottom) * Math.cos(angle * i));
            // The anchor is centered text, then nudged away from the chart by quadrant: straight
            // down or up stays put, right-hand labels shift by width/(length-1), left-hand ones by
            // width/length. For six dimensions, i=1 (60°) is lower right and moves right and down,
            // i=2 (120°) upper right moves right and up, i=4 upper left moves left and up, i=5
            // lower left moves left and down.
            if (angle * i == 0) {
                canvas.drawText(titles.get(i), x, y, textPaint);
            } else if (angle * i == (float) Math.PI) {
                canvas.drawText(titles.get(i), x, y, textPaint);
            } else if (angle * i > 0 && angle * i < Math.PI / 2) {
                float dxddd = textPaint.measureText(titles.get(i)) / (titles.get(i).length() - 1);
                canvas.drawText(titles.get(i), x + dxddd, y + dxddd, textPaint);
            } else if (angle * i > Math.PI / 2 && angle * i < Math.PI) {
                float dxddd = textPaint.measureText(titles.get(i)) / (titles.get(i).length() - 1);
                canvas.drawText(titles.get(i), x + dxddd, y - dxddd, textPaint);
            } else if (angle * i > Math.PI && angle * i < Math.PI * 3 / 2) {
                float dxddd = textPaint.measureText(titles.get(i)) / (titles.get(i).length());
                canvas.drawText(titles.get(i), x - dxddd, y - dxddd, textPaint);
            } else if (angle * i > Math.PI * 3 / 2 && angle * i < 2 * Math.PI) {
                float dxddd = textPaint.measureText(titles.get(i)) / (titles.get(i).length());
                canvas.drawText(titles.get(i), x - dxddd, y + dxddd, textPaint);
            }
        }

    }

    /**
     * draw value area
     *
     * @param canvas
     */
    private void drawValues(Canvas canvas) {
        // Nothing is drawn until setData supplies values; validFlags must then be non-null and
        // both lists must hold at least count entries.
        if (dataValues == null) {
            return;
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        valuePaint.setAlpha(255);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(CarModelUtils.dipToPx(1.6f));

        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FE4b3a));

        Paint valueValidPaint = new Paint();
        valueValidPaint.setAntiAlias(true);
        valueValidPaint.setStyle(Paint.Style.STROKE);
        valueValidPaint.setStrokeWidth(CarModelUtils.dipToPx(1.6f));
        // Dashed 2dp-on/2dp-off paint for edges that touch a dimension flagged invalid.
        valueValidPaint.setPathEffect(new DashPathEffect(new float[]{CarModelUtils.dipToPx(2), CarModelUtils.dipToPx(2)}, 0));
        valueValidPaint.setColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_FE4b3a));

        Path path = new Path();

        //保存绘制点
        float pointX = 0;
        float pointY = 0;
        float firstX = 0;
        float firstY = 0;
        List<Double> validDatas = new ArrayList<Double>();
        //for、帮助计算并且绘制值点
        for (int i = 0; i < count; i++) {
            // Each value scales the radius directly, so 0.5 puts the vertex halfway out; e.g. with
            // radius 105 and i=0 the point is 52.5px straight below the center.
            double percent = dataValues.get(i);
            validDatas.add(percent);
            float valueX = (float) (centerX + (radius * percent) * (Math.sin(angle * i)));
            float valueY = (float) (centerY + (radius * percent) * (Math.cos(angle * i)));

            // The first vertex is only remembered; each later vertex draws the edge back to the
            // previous one, and the last also closes the polygon to the first, so edges appear
            // only when count is at least two.
            if (i == 0) {
                firstX = valueX;
                firstY = valueY;
            } else {
                // 相邻两点都有效时画实线，否则画虚线
                if (validFlags.get(i) && validFlags.get(i - 1)) {
                    canvas.drawLine(pointX, pointY, valueX, valueY, valuePaint);
                } else {
                    canvas.drawLine(pointX, pointY, valueX, valueY, valueValidPaint);
                }
                if (i == count - 1) {
                    if (validFlags.get(i) && validFlags.get(0)) {
                        canvas.drawLine(valueX, valueY, firstX, firstY, valuePaint);
                    } else {
                        canvas.drawLine(valueX, valueY, firstX, firstY, valueValidPaint);
                    }
                }
            }
            //保存点
            pointX = valueX;
            pointY = valueY;

            // A 7px dot marks every vertex, valid or not.
            canvas.drawCircle(valueX, valueY, 7f, pointPaint);
        }
    }

    /**
     * set count
     *
     * @param count
     */
    public void setCount(int count) {
        // Changing count also changes the angle step on the next draw and must match the title and
        // data lengths.
        this.count = count;
        postInvalidate();
    }

    /**
     * set coordinate paint
     *
     * @param mainPaint
     */
    public void setMainPaint(Paint mainPaint) {
        this.axisPaint = mainPaint;
        postInvalidate();
    }

    /**
     * set text paint
     *
     * @param textPaint
     */
    public void setTextPaint(Paint textPaint) {
        // Takes effect on the next redraw; no invalidation is requested here.
        this.textPaint = textPaint;
    }

    /**
     * set dimension text
     *
     * @param titles
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    /**
     * set coverage paint
     *
     * @param valuePaint
     */
    public void setValuePaint(Paint valuePaint) {
        this.valuePaint = valuePaint;
        postInvalidate();
    }

    /**
     * 设置每个角的值
     *
     * @param dataValues
     */
    public void setData(List<Double> dataValues, List<Boolean> validFlags) {
        // The lists are kept by reference, so later changes to them show on the next redraw.
        this.dataValues = dataValues;
        this.validFlags = validFlags;
        postInvalidate();
    }

    public List<Double> getData() {
        return dataValues;
    }

    /**
     * set max value, default 100
     *
     * @param maxValue
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

}
