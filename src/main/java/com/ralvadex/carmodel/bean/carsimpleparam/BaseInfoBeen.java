/*
 * A data string paired with an icon string.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

public class BaseInfoBeen {
    public String data;
    public String icon;
}
