/*
 * Aggregates the blocks of one series summary (evaluation, likes, series info, unlisted cars and
 * promotion) and can stand as a list item, reporting its type_id as the state type.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import java.util.List;

public class CarSummarizeIntroduce implements IBaseBean {
    public EvaluateInfo evaluateInfo;
    public Object headerType;
    public List<LikeInfo> likeInfo;
    public SerialInfo serialInfo;
    /**
     * type_id is the value getStateType returns, so setting it decides which state this item
     * reports.
     */
    public int type_id;
    public List<UnlistedCar> unlistedCar;
    public SalesPromotionInfo salesPromotionInfo;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
