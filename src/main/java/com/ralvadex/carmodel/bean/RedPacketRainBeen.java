/*
 * Holds a single public long, time, and nothing else.
 */
package com.ralvadex.carmodel.bean;

public class RedPacketRainBeen {
    public long time;
}
