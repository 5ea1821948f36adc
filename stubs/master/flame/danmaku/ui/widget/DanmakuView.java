// Stand-in for DanmakuFlameMaster DanmakuView: a View that keeps its danmakus and draws them scrolling right to left in lines over its area (a plain draw loop, not the library's renderer).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    /** Time a danmaku takes to cross the view at speed factor 1. */
    private static final long SCROLL_DURATION = 3800;

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private DanmakuContext config = DanmakuContext.create();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    /** Uptime at which the view's clock read 0, and the clock's value while paused. */
    private long clockBase;
    private long pausedAt;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmakus and the settings; the callback hears prepared() once the view is ready. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context == null ? DanmakuContext.create() : context;
        if (parser != null && parser.getDanmakus() != null) {
            danmakus.addAll(parser.getDanmakus().getCollection());
        }
        prepared = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            pausedAt = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            clockBase = SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    /** Starts the clock again from 0. */
    public void restart() {
        lines.clear();
        start();
    }

    public void stop() {
        started = false;
        paused = false;
        prepared = false;
        danmakus.clear();
        lines.clear();
        invalidate();
    }

    public void release() {
        stop();
        callback = null;
    }

    /** The view's clock in milliseconds: the time new danmakus are set against. */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - clockBase;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku != null) {
            danmakus.add(danmaku);
            invalidate();
        }
    }

    /**
     * The flag is ignored, and both the list and the line slots are always emptied, so danmakus
     * already on screen vanish as well; the library keeps the ones on screen when the flag is
     * false.
     */
    public void removeAllDanmakus(boolean clearOnScreen) {
        danmakus.clear();
        lines.clear();
        invalidate();
    }

    /** Drops the danmakus that are on screen now; later ones still come. */
    public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        Iterator<BaseDanmaku> it = danmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku danmaku = it.next();
            if (danmaku.getTime() <= now) {
                it.remove();
                lines.remove(danmaku);
            }
        }
        invalidate();
    }

    public void clear() {
        // Here clear drops every danmaku, while the library's clear only wipes what is drawn on
        // the view and keeps its danmakus.
        removeAllDanmakus(true);
    }

    /** This view draws no frame-rate counter. */
    public void showFPS(boolean show) {
    }

    /** This view draws each frame directly and keeps no cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || getWidth() == 0) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (SCROLL_DURATION / config.scrollSpeedFactor);
        boolean anyVisible = false;
        Iterator<BaseDanmaku> it = danmakus.iterator();
        while (it.hasNext()) {
            BaseDanmaku danmaku = it.next();
            long elapsed = now - danmaku.getTime();
            if (elapsed < 0) {
                continue;
            }
            if (elapsed > duration) {
                it.remove();
                lines.remove(danmaku);
                continue;
            }
            paint.setTextSize((danmaku.textSize > 0 ? danmaku.textSize : 25f) * config.scaleTextSize);
            if (danmaku.paintWidth < 0) {
                config.cacheStuffer.measure(danmaku, paint, false);
            }
            Integer line = lines.get(danmaku);
            if (line == null) {
                line = freeLine(danmaku, now, duration);
                if (line < 0) {
                    it.remove();
                    continue;
                }
                lines.put(danmaku, line);
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
            float left = getWidth() - (getWidth() + danmaku.paintWidth) * elapsed / duration;
            float top = line * (danmaku.paintHeight + config.danmakuMargin);
            drawDanmaku(canvas, danmaku, left, top);
            anyVisible = true;
        }
        timer.currMillisecond = now;
        if (callback != null) {
            callback.updateTimer(timer);
        }
        if (!paused && (anyVisible || !danmakus.isEmpty())) {
            postInvalidateOnAnimation();
        } else if (!anyVisible && danmakus.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
    }

    private void drawDanmaku(Canvas canvas, BaseDanmaku danmaku, float left, float top) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        float baseline = top - paint.getFontMetrics().ascent;
        config.cacheStuffer.drawBackground(danmaku, canvas, left, top);
        if (danmaku.textShadowColor != 0) {
            paint.setColor(danmaku.textShadowColor);
            config.cacheStuffer.drawStroke(danmaku, text, canvas, left + 1, baseline + 1, paint);
        }
        paint.setColor(danmaku.textColor == 0 ? Color.WHITE : danmaku.textColor);
        canvas.drawText(text, left, baseline, paint);
        if (danmaku.borderColor != 0) {
            borderPaint.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, borderPaint);
        }
    }

    /** The first line whose last danmaku has moved far enough in, or -1 when every line is taken. */
    private int freeLine(BaseDanmaku danmaku, long now, long duration) {
        float lineHeight = danmaku.paintHeight + config.danmakuMargin;
        int maxLines = lineHeight <= 0 ? 1 : Math.max(1, (int) (getHeight() / lineHeight));
        Integer limit = config.maximumLines == null ? null : config.maximumLines.get(danmaku.getType());
        if (limit != null && limit > 0) {
            maxLines = Math.min(maxLines, limit);
        }
        for (int line = 0; line < maxLines; line++) {
            boolean free = true;
            for (Map.Entry<BaseDanmaku, Integer> entry : lines.entrySet()) {
                if (entry.getValue() != line) {
                    continue;
                }
                BaseDanmaku other = entry.getKey();
                float otherLeft = getWidth() - (getWidth() + other.paintWidth) * (now - other.getTime()) / duration;
                if (otherLeft + other.paintWidth > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return -1;
    }
}
