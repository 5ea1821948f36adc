/*
 * Holds a single public shareUrl string and nothing else.
 */
package com.ralvadex.carmodel.bean;

public class ShareGraphBean {
    public String shareUrl;
}
