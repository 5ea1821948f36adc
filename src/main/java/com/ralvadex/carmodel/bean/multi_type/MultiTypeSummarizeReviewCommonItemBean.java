package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;

public class MultiTypeSummarizeReviewCommonItemBean {
    private SummarizeReviewResultBean reviewResultBean;

    public SummarizeReviewResultBean getReviewResultBean() {
        return reviewResultBean;
    }
}
