/*
 * Shows the filtered car results, or a single empty-state row when the list is null or empty. View
 * type 1 is a car row and type 2 is the placeholder. getItemCount never reports fewer than one
 * row, so the placeholder always has a slot. The placeholder holds a Loading view that is created
 * once and kept in the loading field; emptyHeight can fix its height. The click listener and the
 * position are passed to each FilterCarItemView on bind.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

/**
 * 筛选车型列表，无数据时显示空布局
 */

public class HomeCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CarItemBean> carList;
    private final int type;
    private int emptyHeight;
    private Loading loading;

    public HomeCarListAdapter(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 cars, positions 0 to 3 are type 1. With a null or empty list, the single position
        // 0 is type 2.
        return carList != null && position < carList.size() ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields 1, which is the empty-state row.
        return carList != null && carList.size() >= 1 ? carList.size() : 1;
    }

    public void setCarList(List<CarItemBean> list) {
        carList = list;
        // Stores the reference and redraws every row, including the switch between results and the
        // placeholder.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_filter_car_item, parent, false);
            return new SelectHomeCarViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_home_empty_item, parent, false);
            return new HomeNewCarsEmptyHolder(view);
        }
    }

    /**
     * Takes effect only if set before the empty row is first bound, because the Loading is built
     * once. A value of 0 keeps the layout's own height.
     */
    public void setEmptyHeight(int height) {
        this.emptyHeight = height;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This uses the same test as getItemViewType, so the placeholder branch matches the
        // placeholder holder.
        if (carList == null || position >= carList.size()) {//添加一个空布局
            HomeNewCarsEmptyHolder emptyHolder = null;
            if(holder instanceof HomeNewCarsEmptyHolder) {
                emptyHolder = (HomeNewCarsEmptyHolder) holder;
            }
            // The empty state is set up only on the first placeholder bind, because loading is
            // never cleared once created.
            if(emptyHolder != null && loading == null) {
                if(emptyHeight != 0){
                    // Overrides only the height of the container's existing layout params before
                    // Loading attaches to it.
                    ViewGroup.LayoutParams params = emptyHolder.bottomLayout.getLayoutParams();
                    params.height = emptyHeight;
                    emptyHolder.bottomLayout.setLayoutParams(params);
                }
                loading = Loading.create(context, emptyHolder.bottomLayout);
                loading.show(Loading.Status.EMPTY, "暂无相关车型\n请修改筛选方案", "");
            }
        } else {
            SelectHomeCarViewHolder carHolder = (SelectHomeCarViewHolder) holder;
            CarItemBean carItem = carList.get(position);
            carHolder.carView.setData(carItem);
            // Passed again on every bind, so rebinding picks up the latest listener.
            carHolder.carView.setOnItemClickListener(itemClickListener);
            // Passes the row index so the item view can report which car was chosen.
            carHolder.carView.setPostion(position);
        }
    }
    /**
     * The same listener is shared by all car rows; it may be null.
     */
    private CarItemListener itemClickListener;
    public void setOnItemClickListener(CarItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class SelectHomeCarViewHolder extends RecyclerView.ViewHolder {
        FilterCarItemView carView;

        public SelectHomeCarViewHolder(View itemView) {
            super(itemView);
            carView = (FilterCarItemView) itemView.findViewById(R.id.carmodel_filter_car_item);
        }
    }

    public class HomeNewCarsEmptyHolder extends RecyclerView.ViewHolder {
        FrameLayout bottomLayout;
        public HomeNewCarsEmptyHolder(View itemView) {
            super(itemView);
            bottomLayout = (FrameLayout) itemView.findViewById(R.id.carmodel_home_buttom_fl);
        }
    }


}
