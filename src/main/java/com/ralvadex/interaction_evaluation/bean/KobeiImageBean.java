/*
 * One picture row of a review page. Its fields are public and filled by whoever builds the row.
 * getStateType returns type_id unchanged, so an unset type_id reads as 0, and getViewProviderClass
 * returns null.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.util.ArrayList;

/**
 * A picture of a review (row 602).
 */
public class KobeiImageBean implements IBaseBean {
    public int type_id;
    public String serialId;
    public String carId;
    public String topicId;
    public String pic;
    public ArrayList<String> bigPicList;
    public int picPos;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
