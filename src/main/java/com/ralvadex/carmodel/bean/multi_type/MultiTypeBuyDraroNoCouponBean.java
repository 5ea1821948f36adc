/*
 * Holds a title, subtitle, link and tag list, all private and readable only through getters, and
 * tag is null unless filled.
 */
package com.ralvadex.carmodel.bean.multi_type;

import java.util.List;

public class MultiTypeBuyDraroNoCouponBean {
    private String link;
    private String subTitle;
    private List<String> tag;
    private String title;

    public String getLink() {
        return link;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
