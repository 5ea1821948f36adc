package com.ralvadex.news.analytics;

import android.app.Activity;
import android.content.Context;

import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.libcommon.tools.ToastUtils;

import player.ClickEventListener;

/**
 * The news pages' handling of a player's controls: back closes the page, a dislike or report
 * reason is thanked for and counted under the page's name, the more button is action 1 (share),
 * which a page takes over through onActionClick.
 */
public class VideoClickEventHandler implements ClickEventListener {
    /** The more button's action: the page's share sheet. */
    public static final int ACTION_SHARE = 1;

    protected final Context context;
    protected final boolean darkTheme;
    private String pageName;

    public VideoClickEventHandler(Context context, boolean darkTheme) {
        this.context = context;
        this.darkTheme = darkTheme;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onBackClick(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDislikeSelected(IVideoOptionItem option) {
        onOptionItemClick(option);
    }

    @Override
    public void onReportSelected(IVideoOptionItem option) {
        onOptionItemClick(option);
    }

    /** A reason of the dislike or report list was picked. */
    public void onOptionItemClick(IVideoOptionItem item) {
        if (item == null) {
            return;
        }
        AnalyticsTracker.create().setEventName("buxihuan").setPageName(pageName).setContent(item.getTitle()).send();
        ToastUtils.show("感谢您的反馈");
    }

    @Override
    public boolean onMoreClick(int screenMode) {
        return onActionClick(ACTION_SHARE);
    }

    /** True when the page handled the action. */
    public boolean onActionClick(int action) {
        return false;
    }
}
