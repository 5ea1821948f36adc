/*
 * Describes one album of car images: its id, name, photo count and image list.
 */
package com.ralvadex.carmodel.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 车型相册图片
 */

public class CarRelatedImageGroupBean {
    /**
     * albumname : 高清环保新车图
     * photocount : 179
     */

    private String albumId;
    private String albumName;
    /**
     * The count is held as text, for example "179", not as a number.
     */
    private String photoCount;

    private List<CarRelatedImageBean> list;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    /**
     * A null or empty name comes back as "", so this getter never returns null; getPhotoCount does
     * the same.
     */
    public String getAlbumName() {
        return TextUtils.isEmpty(albumName) ? "" : albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPhotoCount() {
        return TextUtils.isEmpty(photoCount) ? "" : photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    public List<CarRelatedImageBean> getList() {
        return list;
    }

    public void setList(List<CarRelatedImageBean> list) {
        this.list = list;
    }
}
