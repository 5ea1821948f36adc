/*
 * Shows brands and their car series in one list by flattening each CarSerialBean group into a
 * single mixed list: the group itself, then its serials. A row's class decides its view type, and
 * the type is a layout resource id. onCreateViewHolder inflates that id directly, and the
 * ViewHolder uses it to pick which views to find. A row click reports only the adapter position;
 * the listener can then call getSerial, which returns null for a group row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSerialBean;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTypesAdapter extends RecyclerView.Adapter<CarTypesAdapter.ViewHolder> {
    public static final int TYPE_GROUP =  R.layout.carmodel_item_type_group;
    private static final int TYPE_ITEM = R.layout.carmodel_item_type_item;
    private static final String TAG = "CarTypesAdapter";
    private Context context;
    /**
     * Holds CarSerialBean header rows and Serial rows in display order. Example: group G1 with
     * serials S1 and S2, then group G2 with none, gives [G1, S1, S2, G2]. getItemCount is then 4,
     * and position 3 is a header.
     */
    List<Object> items = new ArrayList<>();

    private OnSerialClickListener listener;
    public interface OnSerialClickListener {
        void onItemClick(int position);
    }

    public CarTypesAdapter(Context context, OnSerialClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Replaces all rows. A null or empty list leaves the adapter empty, and the list is refreshed
     * in every case.
     */
    public void setData(List<CarSerialBean> rankListBeen) {

        items.clear();



        if (rankListBeen != null && rankListBeen.size() > 0) {
            flattenSerials(rankListBeen);
        }

        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (items) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, so it can be inflated as is.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);

    }

    public void bindItem(ViewHolder holder, final int position) {
        // Group rows set only the title, because a group holder has no other views.
        if (getItemViewType(position) == TYPE_GROUP) {

            final CarSerialBean typeItem = (CarSerialBean) items.get(position);
            holder.titleView.setText(typeItem.brandName);

        } else {
            final Serial carItem = (Serial) items.get(position);
            holder.titleView.setText(carItem.serialName);
            String newSaleStatus = carItem.getNewSaleStatus();

            // A non-empty newSaleStatus must be an integer string, since Integer.valueOf throws
            // otherwise. A value of -1 shows the stop-sale text instead of the dealer price.
            if (!TextUtils.isEmpty(newSaleStatus) && Integer.valueOf(newSaleStatus) == -1) {
                holder.contentView.setText("停销");
            } else {
                holder.contentView.setText(StrUtils.orEmpty(carItem.dealerPrice));
            }

            // The "_{0}" marker in the picture URL is replaced by "_4" before loading; picture
            // must be non-null.
            ImageLoader3.load(carItem.picture.replace("_{0}", "_4")).into(holder.iconView);

            if (carItem.carMarket != null && !TextUtils.isEmpty(carItem.carMarket.value)) {
                holder.iconTipView.setVisibility(View.VISIBLE);
                holder.iconTipView.setText(carItem.carMarket.value);
                // carMarket type 1 picks one badge background and any other type picks the other.
                // INVISIBLE rather than GONE keeps the badge's space when there is no label.
                holder.iconTipView.setBackgroundResource(carItem.carMarket.type == 1 ? R.drawable.carmodel_ic_newcar_rbiaoqian_bg : R.drawable.carmodel_ic_newcar_bbiaoqian_bg);
            } else {
                holder.iconTipView.setVisibility(View.INVISIBLE);
            }
        }
        // The listener is set for headers too, so header clicks also reach it. The position is
        // fixed at bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView iconView;
        public TextView iconTipView;
        public TextView dividerView;
        public int viewType;
        public RelativeLayout itemLayout;

        /**
         * A group holder finds only title and itemLayout; its other fields stay null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == TYPE_GROUP) {
                titleView = itemView.findViewById(R.id.title);
                itemLayout = itemView.findViewById(R.id.list_item);
            } else if (viewType == TYPE_ITEM) {
                iconView = itemView.findViewById(R.id.icon);
                iconTipView = itemView.findViewById(R.id.icon_tip);
                titleView = itemView.findViewById(R.id.title);
                contentView = itemView.findViewById(R.id.content);
                dividerView = itemView.findViewById(R.id.divider);
                itemLayout = itemView.findViewById(R.id.list_item);
            }
        }
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a CarSerialBean is treated as a Serial row and cast to Serial in
        // bindItem.
        return items.get(position) instanceof CarSerialBean ? TYPE_GROUP : TYPE_ITEM;
    }

    private void flattenSerials(List<CarSerialBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CarSerialBean carSerialBean = list.get(i);
            items.add(carSerialBean);
            if (carSerialBean.serialList != null && carSerialBean.serialList.size() > 0) {
                for (int j = 0; j < carSerialBean.serialList.size(); j++) {
                    items.add(carSerialBean.serialList.get(j));
                }
            }
        }
    }

    /**
     * Returns null for a header row or for a position past the end of the list.
     */
    public Serial getSerial(int position) {
        if (items!=null&&items.size()>0&&items.size()>position){
            if(items.get(position) instanceof Serial){
                return (Serial) items.get(position);
            }
        }
        return null;

    }
}
