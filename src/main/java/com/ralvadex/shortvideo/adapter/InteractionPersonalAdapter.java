/*
 * Shows a user's videos as cards, each with a rounded cover and either an audit label or a
 * formatted play count; tapping a card opens the video detail screen. setVideos swaps in the
 * caller's list by reference, and addVideos and clearVideos change that same list in place. The
 * click handler reads whichever list is current at tap time to build the id array and page count
 * it sends on. onCreateViewHolder and onBindViewHolder only forward to createPersonalHolder and
 * bindPersonalHolder.
 */
package com.ralvadex.shortvideo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import support.ExposureReporter;
import personalvideo.ListConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.R2;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.videodetail.VideoDetailConfig;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InteractionPersonalAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Number of pages the loaded videos fill. It is recomputed on each tap, and keeps its last
     * value if the list is empty at that moment.
     */
    private int pageCount;
    private List<VideoData> videos = new ArrayList();
    /**
     * Ids of all loaded videos in list order, rebuilt on each tap and handed to the detail screen.
     */
    private long playIds[];
    private String currentImageUrl = "";
    private String fromPage;

    private OnPersonalActionListener listener;

    public interface OnPersonalActionListener {

        void onUrlSelected(String url, int position);

        void onUrlSelected(String url);
    }

    public InteractionPersonalAdapter(Activity activity, String fromPage) {
        this.activity = activity;
        this.fromPage = fromPage;
    }

    public InteractionPersonalHolder createPersonalHolder(ViewGroup parent, int viewType) {
        // With no parent given, the item root's layout_ attributes are not turned into layout
        // params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.shortvideo_personal_item, null);
        return new InteractionPersonalHolder(root);
    }

    /**
     * A null list is ignored. Otherwise the caller's list itself becomes the backing list, so
     * later changes the caller makes show up here.
     */
    public void setVideos(List<VideoData> videos) {
        if (videos != null) {
            this.videos = videos;
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the current list in place, which is the caller's own list if it came through
     * setVideos. No change notice is sent.
     */
    public void clearVideos() {
        if (videos != null) {
            videos.clear();
        }
    }

    /**
     * Null or empty input is ignored; other videos go onto the end of the current list.
     */
    public void addVideos(List<VideoData> videos) {
        if (!CollectionUtils.isEmpty(videos)) {
            this.videos.addAll(videos);
            notifyDataSetChanged();
        }
    }

    public int getVideoCount() {
        return videos != null ? videos.size() : 0;
    }

    public List<VideoData> getVideos() {
        return videos;
    }

    /**
     * Every remaining row is marked changed because each click handler captured its position at
     * bind time. Rebinding refreshes the positions that shifted down.
     */
    public void removeVideo(int position) {
        if (videos != null && videos.size() > position) {
            videos.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, videos.size());
        }
    }

    /**
     * An empty or null list leaves the holder as it was.
     */
    public void bindPersonalHolder(InteractionPersonalHolder viewHolder, final int position) {
        if (videos == null || videos.size() == 0) {
            return;
        }

        final VideoData video = videos.get(position);
        if (video.getImageUrl() != null) {
            ImageLoader.load(video.getImageUrl()).roundedCorners(ResourceUtils.dp2px(16.0F)).into(viewHolder.ivBase);
        }

        // Audited items show only the audit label; all other items show only the play count.
        if (video.isAudit()) {
            viewHolder.tvPlayTimes.setVisibility(View.GONE);
            viewHolder.tvAudit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPlayTimes.setVisibility(View.VISIBLE);
            viewHolder.tvAudit.setVisibility(View.GONE);
            // The view number is turned into a string before ResourceUtils formats it.
            viewHolder.tvPlayTimes.setText(ResourceUtils.formatCount(video.getViewNumber() + ""));
        }

        // The handler captures this bind's position and video, so it stays correct only until the
        // row is rebound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExposureReporter.reportClick(video.getId(), position, fromPage);

                if (!CollectionUtils.isEmpty(videos)) {
                    // The id array covers the whole list, not just the tapped item, so the detail
                    // screen can move between videos.
                    playIds = new long[videos.size()];
                    int count = videos.size();
                    for (int i = 0; i < count; i++) {
                        playIds[i] = videos.get(i).getId();
                    }
                    // 按每页条数计算总页数，不足一页按一页计
                    pageCount = videos.size() / ListConfig.PAGE_SIZE;
                    // A partial last page counts as a full page. For example, with a page size of
                    // 20, 45 videos give 45 / 20 = 2, plus 1 for the remainder of 5, making 3.
                    if ((videos.size() % ListConfig.PAGE_SIZE) > 0) {
                        pageCount += 1;
                    }
                }

                if (videos != null) {
                    if (videos != null && videos.size() > position && videos.get(position).getImageUrl() != null) {
                        currentImageUrl = videos.get(position).getImageUrl();
                    } else {
                        currentImageUrl = "";
                    }

                    // Passes -1, the page count, the tapped position and the id array, turns on
                    // autoplay, and starts the detail screen from the activity given to the
                    // constructor.
                    VideoDetailConfig.getInstance().setConfig("3", -1, pageCount, position, playIds).setAutoPlay(true).start(activity, "3", "", 0, null);
                }
            }
        });
    }


    public void setListener(OnPersonalActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPersonalHolder((InteractionPersonalHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPersonalHolder(parent, viewType);
    }

    /**
     * Its three view fields are filled by the generated ViewBinding class when ButterKnife.bind
     * runs in the constructor.
     */
    class InteractionPersonalHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_base)
        ImageView ivBase;
        @BindView(R2.id.tv_play_times)
        TextView tvPlayTimes;
        @BindView(R2.id.tv_audit)
        TextView tvAudit;

        InteractionPersonalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
