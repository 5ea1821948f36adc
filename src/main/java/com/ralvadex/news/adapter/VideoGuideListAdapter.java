/*
 * Lists video guide groups vertically, each row being a title over its own horizontal strip of
 * video cards. A group's type picks the row kind: one type uses VideoGuideHolder with
 * VideoGuideItemAdapter, another uses VideoGuideNoCommentaryHolder with VideoGuideItemNoAdapter,
 * and any other type gets an empty view. The click listener and the source tag are handed to each
 * holder when it is created, so setListener and setSourceTag must come before rows are first laid
 * out. Each strip reports exposure of its visible cards whenever its scrolling settles. Card taps
 * become listener calls carrying the card's index in its group and the group's serialId.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.OnItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

public class VideoGuideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String PAGE_TAG = "shipinshuomingshuliebiao";
    public static final String PAGE_NAME = "shipinshuomingshuliebiao";
    private List<VideoGuide> videos;
    private OnVideoClickListener listener;
    /**
     * Copied into each holder at creation, so a later change reaches only holders created after
     * it.
     */
    private String sourceTag;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1: 带解说的视频组, 3: 无解说的视频组
        if (viewType == 1) {
            // Inflating against the parent without attaching keeps the row's layout params from
            // its XML.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_guide_item, parent, false);
            return new VideoGuideHolder(view, listener, sourceTag);
        } else if (viewType == 3) {
            View noCommentaryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_guide_no_commentary_item, parent, false);
            return new VideoGuideNoCommentaryHolder(noCommentaryView, listener, sourceTag);
        }
        // Type 0 from a null entry, or any type not listed above, lands here, and onBindViewHolder
        // leaves such rows as they are.
        return new EmptyViewHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so an EmptyViewHolder falls through both
        // branches.
        if (holder instanceof VideoGuideHolder) {
            VideoGuideHolder viewHolder = (VideoGuideHolder) holder;
            viewHolder.bind(videos.get(position));
        } else if (holder instanceof VideoGuideNoCommentaryHolder) {
            VideoGuideNoCommentaryHolder noCommentaryHolder = (VideoGuideNoCommentaryHolder) holder;
            noCommentaryHolder.bind(videos.get(position));
        }
    }

    /**
     * Both methods give position as the card's index in its group's videos list, or -1 if the bean
     * is not found there.
     */
    public interface OnVideoClickListener {
        void onManualVideoClick(int position, VideoGuide.VideoGuideBean bean, long videoId, String serialId);

        void onNoCommentaryVideoClick(String collectionId, int position, String serialId, VideoGuide.VideoGuideBean bean);
    }

    public void setVideos(List<VideoGuide> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    public void appendVideos(List<VideoGuide> videos) {
        // Null or empty input leaves the adapter unchanged.
        if (CollectionUtils.isEmpty(videos)) {
            return;
        }
        if (this.videos != null) {
            int position = this.videos.size();
            // This grows the list passed to setVideos or to an earlier appendVideos, so that list
            // must accept additions. Example: with 5 groups shown, appending 3 inserts rows 5 to
            // 7.
            this.videos.addAll(videos);
            notifyItemRangeInserted(position, videos.size());
        } else {
            // The given list itself is kept, so later appends grow it in place.
            this.videos = videos;
            notifyDataSetChanged();
        }
    }

    public void setSourceTag(String tag) {
        this.sourceTag = tag;
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtils.isEmpty(videos)) {
            return videos.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives 0, which onCreateViewHolder turns into an empty row.
        if (!CollectionUtils.isEmpty(videos) && videos.get(position) != null) {
            return videos.get(position).type;
        }
        return 0;
    }

    static
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class VideoGuideHolder extends RecyclerView.ViewHolder {
        @BindView(com.ralvadex.news.R2.id.tv_title)
        TextView mTitle;
        @BindView(com.ralvadex.news.R2.id.recycle_view)
        RecyclerView mRecyclerView;
        private VideoGuideItemAdapter adapter;
        /**
         * Set by bind and read by the click and exposure code, which both assume a bind has
         * already happened.
         */
        private VideoGuide videoGuide;
        private FixedLinearLayoutManager layoutManager;
        private String sourceTag;

        public VideoGuideHolder(View itemView, OnVideoClickListener listener, String tag) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initRecyclerView(itemView.getContext(), listener);
            // Assigned after initRecyclerView, which works because the scroll listener reads this
            // field only when it fires.
            this.sourceTag = tag;
        }

        private void initRecyclerView(Context context, OnVideoClickListener listener) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_video_guide_item_splite));
            mRecyclerView.addItemDecoration(itemDecoration);
            adapter = new VideoGuideItemAdapter();
            layoutManager = new FixedLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            // With nested scrolling off, the strip does not pass its horizontal scrolling on to
            // the outer list.
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only a settled strip reports, so a fling is counted at its final position
                    // and not at every card it passed.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleVideos();
                    }
                }
            });
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(VideoGuide.VideoGuideBean bean) {
                    if (listener != null) {
                        // indexOf compares with equals and returns the first match, so duplicate
                        // beans share one index.
                        int position = videoGuide.videos.indexOf(bean);
                        listener.onManualVideoClick(position, bean, bean.videoId, videoGuide.serialId);
                    }
                }
            });
        }

        public void bind(VideoGuide videoGuide) {
            this.videoGuide = videoGuide;
            // setItems measures the titles here, so a group with a long title gets two-line cards
            // only from holders the strip creates afterward.
            adapter.setItems(videoGuide.videos);
            mTitle.setText(videoGuide.title);
        }

        //上报当前可见的视频
        public void reportVisibleVideos() {
            try {
                if (layoutManager == null || mRecyclerView == null) {
                    return;
                }
                // Negative positions, such as the -1 returned when nothing is visible, are skipped
                // by the i >= 0 test. Example: if cards 1 to 3 are visible, indexes 1, 2 and 3 are
                // reported.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    if (!CollectionUtils.isEmpty(videoGuide.videos) && i >= 0 && i < videoGuide.videos.size()) {
                        ExposureTracker.trackExposure(String.valueOf(videoGuide.videos.get(i).videoId), "video_manual", sourceTag, i, videoGuide.serialId);
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so a failed report never reaches the
                // scroll callback.
                e.printStackTrace();
            }
        }
    }

    public static class VideoGuideNoCommentaryHolder extends RecyclerView.ViewHolder {
        @BindView(com.ralvadex.news.R2.id.tv_title)
        TextView mTitle;
        @BindView(com.ralvadex.news.R2.id.recycle_view)
        RecyclerView mRecyclerView;
        private VideoGuideItemNoAdapter adapter;
        private VideoGuide videoGuide;
        private FixedLinearLayoutManager layoutManager;
        private String sourceTag;

        public VideoGuideNoCommentaryHolder(View itemView, OnVideoClickListener listener, String tag) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initRecyclerView(itemView.getContext(), listener);
            this.sourceTag = tag;
        }

        private void initRecyclerView(Context context, OnVideoClickListener listener) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_video_guide_item_splite));
            mRecyclerView.addItemDecoration(itemDecoration);
            adapter = new VideoGuideItemNoAdapter();
            layoutManager = new FixedLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleVideos();
                    }
                }
            });
            adapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(VideoGuide.VideoGuideBean bean) {
                    if (listener != null) {
                        int position = videoGuide.videos.indexOf(bean);
                        // Passes collectionId first and the bean last, which is a different
                        // argument order from onManualVideoClick.
                        listener.onNoCommentaryVideoClick(videoGuide.collectionId, position, videoGuide.serialId, bean);
                    }
                }
            });
        }

        public void bind(VideoGuide videoGuide) {
            this.videoGuide = videoGuide;
            mTitle.setText(videoGuide.title);
            // This adapter does not measure titles, so only the list is swapped.
            adapter.setItems(videoGuide.videos);
        }

        //上报当前可见的视频
        public void reportVisibleVideos() {
            // Unlike VideoGuideHolder's version, nothing is caught here, so an exception
            // propagates into the scroll callback.
            if (layoutManager == null || mRecyclerView == null) {
                return;
            }
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                if (!CollectionUtils.isEmpty(videoGuide.videos) && i >= 0 && i < videoGuide.videos.size()) {
                    // Same visible-range walk as in VideoGuideHolder, reported under a different
                    // category label.
                    ExposureTracker.trackExposure(String.valueOf(videoGuide.videos.get(i).videoId), "car_video", sourceTag, i, videoGuide.serialId);
                }
            }
        }
    }
}
