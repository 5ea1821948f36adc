// Stand-in for PictureSelector 2.x: the picker's settings, given in a chain that ends in forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's own crop and preview screens are not rebuilt: their settings (enableCrop, cropOptions,
 * withAspectRatio, showCropFrame, showCropGrid, previewImage, isZoomAnim, isGif, minSelectNum) are
 * accepted and change nothing.
 */
public class PictureSelectionModel {

    /** selectionMode values. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private final PictureSelector selector;
    private final Intent intent;
    private final ArrayList<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.EXTRA_OPEN_CAMERA, camera);
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.EXTRA_SELECTION_MODE, mode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX_SELECT, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    /** Offers the camera beside the gallery. */
    public PictureSelectionModel isCamera(boolean camera) {
        intent.putExtra(PictureSelectorActivity.EXTRA_WITH_CAMERA, camera);
        return this;
    }

    /** What is already chosen; in multiple mode the result holds it followed by the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selection.clear();
        if (media != null) {
            selection.addAll(media);
        }
        return this;
    }

    /** Asks for a compressed copy of each picked image (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel cropOptions(boolean circle, String title, float ratio) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    /** The intent that opens the picker, for callers that start it themselves. */
    public Intent createIntent() {
        return new Intent(intent).putParcelableArrayListExtra(PictureSelectorActivity.EXTRA_SELECTION,
                new ArrayList<>(selection));
    }

    /** Opens the picker; its result comes back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent start = createIntent();
        if (selector.getFragment() != null) {
            selector.getFragment().startActivityForResult(start, requestCode);
        } else {
            Activity activity = selector.getActivity();
            if (activity != null) {
                activity.startActivityForResult(start, requestCode);
            }
        }
    }
}
