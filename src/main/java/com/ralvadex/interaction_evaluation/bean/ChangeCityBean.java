package com.ralvadex.interaction_evaluation.bean;

/**
 * EventBus event: the host app reports that the city changed.
 */
public class ChangeCityBean {
}
