/*
 * Describes one related photo with group, model and photo identifiers; every field, including
 * photoIndex and proportion, is a String, so numeric use requires parsing by the caller.
 */
package com.ralvadex.carmodel.bean;

public class CarRelatedImageBean {
    private String groupId;
    private String modelId;
    private String photoId;
    private String photoIndex;
    private String photoUrl;
    private String proportion;

    public String getGroupId() {
        return groupId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoIndex() {
        return photoIndex;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProportion() {
        return proportion;
    }
}
