/*
 * A list row for a car detail entry that implements IBaseBean. It carries a public
 * CarDescriptionDetailResponseBean, plus a state type and a view-provider class that are exposed
 * only through getters.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class MultiTypeCarListDetailItemBean implements IBaseBean {
    public CarDescriptionDetailResponseBean descriptionDetailResponseBean;
    /**
     * Starts at 1701 and has no setter in this class, so getStateType returns 1701 unless the
     * field is written some other way.
     */
    private int stateType = 1701;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
