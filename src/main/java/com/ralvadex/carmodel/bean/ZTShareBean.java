/*
 * Share data of three public strings: image url, title and url.
 */
package com.ralvadex.carmodel.bean;

public class ZTShareBean {
    public String imageUrl;
    public String title;
    public String url;
}
