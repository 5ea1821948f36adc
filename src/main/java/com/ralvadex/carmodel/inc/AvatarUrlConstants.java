/*
 * Holds one avatar URL template whose {0} placeholder takes a value at use.
 */
package com.ralvadex.carmodel.inc;

/**
 * 获取头像 URL
 */

public interface AvatarUrlConstants {
    String AVATAR_URL = "http://pic.avatarhost.example/avatar/_{0}.jpg ";
}
