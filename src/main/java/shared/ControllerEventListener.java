package shared;

import player.ClickEventListener;

/** A room's listener of its player's controls, told when the controls show or hide. */
public abstract class ControllerEventListener implements ClickEventListener {

    public void onControllerVisibility(int visibility) {
    }
}
