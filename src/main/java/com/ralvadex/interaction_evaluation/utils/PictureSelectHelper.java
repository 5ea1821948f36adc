/*
 * Thin wrappers that pass their arguments unchanged to PictureSelectorLauncher, to pick pictures,
 * and to ShareRequestFactory, to preview them.
 */
package com.ralvadex.interaction_evaluation.utils;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.libinteraction_qa.utils.PictureSelectorLauncher;

import java.util.ArrayList;
import java.util.List;

import common.ShareRequestFactory;

/**
 * 点评表单选图与看大图
 */
public class PictureSelectHelper {

    public static void openGallery(Activity activity, int mimeType, boolean showCamera, List<LocalMedia> selected,
                                   int selectionMode, int maxCount, int minCount, int requestCode) {
        // Several ints sit side by side here, so the order must match PictureSelectorLauncher.open
        // exactly. A swap would still compile.
        PictureSelectorLauncher.open(activity, mimeType, showCamera, selected, selectionMode, maxCount, minCount, requestCode);
    }

    public static void previewImages(Activity activity, ArrayList<String> paths, int position, boolean canDownload) {
        ShareRequestFactory.previewImages(activity, paths, position, canDownload);
    }
}
