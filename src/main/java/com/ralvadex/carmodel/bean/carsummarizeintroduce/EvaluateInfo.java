/*
 * Carries one evaluation as strings (score, maxScore, several measurement values, an H5 link and a
 * style name) plus a ScoreDic of grouped sub-scores, and works as a list item keyed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class EvaluateInfo implements IBaseBean {
    public String espOff;
    public String espOn;
    public String h5Url;
    public int itemNum;
    public String jiaSu0To100;
    /**
     * maxScore and score are strings, so they must be parsed before any numeric comparison, e.g.
     * "8.5" against "10".
     */
    public String maxScore;
    public String score;
    public ScoreDic scoreDic;
    public String stopZero;
    public String styleName;
    public int type_id;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
