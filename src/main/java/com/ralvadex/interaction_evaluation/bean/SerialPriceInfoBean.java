package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * The series price card on the review page (607): price range, price cut, ask-price link.
 */
public class SerialPriceInfoBean implements IBaseBean {
    public int type_id;
    public String serialId;
    public String serialName;
    public String image;
    public String referPriceRange;
    public String cutPrice;
    public String enquirySchema;
    public String topicId;
    /** 2 no loan offer. */
    public int loanState;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
