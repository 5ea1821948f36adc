package com.ralvadex.libcommon.widgets.navigation;

/**
 * Receives the vertical offset of a collapsing header (0 when expanded, negative while collapsing).
 */
public interface OffsetListener {
    void onOffsetChanged(int offset);
}
