package com.ralvadex.libcommon.redpacket.model;

/**
 * The home red-packet rain's setting (init-control): its id, background and the two lines shown.
 */
public class RedPacketNewsResponse {
    public int id;
    public String Bg;
    public String Msg1;
    public String Msg2;
}
