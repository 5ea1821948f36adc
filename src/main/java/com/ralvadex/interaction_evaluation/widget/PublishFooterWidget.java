/*
 * Keeps the footer grid of a review form in step with three sources: pictures already stored
 * (storedMedia, with their addresses in imagePaths), pictures picked in this session (mediaList),
 * and one video whose upload state arrives through a listener set on LoginHelper. Every change
 * goes through rebuild(), which recomputes selectedMedia, lays out the tiles, hands them to the
 * CarPublishAppraiseAdapter, then updates the count text and the FooterCallback. Tile taps come
 * back through onTileClick and delete marks through onPhotoItemSelected. Both turn a grid position
 * into a list index by discounting the video tile, so they depend on the tile order that rebuild
 * builds.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.utils.PictureSelectHelper;
import com.ralvadex.interaction_evaluation.utils.SpaceItemDecoration;
import com.ralvadex.interaction_evaluation.utils.UserInfoUtils;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.MultiTypeItemClickListener;
import com.ralvadex.libcommon.services.VideoUploadService;

import java.util.ArrayList;
import java.util.List;

import core.LoginHelper;
import publish.PublishPresenter;

/**
 * The pictures and video of the second step of writing a review, below its tag texts: a grid of
 * the chosen pictures (those already stored first: imagePaths holds their addresses), the
 * add-picture tile (up to 9) and the video tile (record, upload state, delete).
 */
public class PublishFooterWidget implements CarPublishAppraiseAdapter.PhotoItemListener {

    /**
     * Request code handed to the gallery in onTileClick; the picked result is then read by
     * onActivityResult.
     */
    public static final int REQUEST_PICK_PHOTO = 188;
    /**
     * Picture cap: rebuild drops the add-picture tile once selectedMedia reaches it, and the
     * gallery is given this number minus the stored pictures.
     */
    public static final int MAX_PHOTOS = 9;

    /** Told when the number of chosen pictures changes. */
    public interface FooterCallback {
        void onImageCountUpdated(int imageCount);
    }

    /** All chosen pictures: the stored ones, then the newly picked ones (mediaList). */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /** The addresses of the stored pictures (the first of selectedMedia). */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /** The newly picked pictures. */
    public List<LocalMedia> mediaList = new ArrayList<>();

    private final Activity activity;
    private final PublishPresenter presenter;
    private final View view;
    private final CarPublishAppraiseAdapter adapter;
    /**
     * The tile beans for the adapter, cleared and refilled on every rebuild; the adapter receives
     * a copy, so it never shares this list.
     */
    private final List<IBaseBean> items = new ArrayList<>();
    /**
     * Stored pictures are kept apart from mediaList so that a new gallery result replaces only the
     * newly picked ones.
     */
    private final List<LocalMedia> storedMedia = new ArrayList<>();
    /**
     * May stay null; rebuild checks it before each call.
     */
    private FooterCallback callback;
    /** 0 none, 1 uploading, 2 uploaded, 3 failed. */
    private int videoUploadStatus;
    /**
     * Upload percent from 0 to 100 shown on the video tile; onStart resets it to 0.
     */
    private int videoProgress;

    /**
     * The rebuild at the end runs before setCallback can be called, so the first picture count
     * reaches no callback.
     */
    public PublishFooterWidget(Activity activity, ViewGroup parent, PublishPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        view = LayoutInflater.from(activity).inflate(R.layout.interaction_evaluation_publish_footer, parent, false);
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.interaction_evaluation_rv_photos);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.addItemDecoration(new SpaceItemDecoration((int) activity.getResources().getDimension(R.dimen.x5)));
        grid.setNestedScrollingEnabled(false);
        adapter = new CarPublishAppraiseAdapter(activity, this);
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiTypeItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, Object data, int position) {
                onTileClick(data, position);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, Object data, int position) {
                // Long presses are not consumed.
                return false;
            }
        });
        rebuild();
    }

    public void setCallback(FooterCallback callback) {
        this.callback = callback;
    }

    public View getView() {
        return view;
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /** 0 none, 1 uploading, 2 uploaded, 3 failed. */
    public int getVideoUploadStatus() {
        return videoUploadStatus;
    }

    /** Shows a video in the given state (2: the review already has an uploaded video). */
    public void setUploadMode(int status) {
        // Any nonzero status puts a video tile first in the grid and removes the add-video tile.
        videoUploadStatus = status;
        rebuild();
    }

    /** The review's stored pictures (their addresses are in imagePaths, same order). */
    public void setMedia(List<LocalMedia> media) {
        // The stored pictures are replaced by a copy of the given list; null leaves none.
        storedMedia.clear();
        if (media != null) {
            storedMedia.addAll(media);
        }
        rebuild();
    }

    /** Pictures picked earlier and not stored yet. */
    public void addMedia(List<LocalMedia> media) {
        // Appends without checking for duplicates.
        if (media != null) {
            mediaList.addAll(media);
        }
        rebuild();
    }

    /** The picker's answer (request REQUEST_PICK_PHOTO): the newly picked pictures. */
    public void onActivityResult(Intent data) {
        // The gallery is opened with mediaList as its current selection, so its result is the
        // whole new set: mediaList is replaced, not appended to. A null result empties it.
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        mediaList.clear();
        if (picked != null) {
            mediaList.addAll(picked);
        }
        rebuild();
    }

    /** Removes the tile the delete mark was tapped on (a picture, or the video). */
    public void removePhoto(MultiTypeCarPublishAppraisePhotoItemBean bean) {
        if (bean == null) {
            return;
        }
        // Type 3 is the video tile. Clearing the listener means later upload callbacks no longer
        // touch this grid, and the presenter's video id, cover and address are blanked.
        if (bean.type == 3) {
            LoginHelper.setVideoUploadListener(null);
            videoUploadStatus = 0;
            presenter.setVideoId("");
            presenter.setVideoCoverUrl("");
            presenter.setVideoUrl("");
            rebuild();
            return;
        }
        // Example: with a video, two stored pictures and one new one, the new picture's tile is at
        // 3; 3 - 1 = 2 equals storedMedia.size(), so mediaList.remove(0) runs.
        int index = bean.position - (hasVideo() ? 1 : 0);
        if (index < 0) {
            return;
        }
        if (index < storedMedia.size()) {
            storedMedia.remove(index);
            // imagePaths is only trimmed when it has an entry at this index, so it stays aligned
            // with the start of storedMedia.
            if (index < imagePaths.size()) {
                imagePaths.remove(index);
            }
        } else if (index - storedMedia.size() < mediaList.size()) {
            mediaList.remove(index - storedMedia.size());
        }
        rebuild();
    }

    @Override
    public void onPhotoItemSelected(MultiTypeCarPublishAppraisePhotoItemBean photoItemBean) {
        // When the activity handles delete marks itself it receives the bean and this widget
        // removes nothing; only otherwise does the widget remove the tile.
        if (activity instanceof CarPublishAppraiseAdapter.PhotoItemListener) {
            ((CarPublishAppraiseAdapter.PhotoItemListener) activity).onPhotoItemSelected(photoItemBean);
        } else {
            removePhoto(photoItemBean);
        }
    }

    /**
     * Any status but 0, failed included, counts as having a video tile.
     */
    private boolean hasVideo() {
        return videoUploadStatus != 0;
    }

    private void onTileClick(Object data, int position) {
        if (!(data instanceof MultiTypeCarPublishAppraisePhotoItemBean)) {
            return;
        }
        MultiTypeCarPublishAppraisePhotoItemBean bean = (MultiTypeCarPublishAppraisePhotoItemBean) data;
        // Type 1, a picture: every selected path is previewed, opening at the tapped picture's
        // index in selectedMedia.
        if (bean.type == 1) {
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                paths.add(media.getPath());
            }
            PictureSelectHelper.previewImages(activity, paths, position - (hasVideo() ? 1 : 0), false);
        } else if (bean.type == 2) {
            // Type 2, the add tile: MAX_PHOTOS minus the stored count, floored at 0, goes to the
            // gallery along with mediaList; 3 stored pictures give 6.
            PictureSelectHelper.openGallery(activity, PictureMimeType.ofImage(), true, mediaList, 2,
                    Math.max(MAX_PHOTOS - storedMedia.size(), 0), 1, REQUEST_PICK_PHOTO);
        } else if (bean.type == 3) {
            // Type 3, the video tile: a tap acts only after a failed upload, and the listener is
            // set again before the restart so its callbacks reach this grid.
            if (videoUploadStatus == 3) {
                listenVideoUpload();
                LoginHelper.restartVideoUpload();
            }
        } else if (bean.type == 4) {
            // Nickname and car name each fall back to an empty string, so the recorder title never
            // contains "null".
            String userName = TextUtils.isEmpty(UserInfoUtils.getNickName()) ? "" : UserInfoUtils.getNickName();
            String carName = TextUtils.isEmpty(presenter.getCarName()) ? "" : presenter.getCarName();
            LoginHelper.openVideoRecorder(activity, presenter.getSerialName(), presenter.getSerialId(),
                    userName + "的" + carName + "用车点评", -1);
            // Set after the recorder opens; it receives the upload callbacks of the recorded
            // video.
            listenVideoUpload();
        }
    }

    private void listenVideoUpload() {
        // Replaces any earlier listener; each callback updates the video state and rebuilds the
        // grid.
        LoginHelper.setVideoUploadListener(new VideoUploadService.UploadListener() {
            @Override
            public void onStart(String checkInfo, String mediaInfoStr) {
                // The first onStart argument serves as the video tile's cover until onSuccess
                // replaces it.
                presenter.setVideoCoverUrl(checkInfo);
                videoUploadStatus = 1;
                videoProgress = 0;
                rebuild();
            }

            @Override
            public void onProgress(long current, long total) {
                // The product is taken as a long before the cast, so large byte counts do not
                // overflow: 5,000,000 of 20,000,000 gives 25. A total of 0 or less gives 0.
                videoProgress = total <= 0 ? 0 : (int) ((current * 100L) / total);
                rebuild();
            }

            @Override
            public void onSuccess(String videoId, String coverUrl, String videoUrl) {
                presenter.setVideoId(videoId);
                presenter.setVideoCoverUrl(coverUrl);
                presenter.setVideoUrl(videoUrl);
                videoUploadStatus = 2;
                rebuild();
            }

            @Override
            public void onFailure() {
                videoUploadStatus = 3;
                rebuild();
            }

            @Override
            public void onCancel() {
                // A cancel removes the video tile and brings back the add-video tile; the
                // presenter's video fields are left as they were.
                videoUploadStatus = 0;
                rebuild();
            }
        });
    }

    /** Grid order: the video (when there is one), the pictures, the add-picture tile, the add-video tile. */
    private void rebuild() {
        // selectedMedia is recomputed here every time, stored pictures first, so any change made
        // to it directly is lost on the next rebuild.
        selectedMedia.clear();
        selectedMedia.addAll(storedMedia);
        selectedMedia.addAll(mediaList);
        items.clear();
        if (hasVideo()) {
            MultiTypeCarPublishAppraisePhotoItemBean video = new MultiTypeCarPublishAppraisePhotoItemBean();
            video.type_id = 2;
            video.type = 3;
            video.cuttentStatus = videoUploadStatus;
            video.progress = videoProgress;
            video.url = presenter.getVideoCoverUrl();
            items.add(video);
        }
        for (int i = 0; i < selectedMedia.size(); i++) {
            MultiTypeCarPublishAppraisePhotoItemBean photo = new MultiTypeCarPublishAppraisePhotoItemBean();
            photo.type_id = 1;
            photo.type = 1;
            // Stored pictures show their address from imagePaths; once i passes the end of
            // imagePaths, the local path is shown instead.
            photo.url = i < imagePaths.size() ? imagePaths.get(i) : selectedMedia.get(i).getPath();
            items.add(photo);
        }
        // With 9 pictures the add tile is left out, so the picker cannot be reached.
        if (selectedMedia.size() < MAX_PHOTOS) {
            MultiTypeCarPublishAppraisePhotoItemBean add = new MultiTypeCarPublishAppraisePhotoItemBean();
            add.type_id = 1;
            add.type = 2;
            add.selectSize = selectedMedia.size();
            items.add(add);
        }
        // A video tile and an add-video tile are never shown together.
        if (!hasVideo()) {
            MultiTypeCarPublishAppraisePhotoItemBean addVideo = new MultiTypeCarPublishAppraisePhotoItemBean();
            addVideo.type_id = 2;
            addVideo.type = 4;
            items.add(addVideo);
        }
        adapter.clearData();
        adapter.setData(new ArrayList<>(items));
        // Shows the picture count against the cap, for example 4/9.
        TextView count = (TextView) view.findViewById(R.id.interaction_evaluation_tv_photo_hint);
        if (count != null) {
            count.setText("上传图片 " + selectedMedia.size() + "/" + MAX_PHOTOS);
        }
        // Reports the count after each rebuild, deletes and gallery results included.
        if (callback != null) {
            callback.onImageCountUpdated(selectedMedia.size());
        }
    }
}
