/*
 * Starts the PictureSelector media picker and the app's BpGalleryActivity image viewer. Each
 * picker opener builds one PictureSelector request from an Activity or a support Fragment. The
 * picked media come back to that caller's result handling under the given requestCode. The cropped
 * openers use the same chain plus crop settings. The preview methods first rewrite every path in
 * the caller's list to a screen-width based size through ImageUrlUtils, then open the viewer at
 * curIndex.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ralvadex.libgallery.activity.BpGalleryActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 调起相册
 */

public class GalleryLauncher {

    /**
     * Arguments are passed by position, not by name: openGallery gets maxSelectNum, selectionMode
     * gets firstMimeType, maxSelectNum gets maxVideoSelectNum and minSelectNum gets selectionMode.
     */
    public static void openPictureSelector(Activity activity, int maxSelectNum, boolean isEnableCamera
            , List<LocalMedia> selectedList, int firstMimeType, int maxVideoSelectNum, int selectionMode, int requestCode) {

        // forResult launches the picker and returns nothing here, so the selection arrives only
        // through the caller's result handling, keyed by requestCode.
        PictureSelector.create(activity)
                .openGallery(maxSelectNum)
                .isCamera(isEnableCamera)
                .selectionMedia(selectedList)
                .selectionMode(firstMimeType)
                .maxSelectNum(maxVideoSelectNum)
                .minSelectNum(selectionMode)
                .forResult(requestCode);
    }

    /**
     * Same chain as the Activity overload, but the Fragment receives the result.
     */
    public static void openPictureSelector(Fragment activity, int maxSelectNum, boolean isEnableCamera
            , List<LocalMedia> selectedList, int firstMimeType, int maxVideoSelectNum, int selectionMode, int requestCode) {

        PictureSelector.create(activity)
                .openGallery(maxSelectNum)
                .isCamera(isEnableCamera)
                .selectionMedia(selectedList)
                .selectionMode(firstMimeType)
                .maxSelectNum(maxVideoSelectNum)
                .minSelectNum(selectionMode)
                .forResult(requestCode);
    }

    public static void openCroppedPictureSelector(Activity activity, int maxSelectNum, boolean isEnableCamera
            , List<LocalMedia> selectedList, int firstMimeType, int maxVideoSelectNum, int selectionMode
            , String cropTitle, float aspectRatio, int requestCode) {
        // Cropping is switched on with the frame and grid shown, and cropTitle and aspectRatio go
        // straight to cropOptions; the positional mapping of the other arguments matches the plain
        // opener.
        PictureSelector.create(activity)
                .openGallery(maxSelectNum)
                .isCamera(isEnableCamera)
                .selectionMedia(selectedList)
                .selectionMode(firstMimeType)
                .maxSelectNum(maxVideoSelectNum)
                .minSelectNum(selectionMode)
                .enableCrop(true)
                .cropOptions(true, cropTitle, aspectRatio)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode);
    }

    /**
     * Fragment twin of the cropped Activity opener, with the same argument mapping.
     */
    public static void openCroppedPictureSelector(Fragment activity, int maxSelectNum, boolean isEnableCamera
            , List<LocalMedia> selectedList, int firstMimeType, int maxVideoSelectNum, int selectionMode
            , String cropTitle, float aspectRatio, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(maxSelectNum)
                .isCamera(isEnableCamera)
                .selectionMedia(selectedList)
                .selectionMode(firstMimeType)
                .maxSelectNum(maxVideoSelectNum)
                .minSelectNum(selectionMode)
                .enableCrop(true)
                .cropOptions(true, cropTitle, aspectRatio)
                .showCropFrame(true)
                .showCropGrid(true)
                .forResult(requestCode);
    }

    public static void previewImages(Activity context, ArrayList<String> paths, int curIndex, boolean canDownload) {
        // An empty list skips the rewrite but is still handed to the viewer.
        if (!CollectionUtils.isEmpty(paths)) {
            for (int i = 0; i < paths.size(); i++) {
                // The list is changed in place, so the caller's own list holds the rewritten URLs
                // afterwards. For example, on a 1080 px screen a remote "…/pic_200_0_100.jpg"
                // becomes "…/pic_1080_0_100.jpg".
                paths.set(i, ImageUrlUtils.toFullWidthUrl(context, paths.get(i)));
            }
        }
        BpGalleryActivity.startWithPaths(context, paths, curIndex, canDownload);
    }

    /**
     * Same flow as previewImages, but each remote path asks for five screen widths, e.g. 5400 px
     * on a 1080 px screen.
     */
    public static void previewImagesLarge(Activity context, ArrayList<String> paths, int curIndex, boolean canDownload) {
        if (!CollectionUtils.isEmpty(paths)) {
            for (int i = 0; i < paths.size(); i++) {
                paths.set(i, ImageUrlUtils.toFiveTimesWidthUrl(context, paths.get(i)));
            }
        }
        BpGalleryActivity.startWithPaths(context, paths, curIndex, canDownload);
    }

}
