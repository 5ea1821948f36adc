/*
 * Feeds a RecyclerView of dealers in which each entry flagged isTip renders as a one-line notice
 * naming the city, and every other entry renders as a dealer row with checkbox, name, address and
 * a down-price label. getItemViewType derives the type from isTip, onCreateViewHolder inflates the
 * matching layout, and bindViewHolder fills either the row or the notice through one holder class.
 * Row taps go to the listener given to setClickListener, and setVendors swaps the list and redraws
 * everything.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero; the other methods index it directly
     * and rely on RecyclerView asking only for positions below that count.
     */
    private List<GetVendorListBean> vendors;

    private final LayoutInflater inflater;
    /**
     * Read only when a notice row is bound; changing it does not refresh rows already on screen.
     */
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public DealerListAdapter(Context context, List<GetVendorListBean> vendors) {
        this.context = context;
        this.vendors = vendors;

        inflater = LayoutInflater.from(context);
    }

    private OnDealerClickListener clickListener;

    public interface OnDealerClickListener {
        void onDealerClick(GetVendorListBean dealer);
    }

    public void setClickListener(OnDealerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for notice entries and 0 for dealer rows; onCreateViewHolder depends on exactly
        // these two values.
        return vendors.get(position).isTip ? 1 : 0;
    }

    @Override
    public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = null;

        // Any type other than 0 gets the notice layout.
        if (viewType == 0) {
            inflate = LayoutInflater.from(context).inflate(R.layout.clues_adapter_dealer_item, parent, false);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.clues_adapter_price_ask_tip, parent, false);
        }

        return new DealerViewHolder(inflate);
    }

    /**
     * One holder serves both layouts, and fields whose id is absent from the inflated layout stay
     * null, so each bind branch must touch only views of its own layout.
     */
    class DealerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        CheckBox checkBox;
        TextView nameView;
        TextView addressView;
        TextView downView;
        TextView askPriceTipView;

        public DealerViewHolder(View inflate) {
            super(inflate);

            itemLayout = (RelativeLayout) inflate.findViewById(R.id.clues_rl_item);
            checkBox = (CheckBox) inflate.findViewById(R.id.clues_item_cb);
            nameView = (TextView) inflate.findViewById(R.id.clues_item_name);
            addressView = (TextView) inflate.findViewById(R.id.clues_item_address);
            downView = (TextView) inflate.findViewById(R.id.clues_item_down);
            askPriceTipView = (TextView) inflate.findViewById(R.id.clues_tv_ask_price_tip);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DealerViewHolder viewHolder = (DealerViewHolder) holder;
        bindViewHolder(viewHolder, position);

    }

    public void bindViewHolder(DealerViewHolder holder, int position) {
        final GetVendorListBean vendor = vendors.get(position);
        // The listener is reattached on every bind so that a recycled holder reports the dealer
        // now at this position, not the one it showed before.
        if (vendor != null && !vendor.isTip) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDealerClick(vendor);
                    }
                }
            });
            // Set from isSelect on every bind, so selection state lives in the bean and not in the
            // view.
            holder.checkBox.setChecked(vendor.isSelect);
            holder.nameView.setText(vendor.getVenderName());
            holder.addressView.setText(vendor.getAddr());
            // With no down price the label shows fixed text and its icon is cleared; otherwise it
            // shows the price with the down icon on the left. Both branches set the drawable so a
            // recycled view never keeps the other state.
            if (TextUtils.isEmpty(vendor.getDownPrice())) {
                holder.downView.setText("送礼包");
                holder.downView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.downView.setText(vendor.getDownPrice());
                holder.downView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.clues_xuanche_ico_down), null, null, null);
            }
        } else {
            // A null cityName is replaced by an empty string, because String.format would
            // otherwise print the word null.
            holder.askPriceTipView.setText(String.format("以下城市经销商可售卖%s，供您询价", cityName == null ? "" : cityName));
        }

    }

    /**
     * Keeps the passed reference rather than a copy, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setVendors(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }

}
