package com.ralvadex.news.model.event;

/**
 * The device's network changed: netType 0 none, 1 Wi-Fi, 2 mobile data.
 */
public class NetChangeEvent {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;

    public int netType;

    public NetChangeEvent(int netType) {
        this.netType = netType;
    }
}
