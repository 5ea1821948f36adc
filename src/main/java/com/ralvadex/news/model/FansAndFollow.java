/*
 * A user in a fans or follow list, with their fan count and attentionType.
 */
package com.ralvadex.news.model;

// news1-shell
public class FansAndFollow {
    public String avatarPath;
    public int fansCount;
    public int bigVType;
    public String identityCarLogo;
    public String showName;
    public int userId;
    public int attentionType;

}
