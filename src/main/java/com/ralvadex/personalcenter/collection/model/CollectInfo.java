package com.ralvadex.personalcenter.collection.model;

import java.util.List;

/**
 * The interest pages from the server: page 1 (car owner or not, what to read), page 2 (for owners), page 3 (for buyers).
 */
public class CollectInfo {
    public List<GroupItem1> page1;
    public List<GroupItem1> page2;
    public List<GroupItem1> page3;

    public List<GroupItem1> getPage1() {
        return page1;
    }

    public List<GroupItem1> getPage2() {
        return page2;
    }

    public List<GroupItem1> getPage3() {
        return page3;
    }
}
