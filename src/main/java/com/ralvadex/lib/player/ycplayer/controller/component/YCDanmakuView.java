/*
 * Scrolling comment overlay that follows playback. Each setProgress callback drains a timestamped
 * queue of IDanmuModel entries, scheduling those due within the next second as delayed handler
 * messages that add a scrolling item through sendDanmu. The queue is requested in batches of 300
 * through the builder's ClickEventListener, at most once per second, and replaced as a whole by
 * setDanmuQueue when the answer arrives. lastProgress links successive callbacks: a jump beyond
 * seekResetThreshold clears the screen and pending messages, and a backward move triggers a new
 * request. Play state changes prepare, start, pause, resume, stop and clear the underlying
 * DanmakuView.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import player.ActivityUtil;
import player.ClickEventListener;
import common.DanmakuDrawHandler;
import common.DanmakuParser;

import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.IDanmuModel;
import com.dueeeke.videoplayer.controller.IControlComponent;

import java.lang.ref.WeakReference;
import java.util.Deque;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.ui.widget.DanmakuView;

public class YCDanmakuView extends DanmakuView implements IControlComponent {
    /**
     * A progress jump larger than this many milliseconds between two callbacks triggers
     * clearDanmakusOnScreen().
     */
    public static final int seekResetThreshold = 5 * 1000;//seek回调范围
    /**
     * Bundle key shared by feedDanmuQueue, which writes the text, and DanmuMessageHandler, which
     * reads it.
     */
    public static final String DANMU_CONTENT_KEY = "danmu_content";

    /**
     * Set by applyControlState; while null, requestDanmuQueue clears the queue but asks for
     * nothing.
     */
    private ClickEventListener danmuRequester;
    private DanmakuParser danmakuHolder;
    private DanmakuContext danmakuContext;
    /**
     * No int progress exceeds its timestamp, so while it sits at the tail the past-the-last check
     * in needToRequestDanmu cannot fire and a short final batch is not requested again every
     * second.
     */
    private IDanmuModel placeholderDanmu; // 队尾占位，时间戳为Integer.MAX_VALUE
    /**
     * Delivers the scheduled items; setProgress removes its pending 1001 messages after a jump.
     */
    private DanmuMessageHandler messageHandler;


    //--------------- 弹幕相关 ----------------------
    private Deque<? extends IDanmuModel> danmuQueue;
    /**
     * A batch with fewer entries than this gets the placeholder appended; requests also ask for
     * 300.
     */
    private final int danmuQueueCapacity = 300;
    /**
     * Starting at -5000 means a first callback at position 0 differs by exactly 5000, which is not
     * above the threshold, so nothing is cleared.
     */
    public int lastProgress = -seekResetThreshold;
    /**
     * elapsedRealtime of the last request; starting at 0, the first check is not held back unless
     * the device booted under a second ago.
     */
    public long lastRequestTime;
    private com.dueeeke.videoplayer.controller.ControlWrapper mController;

    /**
     * Passed to ClickEventListener.requestDanmu; the entries handed to onDanmuQueueReady replace
     * the current queue.
     */
    public interface DanmuQueueCallback {
        void onDanmuQueueReady(Deque<IDanmuModel> queue);
    }

    public YCDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderDanmu = new IDanmuModel() {
            @Override
            public int getTimeStamp() {
                return Integer.MAX_VALUE;
            }

            @Override
            public int getUserId() {
                return 0;
            }

            @Override
            public String getContent() {
                return null;
            }
        };
        danmakuContext = DanmakuContext.create();
        // Built once here and passed to prepare() on each play state 1.
        danmakuContext
                .setDanmakuStyle(2, 3.0f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(null)
                .preventOverlapping(null)
                .setDanmakuMargin(40);
        // The parser yields an empty Danmakus set, so nothing is preloaded; every item arrives
        // later through sendDanmu.
        danmakuHolder = new DanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        // Drawing starts only when the view reports it is prepared.
        setCallback(new DanmakuDrawHandler.DrawCallback() {
            @Override
            public void onPrepared() {
                YCDanmakuView.this.start();
            }

            @Override
            public void onTimerUpdated(DanmakuTimer timer) {

            }

            @Override
            public void onDrawingFinished() {

            }

            @Override
            public void onDanmakuShown(BaseDanmaku danmaku) {

            }
        });
        enableDanmakuDrawingCache(true);
        showFPS(true);
        // Created in the constructor, so the handler is tied to the Looper of the thread that
        // builds the view.
        messageHandler = new DanmuMessageHandler(this);

    }

    public YCDanmakuView(Context context) {
        this(context, null);
    }

    public YCDanmakuView(Context context, AttributeSet attrs) {
        // defStyleAttr -1 is passed to DanmakuView; both shorter constructors end in the
        // three-argument one.
        this(context, attrs, -1);
    }

    @Override
    public void attach(com.dueeeke.videoplayer.controller.ControlWrapper controller) {
        mController = controller;
    }

    public void applyControlState(YCStandardVideoController.Builder builder) {
        // builder must be non-null here.
        danmuRequester = builder.getClickEvent();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 0 stops, empties the queue and sets lastProgress to -1; 1 restarts a prepared view
        // and prepares it again with the same parser and context; 3 resumes only if prepared and
        // paused; 4 pauses only if prepared; 5 clears all items, on-screen ones included; other
        // states are ignored.
        switch (playState) {
            case 0:
                stop();
                lastProgress = -1;
                break;
            case 1:
                if (isPrepared()) {
                    restart();
                }
                prepare(danmakuHolder, danmakuContext);
                break;
            case 3:
                if (isPrepared()) {
                    if (isPaused()) {
                        resume();
                    }
                }
                break;
            case 4:
                if (isPrepared()) {
                    pause();
                }
                break;
            case 5:
                clear();
                clearDanmakusOnScreen();
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean adjust) {

    }

    @Override
    public void setProgress(int duration, int position) {
        Log.w("DanmakuView", "setProgress: " + position);
        // Example: a move from 10000 to 60000 is 50000 ms, so pending messages are removed and the
        // screen cleared; the queue itself is kept and fed from the new position.
        if (Math.abs(position - lastProgress) > seekResetThreshold) {
            messageHandler.removeMessages(1001);
            clearDanmakusOnScreen();
        }
        feedDanmuQueue(position);
        // needToRequestDanmu reads lastProgress before it is updated below, which is how a
        // backward move is detected; moving that assignment up would break the check.
        if (needToRequestDanmu(position)) {
            requestDanmuQueue(position);
            lastRequestTime = SystemClock.elapsedRealtime();
        }
        lastProgress = position;
    }

    /**
     * 判断是否需要请求新的弹幕
     */
    private boolean needToRequestDanmu(int progress) {
        // Example: a check 600 ms after the last request returns false whatever the queue holds.
        if (SystemClock.elapsedRealtime() - lastRequestTime < 1000L)// 1秒内不重复请求
            return false;
        if (danmuQueue == null || danmuQueue.size() == 0) {
            Log.d("DanmakuView", "needToRequestDanmu:需要请求：弹幕为空");
            return true;
        }
        IDanmuModel lastDanmaku = danmuQueue.peekLast();
        if (lastDanmaku != null) {
            int lastDanmakuTimeStamp = lastDanmaku.getTimeStamp();
            // Moving back more than 400 ms, e.g. from 10000 to 9500, requests again, because
            // feedDanmuQueue has already dropped entries before the old position.
            if (progress < lastProgress - 400) {
                Log.d("DanmakuView", "needToRequestDanmu:需要请求：往前滑动");
                return true;
            }
            // With the placeholder at the tail this branch cannot fire; without it, progress past
            // the last timestamp means the batch is used up.
            if (progress > lastDanmakuTimeStamp) {
                Log.d("DanmakuView", "needToRequestDanmu:需要请求：超出最后弹幕");
                return true;
            }
            Log.i("DanmakuView", "needToRequestDanmu:不需要请求：在弹幕闭区间" + progress + ", " + lastDanmakuTimeStamp);
            return false;
        }
        Log.i("DanmakuView", "needToRequestDanmu:需要请求弹幕");
        return true;
    }

    public void setDanmuQueue(Deque<? extends IDanmuModel> danmuQueue) {
        // Items already added to the view are removed first, then the new queue is fed from the
        // latest lastProgress rather than the position the request was made at.
        removeAllDanmakus(true);
        this.danmuQueue = danmuQueue;
        feedDanmuQueue(lastProgress);
    }

    // 丢弃已过期的弹幕，把即将到时的弹幕通过handler延迟发送
    private void feedDanmuQueue(int currPosition) {
        if (danmuQueue == null) return;

        while (true) {
            IDanmuModel danmuModel = danmuQueue.peek();
            if (danmuModel == null) {
                break; // 队列为空
            }
            // Entries behind the position are dropped unseen. Those within 1000*speed ms ahead
            // (e.g. 2000 ms at speed 2.0) are posted with a delay equal to their distance from the
            // position divided by the speed. Later ones wait for a later callback.
            if (danmuModel.getTimeStamp() < currPosition) {
                danmuQueue.pollFirst(); // 到期丢弃
            } else if (danmuModel.getTimeStamp() > (currPosition + 1000.0f * mController.getSpeed())) {
                break; // 到时再喂
            } else { // 需要喂了
                // Example: at position 10000 and speed 2.0, an entry at 11500 is posted with a
                // delay of 1500 / 2 = 750 ms. Each entry is removed right after scheduling, so it
                // is posted at most once per queue.
                int delay = (int) ((danmuModel.getTimeStamp() - currPosition) / mController.getSpeed());
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putString(DANMU_CONTENT_KEY, danmuModel.getContent());
                message.setData(bundle);
                // what 1001 lets setProgress cancel every scheduled item at once after a jump.
                message.what = 1001;
                messageHandler.sendMessageDelayed(message, delay);
                danmuQueue.pop();
            }
        }
    }

    /**
     * 清空队列并请求从当前位置开始的弹幕
     */
    private void requestDanmuQueue(int currPosition) {
        // Clearing first stops feedDanmuQueue from scheduling old entries while the request is
        // pending.
        if (danmuQueue != null) {
            danmuQueue.clear();
        }
        if (danmuRequester != null) {
            // Asks for 300 entries starting at currPosition.
            danmuRequester.requestDanmu(currPosition, 300, new DanmuQueueCallback() {
                @Override
                public void onDanmuQueueReady(Deque<IDanmuModel> danmakuQueue) {
                    if (danmakuQueue == null)
                        return;
                    int received = danmakuQueue.size();
                    // Example: 120 received gets the placeholder; exactly 300 does not, so
                    // progress past the last timestamp later triggers the next batch.
                    if (received < danmuQueueCapacity) { // 追加时间戳为最大值的占位弹幕
                        danmakuQueue.addLast(placeholderDanmu);
                    }
                    IDanmuModel oldestDanmu;
                    // Entries before the requested position are dropped from the front;
                    // currPosition is the position when the request was made, not when the answer
                    // arrives.
                    while ((oldestDanmu = danmakuQueue.peekFirst()) != null) {
                        if (oldestDanmu.getTimeStamp() < currPosition) {
                            danmakuQueue.pop();
                        } else {
                            break;
                        }
                    }
                    Log.w("DanmakuView", "接口返回弹幕" + received + "条" + danmakuQueue.size());
                    setDanmuQueue(danmakuQueue);
                }
            });
        }
    }

    public void sendDanmu(String text, boolean withBorder) {
        // A new SpannedCacheStuffer is installed on the shared context on every call.
        danmakuContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Returns without adding anything when the factory yields no item.
        if (danmaku == null) {
            return;
        }
        danmaku.text = text;
        danmaku.priority = 0;
        danmaku.isLive = false;
        // The item is timed 1200 ms after the view's current time, drawn at 12 sp in white with a
        // gray shadow; the border is green only when withBorder is set.
        danmaku.setTime(getCurrentTime() + 1200);
        danmaku.textSize = ActivityUtil.sp2px(getContext(), 12);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.GRAY;
        danmaku.borderColor = withBorder ? Color.GREEN : Color.TRANSPARENT;
        addDanmaku(danmaku);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }


    @Override
    public void onPlayerStateChanged(int screenMode) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void stop() {
        // After the base stop the queue is emptied too, so no old entry is fed after a restart
        // until a new batch arrives.
        super.stop();
        if (danmuQueue != null) {
            danmuQueue.clear();
        }
    }

    private static class DanmuMessageHandler extends Handler {
        /**
         * Weak reference: a pending delayed message does not keep the view reachable, and a
         * message that arrives after the view is collected is dropped.
         */
        private WeakReference<YCDanmakuView> viewRef;

        public DanmuMessageHandler(YCDanmakuView danmakuView) {
            viewRef = new WeakReference<>(danmakuView);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null or missing text becomes an empty string.
            String danmakuContent = msg.getData().getString(DANMU_CONTENT_KEY, "");
            YCDanmakuView danmakuView = viewRef.get();
            if (danmakuView != null) {
                danmakuView.sendDanmu(danmakuContent, false);
            }
        }
    }

    // 自定义背景样式
    private class RoundedBackgroundStuffer extends SpannedCacheStuffer {
        final Paint backgroundPaint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Measuring is left entirely to SpannedCacheStuffer.
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            // Fills the item's measured paintWidth by paintHeight rectangle as a rounded rectangle
            // with a 10 dp corner radius in a fixed color.
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setColor(Color.parseColor("#65777777"));
            int borderRadius = ActivityUtil.dp2px(getContext(), 10);
            RectF rect = new RectF(
                    left,
                    top,
                    left + danmaku.paintWidth,
                    top + danmaku.paintHeight
            );
            canvas.drawRoundRect(rect, borderRadius, borderRadius, backgroundPaint);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String text, Canvas canvas, float left, float top, Paint paint) {
            // 实现时留空，防止原逻辑绘制边框
        }
    }
}
