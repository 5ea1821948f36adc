// Stand-in for DanmakuFlameMaster: one comment that crosses the screen, with its time, text and colours.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int borderColor;
    public byte priority;
    public boolean isLive;
    /** Width and height on screen, set when the danmaku is measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** When (view time, in milliseconds) the danmaku enters the screen. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
