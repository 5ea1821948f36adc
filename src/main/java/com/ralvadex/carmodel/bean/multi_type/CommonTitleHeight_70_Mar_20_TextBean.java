/*
 * Holds a title text and its position pos.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class CommonTitleHeight_70_Mar_20_TextBean {
    public int pos;
    public String title;
}
