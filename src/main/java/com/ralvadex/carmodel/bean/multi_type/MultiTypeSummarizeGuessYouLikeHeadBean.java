/*
 * A summarize head row with a title. Both summarizeType accessors are overridden and use the field
 * declared here, so the base class field stays 0.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeGuessYouLikeHeadBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private String title;
    private int summarizeType;

    public String getTitle() {
        return title;
    }

    public int getSummarizeType() {
        return summarizeType;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
