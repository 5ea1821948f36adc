/*
 * Wraps a single ad bean under the public field CarDetTopAd.
 */
package com.ralvadex.carmodel.bean;

public class CarAdBeen {
    public CarDetAdBeen CarDetTopAd;
}
