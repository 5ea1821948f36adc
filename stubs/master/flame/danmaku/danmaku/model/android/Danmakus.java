// Stand-in for DanmakuFlameMaster: a list of danmakus.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Danmakus implements IDanmakus {

    /**
     * A plain list here, unlike the library's time-sorted Danmakus.
     */
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
