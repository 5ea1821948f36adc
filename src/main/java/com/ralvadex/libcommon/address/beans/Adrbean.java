package com.ralvadex.libcommon.address.beans;

/**
 * One changed row of the address change set, ids as strings.
 */
public class Adrbean {
    private String cityId;
    private String cityName;
    private String regionId;
    private String parentId;
    private long timestamp;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getParentId() {
        return parentId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
