package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class ItemVideoListBeen implements IBaseBean {
    public List<ItemVideoBeen> itemVideo;
    public Object type_id;
    private int stateType;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
