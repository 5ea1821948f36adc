package com.ralvadex.personalcenter.model;

/**
 * What a sign-in or reward action leads to; the server sends the ordinal, which is also a task's
 * prize class (1 coins, 3 a virtual prize claimed by SMS code, 4 goods sent to an address).
 */
public enum ACTION_TYPE {
    TYPE_NONE, TYPE_COIN, TYPE_LUCK_DRAW, TYPE_VIRTUAL_REWARD, TYPE_ITEM_REWARD
}
