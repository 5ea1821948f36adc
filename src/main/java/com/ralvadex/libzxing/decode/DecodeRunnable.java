/*
 * Decodes a code from an image file on whichever thread runs it: the path is loaded as a bitmap
 * through QrCodeUtils, converted to YUV bytes and decoded, and the outcome goes to the optional
 * DecodeCallback as a Result or as code 0 with a message.
 */
package com.ralvadex.libzxing.decode;

import carmodel.presenter.QrCodeUtils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.Result;

public class DecodeRunnable implements Runnable {
    private DecodeCallback callback;
    private String imagePath;
    private int width;
    private int height;
    private byte[] pixelData;
    private static final int MAX_IMAGE_SIZE = 256;

    public DecodeRunnable(String imagePath, DecodeCallback callback) {
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The file is loaded only while no pixel data is held; the bitmap's own size becomes width
        // and height.
        if (pixelData == null && !TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = QrCodeUtils.decodeSampledBitmap(imagePath, MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
            if (bitmap != null) {
                pixelData = QrCodeUtils.bitmapToYuv420(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                width = bitmap.getWidth();
                height = bitmap.getHeight();
            }
        }

        // A null or empty path, or a bitmap that failed to load, ends here with code 0. A null
        // callback makes every outcome silent.
        if (pixelData == null || pixelData.length == 0 || width == 0 || height == 0) {
            if (callback != null) {
                callback.onDecodeFailed(0, "No image data");
            }
            return;
        }

        Result result = QrCodeUtils.decodeQrCode(pixelData, width, height);
        if (callback != null) {
            if (result != null) {
                callback.onDecodeSucceeded(result);
            } else {
                callback.onDecodeFailed(0, "Decode image failed.");
            }
        }
    }
}
