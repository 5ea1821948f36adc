package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * A page of reviews.
 */
public class KobeiListBean {
    public List<ConditionBeen> list;
}
