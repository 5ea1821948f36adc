package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The news home page's configuration from the server: the publish menu's buttons, whether the live
 * tab shows, the floating ball and the pull-down top ad.
 */
public class NewsResConfig {

    public ArrayList<PublishBtnBean> publishButtons;
    /** 1 shows the live tab. */
    public int liveTab;
    /** "1" while lives are on, shown in the recommend feed. */
    public String liveStatus;
    public List<NewsHomeAdBallBean> floatingBall;
    public TopAdBean topAd;

    /** The image behind the pull-down header and the page it opens. */
    public static class TopAdBean implements Serializable {
        public String adImageUrl;
        public String adType;
        public String adUrl;
    }
}
