/*
 * Holds a won prize as the prize-detail call answers it: its gid, name, image and type, through
 * public fields and matching getters.
 */
package com.ralvadex.personalcenter.model;

/**
 * A prize the user won and may claim.
 */
public class PrizeData {
    public int gid;
    public String prizeName;
    public String prizeImage;
    public int prizeType;

    public int getGid() {
        return gid;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getPrizeImage() {
        return prizeImage;
    }

    public int getPrizeType() {
        return prizeType;
    }
}
