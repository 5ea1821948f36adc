/*
 * Shows a horizontal strip of video guide cards, each a cover image over a title, sized so that
 * two and a half cards fill the screen width. Before storing a list, setItems measures every title
 * at 14dp. If any title is wider than one card, holders created after that reserve two title
 * lines. Each bound card view carries its bean as a tag, and the single click handler passes that
 * tag to the registered listener.
 */
package com.ralvadex.news.adapter;

import android.graphics.Paint;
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
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.VideoGuide;

import java.util.List;

public class VideoGuideItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<VideoGuide.VideoGuideBean> items;
    /**
     * Set by setItems and read only when a holder is created, so a holder keeps the min-lines
     * value it was built with even if a later setItems changes this flag.
     */
    private boolean titleWrapped;
    /**
     * Written on each onCreateViewHolder and read right after as the new card's width.
     */
    private int itemWidth;
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the inflated root gets no layout params, which is why the null case
        // below builds a new pair carrying the computed width.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_video_guide_item_view, null);
        itemWidth = guideItemWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(view, titleWrapped);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(items.get(position));
        // onClick reads this tag back. It is reset on every bind, so a recycled view always
        // reports the bean it currently shows.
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
        // items must not be null here, although getItemCount tolerates null. One title over the
        // width limit is enough to give every later holder two lines. The flag is cleared before
        // each scan, so it reflects only the titles in this list.
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtils.dp2px(14.0f));
        int maxWidth = guideItemWidth();
        titleWrapped = false;
        for (VideoGuide.VideoGuideBean item : items) {
            float width = paint.measureText(item.title);
            if (width > maxWidth) {
                titleWrapped = true;
                break;
            }
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /** The width of one item: two and a half items fit the screen less its margins and dividers. */
    private static int guideItemWidth() {
        // Example: a 1080 px screen at density 3 with a 6 px divider gives (1080 − 60 − 12) / 2.5
        // = 403.2, which is truncated to 403 px.
        return (int) ((ResourceUtils.getScreenWidth()
                - ResourceUtils.dp2px(20.0f)
                - ResourceUtils.getDimensionPixelSize(R.dimen.news_video_guide_item_splite_width) * 2) / 2.5f);
    }

    public List<VideoGuide.VideoGuideBean> getItems() {
        return items;
    }

    public VideoGuideItemAdapter setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // A view that was never bound carries no tag, so the listener would receive null.
        VideoGuide.VideoGuideBean videoGuideBean = (VideoGuide.VideoGuideBean) v.getTag();
        if (listener != null) {
            listener.onItemClick(videoGuideBean);
        }
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.ralvadex.news.R2.id.iv_video_bg)
        ImageView mIvVideoBg;
        @BindView(com.ralvadex.news.R2.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView, boolean titleWrapped) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Min lines are set only here; bind never changes them.
            mTvTitle.setMinLines(titleWrapped ? 2 : 1);
        }

        public void bind(VideoGuide.VideoGuideBean bean) {
            mTvTitle.setText(bean.title);
            ImageLoader.display(bean.picture, 0, mIvVideoBg);
        }
    }
}
