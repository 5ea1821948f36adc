/*
 * Extends CarmodelBaseBeen with content, tag id, name and sort, plus title, rating, mContent and
 * flag fields, all public.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarmodelBaseBeen;

public class TopicInfoListBean extends CarmodelBaseBeen{

    public String content;
    public int tagId;
    public String name;
    public int sort;
    /** The entry's title, rating (0-10), its input hint and whether it was rated. */
    public String title;
    public int rating;
    public String mContent;
    public boolean flag;

    public void setContent(String content) {
        this.content = content;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Prints only content, tagId, name and sort; title, rating, mContent and flag are left out, so
     * they do not appear in log output built from it.
     */
    @Override
    public String toString() {
        return "TopicInfoListBean{" +
                "content='" + content + '\'' +
                ", tagId=" + tagId +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                '}';
    }
}
