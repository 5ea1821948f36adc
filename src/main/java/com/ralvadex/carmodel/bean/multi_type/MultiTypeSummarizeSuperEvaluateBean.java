/*
 * A summarize row that carries a SummarizeEvaluateTotalBean, read and written through its accessor
 * pair. The reference is stored as given, and null is accepted.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;

public class MultiTypeSummarizeSuperEvaluateBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private SummarizeEvaluateTotalBean evaluateTotalBean;
    private int summarizeType;

    public SummarizeEvaluateTotalBean getEvaluateTotalBean() {
        return evaluateTotalBean;
    }

    public void setEvaluateTotalBean(SummarizeEvaluateTotalBean evaluateTotalBean) {
        this.evaluateTotalBean = evaluateTotalBean;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }
}
