package com.ralvadex.libcommon.model;

/**
 * Gray releases: for each feature, the device-id character read (index) and the threshold (gray,
 * 0 to 16) that decide whether a device gets it.
 */
public class AndGrayModel {
    public GrayItem homePage;
    public GrayItem tabBarStyle;
    public GrayItem newsList;

    public static class GrayItem {
        public int index;
        public int gray;
    }
}
