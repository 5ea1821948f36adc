/*
 * The follow state returned after a follow or unfollow request; Serializable.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * 关注或取消关注后的状态:attentionType 0 未关注,1 已关注
 */
public class FollowResultModel implements Serializable {
    public int attentionType;
}
