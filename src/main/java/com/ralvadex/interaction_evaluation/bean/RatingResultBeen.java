package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * The rating head of the reviews list: the series rating, its scores and the review tags.
 */
public class RatingResultBeen implements IEvaluationBean {
    public int serialId;
    public String rating;
    public String levelRating;
    public int authorCount;
    public int dataType;
    public List<TagBean> tagList;
    public List<CarScoreItemBean> scoreList;

    @Override
    public int getStateType() {
        return -1;
    }
}
