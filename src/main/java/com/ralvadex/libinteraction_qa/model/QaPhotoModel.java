package com.ralvadex.libinteraction_qa.model;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * A photo of the form: one already saved (from the server) or one picked on the phone.
 */
public class QaPhotoModel {
    public boolean isFromNet;
    public QaPhoto qaPhoto;
    public LocalMedia localMedia;

    public QaPhotoModel(boolean isFromNet, QaPhoto qaPhoto) {
        this.isFromNet = isFromNet;
        this.qaPhoto = qaPhoto;
    }

    public QaPhotoModel(boolean isFromNet, LocalMedia localMedia) {
        this.isFromNet = isFromNet;
        this.localMedia = localMedia;
    }
}
