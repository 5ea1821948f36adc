/*
 * Callback for the result of saving an image to the gallery; onSuccess receives the path of the
 * saved file.
 */
package com.drarono.root.image;

/**
 * 图片下载到相册的结果
 */
public interface ImageLoadCallback {
    void onFailure();

    void onSuccess(String filePath);
}
