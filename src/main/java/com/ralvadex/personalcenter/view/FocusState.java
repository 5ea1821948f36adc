package com.ralvadex.personalcenter.view;

/**
 * The follow button's states. Stored follow types are these ordinals: 0 not followed, 1 request
 * running, 2 followed.
 */
public enum FocusState {
    STATE_UNFOCUS, STATE_FOLLOWING, STATE_FOCUSED
}
