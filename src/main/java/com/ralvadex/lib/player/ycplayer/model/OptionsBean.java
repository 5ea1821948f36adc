/*
 * Holds one reason code and title, and builds the two fixed reason lists as a new list on every
 * call.
 */
package com.ralvadex.lib.player.ycplayer.model;

import java.util.ArrayList;
import java.util.List;

/** A report or dislike reason of the more menu: its code and its title. */
public class OptionsBean implements IVideoOptionItem {

    public int id;
    public String title;

    public OptionsBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Report reasons use codes 1 to 6, with 6 as the last entry.
     */
    public static List<OptionsBean> getDefaultReports() {
        List<OptionsBean> list = new ArrayList<>();
        list.add(new OptionsBean(1, "色情低俗"));
        list.add(new OptionsBean(2, "政治敏感"));
        list.add(new OptionsBean(3, "违法犯罪"));
        list.add(new OptionsBean(4, "广告营销"));
        list.add(new OptionsBean(5, "内容侵权"));
        list.add(new OptionsBean(6, "其他"));
        return list;
    }

    /**
     * Dislike codes run from 101 to 103, and the list is typed as IVideoOptionItem for the option
     * menus.
     */
    public static List<IVideoOptionItem> getDislikeOptions() {
        List<IVideoOptionItem> list = new ArrayList<>();
        list.add(new OptionsBean(101, "看过了"));
        list.add(new OptionsBean(102, "内容质量差"));
        list.add(new OptionsBean(103, "不感兴趣"));
        return list;
    }
}
