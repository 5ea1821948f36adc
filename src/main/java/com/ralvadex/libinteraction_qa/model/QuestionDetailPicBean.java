package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * A photo row of the question.
 */
public class QuestionDetailPicBean implements IBaseQuestionDetailBean {
    public QaPhoto photo;
    /** All photos of the question and the index of this one, for the gallery. */
    public List<QaPhoto> photos;
    public int index;

    @Override
    public int getStateType() {
        return 1;
    }
}
