/*
 * RecyclerView adapter for a dialog list of vendor beans. Each bean's typeItem picks one of three
 * row kinds. Type 1 is a tip line built from the series name and action text. Type 2 is a compact
 * row with its own check box. Any other value gives a full dealer row with name, address, price or
 * gift badge, message indicator, extra text and a phone button. setVendors swaps the list and
 * rebinds everything, and taps are only forwarded to OnItemActionListener. The adapter never
 * changes a bean's selected flag itself, so the caller updates the bean and refreshes.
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
import com.ralvadex.clues.widget.verificationview.ContentRelativeLayout;

import java.util.List;

public class PriceAskDialogAdapter extends RecyclerView.Adapter<PriceAskDialogAdapter.DealerViewHolder> {
    private final LayoutInflater inflater;
    private Context context;
    private List<GetVendorListBean> vendors;
    private OnItemActionListener itemActionListener;
    private String actionText;
    private String seriesName;

    /**
     * Read when a type-1 tip row is bound, so set it before setVendors or refresh afterwards for
     * the tip to change.
     */
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * Read at bind time like actionText; a null series name is formatted by String.format as the
     * text "null".
     */
    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public PriceAskDialogAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItemActionListener(OnItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * The view type is the bean's typeItem, so inflateItemView and bindItem branch on the same
     * numbers: 1 for the tip row, 2 for the compact row, and anything else for the full dealer
     * row.
     */
    @Override
    public int getItemViewType(int position) {

        return vendors.get(position).typeItem;
    }

    @Override
    public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    /**
     * Values other than 1 and 2, including 0 or negatives, all fall through to the full dealer
     * layout.
     */
    public DealerViewHolder inflateItemView(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.clues_adapter_dealer_youxan_item, parent, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.clues_adapter_price_ask_tip, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.clues_adapter_price_ask, parent, false);
        }
        return new DealerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Each branch touches only the holder fields that exist in the layout inflated for that type.
     */
    public void bindItem(DealerViewHolder holder, int position) {
        GetVendorListBean vendor = vendors.get(position);
        if (vendor == null) {
            return;
        }
        if (1 == vendor.typeItem) {
            // For example, series name S with an empty action text gives the tip ending in 供您询价; a
            // non-empty action text replaces 询价.
            String text = String.format("以下城市经销商可售卖%s，供您%s", seriesName,
                    TextUtils.isEmpty(actionText) ? "询价" : actionText);
            holder.askPriceTipText.setText(text);
        } else if (2 == vendor.typeItem) {

            holder.contentLayout.setSerialId(vendor.serialId);
            // Listeners are reattached on every bind because holders are recycled, and each
            // closure captures this row's bean.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PriceAskDialogAdapter.this.itemActionListener != null) {
                        itemActionListener.onItemSelect(vendor);
                    }
                }
            });
            // Only selected == 1 shows as checked; any other value, including 0, leaves the box
            // unchecked.
            holder.checkBoxAlt.setChecked(vendor.selected == 1);
        } else {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PriceAskDialogAdapter.this.itemActionListener != null) {
                        itemActionListener.onItemSelect(vendor);
                    }
                }
            });
            holder.checkBox.setChecked(vendor.selected == 1);
            holder.nameText.setText(vendor.getVenderName());
            holder.addressText.setText(vendor.getAddr());
            // A non-empty down price wins and shows with the down-arrow icon. Otherwise the badge
            // reads 送礼包 only when present is "1", and it is hidden for any other value.
            if (TextUtils.isEmpty(vendor.getDownPrice())) {
                //是否有礼包，1为有，其它为无
                if ("1".equals(vendor.getPresent())) {
                    holder.downPriceText.setVisibility(View.VISIBLE);
                    holder.downPriceText.setText("送礼包");
                } else {
                    holder.downPriceText.setText("");
                    holder.downPriceText.setVisibility(View.GONE);
                }
                // Clearing the drawable matters because a recycled row may still carry the
                // down-arrow icon from an earlier price row.
                holder.downPriceText.setCompoundDrawables(null, null, null, null);
            } else {
                holder.downPriceText.setVisibility(View.VISIBLE);
                holder.downPriceText.setText(vendor.getDownPrice());
                holder.downPriceText.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.clues_xuanche_ico_down), null, null, null);
            }
            // The message icon and text show or hide together, and only a price flag of exactly 1
            // shows them.
            if (vendor.getPrice() == 1) {
                holder.messageIcon.setVisibility(View.VISIBLE);
                holder.messageText.setVisibility(View.VISIBLE);
            } else {
                holder.messageIcon.setVisibility(View.GONE);
                holder.messageText.setVisibility(View.GONE);
            }
            String showText = vendor.getShowText();
            if (TextUtils.isEmpty(showText)) {
                holder.showText.setVisibility(View.GONE);
            } else {
                holder.showText.setVisibility(View.VISIBLE);
                holder.showText.setText(showText);
            }
            // Phone taps go to onPhoneClick, separate from the row tap that reports selection
            // through onItemSelect.
            holder.phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PriceAskDialogAdapter.this.itemActionListener != null) {
                        itemActionListener.onPhoneClick(vendor);
                    }
                }
            });
        }
    }

    /**
     * Stores the caller's list reference and rebinds all rows; passing null makes the list show no
     * items.
     */
    public void setVendors(List<GetVendorListBean> vendors) {
        this.vendors = vendors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vendors == null ? 0 : vendors.size();
    }

    /**
     * Every id is looked up whatever layout was inflated; ids missing from that layout yield null
     * fields, which are safe only because bindItem reads just the fields of the matching type.
     */
    class DealerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ContentRelativeLayout contentLayout;
        CheckBox checkBox;
        CheckBox checkBoxAlt;
        TextView nameText;
        TextView addressText;
        TextView downPriceText;
        TextView messageText;
        TextView phoneText;
        ImageView messageIcon;
        TextView askPriceTipText;
        TextView showText;

        public DealerViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.clues_rl_item);
            contentLayout = (ContentRelativeLayout) itemView.findViewById(R.id.clues_rl_item2);
            checkBox = (CheckBox) itemView.findViewById(R.id.clues_item_cb);
            checkBoxAlt = (CheckBox) itemView.findViewById(R.id.clues_item_cb2);
            nameText = (TextView) itemView.findViewById(R.id.clues_item_name);
            addressText = (TextView) itemView.findViewById(R.id.clues_item_address);
            downPriceText = (TextView) itemView.findViewById(R.id.clues_item_down);
            messageText = (TextView) itemView.findViewById(R.id.clues_item_message);
            phoneText = (TextView) itemView.findViewById(R.id.clues_item_phone);
            messageIcon = (ImageView) itemView.findViewById(R.id.clues_item_message_image);
            askPriceTipText = (TextView) itemView.findViewById(R.id.clues_tv_ask_price_tip);
            showText = (TextView) itemView.findViewById(R.id.clues_showtext);
        }
    }

    /**
     * Callbacks receive the bound bean itself; they are not called when no listener is set.
     */
    public interface OnItemActionListener {
        void onItemSelect(GetVendorListBean vendor);

        void onPhoneClick(GetVendorListBean vendor);
    }
}
