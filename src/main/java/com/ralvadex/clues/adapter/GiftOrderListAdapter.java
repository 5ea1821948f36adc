/*
 * Shows gift-coupon orders in a RecyclerView, one row per GiftCouponOrderOverallBean, each pairing
 * an order with an activity record (active). onBindViewHolder hands the bean to
 * ViewHolder.bindData. bindData fills date and status from the order, lets updateButtons decide
 * which of two action buttons appear, and fills cover, title and amount from active: red-packet
 * style when active.push is 1, product style otherwise. The adapter owns the orders list:
 * setOrders replaces its contents and addOrders appends, each followed by a full refresh. Row
 * clicks go to an optional OnOrderClickListener with the bean at that position.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import helper.OrderButtonHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.bean.GiftCouponOrderBean;
import com.ralvadex.clues.bean.GiftCouponOrderOverallBean;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String DEFAULT_TYPE = "2";
    /**
     * Never reassigned, so setOrders and addOrders copy into this same list rather than keeping
     * the caller's list.
     */
    private List<GiftCouponOrderOverallBean> orders = new ArrayList<>();
    private Context context;
    private OnOrderClickListener clickListener;

    public GiftOrderListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, so viewType is not read.
        View view = LayoutInflater.from(context).inflate(R.layout.clues_gift_coupon_order_item_view, parent, false);

        return new GiftOrderListAdapter.ViewHolder(view);

    }

    /**
     * Holds the row's views, assigned by ButterKnife.bind in the constructor, and renders one bean
     * into them; the fields are package-private so the binding class can set them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.drarono.autofast.R.layout.carmodel_home_newcar_header)
        TextView cluesTvMoney;
        @BindView(com.drarono.autofast.R.layout.carmodel_home_newcar_header_avorite)
        TextView mCluesTvName;
        @BindView(com.drarono.autofast.R.layout.carmodel_invoice_empty_view)
        TextView mCluesTvStatus;
        @BindView(com.drarono.autofast.R.layout.carmodel_fragment_serial_list)
        TextView mCluesTvDate;
        @BindView(com.drarono.autofast.R.layout.carmodel_fragment_index)
        TextView mTvAmount;
        @BindView(com.drarono.autofast.R.layout.carmodel_activity_instruction)
        ImageView mCluesIvCover;
        @BindView(com.drarono.autofast.R.layout.carmodel_card_img_item)
        RelativeLayout mCluesRlBottom;
        @BindView(com.ralvadex.ui.R.layout.abc_expanded_menu_layout)
        TextView mBtn1;
        @BindView(com.ralvadex.ui.R.layout.abc_list_menu_item_checkbox)
        TextView mBtn2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * position is accepted but not read. The date and status views are set on both branches so
         * a recycled row never keeps old order text; when active is null, the cover, name and
         * amount views are left as they were.
         */
        public void bindData(GiftCouponOrderOverallBean order, int position) {

            GiftCouponOrderBean taidanOrder = order.order;
            GiftCouponBigBean active = order.active;

            if (taidanOrder != null) {
                mCluesTvDate.setText("下单时间: " + taidanOrder.getOrderTime());
                mCluesTvStatus.setText(taidanOrder.orderStatusName);

                // Status code "5" gets the red text colour; every other code, including null, gets
                // the dark default.
                if(TextUtils.equals(taidanOrder.orderStatus,"5")){
                    mCluesTvStatus.setTextColor(ColorUtils.getColor(R.color.clues_c_FF4B3B));
                }else {
                    mCluesTvStatus.setTextColor(ColorUtils.getColor(R.color.clues_c_222222));
                }
            } else {
                // Clearing text and colour here keeps a recycled row from showing the previous
                // order's date and status.
                mCluesTvDate.setText("");
                mCluesTvStatus.setText("");
                mCluesTvStatus.setTextColor(ColorUtils.getColor(R.color.clues_c_222222));
            }

            // Called before the active check so the buttons are reset even when active is null.
            updateButtons(taidanOrder, active);
            if (active != null) {
                // push == 1 selects the red-packet look: a fixed cover and name, the first
                // coupon's amount in cluesTvMoney, and mTvAmount hidden.
                if (1 == active.push) {
                    String couponAmount = "";
                    List<GiftCouponBean> couponList = active.couponList;
                    // Only the first coupon is read; an empty list, a null first entry or an empty
                    // amount leaves couponAmount empty and the money text blank.
                    if (!CollectionUtils.isEmpty(couponList)) {
                        GiftCouponBean firstCoupon = couponList.get(0);
                        if (firstCoupon != null) {
                            couponAmount = firstCoupon.couponAmount;
                        }
                    }

                    if (TextUtils.isEmpty(couponAmount)) {
                        cluesTvMoney.setText("");
                    } else {
                        // For an amount "50" this gives "¥50", and the 18dp span covers index 0 to
                        // 1, so only the currency sign is enlarged.
                        String priceText = "\u00A5" + couponAmount;
                        final SpannableString s = new SpannableString(priceText);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ResourceUtils.dp2px(18f));
                        s.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        cluesTvMoney.setText(s);
                    }
                    mCluesIvCover.setImageResource(R.drawable.clues_bg_hb_small);
                    mTvAmount.setVisibility(View.GONE);
                    cluesTvMoney.setVisibility(View.VISIBLE);
                    mCluesTvName.setText("示例到店红包");
                } else {
                    // Otherwise the white image loads with a light placeholder and mTvAmount shows
                    // the pay amount. Type 1 gets a gift title; any other type names the largest
                    // coupon amount, e.g. coupons "20" and "50" give a title ending in "额外返50元现金".
                    ImageLoader.load(active.whiteImg).placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(mCluesIvCover);
                    mTvAmount.setVisibility(View.VISIBLE);
                    if (1 == active.type) {
                        mCluesTvName.setText("购" + ClueTextUtils.formatText(active.getSerialName()) + "享示例专属购车礼");
                    } else {
                        mCluesTvName.setText("购" + ClueTextUtils.formatText(active.getSerialName()) + "额外返" + getMaxCouponAmount(active.couponList) + "元现金");
                    }
                    mTvAmount.setText(buildPriceText(active.getPayAmount()));
                    cluesTvMoney.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Hides both buttons, then reveals them by rule. mBtn2 gets the withdrawal text when type
         * is 1 and any coupon has status "2". Outside the push case, the order's action text from
         * OrderButtonHelper then goes to mBtn1 if mBtn2 is taken, or to mBtn2 otherwise.
         */
        private void updateButtons(GiftCouponOrderBean order, GiftCouponBigBean active) {
            // Stays 0 when active is null, so OrderButtonHelper receives type 0 for an order
            // without an activity.
            int couponType = 0;
            mBtn1.setVisibility(View.GONE);
            mBtn2.setVisibility(View.GONE);
            // In the push case the order's status never adds a button; only the withdrawal button
            // can appear.
            if (active != null && 1 == active.push) {
                if (active != null) {
                    List<GiftCouponBean> couponList = active.getCouponList();
                    couponType = active.getType();
                    if (couponType == 1 && !CollectionUtils.isEmpty(couponList)) {
                        boolean isAvailable = false;
                        // One coupon with status "2" is enough; the loop stops at the first match.
                        for (GiftCouponBean bean : couponList) {
                            if (TextUtils.equals(bean.couponStatus, "2")) {
                                isAvailable = true;
                                break;
                            }
                        }
                        if (isAvailable) {
                            mBtn2.setVisibility(View.VISIBLE);
                            mBtn2.setText("微信提现");
                        }
                    }
                }
            } else {
                if (active != null) {
                    List<GiftCouponBean> couponList = active.getCouponList();
                    couponType = active.getType();
                    if (couponType == 1 && !CollectionUtils.isEmpty(couponList)) {
                        boolean isAvailable = false;
                        for (GiftCouponBean bean : couponList) {
                            if (TextUtils.equals(bean.couponStatus, "2")) {
                                isAvailable = true;
                                break;
                            }
                        }
                        if (isAvailable) {
                            mBtn2.setVisibility(View.VISIBLE);
                            mBtn2.setText("微信提现");
                        }
                    }
                }
                if (order != null) {
                    String action = OrderButtonHelper.getButtonText(couponType, order.orderStatus);
                    if (!TextUtils.isEmpty(action)) {
                        // The order action takes mBtn1 only when mBtn2 already shows withdrawal,
                        // so a row with a single button always shows it in mBtn2.
                        if (mBtn2.getVisibility() == View.VISIBLE) {
                            mBtn1.setVisibility(View.VISIBLE);
                            mBtn1.setText(action);
                        } else {
                            mBtn2.setVisibility(View.VISIBLE);
                            mBtn2.setText(action);
                        }
                    }
                }
            }
            // Hiding the container when both buttons are GONE leaves a row without buttons with no
            // bottom strip.
            if (mBtn1.getVisibility() == View.GONE && mBtn2.getVisibility() == View.GONE) {
                mCluesRlBottom.setVisibility(View.GONE);
            } else {
                mCluesRlBottom.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Returns payAmount in red at 16dp followed by a 12dp "元"; e.g. "199" gives "199元", with
         * the red and 16dp spans over indexes 0 to 3 and the 12dp span over 3 to 4. The colour
         * span is set before "元" is appended and is exclusive at its end, so the unit keeps the
         * default colour.
         */
        private SpannableStringBuilder buildPriceText(String payAmount) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(payAmount);
            builder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.clues_c_FF4B3B)), 0,
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(16f)), 0, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("元");
            builder.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(12f)), builder.length() - 1, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindData(orders.get(position), position);
        // Each bind sets a new listener, replacing the one from the row's previous use; it reads
        // orders at the bound position only when clicked.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onOrderClick(orders.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        // orders is never null here, so an empty list gives 0 rows.
        return CollectionUtils.isEmpty(orders) ? 0 : orders.size();
    }

    public List<GiftCouponOrderOverallBean> getOrders() {
        // Returns the adapter's own list, so a caller that modifies it changes the rows without
        // any refresh call.
        return orders == null ? new ArrayList<>() : orders;
    }


    /**
     * Clearing and then copying keeps the field's list; a null argument makes addAll throw after
     * the list is already cleared.
     */
    public void setOrders(List<GiftCouponOrderOverallBean> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the existing rows; notifyDataSetChanged redraws every row, not only the new ones.
     */
    public void addOrders(List<GiftCouponOrderOverallBean> orders) {
        this.orders.addAll(orders);
        this.notifyDataSetChanged();
    }

    /**
     * Parses each couponAmount with PopupHelper.parseInt and keeps the largest; e.g. "30", "80",
     * "50" returns "80". An empty or null list gives "0", and because the maximum starts at 0, a
     * negative amount never wins.
     */
    private static String getMaxCouponAmount(List<GiftCouponBean> couponList) {
        int couponAmount = 0;
        if (!CollectionUtils.isEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                int amount = PopupHelper.parseInt(couponList.get(i).couponAmount);
                if (amount >= couponAmount) {
                    couponAmount = amount;
                }
            }
        }
        return "" + couponAmount;
    }


    public void setClickListener(OnOrderClickListener listener) {
        this.clickListener = listener;
    }


    /**
     * Receives the whole bean of the clicked row, not just its position.
     */
    public interface OnOrderClickListener {
        void onOrderClick(GiftCouponOrderOverallBean order);
    }

}
