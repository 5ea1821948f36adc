package support;

/** How the detail player sets up its Tencent player: cache size, render mode, decoding. */
public class PlayerSettings {
    private static final PlayerSettings INSTANCE = new PlayerSettings();

    public int maxCacheItems = 5;
    /** TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN is 0, adjust-resolution 1. */
    public int renderMode = 1;
    public boolean hardwareDecode = true;

    public static PlayerSettings getInstance() {
        return INSTANCE;
    }
}
