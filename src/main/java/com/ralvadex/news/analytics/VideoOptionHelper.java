/*
 * Handles a player's dislike and report picks the same way. Both callbacks go to onOptionSelected,
 * which shows a thank-you toast for a non-null option and sends no analytics event. The context
 * and darkTheme fields are kept for subclasses.
 */
package com.ralvadex.news.analytics;

import android.content.Context;

import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;
import com.ralvadex.libcommon.tools.ToastUtils;

import player.ClickEventListener;

/** The dislike and report lists of a list player's controls: a picked reason is thanked for. */
public class VideoOptionHelper implements ClickEventListener {
    protected final Context context;
    protected final boolean darkTheme;

    public VideoOptionHelper(Context context, boolean darkTheme) {
        this.context = context;
        this.darkTheme = darkTheme;
    }

    @Override
    public void onDislikeSelected(IVideoOptionItem option) {
        onOptionSelected(option);
    }

    @Override
    public void onReportSelected(IVideoOptionItem option) {
        onOptionSelected(option);
    }

    public void onOptionSelected(IVideoOptionItem option) {
        // A null option shows nothing.
        if (option != null) {
            ToastUtils.show("感谢您的反馈");
        }
    }
}
