package com.ralvadex.carmodel.bean.common;

public class CarModelCommentSubmitResponseBean {
    private String id;
    private Object uuid;

    public String getId() {
        return id;
    }

    public Object getUuid() {
        return uuid;
    }
}
