// Stand-in for DanmakuFlameMaster: a set of danmakus, as a parser hands them over.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    Collection<BaseDanmaku> getCollection();
}
