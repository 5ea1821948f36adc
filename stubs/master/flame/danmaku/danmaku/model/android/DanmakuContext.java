// Stand-in for DanmakuFlameMaster: the settings a DanmakuView draws with.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int danmakuMargin;
    public Map<Integer, Integer> maximumLines;
    public SpannedCacheStuffer cacheStuffer = new SpannedCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** The text effect (none, shadow, stroke ...) and its sizes; this view draws a plain shadow. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    /** Above 1 the danmakus cross the screen faster. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor > 0 ? factor : 1f;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    /** Most lines per danmaku type; null leaves the number unlimited. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines = maxLines;
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventByType) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }

    public DanmakuContext setCacheStuffer(SpannedCacheStuffer stuffer, SpannedCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer == null ? new SpannedCacheStuffer() : stuffer;
        return this;
    }
}
