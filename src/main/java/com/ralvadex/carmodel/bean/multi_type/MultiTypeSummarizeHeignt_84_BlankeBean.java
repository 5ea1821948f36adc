/*
 * A summarize blank row. Both summarizeType accessors are overridden and use the field declared
 * here rather than the base one.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeHeignt_84_BlankeBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private int summarizeType;

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public int getSummarizeType() {
        return summarizeType;
    }
}
