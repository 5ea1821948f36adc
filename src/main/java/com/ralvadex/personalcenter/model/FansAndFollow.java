package com.ralvadex.personalcenter.model;

import java.io.Serializable;

/**
 * A person in a follow or fans list: avatar, name, fans count, big-V mark, certified car logo and whether the signed-in user follows them (attentionType 0 no).
 */
public class FansAndFollow implements Serializable {
    public int userId;
    public String showName;
    public String avatarPath;
    public String fansCount;
    public int bigVType;
    public String identityCarLogo;
    public int attentionType;
}
