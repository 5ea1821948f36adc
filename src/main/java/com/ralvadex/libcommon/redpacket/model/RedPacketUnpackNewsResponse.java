package com.ralvadex.libcommon.redpacket.model;

/**
 * The packet opened on the home dialog (unpack-packet): message, amount, background and the page
 * the button opens.
 */
public class RedPacketUnpackNewsResponse {
    public String Msg;
    public String Money;
    public String Bg;
    public String Url;
}
