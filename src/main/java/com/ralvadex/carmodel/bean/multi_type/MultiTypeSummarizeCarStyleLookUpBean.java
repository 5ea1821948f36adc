/*
 * A summarize look-up row with no data beyond its type.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeCarStyleLookUpBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private int summarizeType;

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
        // Also writes the base field, because this class does not override getSummarizeType and
        // the inherited getter reads that field.
        super.setSummarizeType(summarizeType);
    }
}
