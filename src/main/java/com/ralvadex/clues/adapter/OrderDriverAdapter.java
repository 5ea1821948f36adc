/*
 * Feeds a RecyclerView of dealers using the same two-kind scheme as DealerListAdapter. Entries
 * flagged isTip render as a notice built from the city and an action word, and all others render
 * as a dealer row with checkbox, name, address, down-price label, an optional message badge and a
 * phone button. Row taps and phone taps both go to one OnOrderItemClickListener, and setVendors
 * replaces the list and rebinds every row.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

public class OrderDriverAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, giving zero items; other methods index it only for positions below
     * getItemCount.
     */
    private List<GetVendorListBean> vendors;

    private final LayoutInflater inflater;
    /**
     * cityName and actionName are read only when a notice row is bound; setting them does not
     * refresh rows already on screen.
     */
    private String cityName;
    private String actionName;

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public OrderDriverAdapter(Context context, List<GetVendorListBean> vendors) {
        this.context = context;
        this.vendors = vendors;

        inflater = LayoutInflater.from(context);
    }

    private OnOrderItemClickListener clickListener;

    /**
     * Receives both kinds of tap on dealer rows; notice rows get no listeners, so it is never
     * called for them.
     */
    public interface OnOrderItemClickListener {
        void onItemClick(GetVendorListBean priceAsk);

        void onVendorPhoneClick(GetVendorListBean priceAsk);
    }

    public void setClickListener(OnOrderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for notice entries and 0 for dealer rows, matching the check in
        // onCreateViewHolder.
        return vendors.get(position).isTip ? 1 : 0;
    }

    @Override
    public OrderDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = null;

        // Any type other than 0 gets the notice layout.
        if (viewType == 0) {
            inflate = LayoutInflater.from(context).inflate(R.layout.clues_adapter_order_driver, parent, false);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.clues_adapter_order_driver_tip, parent, false);
        }

        return new OrderDriverViewHolder(inflate);
    }

    /**
     * Shared by both layouts; views whose id is missing from the inflated layout remain null, so
     * binding touches only the fields of the matching kind.
     */
    class OrderDriverViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        CheckBox checkBox;
        TextView nameView;
        TextView addressView;
        TextView downView;
        TextView messageView;
        TextView phoneView;
        ImageView messageImage;
        TextView askPriceTipView;

        public OrderDriverViewHolder(View inflate) {
            super(inflate);

            itemLayout = (RelativeLayout) inflate.findViewById(R.id.clues_rl_item);
            checkBox = (CheckBox) inflate.findViewById(R.id.clues_item_cb);
            nameView = (TextView) inflate.findViewById(R.id.clues_item_name);
            addressView = (TextView) inflate.findViewById(R.id.clues_item_address);
            downView = (TextView) inflate.findViewById(R.id.clues_item_down);
            messageView = (TextView) inflate.findViewById(R.id.clues_item_message);
            phoneView = (TextView) inflate.findViewById(R.id.clues_item_phone);
            messageImage = (ImageView) inflate.findViewById(R.id.clues_item_message_image);
            askPriceTipView = (TextView) inflate.findViewById(R.id.clues_tv_ask_price_tip);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OrderDriverViewHolder viewHolder = (OrderDriverViewHolder) holder;
        bindViewHolder(viewHolder, position);

    }

    public void bindViewHolder(OrderDriverViewHolder holder, int position) {
        final GetVendorListBean vendor = vendors.get(position);
        // The row listener is replaced on every bind, so a recycled holder always reports the
        // dealer now at this position.
        if (vendor != null && !vendor.isTip) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(vendor);
                    }
                }
            });
            // Driven from isSelect on every bind; the bean, not the checkbox, holds the selection.
            holder.checkBox.setChecked(vendor.isSelect);
            holder.nameView.setText(vendor.getVenderName());
            holder.addressView.setText(vendor.getAddr());
            // An empty or null down price shows fixed text with no icon, and otherwise the price
            // with the down icon. Both branches set the drawable so recycled views stay
            // consistent.
            if (TextUtils.isEmpty(vendor.getDownPrice())) {
                holder.downView.setText("送礼包");
                holder.downView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.downView.setText(vendor.getDownPrice());
                holder.downView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.clues_xuanche_ico_down), null, null, null);
            }

            // A price value of exactly 1 shows the message text and icon; any other value hides
            // both with GONE, which also frees their space. Setting them on every bind keeps a
            // stale badge off recycled holders.
            if (vendor.getPrice() == 1) {
                holder.messageImage.setVisibility(View.VISIBLE);
                holder.messageView.setVisibility(View.VISIBLE);
            } else {
                holder.messageImage.setVisibility(View.GONE);
                holder.messageView.setVisibility(View.GONE);
            }

            // Phone taps go to onVendorPhoneClick, separately from the whole-row onItemClick.
            holder.phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onVendorPhoneClick(vendor);
                    }
                }
            });

        } else {
            // actionName falls back to a fixed default word when null or empty; for example,
            // actionName "X" with cityName "A" fills the two placeholders with A and X.
            holder.askPriceTipView.setText(String.format("以下城市经销商可售卖%s，供您%s", cityName, TextUtils.isEmpty(actionName) ? "试驾" : actionName));
        }

    }

    /**
     * Stores the reference as given and rebinds all rows through notifyDataSetChanged.
     */
    public void setVendors(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers the time before any list is set.
        return vendors == null ? 0 : vendors.size();
    }

}
