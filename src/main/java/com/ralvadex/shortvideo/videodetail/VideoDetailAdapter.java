/*
 * Adapter that binds each VideoData row into a ShortVideoView, along with the owning fragment and
 * the row position. insertVideo and insertItemAt place a video four rows after a given position.
 * updateVideo replaces the listed record that has the same id.
 */
package com.ralvadex.shortvideo.videodetail;

import android.content.Context;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;
import com.ralvadex.shortvideo.widget.supperadapter.SuperAdapter;
import com.ralvadex.shortvideo.widget.supperadapter.SuperViewHolder;

public class VideoDetailAdapter extends SuperAdapter<VideoData> {

    private ShortVideoDetailFragment fragment;

    public VideoDetailAdapter(Context context, ShortVideoDetailFragment fragment) {
        super(context, R.layout.shortvideo_layout_item_video);
        this.fragment = fragment;
    }

    @Override
    public void bindItem(SuperViewHolder holder, int viewType, int position, VideoData item) {
        ((ShortVideoView) holder.getView(R.id.video_view)).setVideoData(item, fragment, position);
    }

    public boolean insertVideo(int position, VideoData videoData) {
        // A null video is refused before insertItemAt runs, and false is returned.
        return videoData != null && insertItemAt(position, videoData);
    }

    /** Puts the newer record of a listed video (same id) in its place. */
    public void updateVideo(VideoData videoData) {
        if (videoData == null) {
            return;
        }
        // The scan stops at the first row with a matching id; when no row matches, the list is
        // left unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == videoData.getId()) {
                dataList.set(i, videoData);
                notifyItemChanged(i);
                return;
            }
        }
    }

    public boolean insertItemAt(int position, VideoData videoData) {
        // Inserts at position + 4 only when that index already holds an item; otherwise nothing is
        // added. For example, position 2 needs at least 7 items and puts the video at index 6.
        if (dataList.size() > position + 4) {
            dataList.add(position + 4, videoData);
            notifyItemChanged(position + 4);
            return true;
        }
        return false;
    }
}
