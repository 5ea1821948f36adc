package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.FollowCallback;
import common.FollowRequest2;
import common.ShareRequestFactory;

import com.drarono.router.Router;
import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.NewsPartnerDetailActivity;
import com.ralvadex.news.activity.TopicDetailActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.activity.WeMediaAlbumActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsResConfig;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The configuration and the item handler of one news list. type names the list (1001 home
 * recommend, 1006 video tab, 1104 focus tab, 1107/1108 history and favourites ...), which the
 * rows read to adapt themselves. A click on a row opens its page by the item's type; likes, follows,
 * shares and closes are done here and reported to the list through its callbacks.
 */
public class NewsItemListener {

    /** The list hears changes of its rows' likes and follows. */
    public interface ListCallback {
        default void toggleSupport(boolean isOpened, int index, int totalSupport) {
        }

        default void updateFollowState(boolean isFollowed, int position, int userId) {
        }
    }

    /** The list plays videos and shows ads inside its rows, and opens video pages. */
    public interface ErrorCallback {
        default void onShowAd(AdBean adBean, ViewGroup parent, int position) {
        }

        default void onPlayVideo(News news, ViewGroup parent, boolean autoPlay, int position) {
        }

        default void onOpenVideoDetail(News news, ImageView cover, int position) {
        }
    }

    /** Video rows of a list that plays them in place. */
    public interface VideoPlayListener extends ErrorCallback {
    }

    /** The home feed's page-level actions asked for by its rows. */
    public interface ItemCallback {
        /** The login row: the user's own tab (signing in first when needed). */
        void switchToUserTab();

        /** The pull-down top ad was opened. */
        void showTopAd(NewsResConfig.TopAdBean data);

        /** A voice row started playing; the others stop. */
        void onVoicePlay(int position, int before, int after);

        /** The refresh bar: back to the top and refresh. */
        void scrollToTopAndRefresh();
    }

    /** ItemCallback under the name the home recommend tab uses for it. */
    public interface ItemActionCallback extends ItemCallback {
    }

    /** The list drops a row the user closed. */
    public interface LoadMoreCallback {
        default void onNewsRemoved(News news) {
        }

        /** A video row was opened (the video tab marks it as the one playing). */
        default void onItemClick(News news) {
        }

        /** The list's players and pictures may be let go. */
        default void onReleaseResources() {
        }
    }

    /** The focus tab loads again (retry, another set of recommended users). */
    public interface ItemActionListener {
        void onNetworkRetry();
    }

    /** A group tag of a special topic was chosen. */
    public interface OnGroupClickListener {
        void onGroupClick(TopicGroupBean groupBean);
    }

    /** The live tab's sub-tab or car series was chosen. */
    public interface TabSelectListener {
        void onTabSelected(int type, LiveChildTabModel.LiveChildTabBean value, boolean manual);

        default void onSerialSelected(int serialId, String serialName) {
        }

        /** The chosen sub-tab asks for its rooms again (status: a car series id, tag: its name). */
        default void onTabDataRequest(int status, String tag) {
        }
    }

    private int type;
    private String subType;
    private String topicId;
    private String columnId;
    private String abTest;
    private String channel;
    private String channelId;
    private String channelKey;
    private String filter;
    private String brand;
    private String source;
    private String sourceType;
    private String pageType;
    private String pageName;
    private String from;
    private String serialId;
    private String sourceId;
    private String title;
    private int tabId;
    private int eventPosition;
    private boolean showAd;
    private int infoFlowPosition;
    private int refreshInsertPosition;
    private int headerCount;
    private int scrollState;
    private int notificationCount;
    private final List<String> newsIds = new ArrayList<>();

    private ListCallback listCallback;
    private ErrorCallback errorCallback;
    private ItemCallback itemCallback;
    private LoadMoreCallback loadMoreCallback;
    private ItemActionListener itemActionListener;
    private OnGroupClickListener groupClickListener;
    private TabSelectListener tabSelectListener;
    private Object callback;

    public NewsItemListener() {
    }

    public NewsItemListener(int type) {
        this.type = type;
    }

    // ---- the list's kind ----

    public int getType() {
        return type;
    }

    /** The list's header rows before its news (TabCommonFragment.setPresenterType); the list's kind stays. */
    public void setType(int headerCount) {
        this.headerCount = headerCount;
    }

    /** A text kind within the list (a topic's "hotspot" ...). */
    public void setType(String subType) {
        this.subType = subType;
    }

    public int getMode() {
        return type;
    }

    public int getListType() {
        return type;
    }

    public int getSourceType() {
        return type;
    }

    public int getFromType() {
        return type;
    }

    public int getChannelId() {
        return type;
    }

    public int getResultCode() {
        return type;
    }

    public int getPageType() {
        return type;
    }

    /** The video tab plays its videos in the list. */
    public boolean isPlayerPage() {
        return type == 1006;
    }

    public boolean isPageVisible() {
        return true;
    }

    public List<String> getNewsIds() {
        return newsIds;
    }

    // ---- the list's parameters ----

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setAbTest(String abTest) {
        this.abTest = abTest;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }

    /** Index of the first news item (rows before it are headers). */
    public void setInfoFlowPosition(int infoFlowPosition) {
        this.infoFlowPosition = infoFlowPosition;
    }

    /** Index of the "refreshed up to here" bar. */
    public void setRefreshInsertPosition(int refreshInsertPosition) {
        this.refreshInsertPosition = refreshInsertPosition;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public int getSourcePage() {
        return infoFlowPosition;
    }

    public int getSourceTab() {
        return refreshInsertPosition - infoFlowPosition;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public int getPositionOffset() {
        return headerCount;
    }

    // ---- the list's callbacks ----

    public void setListCallback(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.errorCallback = videoPlayListener;
    }

    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setItemActionCallback(ItemActionCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setOnGroupClickListener(OnGroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public void setTabSelectListener(TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public TabSelectListener getTabSelectListener() {
        return tabSelectListener;
    }

    /** Takes whichever of the list's callbacks the object is. */
    public void setCallback(Object callback) {
        this.callback = callback;
        if (callback instanceof ListCallback) {
            listCallback = (ListCallback) callback;
        }
        if (callback instanceof ErrorCallback) {
            errorCallback = (ErrorCallback) callback;
        }
        if (callback instanceof ItemCallback) {
            itemCallback = (ItemCallback) callback;
        }
        if (callback instanceof LoadMoreCallback) {
            loadMoreCallback = (LoadMoreCallback) callback;
        }
        if (callback instanceof ItemActionListener) {
            itemActionListener = (ItemActionListener) callback;
        }
    }

    // ---- row clicks ----

    public void onItemClick(Context context, int position, News news, ImageView cover, int clickType) {
        open(context, position, news, cover, clickType);
    }

    public void onItemClick(Context context, int position, News news, ImageView cover, int clickType, View root) {
        open(context, position, news, cover, clickType);
    }

    public void onItemClick(Context context, int position, News news, ImageView cover, int clickType, String area) {
        open(context, position, news, cover, clickType);
    }

    public void onItemClick(Context context, int position, News news, String area) {
        open(context, position, news, null, 0);
    }

    public void onItemClick(Context context, int position, News news) {
        open(context, position, news, null, 0);
    }

    /** The inquiry row: the car's ask-price page. */
    public void onItemClick(News news, int position) {
        if (news != null && news.serialId > 0) {
            Router.buildWithUri(NewsTools.askPricePageSchema(news.serialId))
                    .go(com.ralvadex.libcommon.tools.ResourceUtils.getContext());
        }
    }

    public void onNewsClick(Context context, int position, News news, ImageView cover, int clickType) {
        open(context, position, news, cover, clickType);
    }

    public void onItemClicked(Context context, int position, News news, ImageView cover, int clickType) {
        open(context, position, news, cover, clickType);
    }

    public void onItemAction(Context context, int position, News news, ImageView cover, int clickType) {
        open(context, position, news, cover, clickType);
    }

    public void onNewsItemClick(Context context, int position, News news, ImageView cover, int clickType) {
        open(context, position, news, cover, clickType);
    }

    public void onItemClickWithExtra(Context context, int position, News news, ImageView cover, int clickType) {
        open(context, position, news, cover, clickType);
    }

    public void onItemClickWithRoot(Context context, int position, News news, ImageView cover, int clickType, View root) {
        open(context, position, news, cover, clickType);
    }

    /** The comment button of a row: the item's page at its comments. */
    public void onItemCommentClick(Context context, int position, News news, String area) {
        open(context, position, news, null, 1);
    }

    /** A picture of a row: the album, or the item's page. */
    public void onImageClick(Context context, int sourceType, int index, News news) {
        open(context, index, news, null, 0);
    }

    public void onPicClick(Context context, int sourceType, int index, News news) {
        onImageClick(context, sourceType, index, news);
    }

    public void reportItemClick(Context context, int position, News news, String area) {
        track("click", position, news);
    }

    /**
     * A video row of a list that plays in place starts its video there; the video tab opens it.
     */
    public void playNews(Context context, int position, News news, ImageView cover, int clickType, ViewGroup parent) {
        if (errorCallback != null) {
            errorCallback.onPlayVideo(news, parent, false, position);
        } else {
            open(context, position, news, cover, clickType);
        }
    }

    /**
     * A price ask sent from a feed row's form: the series and the user's phone and name (both
     * encrypted as the lead service takes them).
     */
    public void onInquirySubmit(String serialId, String mobile, String name) {
        ApiClient.from(NewsService.api().post(NewsUrls.INQUIRY,
                NewsService.params("serialId", serialId, "mobile", mobile, "name", name, "cityId",
                        core.LocationHelper2.getCityId(), "source", type)))
                .callback(new FollowCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<Object> result) {
                    }

                    @Override
                    public void onError(String tag, Throwable error) {
                    }
                }).execute();
    }

    /** The title of an ad row: the ad's page. */
    public void onAdTitleClick(Context context, AdBean ad, int position) {
        if (ad == null || !(context instanceof android.app.Activity)) {
            return;
        }
        com.ralvadex.libcommon.tools.AdActionUtil.openAd((android.app.Activity) context, ad.getUrl(), ad);
        exposure.AdReporter.getInstance().reportClick(ad);
    }

    /** The picture of an ad row: a video ad plays in place (parent), another opens its page. */
    public void onAdPicClick(Context context, AdBean ad, int position, ViewGroup parent) {
        if (ad == null) {
            return;
        }
        if (!android.text.TextUtils.isEmpty(ad.getVideoUrl()) && errorCallback != null) {
            errorCallback.onShowAd(ad, parent, position);
            exposure.AdReporter.getInstance().reportClick(ad);
        } else {
            onAdTitleClick(context, ad, position);
        }
    }

    /** A video ad row plays its ad in place (the list's page plays it, see ErrorCallback.onShowAd). */
    public void playAd(Context context, AdBean ad, int position, ViewGroup parent) {
        if (errorCallback != null) {
            errorCallback.onShowAd(ad, parent, position);
        }
    }

    /** The list is on screen (a tab overrides it with its own visibility): rows may play videos. */
    public boolean isUserVisible() {
        return true;
    }

    private void open(Context context, int position, News news, ImageView cover, int clickType) {
        if (context == null || news == null) {
            return;
        }
        track("click", position, news);
        String id = TextUtils.isEmpty(news.id) ? news.newsId : news.id;
        switch (news.type) {
            case 2:
            case 4:
                if (loadMoreCallback != null) {
                    loadMoreCallback.onItemClick(news);
                }
                if (errorCallback != null && cover != null) {
                    errorCallback.onOpenVideoDetail(news, cover, position);
                } else {
                    VideoDetailActivity.startFromNews(context, cover, news, type);
                }
                return;
            case 9:
                WatchLiveActivity.startLiveWithIdAndFrom(context, id, type);
                return;
            case 23:
            case 34:
                WeMediaAlbumActivity.startAlbumWithType(context, id, news.type);
                return;
            case 5:
                TopicDetailActivity.start(context, id);
                return;
            case 43:
            case 45:
                NewsPartnerDetailActivity.startPartnerDetail(context, id, news);
                return;
            default:
                String schema = !TextUtils.isEmpty(news.urlSchema) ? news.urlSchema : news.schema;
                if (!TextUtils.isEmpty(schema)) {
                    Router.buildWithUri(schema).go(context);
                } else {
                    NewsDetialActivity.startNewsDetail(context, id, news.type, type, clickType, news);
                }
        }
    }

    // ---- row actions ----

    /** Likes or unlikes a row's item (signing in first); the list hears the new count. */
    public void onPraiseClick(final int position, final News news) {
        if (news == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            ModelServiceUtil.doLogin(com.ralvadex.libcommon.tools.ResourceUtils.getContext());
            return;
        }
        final boolean support = news.supportStatus == 0;
        ApiClient.from(NewsService.api().post(NewsUrls.SUPPORT,
                NewsService.params("newsId", news.id, "type", news.type, "support", support ? 1 : 0)))
                .callback(new FollowCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(String tag, HttpResult<Object> result) {
                        int count = news.supportCount + (support ? 1 : -1);
                        if (result != null && result.data instanceof Map) {
                            Object value = ((Map) result.data).get("supportCount");
                            if (value instanceof Number) {
                                count = ((Number) value).intValue();
                            }
                        }
                        news.supportStatus = support ? 1 : 0;
                        news.supportCount = Math.max(count, 0);
                        if (listCallback != null) {
                            listCallback.toggleSupport(support, position, news.supportCount);
                        }
                    }

                    @Override
                    public boolean isValid() {
                        return true;
                    }
                }).execute();
    }

    public void onLike(int position, News news) {
        onPraiseClick(position, news);
    }

    /** Follows or unfollows a row's author (signing in first); the list hears the new state. */
    public void onFocusClick(final int position, final News news) {
        if (news == null || news.user == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            ModelServiceUtil.doLogin(com.ralvadex.libcommon.tools.ResourceUtils.getContext());
            return;
        }
        final int userId = news.user.uid;
        final boolean follow = news.user.followType == 0;
        new FollowRequest2().follow(String.valueOf(userId), follow, new FollowCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<FollowResultModel> result) {
                boolean followed = result != null && result.data != null ? result.data.attentionType == 1 : follow;
                news.user.followType = followed ? 1 : 0;
                if (listCallback != null) {
                    listCallback.updateFollowState(followed, position, userId);
                }
            }

            @Override
            public void onError(String tag, Throwable e) {
                if (listCallback != null) {
                    listCallback.updateFollowState(!follow, position, userId);
                }
            }

            @Override
            public boolean isValid() {
                return true;
            }
        });
    }

    /** The author of a row: their homepage. */
    public void onUserClick(Context context, int position, News news) {
        if (news != null && news.user != null && news.user.uid > 0 && context instanceof Activity) {
            ModelServiceUtil.openPersonalHomepageActivity((Activity) context, type, news.user.uid);
        }
    }

    public void onShareClick(Context context, News news) {
        share(context, news);
    }

    public void onShareClick(Context context, int position, News news) {
        share(context, news);
    }

    public void onVideoShareClick(Context context, int position, News news) {
        share(context, news);
    }

    public void onKapianShareClick(Context context, int position, News news) {
        share(context, news);
    }

    private void share(Context context, News news) {
        if (!(context instanceof Activity) || news == null) {
            return;
        }
        String cover = CollectionUtils.isEmpty(news.coverImgs) ? "" : news.coverImgs.get(0);
        String link = news.shareData != null && !TextUtils.isEmpty(news.shareData.link) ? news.shareData.link : news.url;
        ShareRequestFactory.create()
                .title(news.title)
                .content(TextUtils.isEmpty(news.description) ? news.title : news.description)
                .imgUrl(cover)
                .link(link)
                .excute((Activity) context);
        track("share", 0, news);
    }

    /** The close button of a row: the list drops it. */
    public void onCloseClicked(News news, Context context) {
        if (loadMoreCallback != null) {
            loadMoreCallback.onNewsRemoved(news);
        }
    }

    /** The login row: the user's own tab. */
    public void onLoginClick(Context context) {
        if (itemCallback != null) {
            itemCallback.switchToUserTab();
        } else {
            ModelServiceUtil.doLogin(context);
        }
    }

    /** The refresh bar: back to the top and refresh. */
    public void onRefresh() {
        if (itemCallback != null) {
            itemCallback.scrollToTopAndRefresh();
        }
    }

    public void onVoiceClickChange(int position, int before, int after) {
        if (itemCallback != null) {
            itemCallback.onVoicePlay(position, before, after);
        }
    }

    /** Another set of recommended users: the list loads again. */
    public void onChangeRecommendUsers() {
        if (itemActionListener != null) {
            itemActionListener.onNetworkRetry();
        }
    }

    public void onTagClick(TopicGroupBean groupBean) {
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(groupBean);
        }
    }

    public void onTabChanged(String tabKey) {
        AnalyticsTracker.create().setName("zhibobiaoqian").setRegion(tabKey).send();
    }

    private void track(String action, int position, News news) {
        AnalyticsTracker.create()
                .setAction(action)
                .setPageId(type)
                .setPosition(position + 1)
                .setContentId(news.id)
                .setContentType(ContentTypeMapper.getTypeName(news.type))
                .send();
    }
}
