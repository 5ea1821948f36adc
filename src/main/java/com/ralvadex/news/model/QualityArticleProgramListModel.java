/*
 * Feed row wrapping the quality-articles programmes; getViewType maps it to QUALITY_PROGRAMS.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The quality-articles row: the programmes. */
public class QualityArticleProgramListModel extends INewsData {
    /**
     * Holds the programmes as assigned; a list that is never set stays null.
     */
    public List<QualityArticleProgramItemModel> programItemModelList;


    @Override
    public int getViewType() {
        return NewsItemViewFactory.QUALITY_PROGRAMS;
    }

}
