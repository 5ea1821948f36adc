package player;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/**
 * What the player view and the control components ask of the YC controller
 * (YCStandardVideoController): the model's qualities and cover, quality and speed menus,
 * background play, the mobile-network tip and casting (LeLink).
 */
public interface ControllerMessager {

    void showMoreMenu();

    /** Takes the model's qualities, cast rights and menu states. */
    void setPlayerModel(YCPlayerModel model);

    /** Shows the model's cover until playback starts. */
    void showPlaceholder(YCPlayerModel model);

    IVideoQuality getCurrentQualityInfo();

    /** Saves the choice and restarts playback in it; true when the player took it. */
    boolean switchQuality(IVideoQuality qualityInfo);

    /** Saves the choice and hands the URL to the player without restarting. */
    void applyQuality(IVideoQuality qualityInfo);

    /** Whether playback goes on in the background (menu item 16). */
    boolean isLoopPlay();

    void setLoopPlay(boolean enabled, int action);

    void setIsAutoPlayTag(boolean tag);

    boolean getIsAutoPlayTag();

    void showQualityMenu();

    void showSpeedMenu();

    void setNetWarningVisible(boolean show);

    /** Whether the video is being cast to a screen. */
    boolean isLeLinkPlaying();

    void replayOnLeLink();

    void updateLeLinkState(int type, boolean record);

    void onLeLinkConnectStatusChanged(int connectStatus);

    void releaseLeLink();

    void showAirPlayRefuseTip(String airPlayRefuseReason);

    void stopLeLink();
}
