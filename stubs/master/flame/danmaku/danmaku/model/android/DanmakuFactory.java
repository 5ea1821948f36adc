// Stand-in for DanmakuFlameMaster: makes empty danmakus of a type.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new danmaku of the type, or null for a type this view does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
