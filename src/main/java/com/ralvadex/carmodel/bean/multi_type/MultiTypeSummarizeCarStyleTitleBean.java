package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeCarStyleTitleBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
