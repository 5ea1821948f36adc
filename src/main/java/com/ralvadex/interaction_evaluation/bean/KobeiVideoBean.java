/*
 * Carries one review video as a list row. The row type is whatever type_id was set to, 0 if never
 * set, and no view provider class is named (null).
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * The video of a review (row 606).
 */
public class KobeiVideoBean implements IBaseBean {
    public int type_id;
    public String videoId;
    public String videoImage;
    public String firstFrame;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
