/*
 * A summarize row with a title and a URL for a look-up link. Both strings are stored as given, and
 * any value, null included, is accepted.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeSuperEvaluateLookUpBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private String title;
    private String url;
    private int summarizeType;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setSummarizeType(int summarizeType) {
        this.summarizeType = summarizeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
