package com.ralvadex.libcommon.share;

/**
 * One target of the screenshot share grid: its name (the share channel's text) and icon.
 */
public class BpScreeshShotShareType {
    public final String mName;
    public final int mIcon;

    public BpScreeshShotShareType(String name, int icon) {
        this.mName = name;
        this.mIcon = icon;
    }
}
