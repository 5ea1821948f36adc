/*
 * One unlisted-car entry with a title, cover images, a comment count and a user bean from
 * CarSummarizeDetailBean, usable as a list item keyed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class UnlistedCar implements IBaseBean {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    /**
     * commentCount is an Object, so its runtime type must be checked before it is used as a
     * number.
     */
    public Object commentCount;
    public java.util.List<String> coverImgs;
    public String id;
    public String title;
    public int type;
    public com.ralvadex.carmodel.bean.CarSummarizeDetailBean.User user;
}
