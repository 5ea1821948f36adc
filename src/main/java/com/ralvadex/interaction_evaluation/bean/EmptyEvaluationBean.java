package com.ralvadex.interaction_evaluation.bean;

/**
 * The empty or failed row of the reviews list.
 */
public class EmptyEvaluationBean implements IEvaluationBean {
    public String content;
    public boolean isShowButton;
    public String buttonTips;
    /** 1 failed (retry), 2 no reviews. */
    public int state;

    @Override
    public int getStateType() {
        return -2;
    }
}
