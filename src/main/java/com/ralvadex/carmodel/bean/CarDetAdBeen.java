/*
 * Ad data as public strings: type, image url, target url and an animation JSON string.
 */
package com.ralvadex.carmodel.bean;

public class CarDetAdBeen {
    public String adAnimationJson;
    public String adImageUrl;
    public String adType;
    public String adUrl;
}
