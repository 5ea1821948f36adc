/*
 * Shows a RecyclerView list of dealers, each row with name, address, an optional logo, an optional
 * distance with a divider line, a map-navigation button and a call button. Callers hand over the
 * list, a source tag and a shop type through setDealers, which replaces all three and refreshes.
 * getItemCount and bindShopItem both read that list by position. The navigation button opens an
 * external map dialog at the dealer's coordinates. The call button records a tracking click and
 * opens a contact dialog whose tracking label depends on shopType.
 */
package com.ralvadex.clues.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.GiftDealerListBean;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.clues.view.dialog.ContactDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class YiPaiShopAdapter extends RecyclerView.Adapter {
    /**
     * Null until setDealers runs; getItemCount then reports 0, so no row is bound.
     */
    private List<GiftDealerListBean.DealerBean> dealers;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Passed to both the click tracker and the contact dialog when the call button is tapped.
     */
    private String sourceFrom;
    private View itemView;
    /**
     * Chooses the tracking label in the call handler: 1 or 2 give "pushhongbao", and any other
     * value gives "hongbaodingdan".
     */
    int shopType;

    /**
     * The context is used for inflating rows and opening dialogs, and it is cast to Activity when
     * the contact dialog opens.
     */
    public YiPaiShopAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflateViewHolder ignores viewType, so every row gets the same layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ShopViewHolder.
        bindShopItem((ShopViewHolder) holder, position);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    class ShopViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;
        ImageView logoView;
        TextView distanceView;
        View lineView;
        TextView guideView;
        TextView call400View;

        public ShopViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.clues_tv_title);
            addressView = (TextView) itemView.findViewById(R.id.clues_tv_address);
            logoView = (ImageView) itemView.findViewById(R.id.clues_iv_logo);
            distanceView = (TextView) itemView.findViewById(R.id.clues_tv_destance);
            lineView = itemView.findViewById(R.id.clues_view_line);
            guideView = (TextView) itemView.findViewById(R.id.clues_map_guide);
            call400View = (TextView) itemView.findViewById(R.id.clues_map_400);
        }
    }

    public ShopViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent is still used to
        // build the layout params.
        itemView = LayoutInflater.from(context).inflate(R.layout.clues_yipai_push_shop_red, parent, false);
        return new ShopViewHolder(itemView);
    }

    public void bindShopItem(ShopViewHolder holder, int position) {
        if (!CollectionUtils.isEmpty(dealers)) {
            final GiftDealerListBean.DealerBean dealer = dealers.get(position);
            // A null entry skips the text, logo, distance and navigation binding; the call
            // listener below is still set, but its click returns at once.
            if (dealer != null) {
                String name = dealer.name;
                String address = dealer.address;
                holder.titleView.setText(ClueTextUtils.nullToEmpty(name));
                holder.addressView.setText(ClueTextUtils.nullToEmpty(address));
                // An empty logo hides the image view instead of leaving a blank slot.
                if (StringUtils.isEmpty(dealer.logo)) {
                    holder.logoView.setVisibility(View.GONE);
                } else {
                    holder.logoView.setVisibility(View.VISIBLE);
                    ImageLoader.load(dealer.logo).into(holder.logoView);
                }
                // The distance text and its divider are shown or hidden together, so the divider
                // never appears alone.
                if (StringUtils.isEmpty(dealer.distance)) {
                    holder.distanceView.setVisibility(View.GONE);
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.distanceView.setVisibility(View.VISIBLE);
                    holder.lineView.setVisibility(View.VISIBLE);
                    holder.distanceView.setText(ClueTextUtils.nullToEmpty(dealer.distance));
                }
                // 地图导航
                holder.guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ExternalMapDialog(context, PopupHelper.toDouble(dealer.latitude), PopupHelper.toDouble(dealer.longitude), ClueTextUtils.nullToEmpty(dealer.name)).show();
                    }
                });
            }
            // 400打电话
            holder.call400View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dealer == null) {
                        return;
                    }
                    // Example: with shopType 0 the else branch runs and uses "hongbaodingdan" for
                    // both the click tracking and the dialog.
                    if (1 == shopType) {
                        ClueTracker.trackClick("400dianhua", "pushhongbao", sourceFrom);
                        ContactDialog contactDialog = new ContactDialog();
                        contactDialog.setSourceFrom(sourceFrom);
                        // The cast throws ClassCastException if the adapter was built with a
                        // context that is not an Activity.
                        contactDialog.showDialog((Activity) context, ClueTextUtils.nullToEmpty(dealer.id), 1, dealer.tel, "", Eventor.currentPage(), "pushhongbao", Eventor.previousPage());
                    } else if (2 == shopType) {
                        ClueTracker.trackClick("400dianhua", "pushhongbao", sourceFrom);
                        ContactDialog contactDialog = new ContactDialog();
                        contactDialog.setSourceFrom(sourceFrom);
                        contactDialog.showDialog((Activity) context, ClueTextUtils.nullToEmpty(dealer.id), 1, dealer.tel, "", Eventor.currentPage(), "pushhongbao", Eventor.previousPage());
                    } else {
                        ClueTracker.trackClick("400dianhua", "hongbaodingdan", sourceFrom);
                        ContactDialog contactDialog = new ContactDialog();
                        contactDialog.setSourceFrom(sourceFrom);
                        contactDialog.showDialog((Activity) context, ClueTextUtils.nullToEmpty(dealer.id), 1, dealer.tel, "", Eventor.currentPage(), "hongbaodingdan", Eventor.previousPage());
                    }
                }
            });
        }
    }

    public void setDealers(List<GiftDealerListBean.DealerBean> dealers, String sourceFrom,int shopType) {
        this.dealers = dealers;
        this.sourceFrom = sourceFrom;
        this.shopType = shopType;
        // Rebinds every row, so the new sourceFrom and shopType also reach the click listeners
        // that were set earlier.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dealers == null ? 0 : dealers.size();
    }

    /**
     * Callback that delivers the chosen vendor as a GetVendorListBean.
     */
    public interface VendorSelectListener {
        void onVendorSelected(GetVendorListBean vendorListBean);
    }
}
