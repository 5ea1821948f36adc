/*
 * Holds one district row as five plain fields with getters and setters. The five-argument
 * constructor fills them all, while the empty one leaves the ids and timestamp at 0 and the name
 * null until setters fill them.
 */
package com.ralvadex.libcommon.address.beans;

/**
 * A district (county) row of the address database. regionId is the row's key; its children's parentId holds it.
 * cityId is the code reported to callers.
 */
public class District {
    /**
     * The ids are longs here, while change-set rows (Adrbean) carry the same fields as strings.
     */
    private long cityId;
    private long regionId;
    /**
     * The district's own display name despite the field name; DistrictAdapter reads it for the row
     * label.
     */
    private String cityName;
    private long parentId;
    private long timestamp;

    public District(long cityId, long regionId, String cityName, long parentId, long timestamp) {
        this.cityId = cityId;
        this.regionId = regionId;
        this.cityName = cityName;
        this.parentId = parentId;
        this.timestamp = timestamp;
    }

    public District() {
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
