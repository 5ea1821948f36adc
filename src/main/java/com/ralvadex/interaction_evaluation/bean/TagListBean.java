package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * The review tags the form offers.
 */
public class TagListBean {
    public List<TagBean> result;
}
