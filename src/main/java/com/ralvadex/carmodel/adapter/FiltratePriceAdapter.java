/*
 * Shows price ranges as text chips taken from the first option group passed in, styled by each
 * bean's isSetelect flag, and reports taps through OnPriceClickListener. Only the leading entries
 * are displayed, because the row count leaves out the last two details of the list.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.List;

public class FiltratePriceAdapter extends RecyclerView.Adapter<FiltratePriceAdapter.ViewHolder> {

    private OnPriceClickListener listener;
    private List<CarOptionDetailBean> items;
    private Context context;

    public FiltratePriceAdapter(Context context, List<CarOptionBean> list) {
        this.context = context;
        // Reads the details of group 0, so the list must hold at least one group.
        items = list.get(0).optionDetailBeans;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must refresh.
     */
    public void setItems(List<CarOptionDetailBean> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CarOptionDetailBean bean = items.get(position);
        holder.priceText.setText(bean.tip);
        // Sets both background and text color in each branch, so a recycled chip never keeps the
        // previous item's look.
        if (bean.isSetelect){
            holder.priceText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_price_item_bg_selected));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF_FF4B3B));
        }else {
            holder.priceText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_price_item_bg));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
        }

        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    // Parent index 1 and child index 0 are fixed. The adapter leaves the selection
                    // flag to the listener.
                    listener.onPriceClick(1, 0, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives two fewer rows than there are details. With 8 details, positions 0 to 5 are shown
        // and the last two are skipped.
        return items == null ? 0 : items.size() -2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.carmodel_textview_price);
        }
    }


    public void setOnPriceClickListener(OnPriceClickListener listener) {
        this.listener = listener;
    }

    public interface OnPriceClickListener {
        void onPriceClick(int parentPosition, int childPosition, int position);
    }
}
