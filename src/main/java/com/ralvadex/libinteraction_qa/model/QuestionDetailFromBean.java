package com.ralvadex.libinteraction_qa.model;

/**
 * The row linking to the Q&A of the series.
 */
public class QuestionDetailFromBean implements IBaseQuestionDetailBean {
    public boolean hasCar;
    public Car car;

    @Override
    public int getStateType() {
        return 2;
    }
}
