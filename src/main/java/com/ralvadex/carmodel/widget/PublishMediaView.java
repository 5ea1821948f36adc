/*
 * Holds the state of a media-picking area on a publish form as plain fields: a list of LocalMedia
 * items, a selected-media list, an integer video status, an ImageView and a
 * CarPublishAppraiseDetailActivity listener. Each getter returns its field as stored, and each
 * setter replaces its field. The nested Listener class carries its own AutoCollector, read through
 * getPresenterBase.
 */
package com.ralvadex.carmodel.widget;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseDetailActivity;
import java.util.ArrayList;
import java.util.List;

public class PublishMediaView {
    public ArrayList<String> existingImageIds;
    public Object mediaItems;
    /**
     * mediaList is public and can also be replaced through setMediaList, which stores the list it
     * is given as the field's value.
     */
    public List<LocalMedia> mediaList;
    private List<LocalMedia> selectedMedia;
    private int videoStatus;
    private ImageView view;
    private CarPublishAppraiseDetailActivity listener;

    public void addMediaItems(ArrayList<LocalMedia> arrayList) {
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public ImageView getView() {
        return view;
    }

    public void onActivityResult(Intent intent) {
    }

    public void onPhotoItemChanged(Object value) {
    }

    public void setListener(CarPublishAppraiseDetailActivity listener) {
        this.listener = listener;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public static class Listener {
        private AutoCollector presenterBase;

        public AutoCollector getPresenterBase() {
            return presenterBase;
        }

        public void onVideoStatusChanged(int value) {
        }
    }
}
