package exposure;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.news.analytics.AnalyticsTracker;

/**
 * Reports the ads of the news pages: each show and click is sent as an analytics event with the
 * ad's position id and creative.
 */
public final class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportExposure(AdBean ad) {
        if (ad != null) {
            AnalyticsTracker.create().setEvent("ad_show").setPid(ad.getPid()).setAdId(ad.getCreativeId()).sendExposure();
        }
    }

    public void reportShow(AdBean ad) {
        reportExposure(ad);
    }

    public void report(AdBean ad) {
        reportExposure(ad);
    }

    public void reportClick(AdBean ad) {
        if (ad != null) {
            AnalyticsTracker.create().setEvent("ad_click").setPid(ad.getPid()).setAdId(ad.getCreativeId()).send();
        }
    }
}
