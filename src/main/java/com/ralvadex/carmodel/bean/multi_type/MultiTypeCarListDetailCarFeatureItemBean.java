/*
 * A list item holding a remark text, whose state type starts at 1702 and has no setter here,
 * unlike beans keyed by type_id.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class MultiTypeCarListDetailCarFeatureItemBean implements IBaseBean {
    public String remark;
    private int stateType = 1702;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
