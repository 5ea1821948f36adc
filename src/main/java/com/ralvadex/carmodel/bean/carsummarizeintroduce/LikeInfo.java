/*
 * Series entry for a list whose rows report a state type and a view provider through IBaseBean:
 * names, image, price range, level, dealer count, tag list and market summary, with an isAd flag
 * and an AdBean slot.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class LikeInfo implements IBaseBean {
    public Class<? extends IViewProvider> viewProvider = null;
    public int type_id;
    /**
     * Reports type_id as the row kind; with no assignment it is 0, and getViewProviderClass
     * likewise returns null until viewProvider is set.
     */
    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
    public boolean isEnd;
    public boolean showWhiteTop;
    public String allSpell;
    public List<SummarizeBeen> modelTags;
    public String cbName;
    public String serialName;
    public String serialId;
    public String image;
    public String referPriceRange;
    public String csCarLevel;
    public String dealerCount;
    public SummarizeBeen carMarket;
    public boolean isAd;
    public AdBean likeAbBean;
}
