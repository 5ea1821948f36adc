package com.ralvadex.personalcenter.model;

/**
 * What a sign-in or reward action leads to; the server sends the ordinal.
 */
public enum ACTION_TYPE {
    TYPE_NONE, TYPE_LUCK_DRAW, TYPE_VIRTUAL_REWARD, TYPE_ITEM_REWARD
}
