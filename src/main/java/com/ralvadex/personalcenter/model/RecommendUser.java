package com.ralvadex.personalcenter.model;

import java.io.Serializable;

/**
 * A user recommended on a homepage: id, avatar, name, certification (authstatus) and whether the visitor follows them (attentionstatus 0 no).
 */
public class RecommendUser implements Serializable {
    public int uid;
    public String avatarPath;
    public String showName;
    public int authstatus;
    public int attentionstatus;
    public String desc;
}
