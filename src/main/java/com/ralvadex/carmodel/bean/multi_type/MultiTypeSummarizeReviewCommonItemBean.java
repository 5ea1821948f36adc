/*
 * A summarize review row that exposes a SummarizeReviewResultBean through a getter only.
 * summarizeType comes from the base class.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;

public class MultiTypeSummarizeReviewCommonItemBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private SummarizeReviewResultBean reviewResultBean;

    public SummarizeReviewResultBean getReviewResultBean() {
        return reviewResultBean;
    }
}
