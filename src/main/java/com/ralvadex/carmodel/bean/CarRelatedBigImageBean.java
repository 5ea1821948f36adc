/*
 * Describes one large photo with its dealer, editor, style and paging details. Most fields are
 * read-only through getters. Only count, currentAlbumIndexInTotalAlbum, pageIndex and
 * totalAlbumCount have setters. That lets the int paging values that
 * CarRelatedBigImageResponseBean holds at list level (albumCount, albumIndex, count, pageIndex) be
 * written onto each item.
 */
package com.ralvadex.carmodel.bean;

public class CarRelatedBigImageBean {
    private String avatar;
    private String carPrice;
    /**
     * cityId, dealerId, editorId and modelId are Strings here, whereas CarPhotoBean.ImageBean
     * keeps its cityId, dealerId and editorId as Object.
     */
    private String cityId;
    private int count;
    private int currentAlbumIndexInTotalAlbum;
    private String dealerId;
    private String dealerName;
    private String editorId;
    private int editorLevel;
    private String editorName;
    private String modelId;
    private int pageIndex;
    private int photoId;
    private int photoIndex;
    private String photoUrl;
    /**
     * proportion is a double here, while CarRelatedImageBean stores its proportion as a String, so
     * moving a value between the two requires parsing.
     */
    private double proportion;
    private int styleId;
    private int totalAlbumCount;

    public String getAvatar() {
        return avatar;
    }

    public String getCarPrice() {
        return carPrice;
    }

    public String getCityId() {
        return cityId;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentAlbumIndexInTotalAlbum() {
        return currentAlbumIndexInTotalAlbum;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getEditorId() {
        return editorId;
    }

    public int getEditorLevel() {
        return editorLevel;
    }

    public String getEditorName() {
        return editorName;
    }

    public String getModelId() {
        return modelId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPhotoId() {
        return photoId;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public double getProportion() {
        return proportion;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getTotalAlbumCount() {
        return totalAlbumCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrentAlbumIndexInTotalAlbum(int currentAlbumIndexInTotalAlbum) {
        this.currentAlbumIndexInTotalAlbum = currentAlbumIndexInTotalAlbum;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTotalAlbumCount(int totalAlbumCount) {
        this.totalAlbumCount = totalAlbumCount;
    }
}
