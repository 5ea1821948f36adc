package com.ralvadex.libcommon.model;

/**
 * Whether the Flutter pages are on.
 */
public class AndFlutterAB {
    public boolean open;
}
