package com.ralvadex.carmodel.bean;

/**
 * A master brand of the new-car page's A-Z list.
 */
public class HomeMaster {
    public int masterId;
    public String name;
    public String initial;
    public String logoUrl;
    /** Set by the list adapter on the first brand of each initial. */
    public boolean showInitial;
    /** The brand's introduction is loaded ahead of a tap. */
    public boolean isPrestrain;

    public int getMasterId() {
        return masterId;
    }

    public String getName() {
        return name;
    }
}
