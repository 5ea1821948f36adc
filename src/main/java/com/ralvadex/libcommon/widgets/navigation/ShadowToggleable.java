package com.ralvadex.libcommon.widgets.navigation;

/**
 * A bar that can show or hide the shadow below it.
 */
public interface ShadowToggleable {
    void showShadow(boolean show);
}
