/*
 * Carries a single public title string that is read and written directly.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCommonTitleTextBean {
    public String title;
}
