/*
 * Holds one clickable item and passes each click to an optional OnCarCompareActionListener,
 * together with the position and CarSummary that bind last stored.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.widget.param.cellview.CarCompareTitleItemView;

public class AddCarHolder extends RecyclerView.ViewHolder {

    private int position;
    private CarSummary carSummary;

    public AddCarHolder(View itemView, final CarCompareTitleItemView.OnCarCompareActionListener listener) {
        super(itemView);
        // The listener is attached once and reads the fields only when a click happens, so a
        // recycled holder reports whatever bind set last; before any bind it sends 0 and null.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, carSummary);
                }
            }
        });
    }

    public void bind(int position, CarSummary carSummary) {
        this.position = position;
        this.carSummary = carSummary;
    }
}
