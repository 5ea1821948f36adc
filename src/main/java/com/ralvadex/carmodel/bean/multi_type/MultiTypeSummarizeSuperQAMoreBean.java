package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeSummarizeSuperQAMoreBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
