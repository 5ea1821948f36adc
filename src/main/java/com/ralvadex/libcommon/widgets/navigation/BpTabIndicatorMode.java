package com.ralvadex.libcommon.widgets.navigation;

/**
 * How BpTabIndicator2 lays out its tabs: NORMAL scrolls with each tab at its own width, DEVIDE
 * shares the width evenly.
 */
public enum BpTabIndicatorMode {
    NORMAL,
    DEVIDE
}
