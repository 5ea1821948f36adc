/*
 * A frame layout that follows the user's finger, either as a floating overlay in a system window
 * moved through WindowManager layout params, or inside a view hierarchy moved by shifting its
 * margins. onInterceptTouchEvent takes over a gesture once one move exceeds DRAG_THRESHOLD, then
 * onTouchEvent moves the view by each raw-coordinate delta and, in snap mode 3, animates a
 * floating window to the nearer horizontal edge on release. The floating flag in followConfig
 * decides which path moveBy, updatePosition and updateLayoutParams take; showFloat sets it and
 * attachToActivity clears it. lastRawX and lastRawY hold the previous point for both touch
 * handlers.
 */
package com.ralvadex.news.widget.live.manager;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;

public class FollowTouchLayout extends FrameLayout implements LayoutParamsAdjuster {
    private static final String TAG = "FollowTouchLayout";
    /**
     * Compared with the previous event, not the down point, so a single event must jump more than
     * 15 px on either axis to start a drag.
     */
    public static final int DRAG_THRESHOLD = 15;
    private WindowManager.LayoutParams windowParams;
    private WindowManager windowManager;
    /**
     * The duration reaches ValueAnimator.setDuration, so a snap lasts 30 ms; the edge margin is in
     * the same pixel units as the window x.
     */
    private FollowConfig followConfig = new FollowConfig()
        .setDuration(30)//动画总时长
        .setInterpolator(new DecelerateInterpolator())//动画插值
        .setEdgeMargin(3);//边缘距离
    /**
     * Screen coordinates of the last processed event; every delta is measured against these.
     */
    private float lastRawX;
    private float downRawX;
    private float lastRawY;
    private float downRawY;
    
    private float rawY;
    private float rawX;
    /**
     * Corner radius in dp; zero or negative turns off the rounded clip in dispatchDraw.
     */
    private int radius;
    
    private Context context;
    
    public FollowTouchLayout(@NonNull Context context) {
        super(context);
        initContext(context);
    }
    
    
    public FollowTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }
    
    public FollowTouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }
    
    private void initContext(Context context) {
        this.context = context;
    }
    
    /**
     * Hook for every params object before the view is added; addToGroup uses the returned value
     * but addToSystemWindow ignores it, so an override must change the params in place to affect
     * the floating window.
     */
    @Override
    public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return layoutParams;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, so deltas stay correct while the view moves under the
        // finger.
        rawX = event.getRawX();
        rawY = event.getRawY();
        boolean intercept = false;
        switch (event.getAction()) {
            // Down is never intercepted, so children still get taps.
            case MotionEvent.ACTION_DOWN:
                downRawX = rawX;
                downRawY = rawY;
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true steals the gesture: children get ACTION_CANCEL and later events
                // go to onTouchEvent.
                if (Math.abs(rawX - lastRawX) > DRAG_THRESHOLD || Math.abs(rawY - lastRawY) > DRAG_THRESHOLD) {
                    intercept = true;
                }
                // Updated even without interception so the next comparison uses the latest point.
                lastRawX = rawX;
                lastRawY = rawY;
                break;
        }
        return intercept;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The first event here after interception measures from the point onInterceptTouchEvent
        // stored.
        rawX = event.getRawX();
        rawY = event.getRawY();
        float movedX = rawX - lastRawX;
        float movedY = rawY - lastRawY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (followConfig.isFreeDrag()) {
                    // The int casts truncate, so sub-pixel parts of each delta are dropped.
                    moveBy((int) movedX, (int) movedY);
                } else {
                    // keep the view inside the horizontal screen bounds
                    float viewLeft = rawX - event.getX();
                    // Raw x minus view-local x gives the view's screen left, e.g. raw 500 and
                    // local 100 give 400, and a 300 px wide view then has viewRight 700.
                    float viewRight = getMeasuredWidth() + viewLeft;
                    // A move past the left edge is cut to land exactly at 0: viewLeft 20 and move
                    // -50 give -20.
                    float clampedX = viewLeft + movedX < 0 ? -viewLeft : movedX;
                    // Right overflow takes precedence over the left clamp: on a 1080 px screen
                    // with viewRight 1060 and a move of +50, the move is cut to 20.
                    moveBy((int) (movedX + viewRight > getScreenWidth() ? getScreenWidth() - viewRight : clampedX),
                        (int) movedY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The final delta is applied without clamping, then a floating window may snap.
                moveBy((int) movedX, (int) movedY);
                if (followConfig.getSnapMode() == 3) {
                    snapToEdge();
                }
                break;
        }
        // Stored after every action, including down, so the next delta starts here.
        lastRawX = rawX;
        lastRawY = rawY;
        // Consumes every event so the whole gesture keeps arriving here.
        return true;
    }
    
    /**
     * Floating mode needs windowParams and windowManager, which only addToSystemWindow sets; in
     * layout mode left/top grow and right/bottom shrink by the same amount, and params that are
     * not MarginLayoutParams leave the view in place.
     */
    private void moveBy(int x, int y) {
        if (followConfig.isFloating()) {
            windowParams.x += x;
            windowParams.y += y;
            windowManager.updateViewLayout(this, windowParams);
        } else {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                mlp.leftMargin += x;
                mlp.topMargin += y;
                mlp.rightMargin -= x;
                mlp.bottomMargin -= y;
                setLayoutParams(mlp);
            }
        }
    }
    
    private void snapToEdge() {
        if (followConfig.isFloating()) {
            int screenWidth = getScreenWidth();
            int viewWidth = getMeasuredWidth();
            int startX = windowParams.x;
            int endX;
            // Chooses by the view's centre: on a 1080 px screen a 200 px view at x 500 has centre
            // 600 > 540, so it goes to 1080 - 200 - 3 = 877; otherwise it goes to x 3.
            if (startX + viewWidth / 2 > screenWidth / 2) {
                endX = screenWidth - viewWidth - followConfig.getEdgeMargin();
            } else {
                endX = followConfig.getEdgeMargin();
            }
            // Animates x only; y is read from windowParams again on every frame.
            ValueAnimator animator = ObjectAnimator.ofInt(startX, endX);
            animator.setInterpolator(followConfig.getInterpolator());
            animator.setDuration(followConfig.getDuration());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int value = (int) animator.getAnimatedValue();
                    updatePosition(value, windowParams.y);
                }
            });
            
            animator.start();
        }
    }
    
    /**
     * With no window token the params still change but WindowManager is not called.
     */
    private void updatePosition(int x, int y) {
        if (followConfig.isFloating()) {
            windowParams.x = x;
            windowParams.y = y;
            if (getWindowToken() != null)
                windowManager.updateViewLayout(this, windowParams);
        }
    }
    
    public void setRadius(int radius) {
        this.radius = radius;
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clips what dispatchDraw draws, i.e. the children, not this view's background, to a
        // rounded rectangle; a new Path and filter are built on each draw.
        if (radius > 0) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), dpToPx(radius), dpToPx(radius), Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28, returned as a
     * float.
     */
    public static float dpToPx(int dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
    
    /**
     * From KitKat on, returns false if already attached; below it, adds only when parentless and
     * returns true even when nothing was added. addToSystemWindow logs rather than throws on
     * failure, so true does not prove the window exists.
     */
    public boolean showFloat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!isAttachedToWindow()) {
                followConfig.setFloating(true);
                addToSystemWindow();
            } else
                return false;
        } else {
            try {
                if (getParent() == null) {
                    followConfig.setFloating(true);
                    addToSystemWindow();
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns false if no window manager exists yet, i.e. addToSystemWindow never ran, or on
     * KitKat and later when not attached; the floating flag is left as it is.
     */
    public boolean removeFloat() {
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (isAttachedToWindow()) {
                    windowManager.removeViewImmediate(this);
                    return true;
                }
            } else {
                try {
                    if (getParent() != null)
                        windowManager.removeViewImmediate(this);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
    
    public void attachToActivity() {
        followConfig.setFloating(false);
        // Needs an Activity as context, otherwise the cast throws; the view goes into the window's
        // decor view.
        addToGroup((ViewGroup) ((Activity) getContext()).getWindow().getDecorView());
    }
    
    /**
     * Walks up to the first FrameLayout and adds there; if a non-FrameLayout with margin params
     * comes first, adds to that group's parent instead, and stops silently if the walk reaches
     * null.
     */
    public void attachToGroup(ViewGroup group) {
        while (group != null) {
            if (group instanceof FrameLayout) {
                addToGroup(group);
                break;
            } else if (group.getLayoutParams() instanceof MarginLayoutParams) {
                addToGroup((ViewGroup) group.getParent());
                break;
            }
            group = (ViewGroup) group.getParent();
        }
    }
    
    private void addToSystemWindow() {
        ViewGroup.LayoutParams viewLP = null;
        // A view still in a hierarchy is detached first and its width and height are carried over
        // to the window.
        if (getParent() != null) {
            viewLP = getLayoutParams();
            ((ViewGroup) getParent()).removeView(this);
        }
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Built once and reused, so a later showFloat keeps the position from the last drag or
        // snap.
        if (windowParams == null) {
            windowParams = new WindowManager.LayoutParams();
            // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older
            // releases use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Not focusable leaves key input to the app below, and not touch modal lets touches
            // outside the window pass through.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowParams.format = PixelFormat.TRANSLUCENT;
            // Top-left gravity makes x and y offsets from the screen's top-left corner, which
            // moveBy and snapToEdge rely on.
            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            if (viewLP != null) {
                windowParams.height = viewLP.height;
                windowParams.width = viewLP.width;
            } else {
                windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            adjustLayoutParams(windowParams);
        }
        try {
            windowManager.addView(this, windowParams);
        } catch (Exception e) {
            Log.e(TAG, "addToSystemWindow: ", e);
        }
    }
    
    /**
     * Leaves a ViewGroup parent directly; any other non-null parent means the view sits in a
     * floating window, which is removed and the floating flag cleared. Then adds at full width and
     * wrap height, bottom-aligned inside a FrameLayout.
     */
    private void addToGroup(ViewGroup group) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        } else if (getParent() != null) {
            removeFloat();
            followConfig.setFloating(false);
        }
        ViewGroup.LayoutParams layoutParams;
        if (group instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        group.addView(this, adjustLayoutParams(layoutParams));
    }
    
    public void hide() {
        setVisibility(GONE);
    }
    
    public void show() {
        setVisibility(VISIBLE);
    }
    
    public void removeSelf() {
        if (followConfig.isFloating()) {
            removeFloat();
        } else {
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
        }
    }
    
    private int getScreenWidth() {
        return ResourceUtils.getScreenWidth();
    }
    
    private int getScreenHeigh() {
        return ResourceUtils.getScreenHeight();
    }
    
    /**
     * In floating mode updateViewLayout needs WindowManager.LayoutParams, so other params types
     * fail there.
     */
    public void updateLayoutParams(ViewGroup.LayoutParams params) {
        if (followConfig.isFloating()) {
            windowManager.updateViewLayout(this, params);
        } else {
            setLayoutParams(params);
        }
    }
}
