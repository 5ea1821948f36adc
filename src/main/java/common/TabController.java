package common;

import android.app.Activity;

import carmodel.presenter.FiltrateParams;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.R;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.NewsHomeAdBallBean;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.RedPaymentTimeModel;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TabConfig;
import com.ralvadex.news.model.event.NetChangeEvent;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads what the news home page shows around its tabs: the tabs (cached, built in, then the
 * server's), the page configuration (publish buttons, live tab, floating ball) and the red-packet
 * rain countdown, and reports them to the page. The ad SDK gives the pull-down and marquee ads.
 */
public class TabController {

    private final HomeTabCallbacks.Callback callback;
    private boolean tabsShown;
    private boolean remoteLoaded;
    private NewsHomeAdBallBean ball;
    private Disposable countdown;

    public TabController(HomeTabCallbacks.Callback callback) {
        this.callback = callback;
    }

    /** Shows the tabs the user last had, if any were kept. */
    public void loadCachedConfig() {
        HomeTabs cached = TabConfig.getLocalCacheTab();
        if (cached != null && !CollectionUtils.isEmpty(cached.tabs)) {
            showTabs(cached.tabs, cached.otherTabs);
        }
    }

    /** Asks the server for the tabs; its answer comes back as the TAG_INIT result. */
    public void loadRemoteConfig() {
        loadTabs(NewsIndexFragment.TAG_INIT);
    }

    /** Hears the network coming back, to load the server's tabs if they could not be had. */
    public void registerEvents() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEvents() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event) {
        if (!remoteLoaded && event != null && event.netType > 0 && callback.isPageAlive()) {
            loadRemoteConfig();
        }
    }

    /** Shows the built-in recommend tab when neither the cache nor the server gave tabs yet. */
    public void checkTabs() {
        if (!tabsShown) {
            TabBean recommend = new TabBean();
            recommend.id = "0";
            Activity activity = callback.getParentActivity();
            recommend.name = activity != null ? activity.getString(R.string.news_tab_recommend) : "";
            List<TabBean> tabs = new ArrayList<>();
            tabs.add(recommend);
            showTabs(tabs, new ArrayList<TabBean>());
        }
    }

    /** Reloads the tabs for the request of this tag. */
    public void refreshTab(String tag) {
        loadTabs(tag);
    }

    /** Reloads the page configuration and the ads. */
    public void refresh() {
        NewsService.api().getIndexConfig(NewsUrls.HOME_CONFIG, NewsService.params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<NewsResConfig>>() {
                    @Override
                    public void accept(HttpResult<NewsResConfig> result) {
                        if (callback.isPageAlive() && result != null && result.data != null) {
                            applyConfig(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                    }
                });
        loadAds();
    }

    /** Before the page reloads after a pull with data: the ads are asked for again. */
    public void prepareRefresh() {
        loadAds();
    }

    /**
     * After a tab page loaded its data: the ads are asked for again with the page's activity. The
     * page configuration is not: its ball would come back after the user closed it.
     */
    public void reloadWith(Activity activity) {
        if (activity != null && callback.isPageAlive()) {
            loadAds();
        }
    }

    /** The floating ball was dropped: the red-packet countdown it led to goes too. */
    public void clearBall() {
        ball = null;
        if (countdown != null) {
            countdown.dispose();
            countdown = null;
        }
    }

    /** A red-packet ball is showing: its countdown is loaded. */
    public void showBall() {
        countdown = NewsService.api().getRedPacketTime(FiltrateParams.redPacketRainTimeUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<RedPaymentTimeModel>>() {
                    @Override
                    public void accept(HttpResult<RedPaymentTimeModel> result) {
                        if (callback.isPageAlive() && result != null && result.data != null) {
                            callback.showRedPaymentCountdown(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                    }
                });
    }

    private void showTabs(List<TabBean> tabs, List<TabBean> otherTabs) {
        if (!callback.isPageAlive()) {
            return;
        }
        tabsShown = true;
        List<TabBean> main = new ArrayList<>(tabs);
        List<TabBean> other = otherTabs == null ? new ArrayList<TabBean>() : new ArrayList<>(otherTabs);
        TabConfig.processCity(main, TabConfig.getCacheCityIds());
        TabConfig.processCity(other, TabConfig.getCacheCityIds());
        callback.onTabsLoaded(main, other);
    }

    private void loadTabs(final String tag) {
        NewsService.api().getHomeTabs(NewsUrls.HOME_TABS, NewsService.params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<HomeTabs>>() {
                    @Override
                    public void accept(HttpResult<HomeTabs> result) {
                        if (!callback.isPageAlive() || result == null || result.data == null) {
                            return;
                        }
                        remoteLoaded = true;
                        HomeTabs homeTabs = result.data;
                        if (homeTabs.cityIds != null) {
                            ConfigManager.putString("news_index_cityids", new Gson().toJson(homeTabs.cityIds));
                        }
                        if (!tabsShown && !CollectionUtils.isEmpty(homeTabs.tabs)) {
                            showTabs(homeTabs.tabs, homeTabs.otherTabs);
                        }
                        callback.onTabConfigLoaded(tag, homeTabs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                    }
                });
    }

    private void applyConfig(NewsResConfig config) {
        if (config.publishButtons != null) {
            callback.setPublishButtons(config.publishButtons);
        }
        callback.setLiveTabEnabled(config.liveTab == 1);
        ConfigManager.putString("news_live_status", config.liveStatus == null ? "" : config.liveStatus);
        if (!CollectionUtils.isEmpty(config.floatingBall)) {
            ball = config.floatingBall.get(0);
            callback.onFloatingBallLoaded(ball);
        }
        callback.onTopAdLoaded(config.topAd);
    }

    /** The ad SDK gives no pull-down or marquee ad here; the page falls back to its plain forms. */
    private void loadAds() {
        if (!callback.isPageAlive()) {
            return;
        }
        callback.onFloorAdLoaded(new HashMap<String, Object>());
        callback.onMarqueeAdLoaded(null);
    }
}
