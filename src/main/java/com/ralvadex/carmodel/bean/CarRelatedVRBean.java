/*
 * Describes one VR entry by id, name, preview photo URL and target URL, with an int style id that
 * reads as 0 when unset.
 */
package com.ralvadex.carmodel.bean;

public class CarRelatedVRBean {
    private String id;
    private String name;
    private String photoUrl;
    private int styleId;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getUrl() {
        return url;
    }
}
