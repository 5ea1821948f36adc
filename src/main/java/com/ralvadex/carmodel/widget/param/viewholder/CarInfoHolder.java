package com.ralvadex.carmodel.widget.param.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;

/**
 * A compared car's head cell: its index in the head, the car, and the delete button while the
 * list is in delete mode.
 */
public class CarInfoHolder extends RecyclerView.ViewHolder {

    private final CarCompareTitleItemView titleItemView;

    public CarInfoHolder(CarCompareTitleItemView carCompareTitleItemView) {
        super(carCompareTitleItemView);
        titleItemView = carCompareTitleItemView;
    }

    public void bind(int position, CarSummary carSummary, boolean deleteMode, boolean modeChanged) {
        titleItemView.setIndexInHead(position);
        titleItemView.setCarCompareData(carSummary);
        View deleteButton = titleItemView.findViewById(R.id.delete_car);
        if (deleteButton != null && (modeChanged || deleteMode)) {
            deleteButton.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        }
    }
}
