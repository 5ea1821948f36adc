/*
 * RelativeLayout that masks its children and an optional border to a rounded rectangle or a circle
 * inside its padding, and ignores touches that start outside that shape. onSizeChanged builds the
 * mask path, the border path and a hit region from the same geometry; dispatchDraw and
 * dispatchTouchEvent only read them, so the shapes follow the size only after a layout pass.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;

public class RCRelativeLayout extends RelativeLayout {

    /**
     * Eight values as x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left, the layout Path.addRoundRect expects.
     */
    private float[] cornerRadii = new float[8];
    private boolean roundAsCircle = false;
    private int strokeColor;
    private int strokeWidth;

    private Path clipPath;
    private Path strokePath;

    private Region clipRegion;

    private Paint paint;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.carmodel_RCRelativeLayout);
        roundAsCircle = array.getBoolean(R.styleable.carmodel_RCRelativeLayout_carmodel_round_as_circle, false);
        strokeColor = array.getColor(R.styleable.carmodel_RCRelativeLayout_carmodel_stroke_color, Color.WHITE);
        strokeWidth = array.getDimensionPixelSize(R.styleable.carmodel_RCRelativeLayout_carmodel_stroke_width, 0);
        // Each corner attribute falls back to the shared round_corner size, so one attribute
        // rounds all four corners and per-corner ones override it.
        int cornerSize = array.getDimensionPixelSize(R.styleable.carmodel_RCRelativeLayout_carmodel_round_corner, 0);
        int topLeftRadius = array.getDimensionPixelSize(R.styleable.carmodel_RCRelativeLayout_carmodel_round_corner_top_left, cornerSize);
        int topRightRadius = array.getDimensionPixelSize(R.styleable.carmodel_RCRelativeLayout_carmodel_round_corner_top_right, cornerSize);
        int bottomLeftRadius = array.getDimensionPixelSize(R.styleable.carmodel_RCRelativeLayout_carmodel_round_corner_bottom_left, cornerSize);
        int bottomRightRadius = array.getDimensionPixelSize(R.styleable.carmodel_RCRelativeLayout_carmodel_round_corner_bottom_right, cornerSize);
        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;

        clipPath = new Path();
        strokePath = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rect = new RectF();
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();
        clipPath.reset();
        strokePath.reset();
        if (roundAsCircle) {
            // The circle radius is half the shorter side of the padded rectangle, e.g. 200x120
            // with no padding gives 60, centered on the view's midpoint.
            float radius = rect.width() >= rect.height() ? rect.height() / 2 : rect.width() / 2;
            PointF center = new PointF(w / 2, h / 2);
            // With INVERSE_EVEN_ODD the filled area is the circle's interior plus everything
            // outside the rectangle, which is what the DST_IN pass keeps.
            clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            clipPath.addRect(rect, Path.Direction.CW);
            clipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
            strokePath.addCircle(center.x, center.y, radius, Path.Direction.CW);
        } else {
            // EVEN_ODD on a single round rect fills just its interior, so the mask keeps that and
            // clears the padding and the cut corners.
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
            strokePath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        }
        Region rectRegion = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // The hit region is the border shape clipped to the padded rectangle.
        clipRegion.setPath(strokePath, rectRegion);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An offscreen layer makes DST_IN mask only what the children and the border drew here,
        // not what lies under the view.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        if (strokeWidth > 0) {
            paint.setXfermode(null);
            // The stroke is centered on the path and its outer half is then masked away, so
            // doubling the width leaves strokeWidth pixels visible inside the edge.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(strokePath, paint);
        }

        // DST_IN keeps existing pixels only where the mask path is filled.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(clipPath, paint);

        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches that begin outside the shape return false and fall through to views beneath.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN
                || clipRegion.contains((int) ev.getX(), (int) ev.getY())) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }
}
