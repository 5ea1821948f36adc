/*
 * Lists related cars as selectable rows. Each row shows a name built from the series, the model
 * year and the car name, plus a selected or unselected icon depending on whether the row's carId
 * is in selectedCarIds. Clicks are forwarded to an optional OnRelateItemClickListener with the
 * bean and its position. The adapter itself never edits selectedCarIds, so callers update it and
 * rebind to change the icons.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;

public class CompareRelateAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CarCompareRelateBean.ListBean> beans = new ArrayList<>();
    private ArrayList<String> selectedCarIds;
    private OnRelateItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CarItemHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public interface OnRelateItemClickListener {
        void onItemClick(CarCompareRelateBean.ListBean bean, int position);
    }

    /**
     * Both lists are kept by reference, and selectedCarIds is read on every bind, so the caller's
     * later changes show up on the next bind.
     */
    public CompareRelateAdapter(ArrayList<CarCompareRelateBean.ListBean> beans, Context context, ArrayList<String> selectedCarIds) {
        this.beans = beans;
        this.selectedCarIds = selectedCarIds;
        this.context = context;
    }

    /**
     * Returns the live list the adapter binds from.
     */
    public ArrayList<CarCompareRelateBean.ListBean> getItems() {
        return beans;
    }

    public ArrayList<String> getSelectedCarIds() {
        return selectedCarIds;
    }

    public CarItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new CarItemHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_carcompare, parent, false));
    }

    public void bindItem(CarItemHolder holder, final int position) {
        final CarCompareRelateBean.ListBean info = beans.get(position);
        String carId = info.carId;

        // Membership uses String equality on carId, so any id equal to an entry counts as
        // selected.
        if (selectedCarIds.contains(carId)) {
            holder.selectIcon.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
        } else {
            holder.selectIcon.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
        }
        // With csName "A", carYearType "B" and carName "C" the builder holds "A B款C ", and trim
        // drops the trailing space. An empty part is skipped along with its suffix.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(info.csName)) {
            sb.append(info.csName).append(" ");
        }
        if (!TextUtils.isEmpty(info.carYearType)) {
            sb.append(info.carYearType).append("款");
        }
        if (!TextUtils.isEmpty(info.carName)) {
            sb.append(info.carName).append(" ");
        }

        holder.nameView.setText(sb.toString().trim());
        // position is captured at bind time and reported as is when the row is clicked.
        // itemClickListener is read at click time, so a listener set later still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(info, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class CarItemHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView selectIcon;
        public CarItemHolder(View view){
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.compare_carname_tv);
            this.selectIcon = (ImageView) view.findViewById(R.id.compare_sel_iv);
        }
    }

    public void setItemClickListener(OnRelateItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
