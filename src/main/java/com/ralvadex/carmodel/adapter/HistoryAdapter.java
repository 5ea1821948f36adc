/*
 * Shows a short history of viewed car series in a RecyclerView. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindItem, which inflate the row and fill the name,
 * price and icon from a CarModelTrackBeen. setHistoryList swaps the whole list without notifying
 * the RecyclerView, so the caller has to request a refresh afterwards. Row clicks go to an
 * optional OnItemClickListener2, which gets the series id as a string.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;

import java.util.ArrayList;

/**
 * 历史记录适配器
 */

public class HistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty list. setHistoryList may replace it with null, and getHistoryList hides
     * that case.
     */
    private ArrayList<CarModelTrackBeen> historyList = new ArrayList<>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.carmodel_item_introduce_history, parent, false);
        return new HistoryViewHolder(view);
    }

    public void bindItem(HistoryViewHolder holder, final int position) {
        // getItemCount returns 3 only when the list holds at least three entries, so position 0 to
        // 2 is always in range here.
        final CarModelTrackBeen bean =  getHistoryList().get(position);
        if (bean != null) {
            // An empty name still sets the text to "" because holders are recycled and would
            // otherwise keep the previous row's name.
            if(TextUtils.isEmpty(bean.arg_serial_name)) {
                holder.nameView.setText("");
            } else {
                holder.nameView.setText(bean.arg_serial_name);
            }
            // A missing dealer price shows the placeholder "暂无报价" instead of a blank field.
            if(TextUtils.isEmpty(bean.arg_serial_dealerPrice)) {
                holder.priceView.setText("暂无报价");
            } else {
                holder.priceView.setText(bean.arg_serial_dealerPrice);
            }
            ImageLoader3.load(bean.arg_serial_icon).into(holder.carIcon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null) {
                        // Concatenating with "" turns the id into the String the listener expects.
                        itemClickListener.onItemClick(bean.arg_serial_id + "", bean.arg_serial_name, position);
                    }
                }
            });
        }
    }
    /**
     * May stay null; clicks are then ignored.
     */
    OnItemClickListener2 itemClickListener;
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        itemClickListener = listener;
    }

    // Only shown when there are at least three entries, and then exactly three
    @Override
    public int getItemCount() {
        // For example, 2 entries draw nothing, and 7 entries draw only the first three.
        return getHistoryList().size() < 3 ? 0 : 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so the cast holds.
        bindItem((HistoryViewHolder) holder, position);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {

        private final ImageView carIcon;
        private final TextView nameView;
        private final TextView priceView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            carIcon = (ImageView) itemView.findViewById(R.id.carmodel_iv_history);
            nameView = (TextView) itemView.findViewById(R.id.carmodel_tv_history_car_name);
            priceView = (TextView) itemView.findViewById(R.id.carmodel_tv_history_car_price);
        }
    }

    public interface OnItemClickListener2 {

        void onItemClick(String serialId, String serialName, int position);
    }

    private ArrayList<CarModelTrackBeen> getHistoryList() {
        // A null list reads as a fresh empty list, so the count becomes 0 instead of throwing.
        return historyList == null ? new ArrayList<CarModelTrackBeen>() : historyList;
    }

    public void setHistoryList(ArrayList<CarModelTrackBeen> historyList) {
        // Stores the reference only and does not call notifyDataSetChanged.
        this.historyList = historyList;
    }
}
