/*
 * Shows dealers for a price inquiry. Entries flagged isTip render as a tip line naming cityName,
 * and all other entries render as dealer rows with a check box, name, address and down price. Both
 * layouts share DealerViewHolder, which looks up every view by id, so bindItem touches only the
 * tip text for tip rows and only the dealer views for the others. Tapping a dealer row passes its
 * bean to the OnDealerClickListener, and the check box simply mirrors the bean's isSelect.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference. A null list gives 0 items, and setVendors swaps the list and refreshes
     * all rows.
     */
    private List<GetVendorListBean> vendors;

    private OnDealerClickListener clickListener;
    private final LayoutInflater inflater;
    /**
     * Read only at bind time. setCityName does not refresh, so tip rows already shown change only
     * on their next bind.
     */
    private String cityName;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DealerViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public interface OnDealerClickListener{
        void onDealerClick(GetVendorListBean dealerBean);
    }

    public DealerListAdapter(Context context, List<GetVendorListBean> vendors) {
        this.context = context;
        this.vendors = vendors;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnDealerClickListener(OnDealerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects the tip layout and 0 selects the dealer layout in createItemHolder.
        return vendors.get(position).isTip ? 1 : 0;
    }

    public DealerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = viewType == 0 ? LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_dealer_item, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_price_ask_tip, parent, false);
        return new DealerViewHolder(view);
    }

    public void bindItem(DealerViewHolder holder, int position) {
        final GetVendorListBean vendor = vendors.get(position);
        if (vendor == null || vendor.isTip) {
            // A null cityName is formatted as an empty string.
            holder.askPriceTipView.setText(String.format("以下城市经销商可售卖%s，供您询价", cityName == null ? "" : cityName));
        } else {
            // clickListener is read when the click happens, so a listener set after binding still
            // gets the event.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDealerClick(vendor);
                    }
                }
            });

            // The check box only reflects isSelect. A click does not toggle it here, so the
            // listener must update the bean and refresh the list.
            holder.checkBox.setChecked(vendor.isSelect);

            holder.nameView.setText(vendor.getVenderName());

            holder.addressView.setText(vendor.getAddr());

            // An empty or null down price shows a fixed gift text and clears the drawables.
            // Holders are recycled, so without clearing they could keep the icon from an earlier
            // row.
            if (TextUtils.isEmpty(vendor.getDownPrice())) {
                holder.downPriceView.setText("送礼包");
                holder.downPriceView.setCompoundDrawables(null, null, null, null);
            } else {
                holder.downPriceView.setText(vendor.getDownPrice());
                Drawable leftDrawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down);
                // Intrinsic bounds give the drawable its natural size, so it needs no explicit
                // bounds.
                holder.downPriceView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,
                        null, null, null);
            }
        }

    }


    public void setVendors(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.vendors == null ? 0 : this.vendors.size();
    }

    class DealerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        CheckBox checkBox;
        TextView nameView;
        TextView addressView;
        TextView downPriceView;
        TextView askPriceTipView;

        public DealerViewHolder(View view) {
            super(view);
            this.root = (RelativeLayout) view.findViewById(R.id.carmodel_rl_item);
            this.checkBox = (CheckBox) view.findViewById(R.id.carmodel_item_cb);
            this.nameView = (TextView) view.findViewById(R.id.carmodel_item_name);
            this.addressView = (TextView) view.findViewById(R.id.carmodel_item_address);
            this.downPriceView = (TextView) view.findViewById(R.id.carmodel_item_down);
            this.askPriceTipView = (TextView) view.findViewById(R.id.carmodel_tv_ask_price_tip);
        }
    }
}
