package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

/**
 * The short-video detail page (@ActivityRouter module "shortvideo", path "shortvideodetail": one
 * video by its "id"), also opened as shortvideo/play with a list of video "ids", the "position" to
 * start at and "from" (the news lists' short videos).
 */
public class ShortvideoRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> map) {
        map.put("com.ralvadex.shortvideo.activity.ShortVideoDetailActivity", RouteInfo.build(com.ralvadex.shortvideo.activity.ShortVideoDetailActivity.class, "com.ralvadex.shortvideo.activity.ShortVideoDetailActivity", "ralvadex.yicheapp://shortvideo/shortvideodetail", ""));
        map.put("shortvideo_play", RouteInfo.build(com.ralvadex.shortvideo.activity.ShortVideoDetailActivity.class, "com.ralvadex.shortvideo.activity.ShortVideoDetailActivity", "ralvadex.yicheapp://shortvideo/play", ""));
    }

    @Override
    public void remove(Map<String, RouteInfo> map) {
        map.remove("com.ralvadex.shortvideo.activity.ShortVideoDetailActivity");
        map.remove("shortvideo_play");
    }
}
