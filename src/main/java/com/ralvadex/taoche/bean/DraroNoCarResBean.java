package com.ralvadex.taoche.bean;

/**
 * The used-car part of the "draronoCar" app config: how long a listing is shown before the
 * interest prompt.
 */
public class DraroNoCarResBean {
    public UsedCarTime usedCarTime;

    public static class UsedCarTime {
        /** Seconds; 0 means the default. */
        public int time;
    }
}
