/*
 * Shows a user's live broadcasts as rows with title, start time, cover image and a status bar, and
 * opens a screen for the tapped row. The adapter holds the list given to setVideos and extends it
 * through addVideos. Each row's ViewHolder keeps its bound item and uses the item's status to pick
 * text colours and the screen to open. Status 2 opens a pusher screen (the vertical one when
 * screen type is 1), 3 and 4 open the watch screen, and any other status opens the cover screen.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.activity.LivePusherActivity;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.LiveCoverActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.widget.view.LiveStatusTextBar;

import java.util.List;

public class MyLiveAdapter extends RecyclerView.Adapter {
    /**
     * Status codes compared against VideosBean.getStatus(); status 1 has no constant and is
     * matched literally in applyStatusColors.
     */
    private static final int STATUS_LIVING = 2;
    private static final int STATUS_ENDED = 3;
    private static final int STATUS_REPLAY = 4;
    private Context context;
    /**
     * Null until setVideos is called, and getItemCount reports 0 while it is null or empty.
     * addVideos calls addAll on it, so setVideos must first supply a modifiable list.
     */
    private List<MyLiveModel.VideosBean> videos;

    public MyLiveAdapter(Context context) {
        this.context = context;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLiveViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createLiveViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_item_live, parent, false);
        // The adapter's own context, not the parent's, goes to the holder; onClick later starts
        // activities with it.
        return new ViewHolder(itemView, context);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, which is 0 while videos is null, so the
        // get here never sees a null list.
        holder.bind(videos.get(position), position);
    }

    @Override public int getItemCount() {
        return CollectionUtils.isEmpty(videos) ? 0 : videos.size();
    }

    public void setVideos(List<MyLiveModel.VideosBean> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    public void addVideos(List<MyLiveModel.VideosBean> videos) {
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public List<MyLiveModel.VideosBean> getVideos() {
        return videos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_desc) TextView mLiveTitle;
        @BindView(R.id.tv_date) TextView mLiveTime;
        @BindView(R.id.iv_cover) ImageView mLiveCover;
        @BindView(R.id.live_status_bar) LiveStatusTextBar mLiveStatusBar;
        private int position;
        private MyLiveModel.VideosBean video;
        private Context context;

        ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            // The whole row is clickable; onClick acts on whichever item the most recent bind
            // stored.
            itemView.setOnClickListener(this);
        }

        public void bind(MyLiveModel.VideosBean videosBean, int position) {
            // A null item returns early, so a recycled holder keeps showing the texts, colours and
            // cover of the item it bound before.
            if (videosBean == null) return;
            this.video = videosBean;
            this.position = position;
            this.mLiveTitle.setText(videosBean.getTitle());
            String format = DateFormatter.format(videosBean.getBegintime(), "yyyy-MM-dd HH:mm");
            this.mLiveTime.setText(format);
            // 状态为 0 时按 1 处理
            int status = videosBean.getStatus() == 0 ? 1 : videosBean.getStatus();

            // Colours use the adjusted status, so a raw 0 styles the row exactly like 1.
            applyStatusColors(status);

            this.mLiveStatusBar.setMyLiveStatus(status);
            ImageLoader.loadImage(videosBean.getCoverimg(), ResourceUtils.dp2px(8.0F), mLiveCover);
        }

        private void applyStatusColors(int status) {
            // Status 1 gives the time the FF4B3A colour and the title the 222222 colour; living
            // gives both FF4B3A; every other value, ended and replay included, gives both 222222.
            switch (status) {
                case 1:
                    this.mLiveTime.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3A));
                    this.mLiveTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                    break;
                case STATUS_LIVING:
                    this.mLiveTime.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3A));
                    this.mLiveTitle.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3A));
                    break;
                default:
                    this.mLiveTime.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                    this.mLiveTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
                    break;
            }
        }

        @Override public void onClick(View v) {
            if (video == null) return;
            // Reads the raw status, not the adjusted one from bind; 0 and 1 both fall through to
            // the cover screen anyway.
            int status = video.getStatus();
            if (status == STATUS_ENDED || status == STATUS_REPLAY) {
                WatchLiveActivity.startLiveWithIdAndFrom(context, video.getLiveid() + "", 10);
            } else if (status == STATUS_LIVING) {
                int screenType = this.video.getScreenType();
                // Screen type 1 picks the vertical pusher; any other value, 0 included, opens the
                // default pusher with the same arguments.
                if (screenType == 1) {
                    LivePusherActivityVertial.start(context, this.video.getLiveid(), this.video.getPushurl(), this.video.getTotalvisit(), this.video.getBegintime() + "", this.video.getLikes(), this.video.getTitle(), this.video.getRelativetime(), this.video.getStatus() + "", "");
                } else {
                    LivePusherActivity.start(context, this.video.getLiveid(), this.video.getPushurl(), this.video.getTotalvisit(), this.video.getBegintime() + "", this.video.getLikes(), this.video.getTitle(), this.video.getRelativetime(), this.video.getStatus() + "", "");
                }
            } else {
                LiveCoverActivity.start(context, video);
            }
        }

    }
}
