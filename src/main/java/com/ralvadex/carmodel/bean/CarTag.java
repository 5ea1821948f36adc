/*
 * Plain holder of a tag's id, display value and style type, all strings.
 */
package com.ralvadex.carmodel.bean;

public class CarTag {
    public String value;
    public String id;
    public String styleType;
}
