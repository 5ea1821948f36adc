/*
 * Backs the row of car title cards in the comparison header. Each CarSummary becomes a
 * CarCompareTitleItemView card, except the shared FAKE_ADD_CAR_SUMMARY placeholder, which becomes
 * an add-car slot. Both holder types get the action listener passed to the constructor. setCars
 * copies the given list, and setDeleteMode rebinds every card with the new mode and the changed
 * flag.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;
import com.ralvadex.carmodel.widget.param.viewholder.AddCarHolder;
import com.ralvadex.carmodel.widget.param.viewholder.CarInfoHolder;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CompareTitleAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CAR = 0;
    private static final int TYPE_ADD = 1;

    private CarCompareTitleItemView.OnCarCompareActionListener itemListener;
    private List<CarSummary> cars;
    private boolean deleteMode = false;
    /**
     * Becomes true on the first setDeleteMode call. Nothing here sets it back, so every later car
     * bind passes true.
     */
    private boolean modeChanged = false;


    public CompareTitleAdapter(CarCompareTitleItemView.OnCarCompareActionListener carCompareActionListener) {
        itemListener = carCompareActionListener;
        cars = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CAR) {
            CarCompareTitleItemView view = new CarCompareTitleItemView(parent.getContext(), itemListener);
            holder = new CarInfoHolder(view);
        } else {
            View view = CommonUtils.getLayoutInflater().inflate(R.layout.carmodel_view_car_new, parent, false);
            holder = new AddCarHolder(view, itemListener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder is recognised by reference identity, so only the shared instance yields
        // an add slot; an equal copy would be shown as a car.
        return (ListUtils.isEmpty(cars) ||
                cars.get(position) == CarSummary.FAKE_ADD_CAR_SUMMARY) ? TYPE_ADD : TYPE_CAR;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarInfoHolder) {
            ((CarInfoHolder)holder).bind(position, cars.get(position), deleteMode, modeChanged);
        } else {
            ((AddCarHolder)holder).bind(position, cars.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Copies the element references into the adapter's own list, so later edits to the caller's
     * list have no effect until the next setCars. A null list clears the cards.
     */
    public void setCars(List<CarSummary> cars) {
        this.cars.clear();
        if (cars != null) {
            this.cars.addAll(cars);
        }
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        modeChanged = true;
        notifyDataSetChanged();
    }
}
