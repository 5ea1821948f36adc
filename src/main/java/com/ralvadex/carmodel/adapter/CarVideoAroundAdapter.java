/*
 * Shows groups of related videos, each as a titled section whose body is a nested two-column grid.
 * Every bind builds a fresh CarVideoOutWardInnerItemAdapter for the group's videos, so this
 * adapter keeps only the group list and one shared spacing decoration. updateItems always replaces
 * the whole list.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVideoGroupBean;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;

import java.util.List;

public class CarVideoAroundAdapter extends CarBaseImageAdapter<CarRelatedVideoGroupBean> {
    private Context context;
    private String sourceId;
    private final LayoutInflater inflater;
    /**
     * One decoration instance is shared by all nested grids. Because it is shared, a bind can
     * remove it before adding it, so a reused row never stacks the spacing twice.
     */
    private final SpaceItemDecoration spaceDecoration;

    public CarVideoAroundAdapter(Context context, String sourceId) {
        this.context = context;
        this.sourceId = sourceId;
        inflater = LayoutInflater.from(context);
        int verticalSpace = (int) this.context.getResources().getDimension(R.dimen.x5);
        int horizontalSpace = (int) this.context.getResources().getDimension(R.dimen.x4);
        // Gaps come from dimension resources and are passed in the order vertical, horizontal,
        // vertical, horizontal.
        spaceDecoration = new SpaceItemDecoration(verticalSpace, horizontalSpace, verticalSpace, horizontalSpace);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_car_video_around, parent, false);
        return new AroundViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarRelatedVideoGroupBean bean = items.get(position);
        ((AroundViewHolder) holder).titleView.setText(bean.getTitle());
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        ((AroundViewHolder) holder).videoListView.setLayoutManager(layoutManager);
        ((AroundViewHolder) holder).videoListView.setNestedScrollingEnabled(false);
        ((AroundViewHolder) holder).videoListView.removeItemDecoration(spaceDecoration);
        ((AroundViewHolder) holder).videoListView.addItemDecoration(spaceDecoration);
        // The inner adapter gets sourceId for its click reports. No collection id is set here, so
        // its clicks send the inner adapter's default of 0.
        CarVideoOutWardInnerItemAdapter adapter = new CarVideoOutWardInnerItemAdapter(context, sourceId);
        ((AroundViewHolder) holder).videoListView.setAdapter(adapter);
        adapter.updateItems(bean.getVideos(), false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void updateItems(List<CarRelatedVideoGroupBean> list, boolean append) {
        // The append flag is ignored: the list is always cleared and refilled, then fully redrawn.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    class AroundViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView videoListView;

        public AroundViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            videoListView = (RecyclerView) itemView.findViewById(R.id.car_video_rlv);
        }
    }
}
