package com.ralvadex.news.model;

/**
 * Seconds until the next red-packet rain starts (0 or less: one is on now).
 */
public class RedPaymentTimeModel {
    public long time;
}
