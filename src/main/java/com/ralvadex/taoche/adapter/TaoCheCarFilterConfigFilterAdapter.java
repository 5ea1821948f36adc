/*
 * Shows one section's options as tappable labels, drawing each with a selected or unselected
 * background and text color from its isSelect flag. A tap only reports the row position and the
 * current flag to OnItemClickListener2. The adapter never changes the flag, so a label's look
 * changes only when the items are replaced or rebound.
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

public class TaoCheCarFilterConfigFilterAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference; a null list shows no labels.
     */
    private List<TaoCheSelectBean> items;
    private OnItemClickListener2 listener;

    public TaoCheCarFilterConfigFilterAdapter(Context context, List<TaoCheSelectBean> items) {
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
     * The position is captured at bind time and sent as is on a tap, together with isSelect read
     * from the bound bean when the tap happens.
     */
    public void bindItemViewHolder(ViewHolder holder, final int position) {
        final TaoCheSelectBean bean = this.items.get(position);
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
                    listener.onItemClick(position, bean.isSelect());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        listener = onItemClickListener;
    }

    /**
     * isSel is the label's state before the tap, not after it.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int position, boolean isSel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.taoche_textview_price);
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes this ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
