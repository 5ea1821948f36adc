package com.ralvadex.carmodel.bean.kobei;

public class KobeiCommentTitleBean {
    public String title;
    public Object type_id;
    private int theme;

    public int getTheme() {
        return theme;
    }
}
