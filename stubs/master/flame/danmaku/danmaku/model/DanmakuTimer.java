// Stand-in for DanmakuFlameMaster: the view's clock as handed to its draw callback.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    public long currMillisecond;
}
