package com.ralvadex.libcommon.webview.model;

/**
 * The app version, device id and location set (encrypted) as the ycappinfo cookie for web pages.
 */
public class YcappInfo {
    public String ver;
    public String dev;
    public LocationInfo loc;

    public static class LocationInfo {
        public String cid;
        public String city;
        public LBSInfo lbs;

        public static class LBSInfo {
            public String lat;
            public String lng;
            public String type;
        }
    }
}
