// Stand-in for Tencent LiteAV's TXLiveConstants: event codes, bundle keys and render modes.
package com.tencent.rtmp;

/**
 * Values of this stand-in: events are positive, warnings positive in their own range, errors
 * negative (the app treats a negative event as an error).
 */
public class TXLiveConstants {
    public static final String EVT_MSG = "EVT_MSG";
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";

    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 101;
    public static final int PLAY_EVT_PLAY_BEGIN = 102;
    public static final int PLAY_EVT_PLAY_PROGRESS = 103;
    public static final int PLAY_EVT_PLAY_END = 104;
    public static final int PLAY_EVT_PLAY_LOADING = 105;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 106;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 107;
    public static final int PLAY_EVT_VOD_LOADING_END = 108;

    public static final int PLAY_WARNING_RECONNECT = 201;
    public static final int PLAY_WARNING_HW_ACCELERATION_FAIL = 202;

    public static final int PLAY_ERR_NET_DISCONNECT = -101;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
}
