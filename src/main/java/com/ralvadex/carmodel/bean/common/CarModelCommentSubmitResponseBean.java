/*
 * Holds an id and a uuid, both readable only through getters.
 */
package com.ralvadex.carmodel.bean.common;

public class CarModelCommentSubmitResponseBean {
    private String id;
    private String uuid;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }
}
