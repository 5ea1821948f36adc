package com.ralvadex.msgcenter.utils;

/**
 * Settings of the message centre bundle, set when the bundle binds.
 */
public class MsgConfig {
    public static boolean debugMode;
}
