/*
 * Lists sort order choices as text rows, highlighting and bolding the selected one, and reports
 * taps through OnOrderClickListener. Items come from the constructor or from setItems, which
 * redraws every row. Selection state is read from each bean's isSetelect flag and is never changed
 * here.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.List;

public class FiltrateOrderAdapter extends RecyclerView.Adapter<FiltrateOrderAdapter.ViewHolder> {

    private OnOrderClickListener listener;
    private List<CarOptionDetailBean> items;
    private Context context;

    public FiltrateOrderAdapter(Context context, List<CarOptionDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Items stay null, which gives zero rows until setItems is called.
     */
    public FiltrateOrderAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CarOptionDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_popup_filtrate_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CarOptionDetailBean bean = items.get(position);
        holder.textView.setText(bean.tip);
        // Both branches set the color and the fake bold, so a recycled row drops the previous
        // item's styling.
        if (bean.isSetelect){
            holder.textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
            holder.textView.getPaint().setFakeBoldText(true);
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            holder.textView.getPaint().setFakeBoldText(false);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    // Parent index 4 and child index 0 are fixed; only the position varies.
                    // Updating the selection is left to the listener.
                    listener.onOrderClick(4, 0, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.carmodel_textview_price);
        }
    }


    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    public interface OnOrderClickListener {
        void onOrderClick(int parentPosition, int childPosition, int position);
    }
}
