/*
 * Draws a loading bar that widens outward from the screen's horizontal centre, then restarts from
 * zero. A Timer thread runs LoadingTask every 16 ms. Each tick widens the bar by 25 px, up to 80%
 * of the screen width, and posts the width and left edge in a Message to WeakHandler. Its callback
 * stores them and invalidates, so onDraw paints one filled rectangle. start and stop show or hide
 * the view and create or cancel the timer.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 加载中
 */
public class RectLoading extends View {

    private static final String TAG = "RectLoading";
    private static final int ONE = 1;

    private int color;
    /**
     * Bar height in px; 1 until onSizeChanged sets it to the view's height.
     */
    private float height;
    private float rectWidth;
    /**
     * Left edge of the bar. It is set from the view's position on resize, then from each tick's
     * startX.
     */
    private float left;
    private Paint paint;

    /**
     * As an ARGB int, -1 is opaque white; it is used when the color attribute is absent.
     */
    private static final int DEFAULT_COLOR = -1;
    /**
     * Read once when the class loads, so the bar's centre and range follow the screen width, not
     * this view's width.
     */
    private static final int SCREEN_WIDTH = ResourceUtils.getScreenWidth();
    /**
     * Cap on the bar width; a 1080 px screen gives 864.
     */
    private static final int MAX_OFFSET = (int) (SCREEN_WIDTH * 0.8);

    private Handler handler;
    /**
     * Held in a field because WeakHandler keeps the callback only weakly. Without this strong
     * reference it could be collected, and ticks would stop redrawing.
     */
    private WeakHandler.Callback callback;
    private Timer timer;
    private LoadingTask loadingTask;

    public RectLoading(Context context) {
        super(context);
        color = DEFAULT_COLOR;
        height = ONE;
        // A Handler built without a Looper binds to the constructing thread's looper, so onMessage
        // runs on that thread and can call invalidate.
        handler = new WeakHandler(callback = new WeakHandler.Callback() {
            @Override
            public void onMessage(Message msg) {
                rectWidth = msg.arg1;
                left = msg.arg2;
                invalidate();
            }
        });
        // Created up front so stop and onDetachedFromWindow have something to cancel; start
        // replaces both.
        timer = new Timer();
        loadingTask = new LoadingTask(handler);
        initPaint(null);
    }

    public RectLoading(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        color = DEFAULT_COLOR;
        height = ONE;
        handler = new WeakHandler(callback = new WeakHandler.Callback() {
            @Override
            public void onMessage(Message msg) {
                rectWidth = msg.arg1;
                left = msg.arg2;
                invalidate();
            }
        });
        timer = new Timer();
        loadingTask = new LoadingTask(handler);
        initPaint(attrs);
    }

    public RectLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = DEFAULT_COLOR;
        height = ONE;
        handler = new WeakHandler(callback = new WeakHandler.Callback() {
            @Override
            public void onMessage(Message msg) {
                rectWidth = msg.arg1;
                left = msg.arg2;
                invalidate();
            }
        });
        timer = new Timer();
        loadingTask = new LoadingTask(handler);
        initPaint(attrs);
    }

    private void initPaint(AttributeSet set) {
        readAttributes(set);
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * Only attributes present in the XML are visited, so the color stays DEFAULT_COLOR when it is
     * absent.
     */
    private void readAttributes(AttributeSet set) {
        if (set == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(set,
                R.styleable.shortvideo_ReactLoading);
        int size = typedArray.getIndexCount();
        for (int i = 0; i < size; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.shortvideo_ReactLoading_shortvideo_loading_color) {
                color = typedArray.getColor(index, DEFAULT_COLOR);
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getLeft is the view's position inside its parent; the first tick replaces it.
        left = getLeft();
        height = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar runs from left to left + rectWidth over the full view height.
        canvas.drawRect(left, 0, left + rectWidth, height, paint);
        super.onDraw(canvas);
    }

    /**
     * 开始动画
     */
    public void start() {
        setVisibility(VISIBLE);
        if (timer != null) {
            // Ticks every 16 ms. A Timer or TimerTask can be scheduled only once, so each start
            // uses new ones. stop() nulls the timer, so a stopped instance does not start again.
            timer.cancel();
            timer = new Timer();
            loadingTask = new LoadingTask(handler);
            timer.schedule(loadingTask, 0, 16);
        }
    }

    /**
     * 结束动画
     */
    public void stop() {
        setVisibility(INVISIBLE);
        if (timer != null) {
            // Cancelling stops further ticks. The task's stop makes any tick that still starts
            // return without posting.
            timer.cancel();
            timer = null;
        }
        loadingTask.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is cancelled but not nulled, so a later start on this instance schedules a
        // fresh timer.
        if (loadingTask != null) {
            loadingTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Static, and it holds the handler only weakly, so the timer thread keeps no strong path to
     * the view.
     */
    private static class LoadingTask extends TimerTask {

        private static final int STEP = 25;
        private WeakReference<Handler> handlerRef;
        private int offset;
        private int startX;
        /**
         * volatile because stop writes it on the UI thread while run reads it on the timer thread.
         */
        private volatile boolean running;

        public LoadingTask(Handler handler) {
            handlerRef = new WeakReference<>(handler);
            running = true;
        }

        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Grows by STEP each tick and wraps. With MAX_OFFSET 864, offsets run 25, 50 … 850;
            // then 875 exceeds the cap and resets to 0.
            offset = offset + STEP;
            if (offset > MAX_OFFSET) {
                offset = 0;
            }

            // Centres the bar: on a 1080 px screen, offset 200 gives startX 440, so the bar covers
            // 440 to 640.
            startX = (SCREEN_WIDTH - offset) / 2;
            if (handlerRef.get() != null) {
                Message message = Message.obtain();
                message.arg1 = offset;
                message.arg2 = startX;
                handlerRef.get().sendMessage(message);
            }
        }

        public void stop() {
            running = false;
        }
    }

    /**
     * Forwards each message to a weakly held callback and drops it once that callback has been
     * collected.
     */
    public static class WeakHandler extends Handler {

        private WeakReference<Callback> callbackRef;

        public WeakHandler(Callback callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callbackRef.get() != null) {
                callbackRef.get().onMessage(msg);
            }
        }

        interface Callback {
            void onMessage(Message msg);
        }
    }
}
