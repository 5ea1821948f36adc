package com.ralvadex.personalcenter.base;

/** A page that answers whether it is still showing (answers are dropped when not). */
public interface ActiveCheck {
    boolean isAlive();
}
