/*
 * Backs a horizontal strip of video cards in the same way as VideoGuideItemAdapter, but it does
 * not measure titles or set card widths. Card width and title lines come from the item layout
 * alone. Each bound view carries its bean as a tag, and the shared click handler hands that bean
 * to the listener if one is set.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import callback.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.VideoGuide;

import java.util.List;

public class VideoGuideItemNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<VideoGuide.VideoGuideBean> items;
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_video_guide_no_commentary_item_view, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(items.get(position));
        // The tag is refreshed on every bind, so a recycled card reports the bean it shows now.
        viewHolder.itemView.setTag(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items.
        if (!CollectionUtils.isEmpty(items)) {
            return items.size();
        }
        return 0;
    }

    public void setItems(List<VideoGuide.VideoGuideBean> items) {
        // Unlike VideoGuideItemAdapter, a null list is accepted here, and getItemCount then
        // reports zero.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<VideoGuide.VideoGuideBean> getItems() {
        return items;
    }

    public VideoGuideItemNoAdapter setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A view that was never bound has no tag, and null would be passed on.
        VideoGuide.VideoGuideBean bean = (VideoGuide.VideoGuideBean) v.getTag();
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.ralvadex.news.R2.id.iv_video_bg)
        ImageView mIvVideoBg;
        @BindView(com.ralvadex.news.R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(VideoGuide.VideoGuideBean bean) {
            ImageLoader.display(bean.picture, 0, mIvVideoBg);
            mTvTitle.setText(bean.title);
        }
    }
}
