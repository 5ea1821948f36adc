/*
 * Holds one price cell of a table-style RecyclerView: it inflates the cell layout and caches the
 * car price, price difference and ask-price text views so the adapter can fill them without
 * repeated lookups.
 */
package com.ralvadex.carmodel.params.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

public class ReferencePriceHolder extends RecyclerView.ViewHolder{


    public TextView tvCarPrice;
    public TextView tvDiffPrice;
    public TextView tvAskPrice;
    public ReferencePriceHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself. Passing
        // parent still lets the layout's params resolve against it.
        super(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_price_cell, parent, false));
        tvCarPrice = (TextView) itemView.findViewById(R.id.carmodel_car_price);
        tvDiffPrice = (TextView) itemView.findViewById(R.id.carmodel_diff_price);
        tvAskPrice = (TextView) itemView.findViewById(R.id.carmodel_tv_ask_price);
    }
}
