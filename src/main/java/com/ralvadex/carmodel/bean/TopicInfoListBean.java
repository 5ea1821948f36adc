package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarmodelBaseBeen;

public class TopicInfoListBean extends CarmodelBaseBeen{

    public String content;
    public int tagId;
    public String name;
    public int sort;

    /**
     * Prints only this class's four fields. Nothing inherited from CarmodelBaseBeen appears.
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
