/*
 * Serializable comment entry for a list whose rows report a state type and a view provider through
 * IBaseBean. getStateType reports type_id, not type, and getViewProviderClass returns
 * viewProvider, which stays null until assigned.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

public class ConditionBeenComment implements IBaseBean,Serializable {
    /**
     * Serializing an instance with a non-null topicInfo or user needs those types to be
     * Serializable too, or writeObject throws NotSerializableException.
     */
    public TopicInfo topicInfo;
    public int position;
    public int type;
    public int type_id;
    public String topicImages;
    public String id;
    public String content;
    public int cPos;

    public String source;
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }

    public boolean isPlay;
    public CarCommonUserBean user;
}
