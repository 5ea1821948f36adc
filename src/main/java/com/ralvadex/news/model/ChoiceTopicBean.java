/*
 * A chosen topic shown as a feed row. Its view type is always the choice-topic view, and the
 * getters only read back the public fields.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** A chosen hot topic: its id, name, cover and views (pv). */
public class ChoiceTopicBean extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.CHOICE_TOPIC;
    }

    public String id;

    public String getId() {
        return id;
    }
    public String cover;

    public String getCover() {
        return cover;
    }
    public String name;

    public String getName() {
        return name;
    }
    /**
     * Views are kept as a String, so the row shows them as sent, with no number formatting.
     */
    public String pv;

    public String getPv() {
        return pv;
    }

}
