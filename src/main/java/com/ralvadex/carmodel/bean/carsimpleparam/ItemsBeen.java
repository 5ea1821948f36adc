/*
 * List item implementing IBaseBean that carries a DataBeen, an EngineDataBeen with an int
 * engineType, and a SuvData, plus a title and group name. Its state type is type_id.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class ItemsBeen implements IBaseBean {
    public DataBeen data;
    public EngineDataBeen engineData;
    public int engineType;
    public String groupName;
    public SuvData suvData;
    public String title;
    public int type_id;
    /**
     * Never assigned in this class, so getViewProviderClass yields null as shown.
     */
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
