/*
 * Wraps one PictureSelector builder chain so callers pass every option as arguments.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打开相册选图(压缩后的图在 LocalMedia.getCompressPath),结果回到 onActivityResult(requestCode)
 */
public class PictureSelectorLauncher {

    public static void open(Activity activity, int mimeType, boolean showCamera, List<LocalMedia> selected,
                            int selectionMode, int maxCount, int minCount, int requestCode) {
        // The builder calls only configure; forResult starts the picker, so it must stay last.
        // Passing the current selection keeps already picked photos ticked on reopening.
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .isCamera(showCamera)
                .selectionMedia(selected)
                .selectionMode(selectionMode)
                .maxSelectNum(maxCount)
                .minSelectNum(minCount)
                .compress(true)
                .forResult(requestCode);
    }
}
