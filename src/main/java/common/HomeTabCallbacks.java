package common;

import android.app.Activity;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the news home page's TabController reports to the page.
 */
public final class HomeTabCallbacks {

    private HomeTabCallbacks() {
    }

    public interface Callback {

        /** The first tabs to show (cached or built in). */
        void onTabsLoaded(List<TabBean> tabs, List<TabBean> otherTabs);

        /** The server's tabs, for the request of this tag (TAG_INIT, TAG_RECOMMEND). */
        void onTabConfigLoaded(String tag, HomeTabs homeTabs);

        void onFloatingBallLoaded(NewsHomeAdBallBean ball);

        /** The configuration's top ad (null without one), shown behind the pull-down header. */
        void onTopAdLoaded(NewsResConfig.TopAdBean topAd);

        void showRedPaymentCountdown(RedPaymentTimeModel redPaymentTimeModel);

        /** The pull-down ads by slot ("floor"); an empty map when there are none. */
        void onFloorAdLoaded(Map<String, Object> ads);

        void onMarqueeAdLoaded(AdBean ad);

        void setPublishButtons(ArrayList<PublishBtnBean> publishButtons);

        void setLiveTabEnabled(boolean liveTabEnabled);

        boolean isPageAlive();

        Activity getParentActivity();
    }
}
