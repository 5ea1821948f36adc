/*
 * List item implementing IBaseBean with a data string, an icon and car ids, reporting type_id as
 * its state type.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class ItemsOutBeen implements IBaseBean {
    /**
     * Declared List<?>, so the element type is unknown and each element must be checked before
     * use.
     */
    public List<?> carIds;
    public String data;
    public String icon;
    public int type_id;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
