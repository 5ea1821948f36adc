/*
 * Feeds a mixed recommendation list in which each VideoData carries a type number that picks the
 * row layout and holder: video, task, topic, ad, or a fallback for anything else. A separate
 * operations list arrives with each page and is only stored and returned. replaceList and
 * appendList load pages from a VideoList. The getters filter the mixed list down to video items,
 * and moveToTop puts one item first and re-slots the non-video rows at their own positions.
 * Binding hands each holder its position, its item and the shared action listener.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.viewholder.ADViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.OtherViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.TaskViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.TopicViewHolder;
import com.ralvadex.shortvideo.adapter.viewholder.VideoViewHolder;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.database.model.VideoOperation;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecommendVideosAdapter";
    private List<VideoData> videos = new ArrayList<>();
    private List<VideoOperation> operations = new ArrayList<>();
    public final static int PAGE_SIZE = 50;
    private OnActionListener actionListener;

    /**
     * Both lists are cleared before copying, so a null or empty page leaves the adapter empty.
     */
    public void replaceList(VideoList video) {
        List<VideoData> videos = video.getListWithOperation();
        List<VideoOperation> operations = video.getListVideoOperation();

        this.videos.clear();
        this.operations.clear();

        if (!CollectionUtils.isEmpty(videos)) {
            this.videos.addAll(videos);
        }
        if (!CollectionUtils.isEmpty(operations)) {
            this.operations.addAll(operations);
        }
        notifyDataSetChanged();
    }

    /**
     * Only new videos trigger a range-insert notice; operations are appended without one because
     * they are not rows.
     */
    public void appendList(VideoList video) {
        List<VideoData> videos = video.getListWithOperation();
        List<VideoOperation> operations = video.getListVideoOperation();

        if (!CollectionUtils.isEmpty(videos)) {
            int start = this.videos.size();
            this.videos.addAll(videos);
            notifyItemRangeInserted(start, videos.size());
        }
        if (!CollectionUtils.isEmpty(operations)) {
            this.operations.addAll(operations);
        }
    }

    /**
     * The position is one-based: position 3 inserts at index 2. With 5 items, position 5 goes to
     * index 4, and position 6 or more appends at the end. Nothing is inserted into an empty list.
     */
    public void insertVideo(VideoData video, int position) {
        if (video != null) {
            if (CollectionUtils.isEmpty(videos)) {
                return;
            }
            if (videos.size() >= position) {
                videos.add(position - 1, video);
                notifyItemInserted(position - 1);
            } else {
                videos.add(video);
                notifyItemInserted(videos.size() - 1);
            }
        }
    }

    /**
     * Keeps only rows whose type equals the VIDEO ordinal, ads of that type included.
     */
    public List<VideoData> getVideoItems() {
        List<VideoData> items = new ArrayList<>();
        for (VideoData item : videos) {
            if (item.getType() == VideoData.Type.VIDEO.ordinal()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * pos is an index into the full mixed list. The item there is kept even if it is an ad, while
     * every other ad is dropped.
     */
    public List<VideoData> getVideosKeeping(int pos) {
        List<VideoData> items = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            VideoData item = videos.get(i);
            if (item.getType() != VideoData.Type.VIDEO.ordinal()) {
                continue;
            }

            if (i == pos || !item.isAd()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Like getVideoItems but without ads.
     */
    public List<VideoData> getNonAdVideos() {
        List<VideoData> items = new ArrayList<>();
        for (VideoData item : videos) {
            if (item.getType() == VideoData.Type.VIDEO.ordinal() && !item.isAd()) {
                items.add(item);
            }
        }
        return items;
    }

    public List<VideoOperation> getOperations() {
        return operations;
    }

    /**
     * Marks the target as page 1, lifts out every non-video row, and puts the target first. Each
     * lifted row then goes back at its one-based getPosition() minus 1, in its old list order.
     */
    public void moveToTop(VideoData targetItem) {
        if (targetItem == null) {
            return;
        }
        targetItem.currentPageNum = 1;

        List<VideoData> ops = new ArrayList<>();
        for (VideoData item : videos) {
            if (item.getType() != VideoData.Type.VIDEO.ordinal()) {
                ops.add(item);
            }
        }
        videos.removeAll(ops);
        videos.add(0, targetItem);

        for (VideoData item : ops) {
            // Rows with a position below 1 are dropped.
            if (item.getPosition() < 1) {
                continue;
            }
            // The first row whose index lies past the end stops the loop, and it and all later
            // rows are dropped. With 6 items, position 7 still fits at index 6, but position 8
            // stops the loop.
            if ((item.getPosition() - 1) > videos.size()) {
                break;
            }
            videos.add(item.getPosition() - 1, item);
        }

        notifyDataSetChanged();
    }

    /**
     * Ids of 0 or less are ignored with no notice. Otherwise only the first match is removed, and
     * the whole list is refreshed even if nothing matched.
     */
    public void removeVideoById(long id) {
        if (id <= 0) {
            return;
        }

        Iterator<VideoData> iterator = videos.iterator();
        while (iterator.hasNext()) {
            VideoData video = iterator.next();
            if (video.getId() == id) {
                iterator.remove();
                break;
            }
        }

        notifyDataSetChanged();
    }

    public interface OnActionListener {
        void onItemClick(View view, int index);

        void onItemAction(View view, int index);
    }

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder viewHolder;
        // itemType is the raw type number from getItemViewType; any number matching no listed
        // ordinal gets the fallback holder.
        if (itemType == VideoData.Type.VIDEO.ordinal()) {
            viewHolder = new VideoViewHolder(inflateItem(parent, R.layout.shortvideo_adapter_recommend_videos));
        } else if (itemType == VideoData.Type.TASK.ordinal()) {
            viewHolder = new TaskViewHolder(inflateItem(parent, R.layout.shortvideo_adapter_recommend_task));
        } else if (itemType == VideoData.Type.TOPIC.ordinal()) {
            viewHolder = new TopicViewHolder(inflateItem(parent, R.layout.shortvideo_adapter_recommend_topic));
        } else if (itemType == VideoData.Type.AD.ordinal()) {
            viewHolder = new ADViewHolder(inflateItem(parent, R.layout.shortvideo_adapter_recommend_ad));
        } else {
            viewHolder = new OtherViewHolder(inflateItem(parent, R.layout.shortvideo_adapter_recommend_other));
        }
        return viewHolder;
    }

    private View inflateItem(ViewGroup parent, int id) {
        // Passing the parent with attach set to false applies the item root's layout params and
        // leaves attaching to the RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoData videoData = videos.get(position);
        // This chain must match onCreateViewHolder's, because each cast relies on the same
        // type-to-holder mapping.
        if (videoData.getType() == VideoData.Type.VIDEO.ordinal()) {
            ((VideoViewHolder) holder).bind(position, videoData, actionListener);
        } else if (videoData.getType() == VideoData.Type.TASK.ordinal()) {
            ((TaskViewHolder) holder).bind(position, videoData, actionListener);
        } else if (videoData.getType() == VideoData.Type.TOPIC.ordinal()) {
            ((TopicViewHolder) holder).bind(position, videoData, actionListener);
        } else if (videoData.getType() == VideoData.Type.AD.ordinal()) {
            ((ADViewHolder) holder).bind(position, videoData, actionListener);
        } else {
            ((OtherViewHolder) holder).bind(position, videoData, actionListener);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type number doubles as the view type, so rows of the same type share recycled
        // holders.
        return videos.get(position).getType();
    }

    public List<VideoData> getVideos() {
        return videos;
    }

}
