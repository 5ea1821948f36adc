/*
 * A list item wrapping a CarModelCommonStyleBean, whose state type is fixed at creation and has no
 * setter here.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class MultiTypeCarDescriptionDetailStyleBean implements IBaseBean {
    public CarModelCommonStyleBean carInfo;
    /**
     * Starts at 1703 for every instance, unlike the beans whose state type comes from a type_id
     * field.
     */
    private int stateType = 1703;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
