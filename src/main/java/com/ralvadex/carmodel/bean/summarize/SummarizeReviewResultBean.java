/*
 * Pairs one review topic with the user who wrote it; both are read only through getters.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class SummarizeReviewResultBean {
    private SummarizeTopicInfo topicInfo;
    private CarCommonUserBean user;

    public SummarizeTopicInfo getTopicInfo() {
        return topicInfo;
    }

    public CarCommonUserBean getUser() {
        return user;
    }
}
