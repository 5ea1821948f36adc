/*
 * Combines an EvaluateInfo, a GoodBadBeen and the title of the good and bad part.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

public class AssessmentBeen {
    public com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo evaluationInfo;
    public GoodBadBeen goodBad;
    public String goodBadTitle;
}
