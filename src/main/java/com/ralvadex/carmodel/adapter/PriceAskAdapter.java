/*
 * Lists vendors for a price request, with two view types: tip rows (isTip) use a tip layout and
 * show a sentence built from the sell and ask labels. The other rows show a vendor's name,
 * address, discount and message marker. Both layouts share VendorViewHolder, and bindViewHolder
 * fills only the tip text for tip rows. Taps on a vendor row and on its phone text go to
 * VendorActionListener, which is read when the tap happens, so setting it after binding still
 * works.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.bean.GetVendorListBean;

import java.util.List;

public class PriceAskAdapter extends RecyclerView.Adapter {

    private Context context;
    private String askLabel;
    private String sellLabel;
    private List<GetVendorListBean> vendors;
    private VendorActionListener listener;

    private final LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVendorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createVendorViewHolder returns a VendorViewHolder for every view
        // type.
        bindViewHolder((VendorViewHolder) holder, position);
    }

    public void setAskLabel(String s) {
        askLabel = s;
    }

    public void setSellLabel(String s) {
        sellLabel = s;
    }


    /**
     * The list is kept by reference and may be null; getItemCount then reports 0.
     */
    public PriceAskAdapter(Context context, List<GetVendorListBean> vendors) {
        this.context = context;
        this.vendors = vendors;

        inflater = LayoutInflater.from(context);
    }

    public void setListener(VendorActionListener listener) {
        this.listener = listener;
    }

    public interface VendorActionListener {
        void onVendorSelected(GetVendorListBean vendor);

        void onVendorPhoneClicked(GetVendorListBean vendor);
    }

    class VendorViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        CheckBox checkBox;
        TextView nameText;
        TextView addressText;
        TextView downText;
        ImageView messageImage;
        TextView messageText;
        TextView phoneText;
        TextView askPriceTipText;

        public VendorViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.carmodel_rl_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.carmodel_item_cb);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_item_name);
            addressText = (TextView) itemView.findViewById(R.id.carmodel_item_address);
            downText = (TextView) itemView.findViewById(R.id.carmodel_item_down);
            messageText = (TextView) itemView.findViewById(R.id.carmodel_item_message);
            phoneText = (TextView) itemView.findViewById(R.id.carmodel_item_phone);
            messageImage = (ImageView) itemView.findViewById(R.id.carmodel_item_message_image);
            askPriceTipText = (TextView) itemView.findViewById(R.id.carmodel_tv_ask_price_tip);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the tip layout in createVendorViewHolder and type 0 the vendor layout.
        return vendors.get(position).isTip ? 1 : 0;
    }

    public VendorViewHolder createVendorViewHolder(ViewGroup parent, int viewType) {
        View item = viewType == 0 ? LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_price_ask, parent, false)
                : LayoutInflater.from(context).inflate(R.layout.carmodel_adapter_price_ask_tip, parent, false);
        return new VendorViewHolder(item);
    }

    public void bindViewHolder(VendorViewHolder holder, final int position) {
        final GetVendorListBean vendor = vendors.get(position);
        if (vendor == null || vendor.isTip) {
            // A null or empty askLabel falls back to the default word 询价. The early return leaves
            // tip rows (and null entries) without click handlers.
            holder.askPriceTipText.setText(String.format("以下城市经销商可售卖%s，供您%s", sellLabel, TextUtils.isEmpty(askLabel) ? "询价" : askLabel));
            return;
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVendorSelected(vendor);
                }
            }
        });

        holder.checkBox.setChecked(vendor.isSelect);
        holder.nameText.setText(vendor.getVenderName());
        holder.addressText.setText(vendor.getAddr());

        // With no down price the row shows a gift text and clears the left drawable, which a
        // recycled holder may still carry; otherwise the price is shown with the down icon at its
        // intrinsic size.
        if (TextUtils.isEmpty(vendor.getDownPrice())) {
            holder.downText.setText("送礼包");
            holder.downText.setCompoundDrawables(null, null, null, null);
        } else {
            holder.downText.setText(vendor.getDownPrice());
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_down);
            holder.downText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }

        // Only a price value of exactly 1 shows the message icon and text; both branches set
        // visibility because holders are reused.
        if (1 == vendor.getPrice()) {
            holder.messageImage.setVisibility(View.VISIBLE);
            holder.messageText.setVisibility(View.VISIBLE);
        }else{
            holder.messageImage.setVisibility(View.GONE);
            holder.messageText.setVisibility(View.GONE);
        }
        holder.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVendorPhoneClicked(vendor);
                }
            }
        });
    }

    /**
     * The new list replaces the old one by reference and the whole list is redrawn.
     */
    public void setVendors(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == vendors ? 0 : vendors.size();
    }
}
