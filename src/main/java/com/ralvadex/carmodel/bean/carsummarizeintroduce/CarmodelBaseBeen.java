package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * Base of the car-model rows of the review lists: type_id is the row's state type.
 */
public class CarmodelBaseBeen extends com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeBaseBean implements IBaseBean {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
