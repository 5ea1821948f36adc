/*
 * Data for one detail-page row, view kind 7, about a video and its author; the follow state is
 * kept twice, as a boolean and as a status code, each with its own setter.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.UserInfo;

/** The title, author and counts row under a video. */
public class VideoDetailDescribeBean implements INewDetailData {
    public boolean isFocusing;
    public UserInfo userInfo;
    public String title;
    public String summary;
    public int totalVisit;
    public String publishTime;
    public boolean mIsCache;
    /**
     * Not tied to followStatus: setFollowed and setFollowStatus each change one field, so callers
     * update both to keep them in step.
     */
    public boolean isFollowed;
    /** 3 following the author, 0 not. */
    public int followStatus;

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public int getViewType() {
        return 7;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
