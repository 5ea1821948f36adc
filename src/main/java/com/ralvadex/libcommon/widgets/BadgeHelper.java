package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A red badge over a view's top right corner (an icon's unread count): type 0 a dot, type 1 the
 * number ("99+" above 99). A count of 0 hides it. Set up with the setters, then build() and
 * bindToTargetView(icon): the icon is wrapped in a frame holding the badge, in the icon's place
 * and with its layout params. attachTo(icon) does the same and may be called again.
 */
public class BadgeHelper extends View {

    public static final int TYPE_POINT = 0;
    public static final int TYPE_NUMBER = 1;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    private int type = TYPE_POINT;
    private boolean overlap;
    private boolean enabled = true;
    private int number;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int offsetX;
    private int offsetY;
    private View target;

    public BadgeHelper(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.parseColor("#FF4B3B"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        textPaint.setFakeBoldText(true);
        setVisibility(GONE);
    }

    /** TYPE_POINT (a dot) or TYPE_NUMBER (the count). */
    public BadgeHelper setBadgeType(int type) {
        this.type = type;
        requestLayout();
        invalidate();
        return this;
    }

    public BadgeHelper setBadgeStyle(int type) {
        return setBadgeType(type);
    }

    /** The badge lies over the icon's corner (else beside it, at the frame's top right). */
    public BadgeHelper setBadgeOverlap(boolean overlap) {
        this.overlap = overlap;
        return this;
    }

    /** A disabled badge is never shown. */
    public BadgeHelper setBadgeEnabled(boolean enabled) {
        this.enabled = enabled;
        updateVisibility();
        return this;
    }

    /** Margins of the badge in the frame (px): right and bottom move it left of and below the corner. */
    public BadgeHelper setBadgeMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
        applyLayout();
        return this;
    }

    public BadgeHelper setBadgeMargin(int left, int top, int right, int bottom) {
        return setBadgeMargins(left, top, right, bottom);
    }

    /** Moves the badge by x to the right and y up (px). */
    public BadgeHelper setBadgeOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
        setTranslationX(x);
        setTranslationY(-y);
        return this;
    }

    public BadgeHelper build() {
        return this;
    }

    public int getBadgeNumber() {
        return number;
    }

    /** The count shown; 0 or less hides the badge. */
    public void setBadgeNumber(int number) {
        this.number = number;
        updateVisibility();
        requestLayout();
        invalidate();
    }

    /** Puts the badge over target (once; later calls with the same target do nothing). */
    public void bindToTargetView(View target) {
        if (target == null || target == this.target) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.target = target;
        if (parent == null) {
            return;
        }
        FrameLayout frame;
        if (parent instanceof BadgeFrame) {
            frame = (FrameLayout) parent;
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame = new BadgeFrame(getContext());
            frame.setClipChildren(false);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            parent.addView(frame, index, params);
            parent.setClipChildren(false);
        }
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        applyLayout();
    }

    public void attachTo(View target) {
        bindToTargetView(target);
    }

    private void applyLayout() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.END;
        if (overlap) {
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        setLayoutParams(params);
    }

    private void updateVisibility() {
        setVisibility(enabled && number > 0 ? VISIBLE : GONE);
    }

    private String text() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == TYPE_NUMBER) {
            int height = (int) (16 * density);
            int width = Math.max(height, (int) (textPaint.measureText(text()) + 10 * density));
            setMeasuredDimension(width, height);
        } else {
            int size = (int) (8 * density);
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (type == TYPE_NUMBER) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text(), getWidth() / 2f, baseline, textPaint);
        }
    }

    /** The frame that holds a badged view and its badge. */
    private static class BadgeFrame extends FrameLayout {
        BadgeFrame(Context context) {
            super(context);
        }
    }
}
