package com.ralvadex.carmodel.bean.carsimpleparam;

public class AssessmentBeen {
    public Object evaluationInfo;
    public GoodBadBeen goodBad;
    public String goodBadTitle;
}
