/*
 * Routes calls that other modules make by service name to the news module's pages and fragments.
 * The router reaches each @ServiceMethod by its value string and fills the arguments by their
 * @Parameter names, so renaming either one breaks callers that look them up by name. The home tab
 * fragment is the only state: init creates it, getHomeTabContainer hands it out and release drops
 * it, so the tab exists only between init and release. The other methods keep nothing between
 * calls; each starts an activity, posts an event or builds a fragment.
 */
package com.ralvadex.news;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.drarono.router.Router;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.HomeTabContainer;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.activity.PointCpActivity;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.activity.VideoPlayActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.fragment.VideoGuideAtlasFragment;
import com.ralvadex.news.fragment.VideoGuideSummaryFragment;
import com.ralvadex.news.model.event.TabRefreshEvent;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * The news module's service (ralvadex://draronoApp/news.core): the news home tab, and the pages
 * other modules open in it (article, video, live, ad video, a user's homepage) and the car video
 * manual's fragments.
 */
@ModuleService(value = "ralvadex://draronoApp/news.core")
public class NewsModuleService implements BusinessService {

    /** Created in init and dropped in release. */
    private NewsIndexFragment indexFragment;

    @Override
    public void init(Application application) {
        // A repeated init keeps the existing fragment instead of building a new one.
        if (indexFragment == null) {
            indexFragment = NewsIndexFragment.newInstance();
        }
    }

    @Override
    public boolean isAvailiable() {
        // Always reports the module as usable; nothing here checks whether init has run.
        return true;
    }

    @Override
    public void release() {
        // After this the home tab container is null until init runs again.
        indexFragment = null;
    }

    @Override
    public HomeTabContainer getHomeTabContainer() {
        // Null before init and after release; between them every call returns the same fragment.
        return indexFragment;
    }

    @ServiceMethod(value = "openNewsDetailActivity")
    public void openNewsDetailActivity(@Parameter(value = "context") Context context,
                                       @Parameter(value = "type") int type,
                                       @Parameter(value = "newsId") String newsId,
                                       @Parameter(value = "clickType") int clickType,
                                       @Parameter(value = "from") int from) {
        // The service's argument order (type, newsId, clickType, from) differs from the activity's
        // (newsId, type, from, clickType), so the two lists must be matched by name whenever
        // either changes.
        NewsDetialActivity.startNewsDetail(context, newsId, type, from, clickType);
    }

    @ServiceMethod(value = "openVideoDetailActivity")
    public void openVideoDetailActivity(@Parameter(value = "context") Context context,
                                        @Parameter(value = "from") int from,
                                        @Parameter(value = "type") int type,
                                        @Parameter(value = "videoId") String videoId,
                                        @Parameter(value = "clickType") int clickType,
                                        @Parameter(value = "videoType") int videoType,
                                        @Parameter(value = "userId") int userId) {
        // Reorders the arguments for the activity: from, videoId, videoType, clickType, userId,
        // with type moved to the end.
        VideoDetailActivity.startVideoDetailWithUser(context, from, videoId, videoType, clickType, userId, type);
    }

    /** As openVideoDetailActivity, for a result: the video page's answer comes back. */
    @ServiceMethod(value = "openVideoDetailActivityFromService")
    public Observable<Intent> openVideoDetailActivityFromService(@Parameter(value = "context") Context context,
                                                                 @Parameter(value = "from") int from,
                                                                 @Parameter(value = "type") int type,
                                                                 @Parameter(value = "videoId") String videoId,
                                                                 @Parameter(value = "clickType") int clickType,
                                                                 @Parameter(value = "videoType") int videoType,
                                                                 @Parameter(value = "userId") int userId) {
        // The context must be an Activity; the cast throws ClassCastException for any other
        // Context, such as an Application.
        return VideoDetailActivity.startVideoDetailForResult((Activity) context, from, videoId, videoType,
                clickType, userId, 0, type);
    }

    @ServiceMethod(value = "openLiveDetailActivity")
    public void openLiveDetailActivity(@Parameter(value = "context") Context context,
                                       @Parameter(value = "liveId") String liveId,
                                       @Parameter(value = "from") int from) {
        WatchLiveActivity.startLiveWithIdAndFrom(context, liveId, from);
    }

    @ServiceMethod(value = "openVideoPlayActivity")
    public void openVideoPlayActivity(@Parameter(value = "context") Context context,
                                      @Parameter(value = "url") String url) {
        VideoPlayActivity.startVideoPlay(context, url);
    }

    /** A video collection played in a vertical list, from the video id (news2). */
    @ServiceMethod(value = "openPointCpActivity")
    public void openPointCpActivity(@Parameter(value = "context") Context context,
                                    @Parameter(value = "id") String id,
                                    @Parameter(value = "collectionId") String collectionId) {
        PointCpActivity.start(context, id, collectionId);
    }

    /** A user's homepage (the personal centre's page). */
    @ServiceMethod(value = "openPersonalHomepageActivity")
    public void openPersonalHomepageActivity(@Parameter(value = "context") Context context,
                                             @Parameter(value = "from") int from,
                                             @Parameter(value = "userId") int userId) {
        // Opens the page through a router URI rather than through a class of this module; for
        // userId 42 and from 3 the URI ends in personalhomepage?id=42&from=3, with both values
        // written as plain ints.
        Router.buildWithUri("ralvadex.yicheapp://drarono.app/personalhomepage?id=" + userId + "&from=" + from)
                .go(context);
    }

    /** The short-video or Q&A tab of the news home page has finished its refresh. */
    @ServiceMethod(value = "refreshComplete")
    public void refreshComplete(@Parameter(value = "from") String from) {
        // Each call posts a new TabRefreshEvent on the default EventBus, and subscribers tell the
        // tabs apart by its from value.
        TabRefreshEvent event = new TabRefreshEvent();
        event.from = from;
        EventBus.getDefault().post(event);
    }

    @ServiceMethod(value = "getVideoGuideSummaryFragment")
    public BPBaseFragment getVideoGuideSummaryFragment(@Parameter(value = "id") String id) {
        // Each call returns a new fragment that this service does not keep, so the caller must
        // hold it and later pass it to onVideoGuideSummarySelected.
        return VideoGuideSummaryFragment.newInstance(id, true);
    }

    @ServiceMethod(value = "getVideoGuideAtlasFragment")
    public BPBaseFragment getVideoGuideAtlasFragment(@Parameter(value = "id") String id) {
        // Likewise a new fragment on each call, which is later handed back to
        // onVideoGuideAtlasSelected.
        return VideoGuideAtlasFragment.newInstance(id);
    }

    @ServiceMethod(value = "onVideoGuideSummarySelected")
    public void onVideoGuideSummarySelected(@Parameter(value = "key_fragment") BPBaseFragment fragment) {
        // The type check skips null and any other fragment, so passing the atlas fragment here
        // does nothing.
        if (fragment instanceof VideoGuideSummaryFragment) {
            fragment.onSelected();
        }
    }

    @ServiceMethod(value = "onVideoGuideAtlasSelected")
    public void onVideoGuideAtlasSelected(@Parameter(value = "key_fragment") BPBaseFragment fragment) {
        // Same guard as for the summary: only a VideoGuideAtlasFragment gets onSelected.
        if (fragment instanceof VideoGuideAtlasFragment) {
            fragment.onSelected();
        }
    }
}
