package playerkit;

import player.ClickEventListener;
import player.ControllerMessager;
import player.VideoViewMessager;

/**
 * A control component that casts the video to a screen (LeLinkControlLayout): the controller
 * binds it to the player and itself, and drives its link state.
 */
public interface ControlComponent {

    void bind(VideoViewMessager videoViewMessager, ControllerMessager controllerMessager, ClickEventListener clickEvent);

    /** Stops casting and goes on locally at the screen's position (seconds). */
    void startPlayAt(int remoteSeconds);

    void release();

    void hide();

    /** 2 connecting, 4 casting, 6 disconnected, 8 stopped on the screen. */
    void updateLinkState(int state);

    void setStatusText(String text);

    void setVisible(boolean visible);

    void setDeviceName(String deviceName);

    boolean isShowing();

    /** The user asked for casting (visible) from a control of the given type. */
    void onLinkRequested(int controllerType, boolean visible);
}
