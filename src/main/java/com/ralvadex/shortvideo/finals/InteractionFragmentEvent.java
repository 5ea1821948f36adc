/*
 * Maps a page class's simple name to its Chinese report title. The map is filled once in the
 * static block and only read after that.
 */
package com.ralvadex.shortvideo.finals;

import java.util.HashMap;
import java.util.Map;

/** The report titles of the short-video pages, by the page's class name. */
public final class InteractionFragmentEvent {
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("ShortVideoDetailFragment", "小视频详情页");
        TITLES.put("RecommendListFragment", "小视频推荐页");
        TITLES.put("ShortVideoListFragment", "车系小视频列表页");
        TITLES.put("InteractionPersonalFragment", "个人小视频页");
    }

    private InteractionFragmentEvent() {
    }

    /**
     * Unknown keys fall back to the key itself, so an unlisted page reports its class name. A null
     * key finds nothing and returns null.
     */
    public static String getValueByKey(String key) {
        String title = TITLES.get(key);
        return title == null ? key : title;
    }
}
