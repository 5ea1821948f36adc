/*
 * Topics row of the question detail list, state type 8, carrying the topics the question belongs
 * to.
 */
package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * The topics row.
 */
public class QuestionTopickListBean implements IBaseQuestionDetailBean {
    public List<QuestionTopickTypeBean> list;

    @Override
    public int getStateType() {
        return 8;
    }
}
