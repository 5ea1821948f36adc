package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class CarSummarizeIntroduce implements IBaseBean {
    public Object evaluateInfo;
    public Object headerType;
    public List<LikeInfo> likeInfo;
    public SerialInfo serialInfo;
    public Object type_id;
    public Object unlistedCar;
    private int stateType;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return stateType;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
