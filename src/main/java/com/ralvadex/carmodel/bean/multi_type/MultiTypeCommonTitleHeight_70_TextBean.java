/*
 * Holds one public title string for a title row.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCommonTitleHeight_70_TextBean {
    public String title;
}
