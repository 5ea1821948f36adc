/*
 * Shows a drawable that the user can drag, pinch or double-tap to zoom, and crops the centred
 * square it must always cover into a bitmap. On the first global layout with a drawable,
 * baseMatrix fits and centres the image and clipSize is fixed from the view width. User pans and
 * zooms build up in suppMatrix. The displayed transform is baseMatrix followed by suppMatrix.
 * Every change to suppMatrix goes through refreshMatrix, which first clamps the translation so the
 * square stays covered. Touch input flows through GestureHandler, and double-tap zooms run frame
 * by frame in ZoomAnimator.
 */
package com.drarono.autoeasy.module.login.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ClipImageView extends ImageView implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Zoom limits apply to the scale in suppMatrix, so 1.0 means the base fit with no extra user
     * zoom.
     */
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 2.0f;
    public static final float MAX_SCALE = 4.0f;
    /**
     * Inset on each side of the clip square, e.g. a view 720 wide gives clipSize 716.
     */
    private static final int PADDING=2;

    private float minScale = MIN_SCALE;
    private float midScale = MID_SCALE;
    private float maxScale = MAX_SCALE;

    /**
     * The fit-and-centre transform, computed once in initBaseMatrix.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * A shared buffer that getDisplayMatrix overwrites on every call, so callers must not keep it.
     */
    private final Matrix displayMatrix = new Matrix();
    /**
     * Holds the user's pans and zooms. The shown code applies only scales and translations to it,
     * never rotation.
     */
    private final Matrix suppMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    /**
     * Set only after a drawable has been fitted. Without it, every later layout pass would call
     * resetMatrix and throw away the user's zoom.
     */
    private boolean initialized;

    private GestureHandler gestureHandler;

    /**
     * Stays 0 until initBaseMatrix runs, so cropping and clamping before the first layout work
     * with an empty square.
     */
    private int clipSize=0;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX scale type is needed for setImageMatrix to have any effect.
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        gestureHandler = new GestureHandler(context);
    }


    /**
     * Needs a measured view, which is why it runs from onGlobalLayout. If no drawable is set yet,
     * it returns without setting initialized, so the next layout pass tries again.
     */
    private void initBaseMatrix() {
        super.setScaleType(ScaleType.MATRIX);
        Drawable d = getDrawable();
        if (d == null)
            return;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int drawableWidth = d.getIntrinsicWidth();
        int drawableHeight = d.getIntrinsicHeight();

        float scale=1.0f;
        // The square's side comes from the width alone, and the square is centred vertically as
        // well.
        clipSize=(int)(viewWidth-PADDING*2);

        // Portrait or square images are only enlarged, when narrower than the square; landscape
        // images are scaled so their height equals it. Otherwise scale stays 1. E.g. 500x800 with
        // clipSize 716 gives 716/500 = 1.432.
        if(drawableWidth<=drawableHeight){
            if(drawableWidth<clipSize){
                baseMatrix.reset();
                scale= (float) clipSize/drawableWidth;
                baseMatrix.postScale(scale, scale);
            }
        }else{
            if(drawableHeight!=clipSize){
                baseMatrix.reset();
                scale= (float) clipSize/drawableHeight;
                baseMatrix.postScale(scale, scale);
            }
        }

        // Centres the scaled image. For example, 500x800 at 1.432 in a 720x1280 view gives dx =
        // (720-716)/2 = 2 and dy = (1280-1145.6)/2 = 67.2.
        float dx = (viewWidth - drawableWidth * scale) / 2f;
        float dy = (viewHeight - drawableHeight * scale) / 2f;

        baseMatrix.postTranslate(dx, dy);

        // Clears any user transform and shows the image with the base fit alone.
        resetMatrix();
        initialized = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // handleTouch always returns true, so this view consumes every touch sequence it receives.
        return gestureHandler.handleTouch(event);
    }

    /**
     * Renders the whole view into an offscreen bitmap, then cuts out the clipSize square centred
     * horizontally. Any exception, such as a zero-sized view or a crop rectangle outside the
     * bitmap, is caught and yields null.
     */
    public Bitmap getClippedBitmap(){
        Bitmap bitmap;
        try {
            Bitmap bitmapTmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(bitmapTmp);
            draw(canvas);

            if(getHeight()-clipSize>0){
                // For example, height 1280 and width 720 with clipSize 716 give defY 282 and defX
                // 2.
                int defY=(getHeight()-clipSize)/2;
                int defX=(getWidth()-clipSize)/2;
                bitmap= Bitmap.createBitmap(bitmapTmp,defX,defY,clipSize,clipSize);
            }else{
                // Here the view is no taller than the square, and the row offset comes from
                // clipSize minus height. For example, height 700 with clipSize 716 gives 8.
                int defY=(clipSize-getHeight())/2;
                int defX=(getWidth()-clipSize)/2;
                bitmap= Bitmap.createBitmap(bitmapTmp,defX,defY,clipSize,clipSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void postCompat(View view, Runnable runnable) {
        // On API 16 and above, runs on the next animation frame. Older versions use a fixed 16 ms
        // delay, roughly one 60 Hz frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.postOnAnimation(runnable);
        } else {
            view.postDelayed(runnable, 16L);
        }
    }

    /**
     * Reads only the X scale of suppMatrix. Since no rotation or skew is applied to it, that value
     * is the user zoom relative to the base fit.
     */
    public final float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so the flag limits fitting to a single time.
        if (!initialized){
            initBaseMatrix();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, and removed on detach so the tree observer drops its
        // reference to this view.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Clamping must come before applying. limitTranslation edits suppMatrix, so each frame shows
     * only a position that keeps the square covered.
     */
    private void refreshMatrix() {
        limitTranslation();
        setImageMatrix(getDisplayMatrix());
    }



    /**
     * Multiplies the zoom by 1.07 or 0.93 per frame about a fixed focal point until it reaches or
     * passes the target, then corrects by the exact ratio. For example, zooming from 1 to 2
     * reaches 1.967 after 10 frames and 2.105 after 11. The 11th frame then applies 2/2.105 ≈
     * 0.950 to land on 2.
     */
    private class ZoomAnimator implements Runnable {
        static final float ZOOM_IN_FACTOR = 1.07f;
        static final float ZOOM_OUT_FACTOR = 0.93f;

        private final float scaleStep;
        private final float targetScale;

        private final float focalX;
        private final float focalY;

        public ZoomAnimator(float currentScale, float targetScale, float focalX, float focalY) {
            this.targetScale = targetScale;
            this.focalX = focalX;
            this.focalY = focalY;
            // The direction is fixed once. Equal scales choose zoom-out, which overshoots by one
            // step and is corrected in that same run.
            scaleStep = currentScale < targetScale ? ZOOM_IN_FACTOR : ZOOM_OUT_FACTOR;
        }

        @Override
        public void run() {
            suppMatrix.postScale(scaleStep, scaleStep, focalX, focalY);
            refreshMatrix();
            float currentScale = getScale();
            if ((scaleStep > 1f && currentScale < targetScale) || (scaleStep < 1f && targetScale < currentScale)) {
                postCompat(ClipImageView.this, this);
            } else {
                // The correction also goes through refreshMatrix, so the final position is clamped
                // too.
                float delta = targetScale / currentScale;
                suppMatrix.postScale(delta, delta, focalX, focalY);
                refreshMatrix();
            }
        }

    }


    /**
     * Base is applied first and supp after it, so suppMatrix operates in view pixels. That is why
     * focal points and drag deltas can be given in view coordinates.
     */
    protected Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /**
     * Maps the drawable's intrinsic bounds into view coordinates. The returned RectF is the shared
     * displayRect, and the method returns null when there is no drawable.
     */
    private RectF getDisplayRect(Matrix matrix) {

        Drawable d = getDrawable();
        if (d != null) {
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }

        return null;
    }

    // Keeps the image covering the clip square in the middle of the view
    private void limitTranslation(){
        RectF rect = getDisplayRect(getDisplayMatrix());
        if (rect == null) {
            return;
        }

        // Each axis is checked at both edges. If the image is smaller than the square on an axis,
        // the later bottom or right check overrides and aligns that edge. For example, with height
        // 1280 and clip 716 the square spans 282 to 998, and a top at 300 gives deltaY -18.
        float deltaX = 0, deltaY = 0;
        final float viewWidth = getWidth();
        final float viewHeight = getHeight();

        if (rect.top > (viewHeight-clipSize)/2) {
            deltaY = (viewHeight-clipSize)/2 - rect.top;
        }

        if (rect.bottom < (viewHeight+clipSize)/2) {
            deltaY = (viewHeight+clipSize)/2 - rect.bottom;
        }

        if (rect.left > (viewWidth-clipSize)/2) {
            deltaX = (viewWidth-clipSize)/2 - rect.left;
        }

        if (rect.right < (viewWidth+clipSize)/2) {
            deltaX = (viewWidth+clipSize)/2 - rect.right;
        }

        suppMatrix.postTranslate(deltaX, deltaY);

    }

    /**
     * Drops all user pans and zooms and shows only the base fit.
     */
    private void resetMatrix() {
        if (suppMatrix != null) {
            suppMatrix.reset();
            setImageMatrix(getDisplayMatrix());
        }
    }

    /**
     * Combines a GestureDetector for double taps, a ScaleGestureDetector for pinches and its own
     * drag tracking. Dragging follows the centroid of all pointers.
     */
    private class GestureHandler extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;

        /**
         * The system touch slop. The centroid must move at least this far before a drag starts, so
         * small jitters don't pan the image.
         */
        private final float touchSlop;

        private float lastX;
        private float lastY;
        private float lastPointerCount;

        private boolean isDragging;

        private VelocityTracker velocityTracker;

        public GestureHandler(Context context) {
            scaleDetector = new ScaleGestureDetector(context, this);
            gestureDetector = new GestureDetector(context, this);
            gestureDetector.setOnDoubleTapListener(this);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }

        public boolean handleTouch(MotionEvent event) {
            // Events the plain gesture detector reports as handled, such as those of a recognised
            // double tap, skip pinch and drag handling.
            if (!gestureDetector.onTouchEvent(event)) {
                scaleDetector.onTouchEvent(event);

                int pointerCount = event.getPointerCount();
                float x = 0;
                float y = 0;
                // Averages all pointers. For example, fingers at x 100 and 300 give 200.
                for (int i = 0; i < pointerCount; i++) {
                    x += event.getX(i);
                    y += event.getY(i);
                }
                x = x / pointerCount;
                y = y / pointerCount;

                // When a finger is added or lifted, the centroid jumps. Re-anchoring here and
                // stopping the drag keeps the image from jumping with it.
                if (pointerCount != lastPointerCount) {
                    isDragging = false;
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                    lastX = x;
                    lastY = y;
                }
                lastPointerCount = pointerCount;

                // getAction is not masked, so secondary pointer down and up events match no case.
                // The pointer-count check above covers those.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        } else {
                            velocityTracker.clear();
                        }
                        velocityTracker.addMovement(event);
                        lastX = x;
                        lastY = y;
                        isDragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        final float dx = x - lastX;
                        final float dy = y - lastY;
                        if (!isDragging) {
                            // The slop test runs only until a drag begins. After that, every move
                            // pans the image.
                            isDragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                        }
                        if (isDragging) {
                            if (getDrawable() != null) {
                                // Applies the translation, then clamps it.
                                suppMatrix.postTranslate(dx, dy);
                                refreshMatrix();
                            }
                            lastX = x;
                            lastY = y;
                            if (velocityTracker != null) {
                                velocityTracker.addMovement(event);
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Reset so the first event of the next gesture counts as a pointer-count
                        // change.
                        lastPointerCount = 0;
                        // Recycle Velocity Tracker
                        if (velocityTracker != null) {
                            // A recycled tracker must not be used again, so the field is cleared
                            // and a new one is obtained on the next down event.
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                        break;
                }
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float currentScale = getScale();

            float scaleFactor = detector.getScaleFactor();

            // At a limit, factors that push further past it are ignored, while factors moving back
            // inside it still apply.
            if (getDrawable() != null && ((currentScale < maxScale && scaleFactor > 1f) || (currentScale > minScale && scaleFactor < 1f))) {
                if (scaleFactor * currentScale < minScale) {
                    scaleFactor = minScale / currentScale;
                }
                if (scaleFactor * currentScale > maxScale) {
                    scaleFactor = maxScale / currentScale;
                }
                suppMatrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
                refreshMatrix();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true is what makes the detector go on to deliver onScale calls.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            try {
                float scale = getScale();
                float x = getWidth() / 2;
                float y = getHeight() / 2;
                if (scale < midScale) {
                    post(new ZoomAnimator(scale, midScale, x, y));
                } else {
                    if (scale >= midScale && scale < maxScale) {
                        post(new ZoomAnimator(scale, maxScale, x, y));
                    } else {
                        post(new ZoomAnimator(scale, minScale, x, y));
                    }
                }
            } catch (Exception e2) {
            }
            return true;
        }
    }

}
