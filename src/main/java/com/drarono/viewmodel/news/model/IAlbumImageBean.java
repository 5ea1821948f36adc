package com.drarono.viewmodel.news.model;

/**
 * What an album row (AlbumItemView) shows: title, picture count, date and the pictures as one
 * ';'-separated string.
 */
public interface IAlbumImageBean {
    String getTitle();

    int getImgCount();

    String getDate();

    String getImages();
}
