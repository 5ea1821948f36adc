package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * The reviews of the reader for a series.
 */
public class MyKobeiListBean {
    public List<ConditionBeen> list;
}
