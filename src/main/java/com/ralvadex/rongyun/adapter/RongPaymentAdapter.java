/*
 * Shows a list of payment beans in a RecyclerView, one inflated row per bean. setData swaps in the
 * list and redraws everything. The RecyclerView callbacks delegate to createItemViewHolder and
 * bindItem, which fill the name, the price and a struck-through reference price. bindItem also
 * routes row clicks to the listener given to setItemClickListener. getItemCount reports zero until
 * setData receives a non-null list.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.RongCarPaymentBean;

import java.util.ArrayList;

public class RongPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Null until setItemClickListener is called; the click handler reads it when the row is
     * tapped, not when the row is bound.
     */
    private RongPaymentItemListener listener;
    /**
     * Null until the first non-null setData call, which stores the caller's list object itself
     * rather than a copy.
     */
    private ArrayList<RongCarPaymentBean> dataList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RongPaymentVH.
        bindItem((RongPaymentVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public void setData(ArrayList<RongCarPaymentBean> data) {
        // A null argument is ignored, so the previous list stays on screen and no refresh is
        // triggered.
        if (data != null) {
            this.dataList = data;
            notifyDataSetChanged();
        }
    }

    public RongPaymentVH createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's root layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.rong_car_payment_list_item, parent, false);
        return new RongPaymentVH(v);
    }

    public void bindItem(RongPaymentVH holder, int position) {
        final RongCarPaymentBean payment = dataList.get(position);
        holder.rongTvName.setText(payment.carName);
        holder.rongTvPriceNumber.setText(payment.price);
        holder.rongTvOriginPrice.setText(payment.referPrice);
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing,
        // so the next line turns it back on.
        holder.rongTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        holder.rongTvOriginPrice.getPaint().setAntiAlias(true);//抗锯齿

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(payment);
            }
        });

    }

    @Override
    public int getItemCount() {
        // dataList stays null until setData runs, so an empty count is reported instead.
        return dataList == null ? 0 : dataList.size();
    }


    class RongPaymentVH extends RecyclerView.ViewHolder {
        @BindView(com.drarono.autofast.R.layout.carmodel_pinned_header_listview_header)
        TextView rongTvName;
        @BindView(com.drarono.autofast.R.layout.carmodel_popup_filtrate_price)
        TextView rongTvPriceNumber;
        @BindView(com.drarono.autofast.R.layout.carmodel_pop_explain_bottom)
        TextView rongTvNameBottom;
        @BindView(com.drarono.autofast.R.layout.carmodel_popup_filtrate_level)
        TextView rongTvOriginPrice;

        RongPaymentVH(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated binding; bindItem relies on
            // them being set here.
            ButterKnife.bind(this,itemView);

        }
    }


    public interface RongPaymentItemListener {
        void onItemClick(RongCarPaymentBean bean);
    }


    public void setItemClickListener(RongPaymentItemListener listener) {
        this.listener = listener;
    }
}
