/*
 * One discussion entry that can stand as a list item: a topic, a user, a position and an isEnd
 * flag, with type_id as its state type.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class DiscussInfo implements IBaseBean {
    public int type_id;

    @Override
    public int getStateType() {
        return type_id;
    }

    /**
     * Returns null in every case rather than a provider class.
     */
    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    public boolean isEnd;
    public int position;
    public TopicInfo topicInfo;
    public CarCommonUserBean user;
}
