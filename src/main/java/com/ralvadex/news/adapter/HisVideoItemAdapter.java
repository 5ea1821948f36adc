/*
 * Lists HisVideoBean videos with cover, duration and title, marks the one whose contentId matches
 * the current selection, and reports taps through OnVideoClickListener. The adapter itself is each
 * row's click listener: onBindViewHolder puts the bound bean in the row's tag, and onClick reads
 * it back. setVideos and setSelection only store values and never notify, so the caller must call
 * a notify method afterwards for the list to redraw.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.untils.DateFormatter;

import java.util.List;

public class HisVideoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Holds the caller's list itself. getItemCount returns 0 whenever CollectionUtils.isEmpty
     * reports it empty, so no bind reaches videos.get in that case.
     */
    private List<HisVideoBean> videos;
    private int selectedPosition;
    private String selectedContentId;
    private OnVideoClickListener videoClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item's root element are
        // not applied, so the row gets default layout params from the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_by_ta_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per created view. Because the tag is reset on every bind,
        // a recycled row still reports the bean it currently shows.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindVideo(videos.get(position), selectedContentId, selectedPosition);
        viewHolder.itemView.setTag(videos.get(position));
    }

    @Override
    public int getItemCount() {
        if(!CollectionUtils.isEmpty(videos)){
            return videos.size();
        }
        return 0;
    }

    public void setVideos(List<HisVideoBean> videos) {
        this.videos = videos;
    }

    /**
     * bindVideo matches the selection by contentId. TextUtils.equals treats two nulls as equal, so
     * while no contentId is selected, a bean with a null contentId shows as selected.
     */
    public void setSelection(String selectedContentId, int selectedPosition){
        this.selectedContentId = selectedContentId;
        this.selectedPosition = selectedPosition;
    }

    public List<HisVideoBean> getVideos() {
        return videos;
    }

    public HisVideoItemAdapter setOnVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        HisVideoBean bean = (HisVideoBean) v.getTag();
        if(videoClickListener != null){
            videoClickListener.onVideoClick(bean);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(com.ralvadex.news.R2.id.iv_video_bg)
        ImageView mIvVideoBg;
        @BindView(com.ralvadex.news.R2.id.tv_video_time)
        TextView mTvVideoTime;
        @BindView(com.ralvadex.news.R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindVideo(HisVideoBean bean, String selectedContentId, int selectedPosition) {
            mTvTitle.setText(bean.title);
            mTvVideoTime.setText(DateFormatter.format(bean.duration));
            //选中状态
            boolean isSelect = TextUtils.equals(selectedContentId, bean.contentId);
            mTvTitle.setSelected(isSelect);
            // The first cover entry is used only when the cover list is non-empty and that entry
            // is non-empty. Otherwise an empty URL is passed, so every bind still issues a load
            // request for the recycled view.
            if(!CollectionUtils.isEmpty(bean.cover) && !TextUtils.isEmpty(bean.cover.get(0))){
                ImageLoader.load(bean.cover.get(0), ResourceUtils.dp(8.0F), mIvVideoBg);
            }else{
                ImageLoader.load("", ResourceUtils.dp(8.0F), mIvVideoBg);
            }
        }
    }

    public interface OnVideoClickListener{
        void onVideoClick(HisVideoBean bean);
    }
}
