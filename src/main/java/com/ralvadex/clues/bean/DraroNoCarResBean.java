package com.ralvadex.clues.bean;

/**
 * The lead sheets' part of the app config ("draronoCar_jisu"): the car-switch prompt, how many
 * dealers a test-drive sheet preselects, and the texts of the price hint and the success page.
 */
public class DraroNoCarResBean {
    public Object chekuanyetanchuang;
    public ShiJiaShuJu shijiashuju;
    public LizText lizText;
    public LizText successText;

    public static class ShiJiaShuJu {
        public int xuanzhongShu;
    }

    public static class LizText {
        public String text;
    }
}
