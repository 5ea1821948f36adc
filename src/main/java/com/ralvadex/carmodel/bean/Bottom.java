/*
 * A title and value pair, held in public, mutable fields.
 */
package com.ralvadex.carmodel.bean;

public class Bottom {
    public String title;
    public String value;
}
