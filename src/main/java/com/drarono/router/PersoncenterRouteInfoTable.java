/*
 * Registers twelve personal center routes in a caller-supplied map and removes the same twelve
 * keys. As in the news table, an entry with a non-empty label is keyed by that label, and one with
 * an empty label by its fully qualified class name; here only the feedback and user-tag entries
 * carry labels. URIs take three shapes: a bare user or guide first segment, a dotted path under
 * drarono.app, and a slashed path under draronoApp.
 */
package com.drarono.router;

import com.sudi.route.annotation.model.RouteInfo;

import java.util.Map;

public class PersoncenterRouteInfoTable implements RouteInfoTable {
    @Override
    public void handle(Map<String, RouteInfo> map) {
        // A URI whose first segment is user, with no app segment; the footprints, order, favorites
        // and coins-detail entries use the same shape.
        map.put("com.ralvadex.personalcenter.activity.TakePrizeActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.TakePrizeActivity.class, "com.ralvadex.personalcenter.activity.TakePrizeActivity", "ralvadex.yicheapp://user/takeprize", ""));
        // Labelled entry: the key 提交反馈 equals the last argument, and the class name is carried
        // only as text in the second argument.
        map.put("提交反馈", RouteInfo.build(com.ralvadex.personalcenter.activity.FeedbackSubmitActivity.class, "com.ralvadex.personalcenter.activity.FeedbackSubmitActivity", "ralvadex.yicheapp://drarono.app/uer.postfeedback", "提交反馈"));
        map.put("com.ralvadex.personalcenter.activity.FootprintsActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.FootprintsActivity.class, "com.ralvadex.personalcenter.activity.FootprintsActivity", "ralvadex.yicheapp://user/myfootprints", ""));
        map.put("com.ralvadex.personalcenter.activity.SettingInviteFriendActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.SettingInviteFriendActivity.class, "com.ralvadex.personalcenter.activity.SettingInviteFriendActivity", "ralvadex.yicheapp://drarono.app/user.invitefriend", ""));
        map.put("com.ralvadex.personalcenter.activity.PersonalMyOrderActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.PersonalMyOrderActivity.class, "com.ralvadex.personalcenter.activity.PersonalMyOrderActivity", "ralvadex.yicheapp://user/myorder", ""));
        map.put("com.ralvadex.personalcenter.activity.PersonalCenterActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.PersonalCenterActivity.class, "com.ralvadex.personalcenter.activity.PersonalCenterActivity", "ralvadex.yicheapp://drarono.app/personalhomepage", ""));
        map.put("com.ralvadex.personalcenter.activity.CollectionActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.CollectionActivity.class, "com.ralvadex.personalcenter.activity.CollectionActivity", "ralvadex.yicheapp://user/myfavorites", ""));
        // RobCoinActivity and CarCoinActivity are separate routes with different URIs,
        // draronoApp/user/carcoin and user/coinsdetail; only CarCoinActivity also gets the login
        // interceptor in PersoncenterTargetInterceptors.
        map.put("com.ralvadex.personalcenter.activity.RobCoinActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.RobCoinActivity.class, "com.ralvadex.personalcenter.activity.RobCoinActivity", "ralvadex.yicheapp://draronoApp/user/carcoin", ""));
        map.put("com.ralvadex.personalcenter.activity.DraftboxActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.DraftboxActivity.class, "com.ralvadex.personalcenter.activity.DraftboxActivity", "ralvadex.yicheapp://draronoApp/user/draft", ""));
        map.put("com.ralvadex.personalcenter.activity.MyRelationActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.MyRelationActivity.class, "com.ralvadex.personalcenter.activity.MyRelationActivity", "ralvadex.yicheapp://draronoApp/user/relationlist", ""));
        map.put("com.ralvadex.personalcenter.activity.CarCoinActivity", RouteInfo.build(com.ralvadex.personalcenter.activity.CarCoinActivity.class, "com.ralvadex.personalcenter.activity.CarCoinActivity", "ralvadex.yicheapp://user/coinsdetail", ""));
        // The key 用户标签 points at CollectionTag1Activity in the collection package, not the
        // activity package, under a guide URI; the class name text must match that package.
        map.put("用户标签", RouteInfo.build(com.ralvadex.personalcenter.collection.CollectionTag1Activity.class, "com.ralvadex.personalcenter.collection.CollectionTag1Activity", "ralvadex.yicheapp://guide/collectiontag", "用户标签"));
    }

    @Override
    public void remove(Map<String, RouteInfo> map) {
        // Each key removed here matches one put above; a route added to handle needs its key
        // listed here, or it stays registered after remove.
        map.remove("com.ralvadex.personalcenter.activity.TakePrizeActivity");
        map.remove("提交反馈");
        map.remove("com.ralvadex.personalcenter.activity.FootprintsActivity");
        map.remove("com.ralvadex.personalcenter.activity.SettingInviteFriendActivity");
        map.remove("com.ralvadex.personalcenter.activity.PersonalMyOrderActivity");
        map.remove("com.ralvadex.personalcenter.activity.PersonalCenterActivity");
        map.remove("com.ralvadex.personalcenter.activity.CollectionActivity");
        map.remove("com.ralvadex.personalcenter.activity.RobCoinActivity");
        map.remove("com.ralvadex.personalcenter.activity.DraftboxActivity");
        map.remove("com.ralvadex.personalcenter.activity.MyRelationActivity");
        map.remove("com.ralvadex.personalcenter.activity.CarCoinActivity");
        map.remove("用户标签");
    }
}
