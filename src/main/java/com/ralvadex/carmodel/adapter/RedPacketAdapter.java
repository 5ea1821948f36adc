/*
 * Shows coupons in a list where each row has the coupon name and an amount drawn with a small
 * currency sign and a larger number. A divider separates rows but is hidden under the last one.
 * Taps go to an optional OnCouponClickListener with the position and the coupon. The coupon list
 * and listener can be swapped after construction, and a null list means zero rows.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeRedPacketBean;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter<RedPacketAdapter.ViewHolder> {

    /**
     * May be null. Clicks are then ignored.
     */
    private OnCouponClickListener listener;

    public RedPacketAdapter(Context context, List<MultiTypeRedPacketBean.CouponListBean> coupons, OnCouponClickListener listener) {
        this.context = context;
        this.coupons = coupons;
        this.listener = listener;
    }

    private Context context;
    private List<MultiTypeRedPacketBean.CouponListBean> coupons;

    /**
     * Same count as getItemCount, with null counted as zero.
     */
    public int getCouponCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Returns the coupon at pos. There is no null or range check here, unlike the bind path.
     */
    public Object getItem(int pos) {
        return coupons.get(pos);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_red_packet_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Guards against a null list and against a position beyond the list, for example after
        // setCoupons shrank it before a refresh.
        if (coupons == null || position >= coupons.size()) {
            return;
        }
        final MultiTypeRedPacketBean.CouponListBean bean = coupons.get(position);
        if (bean == null) {
            return;
        }
        String name = bean.getCouponName();
        holder.titleView.setText(name == null ? "" : name);
        // Builds the price text. It stays empty when there is no amount, so a recycled row shows
        // no price.
        SpannableStringBuilder sb = new SpannableStringBuilder("");
        String price = bean.getCouponAmount();
        if (!TextUtils.isEmpty(price)) {
            sb.append("¥");
            // The span covers index 0 to 1, which is the currency sign only. For "50" the text is
            // "¥50", with 18sp on 0..1 and 32sp on 1..3.
            sb.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp(18.0F)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(price);
            sb.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp(32.0F)), 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.priceView.setText(sb);
        // Hides the divider under the final row only. Visibility is set in both branches so a
        // recycled row never keeps the wrong state.
        if (position == coupons.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind and captures this bind's position and bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Only swaps the reference. The caller must refresh the adapter so the rows match the new
     * list.
     */
    public void setCoupons(List<MultiTypeRedPacketBean.CouponListBean> coupons) {
        this.coupons = coupons;
    }

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fields are package-private so the adapter can reach them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView priceView;
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.carmodel_tv_title);
            priceView = itemView.findViewById(R.id.carmodel_tv_price);
            lineView = itemView.findViewById(R.id.carmodel_view_line);
        }
    }

    /**
     * Receives the tapped row's position and its coupon.
     */
    public interface OnCouponClickListener {
        void onCouponClick(int position, MultiTypeRedPacketBean.CouponListBean couponListBean);
    }
}
