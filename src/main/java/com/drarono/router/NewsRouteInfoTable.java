/*
 * Registers eighteen news routes in a caller-supplied map and removes the same eighteen keys. Each
 * entry pairs a target class with its name as text, a URI and a label. Two key styles coexist: an
 * entry with a non-empty label is keyed by that label, and an entry with an empty label is keyed
 * by its fully qualified class name. URIs also come in two shapes, a dotted path under drarono.app
 * and a slashed path under draronoApp.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class NewsRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> map) {
        // Label-keyed entry: the key and the final argument are identical text, so renaming one
        // means renaming the other, here and in remove.
        map.put("精选话题聚合页", RouteInfo.build(com.ralvadex.news.activity.HotTopicGroupActivity.class, "com.ralvadex.news.activity.HotTopicGroupActivity", "ralvadex.yicheapp://draronoApp/news/choiceTopicPage", "精选话题聚合页"));
        // Class-name-keyed entry: the key repeats the second argument and the label is empty. This
        // TopicDetailActivity is the news one, not the libinteraction_qa class with the same
        // simple name, and the full names keep their keys apart.
        map.put("com.ralvadex.news.activity.TopicDetailActivity", RouteInfo.build(com.ralvadex.news.activity.TopicDetailActivity.class, "com.ralvadex.news.activity.TopicDetailActivity", "ralvadex.yicheapp://drarono.app/news.speciallist", ""));
        map.put("NewsRecommendFragment", RouteInfo.build(com.ralvadex.news.fragment.NewsRecommendFragment.class, "com.ralvadex.news.fragment.NewsRecommendFragment", "ralvadex.yicheapp://drarono.app/", "NewsRecommendFragment"));
        map.put("com.ralvadex.news.activity.VideoDetailActivity", RouteInfo.build(com.ralvadex.news.activity.VideoDetailActivity.class, "com.ralvadex.news.activity.VideoDetailActivity", "ralvadex.yicheapp://drarono.app/video.xiangqing", ""));
        map.put("热点话题页", RouteInfo.build(com.ralvadex.news.activity.TopicListNewActivity.class, "com.ralvadex.news.activity.TopicListNewActivity", "ralvadex.yicheapp://draronoApp/news/hotTopic", "热点话题页"));
        // This URI has no "drarono.app" or "draronoApp" segment, unlike most others. It is kept
        // exactly as written.
        map.put("com.ralvadex.news.activity.NewsColumnActivity", RouteInfo.build(com.ralvadex.news.activity.NewsColumnActivity.class, "com.ralvadex.news.activity.NewsColumnActivity", "ralvadex.yicheapp://news/original.category", ""));
        map.put("视频说明书", RouteInfo.build(com.ralvadex.news.activity.CarVideoMergeActivity.class, "com.ralvadex.news.activity.CarVideoMergeActivity", "ralvadex.yicheapp://draronoApp/news/carManualVideo", "视频说明书"));
        map.put("com.ralvadex.news.activity.NewsCityActivity", RouteInfo.build(com.ralvadex.news.activity.NewsCityActivity.class, "com.ralvadex.news.activity.NewsCityActivity", "ralvadex.yicheapp://draronoApp/news/areaContent", ""));
        map.put("NewsIndexFragment", RouteInfo.build(com.ralvadex.news.NewsIndexFragment.class, "com.ralvadex.news.NewsIndexFragment", "ralvadex.yicheapp://drarono.app/", "NewsIndexFragment"));
        map.put("com.ralvadex.news.activity.WatchLiveActivity", RouteInfo.build(com.ralvadex.news.activity.WatchLiveActivity.class, "com.ralvadex.news.activity.WatchLiveActivity", "ralvadex.yicheapp://drarono.app/news.watchlive", ""));
        map.put("视频播放页", RouteInfo.build(com.ralvadex.news.activity.VideoPlayActivity.class, "com.ralvadex.news.activity.VideoPlayActivity", "ralvadex.yicheapp://draronoApp/news/openAdVideo", "视频播放页"));
        map.put("com.ralvadex.news.activity.WeMediaAlbumActivity", RouteInfo.build(com.ralvadex.news.activity.WeMediaAlbumActivity.class, "com.ralvadex.news.activity.WeMediaAlbumActivity", "ralvadex.yicheapp://drarono.app/album.xiangqing", ""));
        map.put("栏目详情页", RouteInfo.build(com.ralvadex.news.activity.ProgramDetailActivity.class, "com.ralvadex.news.activity.ProgramDetailActivity", "ralvadex.yicheapp://draronoApp/news/columnDetail", "栏目详情页"));
        map.put("推荐用户", RouteInfo.build(com.ralvadex.news.activity.RecommendUserActivity.class, "com.ralvadex.news.activity.RecommendUserActivity", "ralvadex.yicheapp://draronoApp/news/recommendUser", "推荐用户"));
        map.put("易车伙伴详情页", RouteInfo.build(com.ralvadex.news.activity.NewsPartnerDetailActivity.class, "com.ralvadex.news.activity.NewsPartnerDetailActivity", "ralvadex.yicheapp://draronoApp/news/venderNewsDetails", "易车伙伴详情页"));
        // The key, the name string and the class reference all spell NewsDetialActivity the same
        // way, so renaming the class means changing all three and the matching remove line
        // together.
        map.put("com.ralvadex.news.activity.NewsDetialActivity", RouteInfo.build(com.ralvadex.news.activity.NewsDetialActivity.class, "com.ralvadex.news.activity.NewsDetialActivity", "ralvadex.yicheapp://drarono.app/news.xiangqing", ""));
        map.put("com.ralvadex.news.activity.ColumnListActivity", RouteInfo.build(com.ralvadex.news.activity.ColumnListActivity.class, "com.ralvadex.news.activity.ColumnListActivity", "ralvadex.yicheapp://draronoApp/news/columnList", ""));
        // Last entry; a new route needs a put here and a matching remove below.
        map.put("话题聚合页", RouteInfo.build(com.ralvadex.news.activity.TopicListActivity.class, "com.ralvadex.news.activity.TopicListActivity", "ralvadex.yicheapp://draronoApp/news/activeTopic", "话题聚合页"));
    }

    @Override
    public void remove(Map<String, RouteInfo> map) {
        // Mirrors handle one for one and in the same order; a key spelled here differently from
        // its put would leave that route in the map.
        map.remove("精选话题聚合页");
        map.remove("com.ralvadex.news.activity.TopicDetailActivity");
        map.remove("NewsRecommendFragment");
        map.remove("com.ralvadex.news.activity.VideoDetailActivity");
        map.remove("热点话题页");
        map.remove("com.ralvadex.news.activity.NewsColumnActivity");
        map.remove("视频说明书");
        map.remove("com.ralvadex.news.activity.NewsCityActivity");
        map.remove("NewsIndexFragment");
        map.remove("com.ralvadex.news.activity.WatchLiveActivity");
        map.remove("视频播放页");
        map.remove("com.ralvadex.news.activity.WeMediaAlbumActivity");
        map.remove("栏目详情页");
        map.remove("推荐用户");
        map.remove("易车伙伴详情页");
        map.remove("com.ralvadex.news.activity.NewsDetialActivity");
        map.remove("com.ralvadex.news.activity.ColumnListActivity");
        map.remove("话题聚合页");
    }
}
