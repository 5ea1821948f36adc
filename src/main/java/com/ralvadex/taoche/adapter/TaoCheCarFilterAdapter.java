/*
 * Shows selectable filter values as text rows and reports taps by position. The data list comes
 * from either constructor or from setData. bindItem draws a row bold in taoche_c_FF4B3B when its
 * bean is selected, and at normal weight in taoche_c_222222 otherwise. The adapter only reads
 * isSelect and never changes it, so after a selection change the rows need setData or another
 * notify call to redraw.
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

public class TaoCheCarFilterAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stays null when the context-only constructor is used. getItemCount then returns 0, so no row
     * is bound until setData supplies a list.
     */
    private List<TaoCheSelectBean> dataList;
    private OnItemClickListener2 listener;

    public TaoCheCarFilterAdapter(Context context, List<TaoCheSelectBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public TaoCheCarFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and rebinds every row; passing null empties the view.
     */
    public void setData(List<TaoCheSelectBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taoche_popup_taoche_car_filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * position is final so the click listener can capture it. It is the position at bind time,
     * which stays correct because every data change goes through setData and its full rebind.
     */
    public void bindItem(ViewHolder holder, final int position) {
        TaoCheSelectBean bean = dataList.get(position);
        holder.priceView.setText(bean.getName());
        if (bean.isSelect()) {
            holder.priceView.setTextColor(context.getResources().getColor(R.color.taoche_c_FF4B3B));
            holder.priceView.getPaint().setFakeBoldText(true);
        } else {
            holder.priceView.setTextColor(context.getResources().getColor(R.color.taoche_c_222222));
            holder.priceView.getPaint().setFakeBoldText(false);
        }

        // Only the text view takes taps, not the whole row, and a tap is ignored while no listener
        // is registered.
        holder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView priceView;

        public ViewHolder(View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(R.id.taoche_textview_price);
        }
    }
}
