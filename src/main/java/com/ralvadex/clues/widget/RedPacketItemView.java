/*
 * Shows one coupon as a card: the constructor inflates the coupon layout into this FrameLayout and
 * caches its text and image views. bindCoupon then fills the card from a GiftCouponBean. The
 * coupon type chooses the background image and how the amount is styled. The fromType argument
 * decides whether the status text on the right is shown. The view can be bound again, and each
 * call overwrites only the views it reaches.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.utils.ClueTextUtils;

public class RedPacketItemView extends FrameLayout {

    private TextView moneyView;
    private TextView titleView;
    private TextView tipsView;
    private TextView rightTextView;
    private Context context;
    private View rootView;
    private ImageView backgroundView;

    public RedPacketItemView(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initViews because initViews runs inside this constructor
        // and inflates with it.
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children to this view, so the returned
        // view is this and the lookups below search those children.
        rootView = inflate(context, R.layout.clues_red_packet_item_view, this);
        moneyView = (TextView) rootView.findViewById(R.id.clues_tv_money);
        titleView = (TextView) rootView.findViewById(R.id.clues_tv_red_packet_title);
        tipsView = (TextView) rootView.findViewById(R.id.clues_tv_red_packet_title_tips);
        rightTextView = (TextView) rootView.findViewById(R.id.clues_tv_red_packet_title_right_text);
        backgroundView = (ImageView) rootView.findViewById(R.id.clues_background);
    }

    /**
     * A null bean returns without touching any view, so the card keeps whatever an earlier call
     * showed.
     */
    public void bindCoupon(GiftCouponBean giftCouponBean, String fromType) {
        if (giftCouponBean != null) {
            int type = giftCouponBean.couponType;
            int couponAmountType = giftCouponBean.couponAmountType;
            String name = giftCouponBean.getCouponName();
            String tip = giftCouponBean.getCouponTip();
            String statusName = giftCouponBean.getCouponStatusName();
            String amount = giftCouponBean.getCouponAmount();
            // With no amount, only the money text is cleared; the background image and text size
            // stay as a previous bind set them.
            if (TextUtils.isEmpty(amount)) {
                moneyView.setText("");
            } else {
                // Type 1 shows the amount as given, at 16sp, on the small background.
                if (1 == type) {
                    moneyView.setText(amount);
                    backgroundView.setImageResource(R.drawable.clues_bg_hb_yellow_small);
                    moneyView.setText(amount);
                    moneyView.setTextSize(16f);
                } else {
                    backgroundView.setImageResource(R.drawable.clues_red_packet_png);
                    moneyView.setTextSize(32f);
                    // Any other type gets a currency sign in front, so an amount of "50" becomes
                    // "¥50".
                    amount = "¥" + amount;
                    SpannableStringBuilder ss = new SpannableStringBuilder(amount);
                    // The span covers index 0 to 1, which is only the currency sign, at 12dp (the
                    // true flag means dip units). The digits keep the 32sp size set above.
                    ss.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    moneyView.setText(ss);
                }
            }
            titleView.setText(ClueTextUtils.safeText(name));
            tipsView.setText(ClueTextUtils.safeText(tip));
            // Only the exact string "1" shows the status; null or any other value hides it with
            // GONE, so it takes no space.
            if ("1".equals(fromType)) {
                // 仅当type为1是展示
                rightTextView.setVisibility(VISIBLE);
                rightTextView.setText(ClueTextUtils.safeText(statusName));
            } else {
                rightTextView.setVisibility(GONE);
            }
        }
    }

}
