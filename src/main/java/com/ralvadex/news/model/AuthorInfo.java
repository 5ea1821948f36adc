/*
 * An item's author: avatar, shown name, user id and bigVType.
 */
package com.ralvadex.news.model;

// news1-shell
public class AuthorInfo {
    public String avatarPath;
    public String showName;
    public int userId;
    public int bigVType;

}
