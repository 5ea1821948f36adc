/*
 * Shows a list of video items, each with a rounded cover image and a title, and opens a video
 * detail screen when one is tapped. The list is the itemVideo field of the ItemVideoListBeen given
 * to the constructor; the adapter keeps that reference, and its size is the item count. A click
 * first records a tracking event through EventorUtils2 and then navigates through CarModuleRouter.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoListBeen;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;

import java.util.List;

public class SimpleParamVideoItem extends RecyclerView.Adapter {
    private List<ItemVideoBeen> videos;
    private Context context;
    /**
     * 10 dp converted to pixels once at construction; bindVideoHolder uses it as the corner radius
     * of each cover image.
     */
    private int itemSpacing = CarModelUtils.dipToPx(10);

    public SimpleParamVideoItem(ItemVideoListBeen videos, Context context) {
        this.videos = videos.itemVideo;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideoHolder((VideoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    public VideoViewHolder createVideoHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item's root element are not applied
        // by inflate, and RecyclerView gives the view its own default params.
        View view = View.inflate(context, R.layout.carmodel_simple_video_item, null);
        return new VideoViewHolder(view);
    }

    public void bindVideoHolder(VideoViewHolder holder, final int position) {
        ImageView cover = holder.cover;
        final ItemVideoBeen video = videos.get(position);
        ImageLoader3.load(video.picture).cornerRadius(itemSpacing).into(cover);

        // The handler captures both the bound item and the position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计埋点
                EventorUtils2.trackClick("shipindainji");
                // type and userId come from the item captured at bind, while videoId is read again
                // from videos at the captured position, so it is whatever element sits there when
                // the click happens.
                CarModuleRouter.openVideoDetail(context, 1, video.type, 1, videos.get(position).videoId, 0, video.userId);
            }
        });
        String title = videos.get(position).title;
        // A null title is shown as an empty string.
        holder.title.setText(title == null ? "" : title);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        private TextView title;
        private RelativeLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.iv_pic);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_video);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
