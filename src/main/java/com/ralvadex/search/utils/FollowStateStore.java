package com.ralvadex.search.utils;

import com.ralvadex.search.bean.SearchResultUserBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a user's follow state to every search tab that shows the same user (they listen on
 * EventBus for SearchResultUserBean).
 */
public class FollowStateStore {

    public static void update(SearchResultUserBean user) {
        if (user != null) {
            EventBus.getDefault().post(user);
        }
    }

    public static void save(SearchResultUserBean user) {
        update(user);
    }

    public static void record(SearchResultUserBean user) {
        update(user);
    }
}
