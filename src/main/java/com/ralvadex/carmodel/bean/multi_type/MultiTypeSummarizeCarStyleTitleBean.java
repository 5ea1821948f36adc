/*
 * A summarize title row with a read-only title and the inherited summarizeType.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeCarStyleTitleBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
