/*
 * Adapts the danmaku library's DrawHandler.Callback to abstract on-prefixed methods. Each of the
 * four library callbacks is final and only forwards to its counterpart, so a subclass implements
 * just the on-methods.
 */
package common;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * The draw callback of a DanmakuView, with the names its users implement.
 */
public class DanmakuDrawHandler {

    /**
     * A subclass cannot override prepared, updateTimer, danmakuShown or drawingFinished. Any
     * handling belongs in the matching on-method.
     */
    public abstract static class DrawCallback implements DrawHandler.Callback {

        public abstract void onPrepared();

        public abstract void onTimerUpdated(DanmakuTimer timer);

        public abstract void onDrawingFinished();

        public abstract void onDanmakuShown(BaseDanmaku danmaku);

        @Override
        public final void prepared() {
            onPrepared();
        }

        @Override
        public final void updateTimer(DanmakuTimer timer) {
            onTimerUpdated(timer);
        }

        @Override
        public final void danmakuShown(BaseDanmaku danmaku) {
            onDanmakuShown(danmaku);
        }

        @Override
        public final void drawingFinished() {
            onDrawingFinished();
        }
    }
}
