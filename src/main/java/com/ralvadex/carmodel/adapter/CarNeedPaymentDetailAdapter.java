/*
 * Shows a read-only list of payment rows, each with a name, description and an amount formatted by
 * CarPriceCalculator.formatWithThousands. No click handling is attached. The list given to the
 * constructor is the one that gets displayed and the one getPayments returns, so the caller must
 * notify the adapter after changing it.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.utils.CarPriceCalculator;

import java.util.List;

public class CarNeedPaymentDetailAdapter extends RecyclerView.Adapter<CarNeedPaymentDetailAdapter.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    List<CarCalculatePayDetailBean> payments;

    public CarNeedPaymentDetailAdapter(Context context, List<CarCalculatePayDetailBean> payments) {
        this.context = context;
        this.payments = payments;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout params
        // without adding the view early.
        final View view = inflater.inflate(R.layout.carmodel_need_payment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Each call reads the list by index three times, so it relies on the list not changing during
     * binding.
     */
    public void bindHolder(ViewHolder holder, int i) {
        holder.nameView.setText(payments.get(i).getDetailName());
        holder.desView.setText(payments.get(i).getDetailDes());
        holder.paymentView.setText(CarPriceCalculator.formatWithThousands(payments.get(i).getPayment()));
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    /**
     * Returns the same list reference held by the adapter, not a copy.
     */
    public List<CarCalculatePayDetailBean> getPayments() {
        return payments;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView desView;
        TextView paymentView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_name);
            desView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment_des);
            paymentView = (TextView) itemView.findViewById(R.id.carmodel_tv_payment);
        }
    }
}
