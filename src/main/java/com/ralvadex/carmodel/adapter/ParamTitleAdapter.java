/*
 * Shows a row of car title cells, one per CarSummary, for a parameter screen. The shared
 * CarSummary.FAKE_ADD_CAR_SUMMARY object, matched by identity, is shown as an add-car cell
 * instead. Its click sends the bound position and summary to the same listener the title views
 * get. Cell width follows the portrait or landscape flag, and each car is bound together with a
 * previous car for comparison: the first car in compare mode, otherwise its left neighbour.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarParamTitleItemView;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ParamTitleAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CAR = 0;//CarViewHolder
    private static final int TYPE_ADD_CAR = 1;//AddCarViewHolder
    private static final String TAG = "ParamTitleAdapter";
    private Context context;
    private List<CarSummary> cars;
    private List<String> titles;
    private CarParamTitleItemView.OnParamItemActionListener itemListener;
    private boolean isCompareMode;
    /**
     * Must be set before binding; it only changes the width of cells bound afterwards.
     */
    private boolean isPortrait = true;

    public List<CarSummary> getCars() {
        return cars;
    }

    public ParamTitleAdapter(Context context, CarParamTitleItemView.OnParamItemActionListener l) {
        this.context = context;
        itemListener = l;
        cars = new ArrayList<>();
    }

    public ParamTitleAdapter withCompareMode(boolean isCompare) {
        isCompareMode = isCompare;
        return this;
    }

    public void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(TAG, "onCreateViewHolder: onCreateViewHolder");
        RecyclerView.ViewHolder o = null;
        if (viewType == TYPE_CAR) {
            CarParamTitleItemView itemView = new CarParamTitleItemView(parent.getContext(), true, itemListener);
            o = new CarViewHolder(itemView);
        } else {

            View itemView = CommonUtils.getLayoutInflater().inflate(R.layout.carmodel_view_car_new, parent, false);

            o = new AddCarViewHolder(itemView, itemListener);
        }

        return o;
    }

    @Override
    public int getItemViewType(int position) {
        // This is an identity test, so only the shared FAKE_ADD_CAR_SUMMARY object becomes an
        // add-car cell, not an equal copy.
        return !ListUtils.isEmpty(cars) ? (cars.get(position) == CarSummary.FAKE_ADD_CAR_SUMMARY ?
                TYPE_ADD_CAR : TYPE_CAR) : TYPE_ADD_CAR;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarViewHolder) {
            if (!isPortrait){
                // The width is set on both paths because holders are reused between orientations;
                // the dimension is read in pixels with getDimensionPixelOffset.
                ViewGroup.LayoutParams l = (ViewGroup.LayoutParams) ((CarViewHolder) holder).contentLayout.getLayoutParams();
                if (l!=null){
                    l.width = CommonUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width_lan);
                    ((CarViewHolder) holder).contentLayout.setLayoutParams(l);
                    ((CarViewHolder) holder).contentLayout.invalidate();
                }
            }else{
                ViewGroup.LayoutParams l = (ViewGroup.LayoutParams) ((CarViewHolder) holder).contentLayout.getLayoutParams();
                if (l!=null){
                    l.width = CommonUtils.getResources().getDimensionPixelOffset(R.dimen.carmodel_params_view_item_width);
                    ((CarViewHolder) holder).contentLayout.setLayoutParams(l);
                    ((CarViewHolder) holder).contentLayout.invalidate();
                }
            }

            // Example without compare mode: position 2 compares against cars[1], and position 0
            // against itself; in compare mode every cell compares against cars[0].
            CarSummary prevCar = isCompareMode ? cars.get(0) : ((0 == position) ? cars.get(0) : cars.get(position - 1));
            ((CarViewHolder) holder).bindItem(position, cars.get(position), titles, prevCar, isCompareMode);
        } else {
            ((AddCarViewHolder) holder).bindSummary(position, cars.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * The summaries are copied into this adapter's own list, so later changes to the caller's list
     * are not seen; the titles list is kept by reference.
     */
    public void setData(List<CarSummary> compareCarSummaries, List<String> titles, boolean isCompareMode) {
        this.cars.clear();

        if (compareCarSummaries != null) {
            this.cars.addAll(compareCarSummaries);
        }

        this.titles = titles;

        notifyDataSetChanged();
    }


    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }


    private static class AddCarViewHolder extends RecyclerView.ViewHolder {
        private CarSummary summary;
        private int position;
        /**
         * Field initializers run right after super(itemView), so itemView is already set here.
         */
        private View itemRootView = itemView;

        /**
         * The click reads position and summary when it happens, so it reports whatever the last
         * bindSummary stored.
         */
        public AddCarViewHolder(View itemView, final CarParamTitleItemView.OnParamItemActionListener l) {
            super(itemView);
            itemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (l != null) {
                        l.onItemClick(position, summary);
                    }
                }
            });
        }


        public void bindSummary(int position, CarSummary carSummary) {
            this.position = position;
            this.summary = carSummary;
        }
    }

    private static class CarViewHolder extends RecyclerView.ViewHolder {
        private CarParamTitleItemView titleItemView;
        private final RelativeLayout contentLayout;

        public CarViewHolder(View itemView) {
            super(itemView);
            // This cast holds because onCreateViewHolder only builds this holder around a
            // CarParamTitleItemView.
            titleItemView = (CarParamTitleItemView) itemView;
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.carmodel_param_content);
        }

        public void bindItem(int position, CarSummary summary, List<String> titles, CarSummary prevCar, boolean isCompareMode) {
            titleItemView.setIndexInHead(position);
            titleItemView.bindData(summary, titles, prevCar, isCompareMode);
        }
    }
}
