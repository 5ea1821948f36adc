package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * A page of the answers a user gave.
 */
public class InteractionReplayBean {
    public List<InteractionRepleyDetailBean> list;
}
