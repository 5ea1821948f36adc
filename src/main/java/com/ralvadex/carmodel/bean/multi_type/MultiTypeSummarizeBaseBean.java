/*
 * Base class for the summarize row types. It holds one int summarizeType, which defaults to 0.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeBaseBean {
    private int summarizeType;

    public int getSummarizeType() {
        return summarizeType;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }
}
