/*
 * Holds promotion blocks for one series (three single SummarizeBeen entries and a list of dealer
 * entries) and works as a list item whose state type is type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.util.List;

public class SalesPromotionInfo implements IBaseBean {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        // Returns null in every case, so no provider class is tied to this item.
        return null;
    }

    public String serialId;
    public SummarizeBeen yixin;
    public SummarizeBeen timeLimitRobbing;
    public SummarizeBeen yichehui;
    public List<SummarizeBeen> dealerinfo;
}
