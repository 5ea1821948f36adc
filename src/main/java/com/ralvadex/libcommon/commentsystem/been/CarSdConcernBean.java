package com.ralvadex.libcommon.commentsystem.been;

/**
 * Answer of a follow / unfollow request: the follow state afterwards (attentionType, 0 = not
 * following, 1 = following, 2 = following each other).
 */
public class CarSdConcernBean {
    public int attentionType;
}
