package com.ralvadex.libinteraction_qa.model;

/**
 * The series card under a question: price, price cut, ask-price and loan buttons.
 */
public class QuestionDetailClueCardBean implements IBaseQuestionDetailBean {
    public String questionId;
    public Car car;
    public String referPrice;
    public String downPrice;
    public String carOwnerPrice;
    public CarMarket carMarket;
    /** 2 no loan offer. */
    public int loanState;

    public static class CarMarket {
        public String value;
    }

    @Override
    public int getStateType() {
        return 9;
    }
}
