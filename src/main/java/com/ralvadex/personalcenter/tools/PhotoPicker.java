package com.ralvadex.personalcenter.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Picks one picture (camera or gallery) for an avatar or a homepage background. The result comes
 * back to the activity's onActivityResult under REQUEST_CODE, compressed (getCompressPath).
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 4103;

    public static void openCamera(Activity activity) {
        takePhoto(activity, true, null);
    }

    public static void openGallery(Activity activity) {
        pickFromGallery(activity, true, null);
    }

    public static void openAlbum(Activity activity) {
        pickFromGallery(activity, true, null);
    }

    /** crop: square crop for avatars; the tip is shown over the crop frame. */
    public static void takePhoto(Activity activity, boolean crop, String tip) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(crop)
                .withAspectRatio(1, 1)
                .cropOptions(false, tip, 1f)
                .compress(true)
                .forResult(REQUEST_CODE);
    }

    public static void pickFromGallery(Activity activity, boolean crop, String tip) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .maxSelectNum(1)
                .isCamera(false)
                .enableCrop(crop)
                .withAspectRatio(1, 1)
                .cropOptions(false, tip, 1f)
                .compress(true)
                .forResult(REQUEST_CODE);
    }
}
