/*
 * Attaches the login interceptor name to seven of the twelve personal center route classes.
 * SettingInviteFriendActivity, PersonalCenterActivity, RobCoinActivity, MyRelationActivity and
 * CollectionTag1Activity get none.
 */
package com.drarono.router;

import java.util.Map;

public class PersoncenterTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> map) {
        String[] str1;
        // A fresh one-element array is built before each put, so no two entries share an array,
        // and changing one class's list leaves the others untouched.
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.TakePrizeActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.FeedbackSubmitActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.FootprintsActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.PersonalMyOrderActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.CollectionActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.DraftboxActivity.class, str1);
        str1 = new String[]{"uri_login_interceptor"};
        map.put(com.ralvadex.personalcenter.activity.CarCoinActivity.class, str1);
    }
}
