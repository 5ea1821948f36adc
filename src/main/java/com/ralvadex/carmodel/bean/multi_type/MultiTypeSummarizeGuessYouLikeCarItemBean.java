/*
 * A summarize row that wraps a SummarizeLikeCarBean. summarizeType is stored in this class's own
 * field through an overriding getter and setter. The base class field is never written and stays
 * 0.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

public class MultiTypeSummarizeGuessYouLikeCarItemBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private SummarizeLikeCarBean summarizeLikeCarBean;
    private int summarizeType;

    public SummarizeLikeCarBean getSummarizeLikeCarBean() {
        return summarizeLikeCarBean;
    }

    public void setSummarizeLikeCarBean(SummarizeLikeCarBean summarizeLikeCarBean) {
        this.summarizeLikeCarBean = summarizeLikeCarBean;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public int getSummarizeType() {
        return summarizeType;
    }
}
