/*
 * Shows a row of short-video topic cards, each with an image and a title, and reports taps and
 * exposures. bindHolder loads the item's image; when the image field is empty it falls back to one
 * of five local pictures chosen by position. It also tags the card root with its position. The
 * adapter itself is the click listener: onClick reads that position back, checks it against the
 * current list and passes the item's url to the AutoShowItemActionHandler. Holders implement
 * Displayable so an exposure tracker can report each card's one-based rank.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import exposure.Displayable;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoColumAdapter extends RecyclerView.Adapter<ShortVideoColumAdapter.ShortVideoViewHolder> implements View.OnClickListener{

    /**
     * Handed to the item handler on each card click.
     */
    private Context context;
    private List<AutoShowCommonFiled> videoList = new ArrayList<>();
    /**
     * Fallback pictures picked by position % 5; the array must keep at least five entries to match
     * that modulo.
     */
    private int[] topicImages = {R.drawable.news_shortvideo_topic_01,R.drawable.news_shortvideo_topic_02, R.drawable.news_shortvideo_topic_05, R.drawable.news_shortvideo_topic_04, R.drawable.news_shortvideo_topic_05};
    private AutoShowItemActionHandler itemClickListener;

    @Override
    public void onBindViewHolder(ShortVideoViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ShortVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ShortVideoColumAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(AutoShowItemActionHandler itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ShortVideoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_autoshow_shortvideo, parent, false);
        return new ShortVideoViewHolder(videoView);
    }

    public void bindHolder(ShortVideoViewHolder holder, int position) {
        // Any exception while binding is logged and swallowed, which can leave that row partly
        // updated.
        try {
            AutoShowCommonFiled videoContent = videoList.get(position);
            // Without an image, fall back to one of the local topic pictures
            if(StringUtils.isEmpty(videoContent.image)){
                loadTopicImage(position,holder.topicImage);
            }else {
                // Remote images go through NewsTools.compressImageUrl with 240 before loading.
                ImageLoader.loadImage(NewsTools.compressImageUrl(videoContent.image, 240), ResourceUtils.dp2px(12.0f), holder.topicImage);
            }

            // Resets the title paint to the default typeface, so a recycled view does not keep an
            // earlier one.
            holder.topicTitle.getPaint().setTypeface(null);
            holder.topicTitle.setText(videoContent.title);
            holder.rootLayout.setOnClickListener(this);
            // The position is boxed as an Integer tag; onClick casts it back.
            holder.rootLayout.setTag(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadTopicImage(int position,ImageView topicImage){
        // For example, position 7 gives index 2, so the fallback pictures repeat every five cards.
        int mode = position % 5;
        topicImage.setImageDrawable(ResourceUtils.getDrawable(topicImages[mode]));
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so the list must not be null.
        return videoList.size();
    }

    /**
     * Keeps the caller's reference, so later changes to that list show here once the adapter
     * redraws.
     */
    public void setVideoList(List<AutoShowCommonFiled> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    public List<AutoShowCommonFiled> getVideoList(){
        return videoList;
    }

    @Override
    public void onClick(View view) {
        // The tag was set in bindHolder; the bounds check covers a list replaced since that bind,
        // so a tag of 4 after the list shrank to 3 items is ignored.
        int index = (int) view.getTag();
        if (CollectionUtils.isEmpty(videoList) || index < 0 || index >= videoList.size()) {
            return;
        }
        AutoShowCommonFiled chatVideoBean = videoList.get(index);
        if (chatVideoBean == null) {
            return;
        }
        // Only the card root triggers the handler, and only when a handler is set.
        if (view.getId() == R.id.shortvideo_root && itemClickListener != null){
            itemClickListener.onItemClick(context, chatVideoBean.url, index);
        }
    }

    class ShortVideoViewHolder extends RecyclerView.ViewHolder implements Displayable {

        private ImageView topicImage;
        private TextView topicTitle;
        private FrameLayout rootLayout;

        ShortVideoViewHolder(View itemView) {
            super(itemView);
            topicImage = (ImageView) itemView.findViewById(R.id.shortvideo_topic_image);
            topicTitle = (TextView) itemView.findViewById(R.id.shortvideo_topic_title);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.shortvideo_root);
        }

        @Override
        public void onExpose(int position) {
            // Rank is one-based: position 0 is reported as rank 1.
            AnalyticsTracker.create().setCardType("small_video_huati").setRank(position+1).sendExposure();
        }
    }
}
