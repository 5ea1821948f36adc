package player;

import android.app.Activity;

import com.ralvadex.lib.player.ycplayer.controller.component.YCDanmakuView;
import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/**
 * What the page learns of the user's actions on the YC player's controls (and what it decides
 * for them). Screen modes: see PlayerDisplayUtils.getScreenMode. Every method does nothing (or
 * answers no) unless the page overrides it.
 */
public interface ClickEventListener {

    default void onBackClick(Activity activity) {
    }

    /** 2: double tap while playing. */
    default void onClickEvent(int event) {
    }

    default void onLockChanged(boolean locked) {
    }

    default void onPlayerModelChanged(YCPlayerModel model) {
    }

    default void onQualityChanged(IVideoQuality quality) {
    }

    default void onSwitchChanged(int action, boolean enabled) {
    }

    default boolean isFreeMobileEnabled() {
        return false;
    }

    default boolean isMenuActionEnabled() {
        return false;
    }

    default void onAirPlayClick(int screenMode, boolean canAirPlay) {
    }

    default void onAllowMobileClick() {
    }

    default void onGoFreeMobileClick() {
    }

    default void onDislikeOptionsShown() {
    }

    default void onDislikeSelected(IVideoOptionItem option) {
    }

    default void onReportSelected(IVideoOptionItem option) {
    }

    default void onLikeClick(int screenMode, boolean like) {
    }

    default void onMenuCheckChanged(int action, boolean checked) {
    }

    default void onMenuSwitchChanged(int action, boolean checked) {
    }

    /** True when the page handled the click itself (the more menu then stays closed). */
    default boolean onMoreClick(int screenMode) {
        return false;
    }

    default void onNetWarningShown(int type) {
    }

    default void onFullScreenClick(boolean toFullScreen) {
    }

    default void onPlayButtonClick(int type) {
    }

    default void onQualityClick() {
    }

    default void onSpeedClick() {
    }

    /** Asks the page for the danmaku from a position (ms) on; the answer goes to the callback. */
    default void requestDanmu(int position, int count, YCDanmakuView.DanmuQueueCallback callback) {
    }
}
