/*
 * RecyclerView adapter that draws gift coupons as red-packet cards, using one layout for every
 * row. couponType decides the card style. Type 1 shows the coupon name in the moka text with the
 * gcl label on a yellow background and hides amount, unit and description. Any other type shows
 * the amount at a fixed large size with its unit and the name below it, on a different background.
 * Both styles show the tip in the bottom text in a style-specific colour, and every string passes
 * through ClueTextUtils.process. setCoupons replaces the list and rebinds all rows.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

public class YiPaiRedListAdapter extends RecyclerView.Adapter<YiPaiRedListAdapter.RedPacketViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Overwritten on each holder creation, so it only ever refers to the most recently inflated
     * card.
     */
    private View currentView;

    private List<GiftCouponBean> coupons;

    public YiPaiRedListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RedPacketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    public RedPacketViewHolder inflateItemView(ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.clues_yipai_red_packet_layout, parent, false);
        return new RedPacketViewHolder(currentView);
    }


    @Override
    public void onBindViewHolder(RedPacketViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Passed to TextView.setTextSize(float), which takes scaled pixels; it is reapplied on every
     * non-type-1 bind.
     */
    private static final float TEXT_SIZE_MAX = 40f;

    public void bindItem(RedPacketViewHolder holder, int position) {
        // Returns when the list is null or empty; getItemCount already reports 0 for null, so this
        // mainly guards an emptied list.
        if (CollectionUtils.isEmpty(coupons)) {
            return;
        }
        GiftCouponBean couponBean = coupons.get(position);
        String couponAmount = couponBean.getCouponAmount();
        String couponName = couponBean.getCouponName();
        String couponTip = couponBean.getCouponTip();
        int couponType = couponBean.couponType;
        int couponAmountType = couponBean.couponAmountType;
        // Both branches set the visibility of every view and the bottom text colour, so a recycled
        // holder switches cleanly between the two card styles.
        if (1 == couponType) {
            holder.mokaText.setText(ClueTextUtils.process(couponName));
            holder.moneyText.setVisibility(View.GONE);
            holder.describeText.setVisibility(View.GONE);
            holder.bottomText.setVisibility(View.VISIBLE);
            holder.bottomText.setText(ClueTextUtils.process(couponTip));
            holder.bottomText.setTextColor(ContextCompat.getColor(context, R.color.clues_color_ffffff));
            holder.unitText.setVisibility(View.GONE);
            holder.gclText.setVisibility(View.VISIBLE);
            holder.mokaText.setVisibility(View.VISIBLE);
            holder.bagIcon.setBackgroundResource(R.drawable.clues_bg_hb_yellow);
        } else {
            holder.bottomText.setTextColor(ContextCompat.getColor(context, R.color.clues_c_FFBBBB));
            holder.bagIcon.setBackgroundResource(R.drawable.clues_bg_hb_multiple_yp);
            holder.unitText.setVisibility(View.VISIBLE);
            holder.moneyText.setTextSize(TEXT_SIZE_MAX);
            holder.moneyText.setVisibility(View.VISIBLE);
            holder.describeText.setVisibility(View.VISIBLE);
            holder.bottomText.setVisibility(View.VISIBLE);
            holder.bottomText.setText(ClueTextUtils.process(couponTip));
            holder.gclText.setVisibility(View.GONE);
            holder.mokaText.setVisibility(View.GONE);
            holder.moneyText.setText(ClueTextUtils.process(couponAmount));
            holder.describeText.setText(ClueTextUtils.process(couponName));
        }
    }

    /**
     * Keeps the caller's list reference and rebinds all rows; passing null makes the list show no
     * items.
     */
    public void setCoupons(List<GiftCouponBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        TextView moneyText;
        TextView describeText;
        TextView bottomText;
        TextView unitText;
        TextView mokaText;
        TextView gclText;
        ImageView bagIcon; // 背景

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            moneyText = (TextView) itemView.findViewById(R.id.clues_tv_money);
            describeText = (TextView) itemView.findViewById(R.id.clues_tv_describe);
            bottomText = (TextView) itemView.findViewById(R.id.clues_tv_bottom);
            unitText = (TextView) itemView.findViewById(R.id.clues_tv_unit);
            mokaText = (TextView) itemView.findViewById(R.id.clues_tv_moka_text);
            gclText = (TextView) itemView.findViewById(R.id.clues_tv_gcl);
            bagIcon = (ImageView) itemView.findViewById(R.id.clues_iv_bag);
        }
    }

    /**
     * Hands a clicked GetVendorListBean to the implementer.
     */
    public interface OnVendorClickListener {
        void onVendorClick(GetVendorListBean vendorBean);
    }
}
