/*
 * Lists car styles under group headers from a mixed list the caller has already built.
 * CarGroupBean rows are headers, and every other row is cast to CarSummary. Each view type is a
 * layout resource id that onCreateViewHolder inflates directly and that decides which views the
 * ViewHolder finds. Only style rows get a click listener, which reports the adapter position; the
 * caller can read that row back through getItems.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarGroupBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTypesDetailAdapter extends RecyclerView.Adapter<CarTypesDetailAdapter.ViewHolder> {
    public static final int TYPE_GROUP = R.layout.carmodel_item_detail_group;
    public static final int TYPE_ITEM = R.layout.carmodel_selector_detail_item;
    private static final String TAG = "CarTypesDetailAdapter";
    private Context context;
    private List<Object> items = new ArrayList<>();

    private OnDetailClickListener listener;

    public interface OnDetailClickListener {
        void onItemClick(int position);
    }

    public CarTypesDetailAdapter(Context context, OnDetailClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen; items must be non-null.
     */
    public void setData(List<Object> items) {

        this.items.clear();

        this.items.addAll(items);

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
        // viewType is a layout id returned by getItemViewType, so it is inflated directly.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_GROUP) {

            final CarGroupBean carModelsItem = (CarGroupBean) items.get(position);
            holder.titleView.setText(carModelsItem.name);

        } else {
            final CarSummary carSummary = (CarSummary) items.get(position);
            holder.contentView.setText(carSummary.getYear() + "款 " + carSummary.getName());

            holder.priceView.setText(formatPrice(carSummary.getReferPrice()));

            String saleStatus = carSummary.getSaleState();
            // A stop-sale row replaces the price with the stop-sale word and moves the guide price
            // into offsalePriceView. Other rows hide that view, which has to be reset because the
            // holder may have shown it for an earlier row.
            if (!StringUtils.isEmpty(saleStatus) && "停销".equalsIgnoreCase(saleStatus)) {
                holder.priceView.setText("停销");
                holder.offsalePriceView.setVisibility(View.VISIBLE);
                holder.offsalePriceView.setText("指导价:" + formatPrice(carSummary.getReferPrice()));
            } else {
                holder.offsalePriceView.setVisibility(View.GONE);
                holder.priceView.setText(formatPrice(carSummary.getReferPrice()));
            }

            holder.describeView.setText(StrUtils.orEmpty(carSummary.getTrans()));

            // Header rows get no listener, so only style rows report clicks.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * An empty price becomes the placeholder. Otherwise the unit suffix is appended unless it is
     * already there: "15.98" becomes "15.98万", and "15.98万" stays unchanged.
     */
    private String formatPrice(String price){
        if (StringUtils.isEmpty(price)){
            price = "暂无";
        } else if (!price.contains("万")) {
            price = price + "万";
        }
        return price;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView priceView;
        public TextView describeView;
        public TextView offsalePriceView;
        public ImageView iconView;
        public int viewType;
        public RelativeLayout itemLayout;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            // A group holder finds only the title and itemLayout; its price and description fields
            // stay null.
            if (viewType == TYPE_GROUP) {
                titleView = (TextView) itemView.findViewById(R.id.tv_detail_title);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            } else if (viewType == TYPE_ITEM) {
                titleView = (TextView) itemView.findViewById(R.id.tv_detail_title);
                contentView = (TextView) itemView.findViewById(R.id.tv_detail_content);
                priceView = (TextView) itemView.findViewById(R.id.tv_content_price);
                describeView = (TextView) itemView.findViewById(R.id.tv_content_describe);
                offsalePriceView = itemView.findViewById(R.id.tv_offsale_price);
                itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a CarGroupBean is treated as a style row and cast to CarSummary in
        // bindItem.
        return items.get(position) instanceof CarGroupBean ? TYPE_GROUP : TYPE_ITEM;
    }

    /**
     * Returns the live list, not a copy. Changing it bypasses notifyDataSetChanged, so the caller
     * must notify afterwards.
     */
    public List<Object> getItems() {
        return items;
    }
}
