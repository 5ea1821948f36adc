package com.ralvadex.news.untils;

import com.ralvadex.funcanim.FuncAnimView;

/**
 * Which detail page is in front (1 article, 2 video) and the praise animations the pages play
 * through a FuncAnimView.
 */
public class PageStatus {
    private static int pageState;

    public static void setPageState(int state) {
        pageState = state;
    }

    public static void setStatus(int state) {
        setPageState(state);
    }

    public void playPraiseAnim(FuncAnimView view, int type) {
        if (view != null) {
            view.playPraise(type);
        }
    }

    public void playPraise(FuncAnimView view, int type) {
        playPraiseAnim(view, type);
    }

    public void apply(FuncAnimView view, int type) {
        playPraiseAnim(view, type);
    }

    public void playDislikeAnim(FuncAnimView view) {
        if (view != null) {
            view.playDislike();
        }
    }

    public void playDislike(FuncAnimView view) {
        playDislikeAnim(view);
    }
}
