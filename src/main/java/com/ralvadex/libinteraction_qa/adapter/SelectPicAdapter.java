/*
 * Manages a picture picker grid in which every non-empty path shows a thumbnail and a single
 * empty-string slot shows the add button. setPicPaths rebuilds the list and adds that empty slot
 * only while fewer than maxCount paths are present. Taps on the add icon, the delete area and the
 * whole item are passed to an optional PicActionListener along with the position. A new adapter
 * starts with only the add slot.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SelectPicAdapter extends RecyclerView.Adapter {
    /**
     * Read only in setPicPaths, so changing it takes effect at the next setPicPaths call, not on
     * the list already shown.
     */
    private int maxCount = 3;
    /**
     * A trailing "" entry stands for the add slot, not a picture, so getItemCount includes it.
     */
    private List<String> picPaths = new ArrayList<>();
    public PicActionListener listener;

    public SelectPicAdapter() {
        picPaths.add("");
    }

    /**
     * With maxCount 3, [a, b] becomes [a, b, ""] and [a, b, c] stays without an add slot; null or
     * empty gives just [""].
     */
    public void setPicPaths(List<String> paths) {
        if (!CollectionUtils.isEmpty(paths)) {
            picPaths.clear();
            picPaths.addAll(paths);
            if (paths.size() < maxCount) {
                picPaths.add("");
            }
        } else {
            // Here a new list object replaces the old one, whereas the non-empty branch clears and
            // refills the existing list.
            picPaths = new ArrayList<>();
            picPaths.add("");
        }
        notifyDataSetChanged();
    }

    public void setListener(PicActionListener listener) {
        this.listener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    public SelectPicVh createPicViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.interaction_qa_item_publish_appraise_photo_item, parent, false);

        return new SelectPicVh(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always creates a SelectPicVh.
        bindPicViewHolder((SelectPicVh) holder, position);
    }

    public void bindPicViewHolder(SelectPicVh vh, final int position) {
        // bindPicPath switches between thumbnail and add icon depending on whether the path is
        // empty.
        vh.bindPicPath(position, picPaths.get(position));

        // Listeners are set again on every bind, so each one uses the position from the latest
        // bind; a null listener turns the taps into no-ops.
        vh.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });

        vh.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The delete callback passes the path stored at that position, which is "" if
                    // the add slot's delete area is tapped.
                    listener.onDeleteClick(position, picPaths.get(position));
                }
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return picPaths != null ? picPaths.size() : 0;
    }

    public interface PicActionListener {
        void onAddClick();

        void onItemClick(int position);

        void onDeleteClick(int position, String path);
    }

    public static class SelectPicVh extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        ImageView roundImage;
        RelativeLayout deleteLayout;
        ImageView closeIcon;
        ImageView addIcon;

        public SelectPicVh(View itemView) {
            super(itemView);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_photo_content);
            roundImage = (ImageView) itemView.findViewById(R.id.round_image);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
            closeIcon = (ImageView) itemView.findViewById(R.id.iv_close);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add);
        }

        /**
         * A non-empty path hides the add icon and loads the image with 8dp rounded corners and no
         * cross-fade; an empty path shows only the add icon.
         */
        public void bindPicPath(int position, String path) {
            if (!StringUtils.isEmpty(path)) {
                addIcon.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                ImageLoader.load(path)
                        .crossFade(false)
                        .corner(ResourceUtils.dp2px(8.0F))
                        .into(roundImage);
            } else {
                addIcon.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }
        }

    }
}
