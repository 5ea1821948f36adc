/*
 * A summarize row that wraps one SummarizeCarStyleItemBean.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleItemBean;

public class MultiTypeSummarizeCarStyleItemBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private SummarizeCarStyleItemBean styleItemBean;
    /**
     * Shadows the base field. The overriding getter and setter both use this copy, so the base
     * class's own field stays 0.
     */
    private int summarizeType;

    public SummarizeCarStyleItemBean getStyleItemBean() {
        return styleItemBean;
    }

    public void setStyleItemBean(SummarizeCarStyleItemBean styleItemBean) {
        this.styleItemBean = styleItemBean;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public int getSummarizeType() {
        return summarizeType;
    }
}
