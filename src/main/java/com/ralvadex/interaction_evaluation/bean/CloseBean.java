package com.ralvadex.interaction_evaluation.bean;

/**
 * EventBus event: the review form is closed after publishing.
 */
public class CloseBean {
}
