package com.ralvadex.news.model;

/**
 * The answer to favouriting a car series: code 1 added, 0 refused (the message says why).
 */
public class FavCarModel {
    public int code;
}
