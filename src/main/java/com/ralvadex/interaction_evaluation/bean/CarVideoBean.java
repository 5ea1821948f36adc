package com.ralvadex.interaction_evaluation.bean;

/**
 * A video of the series in the reviews list.
 */
public class CarVideoBean implements IEvaluationBean {
    public String title;
    public String videoImage;
    public long videoId;
    public int videoType;
    public int videoDuration;

    @Override
    public int getStateType() {
        return 11;
    }
}
