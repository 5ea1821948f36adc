package com.ralvadex.libcommon.locate.model;

/**
 * The city that the IP lookup (locate.ashx, no envelope) places this device in.
 */
public class IpLocation {
    /** 城市名(简称) */
    public String shortName;
    /** 城市id */
    public String cityId;
}
