/*
 * Shows price options as tappable labels, styling each as selected or not from its isSelect flag.
 * A tap reports only the row position to OnPriceClickListener and leaves the flag alone. The
 * caller therefore decides what a tap means, and the items must be replaced or rebound for the
 * look to change.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheSelectBean;

import java.util.List;

public class TaoCheCarFilterPriceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference; null gives zero rows.
     */
    private List<TaoCheSelectBean> items;
    private OnPriceClickListener listener;

    public TaoCheCarFilterPriceAdapter(Context context, List<TaoCheSelectBean> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Replaces the list and redraws every label.
     */
    public void setItems(List<TaoCheSelectBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taoche_item_price, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Uses the same label layout and styling as the config filter labels, but passes only the
     * position on a tap.
     */
    public void bindItemViewHolder(ViewHolder holder, final int position) {
        TaoCheSelectBean bean = this.items.get(position);
        holder.titleView.setText(bean.getName());

        if (bean.isSelect()) {
            holder.titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.taoche_shape_taoche_filter_bg_selected));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.taoche_c_FF_FF4B3B));
        } else {
            holder.titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.taoche_shape_taoche_filter_bg));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.taoche_c_222222));
        }

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until a listener is set.
                if (listener != null) {
                    listener.onPriceClick(position);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.taoche_textview_price);
        }
    }

    public void setOnPriceClickListener(OnPriceClickListener onPriceClickListener) {
        listener = onPriceClickListener;
    }

    public interface OnPriceClickListener {
        void onPriceClick(int position);
    }
}
