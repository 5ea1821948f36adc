/*
 * Feeds a RecyclerView with live-room models, choosing one of four item views from each model's
 * status and giving position, model and the shared action listener to that view on bind. The model
 * list starts as null and only addModel creates it, so addModels and updateModel do nothing until
 * addModel has run once, and getItemCount reports zero meanwhile.
 */
package com.ralvadex.news.widget.live.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.live.LiveActionListener;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LiveActionListener listener;
    private List<LiveModel> models;
    
    public LiveRoomPageAdapter(LiveActionListener listener) {
        this.listener = listener;
    }
    
    /**
     * A null model yields -1, which onCreateViewHolder sends to the loading view through its
     * default branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (models != null && models.get(position) != null)
            return models.get(position).status;
        return -1;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemViewLiveRoom itemView = null;
        // Statuses 2 and 4 share one view; any other value, including -1, gets the loading view.
        switch (viewType) {
            case 1:
                itemView = new ItemViewLiveRoomPreview(parent.getContext());
                break;
            case 2:
            case 4:
                itemView = new ItemViewLiveRoomLiveAndPlay(parent.getContext());
                break;
            case 3:
                itemView = new ItemViewLiveRoomComplete(parent.getContext());
                break;
            default:
                itemView = new ItemViewLiveRoomLoading(parent.getContext());
                break;
        }
        
        return new RecyclerView.ViewHolder(itemView) {
        };
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Only views implementing LiveRoomItemView receive data; any other view is left as
        // created.
        if (itemView instanceof LiveRoomItemView) {
            LiveModel model = models.get(position);
            ((LiveRoomItemView) itemView).setData(position, model, listener);
        }
    }
    
    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }
    
    public void addModel(LiveModel model) {
        if (models == null) {
            models = new ArrayList<>();
        }
        // The insert position is the old size, e.g. three existing models give index 3.
        int index = models.size();
        models.add(model);
        notifyItemRangeInserted(index, 1);
    }
    
    public void addModels(List<LiveModel> list) {
        // Silently ignored while the list is still null.
        if (models != null) {
            int index = models.size();
            models.addAll(list);
            notifyItemRangeInserted(index, list.size());
        }
    }
    
    /**
     * Replaces in place: remove then add at the same index keeps size and order, and an
     * out-of-range index throws from the list.
     */
    public void updateModel(int index, LiveModel model) {
        if (models != null) {
            models.remove(index);
            models.add(index, model);
            notifyItemChanged(index);
        }
    }
    
    /**
     * Returns null instead of throwing for a null list or an out-of-range index.
     */
    public LiveModel getModel(int index){
        if (models != null && index >= 0 && index < models.size())
            return models.get(index);
        
        return null;
    }
}
