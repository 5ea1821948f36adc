/*
 * Carries one review for the review page's multi-type list. Its row type is whatever type_id holds
 * rather than a constant, so one class can back different rows. mList holds a list of
 * ConditionBeen items alongside the review's own fields. getViewProviderClass returns null, so no
 * provider class is named here.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;
import com.drarono.viewmodel.user.model.User;

import java.util.List;

/**
 * A review as the review page shows it (head 601, tags ...).
 */
public class ConditionBeenComment implements IBaseBean {
    public int type_id;
    public String id;
    public String title;
    public String content;
    public String topicImages;
    public TopicInfo topicInfo;
    public User user;
    public List<ConditionBeen> mList;
    public int position;
    public int type;
    public int cPos;
    public String source;
    public boolean isPlay;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
