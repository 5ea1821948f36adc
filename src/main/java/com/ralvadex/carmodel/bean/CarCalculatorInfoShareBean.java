/*
 * Sharing data: an applet id, an applet url kept as an untyped Object, content text, h5Url and a
 * logo.
 */
package com.ralvadex.carmodel.bean;

public class CarCalculatorInfoShareBean {
    public String AppletId;
    public Object AppletUrl;
    public String content;
    public String h5Url;
    public String logo;
}
