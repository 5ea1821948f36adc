/*
 * Feeds a list of auto-show car-model entries into a RecyclerView, one row per entry showing an
 * image, a title, a name and a tag. The adapter overrides only delegate to the public
 * inflateViewHolder and bindViewHolder, which do the inflating and binding. A click on a row goes
 * to an optional handler with the row's item, position and source tag. When a row is reported as
 * shown, an analytics event is built from the same list and tag. setCarModels swaps the whole list
 * and refreshes every row.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.List;

public class AutoShowCarModelAdapter extends RecyclerView.Adapter {

    private List<AutoShowCarModel.AutoShowCarModelItem> carModels;
    private Context context;
    private String sourceTag;
    private AutoShowItemActionHandler itemClickListener;

    public AutoShowCarModelAdapter(List<AutoShowCarModel.AutoShowCarModelItem> carModels) {
        this.carModels = carModels;
    }

    public void setCarModels(List<AutoShowCarModel.AutoShowCarModelItem> carModels) {
        this.carModels = carModels;
        notifyDataSetChanged();
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context so the click handler set up in bindViewHolder can pass it on.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_autoshow_itemview_car_model_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        final AutoShowCarModel.AutoShowCarModelItem item = carModels.get(position);
        // A null entry leaves the holder as it was, with no texts and no click listener set by
        // this call.
        if (item == null) {
            return;
        }
        ImageLoader.load(item.image, ResourceUtils.getCornerRadius(0.0F), holder.mCarImg);
        holder.mCarName.setText(item.title);
        holder.mCarNote.setText(item.name);
        holder.mCarTag.setText(item.tag);
        // The handler field is read when the click happens, so a listener set after binding still
        // gets clicks. The item and position are the ones captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.handleItemClick(context, item, position, sourceTag);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return carModels == null ? 0 : carModels.size();
    }

    public void setItemClickListener(AutoShowItemActionHandler itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Declared as an inner class so that onExpose reads the adapter's current list and source tag
     * when it runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements Displayable {
        @BindView(R.id.iv_news_autoshow_itemview_car_model_car_img)
        ImageView mCarImg;
        @BindView(R.id.tv_news_autoshow_itemview_car_model_car_name)
        TextView mCarName;
        @BindView(R.id.tv_news_autoshow_itemview_car_model_car_note)
        TextView mCarNote;
        @BindView(R.id.tv_news_autoshow_itemview_car_model_car_tag)
        TextView mCarTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onExpose(int position) {
            // Skips exposures for rows the current list no longer holds, for example position 5
            // after the list shrank to 3 entries.
            if (!CollectionUtils.isEmpty(carModels) && position < carModels.size()) {
                AutoShowCarModel.AutoShowCarModelItem item = carModels.get(position);
                if (item == null) {
                    return;
                }
                // The event uses a 1-based position, so the first row, position 0, is sent as 1.
                AnalyticsTracker.create()
                        .setId(item.id)
                        .setType("car_model")
                        .setSourceTag(sourceTag)
                        .setPosition(position + 1)
                        .send();
            }
        }
    }
}
