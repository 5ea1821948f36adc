/*
 * Shows videos as cards whose cover width is half the screen minus padding and whose height
 * follows the cover's aspect ratio. Each card also shows the title, a circular author avatar, the
 * author name, an audit label, and a play count that ad items hide. The adapter keeps its own
 * list: setVideos copies entries in, appendVideos adds to the end with a range-insert notice, and
 * clearVideos empties it. Taps go through the holder, which reads the bound position from a view
 * tag and passes it to the item click listener.
 */
package com.ralvadex.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LittleVideoAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and never replaced, only cleared and refilled. getVideos exposes this
     * live list.
     */
    private List<VideoData> videos = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;

    /**
     * Total horizontal padding in dp, subtracted from the screen width before halving it into a
     * card width.
     */
    private final static int PADDING_DP = 50;

    private boolean interactive;

    /**
     * Copies the entries rather than keeping the caller's list; null or empty input leaves the
     * adapter empty.
     */
    public void setVideos(List<VideoData> videos) {
        if (CollectionUtils.isEmpty(videos)) {
            this.videos.clear();
        } else {
            this.videos.clear();
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    public void appendVideos(List<VideoData> videos) {
        if (CollectionUtils.isEmpty(videos)) {
            return;
        }

        // The old size is taken before adding, so the inserted range starts at the old end. With
        // 10 videos and 5 appended, rows 10 to 14 are reported.
        int start = this.videos.size();
        this.videos.addAll(videos);
        notifyItemRangeInserted(start, videos.size());
    }

    public List<VideoData> getVideos() {
        return videos;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean hasVideos() {
        return !CollectionUtils.isEmpty(videos);
    }

    public void clearVideos() {
        videos.clear();
        notifyDataSetChanged();
    }

    public VideoViewHolder createVideoHolder(ViewGroup parent, int viewType) {
        View root = ResourceUtils.inflate(parent.getContext(), R.layout.shortvideo_cicle_adapter_video, null);
        return new VideoViewHolder(root);
    }

    public void bindViewHolder(VideoViewHolder holder, int position) {
        VideoData videoData = videos.get(position);
        // Written on every bind so a recycled holder reports its current position when tapped.
        holder.itemView.setTag(R.id.position_key, position);

        bindVideoData(holder, position, videoData);
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    private void bindVideoData(VideoViewHolder vh, int position, VideoData video) {
        // Sizing runs before the text and image bindings so the cover gets this item's dimensions
        // rather than the previous item's.
        adjustImageLayout(vh, video);

        vh.tvDesc.setText(video.getTitle());

        // The placeholder shows until the avatar loads, and circle(true) crops it round.
        ImageLoader.load(video.getUserImage()).placeholder(R.drawable.shortvideo_base_user_avator_holder).circle(true).into(vh.civUser);
        vh.tvName.setText(video.getUserName());

        if (video.isAudit()) {
            vh.tvAudit.setVisibility(View.VISIBLE);
        } else {
            vh.tvAudit.setVisibility(View.GONE);
        }

        // Ads hide the play count; audit state is handled separately above, so an item can show
        // both the audit label and a count.
        if (video.isAd()) {
            vh.tvPlayTimes.setVisibility(View.GONE);
        } else {
            vh.tvPlayTimes.setVisibility(View.VISIBLE);
            vh.tvPlayTimes.setText(ResourceUtils.formatCount(video.getViewNumber() + ""));
        }

        // The video object goes under the default tag, separate from position_key, which onClick
        // reads.
        vh.itemView.setTag(video);
        vh.itemView.setOnClickListener(vh);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Holds the card's views, found by id once per holder, and turns taps into listener calls.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivBase;
        TextView tvCar;
        TextView tvDesc;
        TextView tvPlayTimes;
        ImageView civUser;
        TextView tvName;
        TextView tvAudit;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ivBase = (ImageView) itemView.findViewById(R.id.iv_base);
            tvCar = (TextView) itemView.findViewById(R.id.tv_car);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvPlayTimes = (TextView) itemView.findViewById(R.id.tv_play_times);
            civUser = (ImageView) itemView.findViewById(R.id.civ_user);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAudit = (TextView) itemView.findViewById(R.id.tv_audit);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (itemClickListener != null) {
                // The position comes from the tag written in bindViewHolder, not from the holder's
                // adapter position.
                itemClickListener.onItemClick(v, (Integer) v.getTag(R.id.position_key));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    // 按封面宽高比调整图片尺寸与缩放方式
    private void adjustImageLayout(VideoViewHolder vh, VideoData video) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vh.ivBase.getLayoutParams();

        Context ctx = vh.ivBase.getContext();
        int screenWidth = ScreenUtils2.getScreenWidth(ctx);
        // For example, a 1080 px wide screen with 50 dp equal to 150 px gives (1080 - 150) / 2 =
        // 465 px.
        lp.width = (screenWidth - ScreenUtils2.dp2px(ctx, PADDING_DP)) / 2;

        boolean landscape = false;

        // A missing or non-positive size falls back to a 9:16 box: 465 px wide gives 465 * 16 / 9
        // = 826 px tall.
        if (video.getImageWidth() <= 0 || video.getImageHight() <= 0) {
            lp.height = lp.width * 16 / 9;
            vh.ivBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            float ratio = video.getImageWidth() * 1.0f / video.getImageHight();
            // 0.5625 is 9 / 16. A cover taller than that, such as 1080 x 2400 (ratio 0.45), is
            // clamped to a 9:16 box and cropped.
            if (ratio < 0.5625f) {
                lp.height = lp.width * 16 / 9;
                vh.ivBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (ratio > 1) {
                lp.height = lp.width * 4 / 3;
                vh.ivBase.setScaleType(ImageView.ScaleType.FIT_CENTER);

                landscape = true;
            } else {
                // Between 9:16 and square, the height follows the real ratio: a 720 x 960 cover at
                // 465 px wide gives 465 * 960 / 720 = 620 px.
                lp.height = lp.width * video.getImageHight() / video.getImageWidth();
                vh.ivBase.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        vh.ivBase.setLayoutParams(lp);

        // Landscape covers load without crop or rounded corners so the fit-center scaling keeps
        // the full frame.
        if (landscape) {
            ImageLoader.load(video.getImageUrl()).into(vh.ivBase);
        } else {
            ImageLoader.load(video.getImageUrl()).centerCrop(true).roundedCorners(ResourceUtils.dp2px(16.0F)).into(vh.ivBase);
        }
    }
}
