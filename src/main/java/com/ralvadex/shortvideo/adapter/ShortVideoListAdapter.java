/*
 * Feeds a RecyclerView with VideoData items, each shown by an ItemViewShortVideoList that the
 * adapter builds in code instead of inflating a layout. The adapter keeps its own list. setVideos
 * replaces that list's contents and appendVideos adds to its end, and each ends with a notify
 * call. onBindViewHolder passes the item at a position, together with the shared click listener,
 * to the item view's bind method.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.widget.item.ItemViewShortVideoList;
import com.ralvadex.shortvideo.widget.item.VideoItemListener;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter. setVideos and appendVideos copy elements into it instead
     * of keeping the caller's list.
     */
    private List<VideoData> videos = new ArrayList<>();

    /**
     * Set through setClickListener and passed to each item on every later bind; it may be left
     * null.
     */
    private VideoItemListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        ItemViewShortVideoList shortVideoListItem = new ItemViewShortVideoList(parent.getContext());
        return new ShortVideoListViewHolder(shortVideoListItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        if(itemView instanceof ItemViewShortVideoList){
            ItemViewShortVideoList shortVideoListItem = (ItemViewShortVideoList) itemView;
            shortVideoListItem.bind(position, videos.get(position), clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }


    public void setVideos(List<VideoData> videos){
        // An input that CollectionUtils reports as empty just clears the list. Otherwise the old
        // items are dropped before the new ones are copied in, and in both cases the whole list is
        // redrawn.
        if(CollectionUtils.isEmpty(videos)){
            this.videos.clear();
        }else{
            this.videos.clear();
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    public void appendVideos(List<VideoData> videos){
        if(!CollectionUtils.isEmpty(videos)){
            // start is the old size, so with 10 items shown and 5 appended, the notified range
            // covers positions 10 to 14.
            int start = this.videos.size();
            this.videos.addAll(videos);
            notifyItemRangeChanged(start, videos.size());
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<VideoData> getVideos() {
        return videos;
    }

    public void setClickListener(VideoItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ShortVideoListViewHolder extends RecyclerView.ViewHolder{

        public ShortVideoListViewHolder(View itemView) {
            super(itemView);
        }
    }

}
