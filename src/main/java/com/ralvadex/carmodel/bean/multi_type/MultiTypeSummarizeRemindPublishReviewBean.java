/*
 * A summarize row for a review prompt, with a public serialId. Its summarizeType accessors use the
 * field declared here rather than the base one.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeRemindPublishReviewBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    public String serialId;
    private int summarizeType;

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    @Override
    public int getSummarizeType() {
        return this.summarizeType;
    }
}
