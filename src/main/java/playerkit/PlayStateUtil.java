package playerkit;

import player.DimensUtil;

/** Names of player play states for the log. */
public final class PlayStateUtil {

    private PlayStateUtil() {
    }

    public static String getPlayStateName(int playState) {
        return DimensUtil.getPlayStateName(playState);
    }
}
