package com.ralvadex.interaction_evaluation.bean;

/**
 * The car filter row of the reviews list (0 all cars).
 */
public class ChooseCarBean implements IEvaluationBean {
    public int carId;
    public String carName;
    public boolean isShow;

    @Override
    public int getStateType() {
        return 0;
    }
}
