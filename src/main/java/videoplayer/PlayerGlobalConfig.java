package videoplayer;

/**
 * The list player's settings: how many videos the play cache keeps and whether decoding uses the
 * hardware.
 */
public final class PlayerGlobalConfig {

    private static final PlayerGlobalConfig INSTANCE = new PlayerGlobalConfig();

    public int maxCacheItems = 5;
    public boolean enableHardwareDecode = true;

    private PlayerGlobalConfig() {
    }

    public static PlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
