package com.ralvadex.libcommon.redpacket.model;

/**
 * A live red packet opened (live-red-packets/unpack): whether it held coins (haspacket 1), the
 * sponsoring brand and the coins won.
 */
public class RedPacketUnpackResponse {
    public int haspacket;
    public String brand;
    public String brandLogo;
    public int coin;
}
