/*
 * A summarize QA more row holding a title string, with summarizeType inherited unchanged from the
 * base class.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeSuperQAMoreBean extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
