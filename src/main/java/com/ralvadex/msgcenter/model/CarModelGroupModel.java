package com.ralvadex.msgcenter.model;

/**
 * A car-model group chat; initial is the index letter the list groups by.
 */
public class CarModelGroupModel {
    public String groupId;
    public String groupName;
    public String groupLogo;
    public String initial;
    /** The member count as text, e.g. "1.2万". */
    public String cookedNumber;
}
