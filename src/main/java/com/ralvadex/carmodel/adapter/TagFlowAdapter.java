/*
 * Renders car tags as red text chips and passes taps to an optional listener along with the tag's
 * position and object. setTags replaces the list and refreshes every chip. Both setters return the
 * adapter, so calls can be chained. A null list counts as empty.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.R;
import carmodel.presenter.StringUtils;

import java.util.List;

public class TagFlowAdapter extends RecyclerView.Adapter<TagFlowAdapter.TagViewHolder> {
    private Context context;
    private List<CarTag> tags;

    private OnTagClickListener tagClickListener;

    public TagFlowAdapter(Context context, List<CarTag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.carmodel_layout_item_tag_flow, null);
        return new TagViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // The bind-time position is captured as final so the click lambda can report it.
        final int pos = position;
        final CarTag tag = tags.get(position);
        // A null entry skips binding entirely.
        if (tag == null) return;
        holder.tagText.setText(StringUtils.safe(tag.getValue()));
        // Every chip gets the same red background and text color; there is no per-tag styling.
        holder.tagText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_red_bg));
        holder.tagText.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF5D4E));

        // The listener field is read at click time, so a listener set after binding still receives
        // taps, and a null listener makes taps do nothing.
        holder.tagText.setOnClickListener(v -> {
            if (tagClickListener != null) tagClickListener.onTagClick(pos, tag);
        });
    }


    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public List<CarTag> getTags() {
        return tags;
    }

    /**
     * notifyDataSetChanged makes every chip rebind against the new list.
     */
    public TagFlowAdapter setTags(List<CarTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
        return this;
    }

    public OnTagClickListener getTagClickListener() {
        return tagClickListener;
    }

    public TagFlowAdapter setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
        return this;
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagText = itemView.findViewById(R.id.carmodel_tv_tag_flow);
        }
    }

    /**
     * Receives the tapped chip's bind-time index and its tag.
     */
    public interface OnTagClickListener {
        void onTagClick(int index, CarTag tag);
    }

}
