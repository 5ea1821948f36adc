/*
 * Feeds a RecyclerView with instruction-video cards, each showing a cover image and a title, and
 * opens the video player with an analytics event when a card is tapped. setVideos decides once per
 * list whether any title is too wide for one line. onCreateViewHolder hands that flag and the
 * tracking content type to each new holder, so setSourceInfo and setVideos should run before rows
 * are created. onBindViewHolder stores the item as the row's tag, and the shared onClick reads it
 * back to pick the video id and the 1-based position for tracking.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.ralvadex.news.untils.NewsTools;

import java.util.ArrayList;
import java.util.List;

public class VideoInstructAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> instructVideos;
    private Context context;
    public static final int TYPE_SHORT_VIDEO = 1;
    private boolean multiLineTitle;//标题是否需要两行显示
    private long[] videoIds;
    /**
     * Tracking fields filled by setSourceInfo; contentType is also compared against
     * TYPE_SHORT_VIDEO to pick the title color and the tracked page name.
     */
    private int contentType;
    private int sourceType;
    private int newsId;
    private String pageId;

    public VideoInstructAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置埋点数据
     *
     * @param contentType 文章类型
     * @param newsId      文章id
     * @param sourceType  来源页面类型
     * @param pageId      页面id
     */
    public void setSourceInfo(int contentType, int newsId, int sourceType, String pageId) {
        this.contentType = contentType;
        this.newsId = newsId;
        this.sourceType = sourceType;
        this.pageId = pageId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_detail_videoinstruct, parent, false);
        // The title-lines flag and content type are copied into the holder when it is created, so
        // a holder that already exists keeps the values it was built with.
        ViewHolder viewHolder = new ViewHolder(view, multiLineTitle, contentType);
        // One listener serves every row; the row's tag, set on bind, tells which item was tapped.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(instructVideos.get(position));
        viewHolder.itemView.setTag(instructVideos.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows no rows.
        return CollectionUtils.isEmpty(instructVideos) ? 0 : instructVideos.size();
    }

    public void setVideos(List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> instructVideos) {
        // Titles are measured at 14dp text size against a 160dp width; for example, one title
        // measuring 200dp wide sets the flag, and every row then reserves two lines so the cards
        // line up.
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtils.dp2px(14.0F));
        multiLineTitle = false;
        for (VideoDetailInstruct.VideoDetailInstructModel.InstructVideo instructVideo : instructVideos) {
            if (paint.measureText(instructVideo.title) > ResourceUtils.dp2px(160.0F)) {
                multiLineTitle = true;
                break;
            }
        }
        this.instructVideos = instructVideos;
        // The flag is reset to false before each scan, so a new list of short titles goes back to
        // one line for newly created holders; all rows are then rebound.
        notifyDataSetChanged();
    }

    public List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> getVideos() {
        return instructVideos;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Long> longs = new ArrayList<>();
        try {
            VideoDetailInstruct.VideoDetailInstructModel.InstructVideo instructVideo = (VideoDetailInstruct.VideoDetailInstructModel.InstructVideo) v.getTag();
            if (instructVideo != null) {
                // shortVideoId is preferred; missing, empty, 0 or less falls back to videoId. A
                // non-numeric id throws and is caught below, so the click neither opens the
                // player nor is tracked.
                long videoId = instructVideo.shortVideoId == null || instructVideo.shortVideoId.isEmpty() ? 0 : Long.parseLong(instructVideo.shortVideoId);
                if(videoId<=0){
                    videoId = Long.parseLong(instructVideo.videoId);
                }
                // Opens the player with an empty id list and the article id passed as a string.
                CarVideoMergeActivity.startByVideoIds(context, videoId, longs, newsId + "", NewsTools.getCoverImage(instructVideo), 0, 0);
                AnalyticsTracker.create().setContentId(videoId)
                        .setPageName(contentType == TYPE_SHORT_VIDEO ? "shipinshuomingshu" : "xinwen")
                        .setContentType("video_manual")
                        .setPageId(pageId)
                        .setSource(ContentTypeMapper.getTypeName(sourceType))
                        .setPosition(CollectionUtils.isEmpty(instructVideos) ? 0 : instructVideos.indexOf(instructVideo) + 1)
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_img)
        ImageView mIvVideoBg;
        @BindView(R.id.car_video_title)
        TextView mTvTitle;
        int contentType;

        ViewHolder(View itemView, boolean multiLinTitle, int contentType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // At least two lines when any title in the list needed them.
            mTvTitle.setMinLines(multiLinTitle ? 2 : 1);
            this.contentType = contentType;
        }

        public void bind(VideoDetailInstruct.VideoDetailInstructModel.InstructVideo instructVideo) {
            // White title on TYPE_SHORT_VIDEO pages, dark title otherwise.
            if (contentType == VideoInstructAdapter.TYPE_SHORT_VIDEO) {
                mTvTitle.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
            } else {
                mTvTitle.setTextColor(ColorUtils.getColor(R.color.news_comm_color_222222));
            }
            mTvTitle.setText(instructVideo.title);
            ImageLoader.loadImage(instructVideo.picture, 0, mIvVideoBg);
        }
    }
}
