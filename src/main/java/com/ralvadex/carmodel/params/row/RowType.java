package com.ralvadex.carmodel.params.row;

public class RowType {
    public static Object CONTENT;
    public static Object CONTENT_SAME;
    public static Object CONTENT_SAME_COLOR;
    public static Object TITLE;
}
