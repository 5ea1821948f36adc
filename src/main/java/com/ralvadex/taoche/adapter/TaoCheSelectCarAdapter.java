/*
 * Renders a list of filter labels as rounded chips. Tapping a chip opens the used-car screen with
 * that label's parameter key, value and name. The list is held by reference and replaced through
 * setLabels, which rebinds every row; a null list counts as empty.
 */
package com.ralvadex.taoche.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheHomeHeaderResponseBean;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;

import java.util.List;

public class TaoCheSelectCarAdapter extends RecyclerView.Adapter<TaoCheSelectCarAdapter.ViewHolder> {

    private List<TaoCheHomeHeaderResponseBean.LabelsListBean> labels;
    private Context context;

    public TaoCheSelectCarAdapter(Context context, List<TaoCheHomeHeaderResponseBean.LabelsListBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    public void setLabels(List<TaoCheHomeHeaderResponseBean.LabelsListBean> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taoche_item_sel_car, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaoCheHomeHeaderResponseBean.LabelsListBean labelsListBean = labels.get(position);
        holder.labelView.setText(ValueUtils.orEmpty(labelsListBean.getName()));
        // Set on every bind, so each chip gets the same rounded background whatever holder it
        // reuses.
        holder.labelView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.taoche_shape_c_f8f8f8_round_7));
        // Copied into final locals so the click handler uses this bind's values; each one is
        // passed through ValueUtils.orEmpty before navigation.
        final String paramsKey = labelsListBean.getParamsKey();
        final String paramsValue = labelsListBean.getParamsValue();
        final String name = labelsListBean.getName();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the adapter's context to be an Activity; the cast throws
                // ClassCastException otherwise.
                TaoCheNavigator.openUsedCarScreen((Activity)context,
                        ValueUtils.orEmpty(paramsKey),
                        ValueUtils.orEmpty(paramsValue),
                        ValueUtils.orEmpty(name));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return labels == null ? 0 : labels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the text view is looked up; the click listener goes on the whole item view.
            labelView = (TextView) itemView.findViewById(R.id.taoche_textview_item);
        }
    }
}
