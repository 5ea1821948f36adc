/*
 * Shows a car's tags, one text view per tag, with a selected state that depends on the tag id.
 * RelevantCarPopAdapter's holders feed it through setTagList, which swaps the list and redraws
 * every item.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.itemmodel.RelevantCar;

import java.util.List;

public class RelevantCarTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<RelevantCar.ModelTag> tagList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root gets no layout params from the RecyclerView
        // at this point.
        View filterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_relevant_car_tag, null);
        return new TagViewHolder(filterView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder)holder).bind(tagList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports 0 when CollectionUtils.isEmpty says the list is empty, otherwise its size.
        return CollectionUtils.isEmpty(tagList) ? 0 : tagList.size();
    }

    public void setTagList(List<RelevantCar.ModelTag> tagList) {
        // Keeps the given reference and redraws all items; one adapter serves every car bound to
        // the same holder.
        this.tagList = tagList;
        notifyDataSetChanged();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter)
        TextView mTvFilter;

        TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RelevantCar.ModelTag modelTag) {
            mTvFilter.setText(modelTag.value);
            // Id 9 leaves the view unselected; every other id selects it.
            if(modelTag.id == 9) {
                mTvFilter.setSelected(false);
            } else {
                mTvFilter.setSelected(true);
            }
        }
    }
}
