package com.ralvadex.libcommon.tools;

/**
 * Whether a video should first warn that it plays without Wi-Fi: yes until the user chose (to go
 * on or to pause) once in this run of the app.
 */
public class WifiTipManager {
    private static final WifiTipManager INSTANCE = new WifiTipManager();
    private boolean needShowTip = true;

    public static WifiTipManager getInstance() {
        return INSTANCE;
    }

    public boolean isNeedShowTip() {
        return needShowTip;
    }

    public void setNeedShowTip(boolean needShowTip) {
        this.needShowTip = needShowTip;
    }
}
