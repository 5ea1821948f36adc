/*
 * Displays a coupon gift card: every constructor inflates the card layout and binds its views with
 * ButterKnife. setData shows the full form: a title and background chosen by type, the pay amount
 * on the button, and one row per coupon. setSimpleData shows one summary row with the coupon
 * amounts added up. Both store the bean, which the obtain button passes to the registered
 * listener.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.GiftCouponBean;
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;

import java.text.DecimalFormat;
import java.util.List;

/*
 * 赠送礼券控件
 */

public class GiftCouponView extends FrameLayout {
    @BindView(R2.id.tv_coupon_type)
    TextView mTvCouponType;
    @BindView(R2.id.ll_coupon_container)
    LinearLayout mLlCouponContainer;
    /**
     * Kept to inflate coupon rows after construction.
     */
    private Context context;
    @BindView(R2.id.clues_tv_obtain)
    TextView mCluesTvObtain;


    public GiftCouponView(Context context) {
        super(context);
        init(context);
    }

    public GiftCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化布局
     */
    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.clues_gift_coupon_view, this);
        // Binding must follow inflation because the bound views come from that layout.
        ButterKnife.bind(this);
    }

    /**
     * Last bean passed to setData or setSimpleData; until then a click passes null to the
     * listener.
     */
    private GiftCouponBigBean data;


    /**
     * 解析对象
     */
    public void setData(GiftCouponBigBean giftCouponBean) {
        // A null bean leaves the current content unchanged.
        if (giftCouponBean == null) {
            return;
        }
        this.data = giftCouponBean;
        //根据红包类型切换标题
        if (giftCouponBean.type == 2) {
            // Type 2 gets this title and background; every other type value gets the other pair.
            mTvCouponType.setText("专属乐途红包");
            mTvCouponType.setBackground(ColorUtils.getDrawable(com.ralvadex.clues.R.drawable.clues_shape_top_4dp_fe4b3b));
        } else {
            mTvCouponType.setText("现金购车礼");
            mTvCouponType.setBackground(ColorUtils.getDrawable(com.ralvadex.clues.R.drawable.clues_shape_top_4dp_3377ff));
        }
        mCluesTvObtain.setText("支付¥" + giftCouponBean.getPayAmount());

        // Old rows are cleared so repeated calls don't stack them; an empty coupon list leaves the
        // title and button with no rows.
        mLlCouponContainer.removeAllViews();
        List<GiftCouponBean> couponList = giftCouponBean.couponList;
        if (CollectionUtils.isEmpty(couponList)) {
            return;
        }
        for (int i = 0; i < couponList.size(); i++) {
            View view = ResourceUtils.inflate(context, R.layout.clues_gift_coupon_item_view, null);
            bindCouponItem(view, couponList.get(i));
            View viewById = view.findViewById(R.id.clues_bottom_line);
            // Only the last row hides its bottom line: with 3 coupons, rows 0 and 1 keep theirs.
            if (i == couponList.size() - 1) {
                viewById.setVisibility(GONE);
            }
            // Each row is 60dp high with a 20dp top margin.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(60.0F));
            layoutParams.topMargin = ResourceUtils.dp2px(20.0F);
            mLlCouponContainer.addView(view, layoutParams);
        }
    }

    /**
     * At most two decimals and no trailing zeros: 150.0 formats as "150", 12.5 as "12.5".
     */
    public static DecimalFormat amountFormat = new DecimalFormat("#.##");

    /**
     * 文字处理
     */
    private SpannableStringBuilder buildAmountText(String text) {
        // The currency sign at index 0 gets 18sp and everything after it 26sp.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("¥");
        span.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp2px(18.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(text);
        span.setSpan(new AbsoluteSizeSpan(ResourceUtils.sp2px(26.0F)), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    /**
     * Receives the bean last set when the obtain button is tapped.
     */
    public interface GiftCouponClickListener {

        //点击领取
        void onClick(GiftCouponBigBean bigBean);
    }

    //赠送礼券点击事件监听
    private GiftCouponClickListener clickListener;

    /**
     * 设置点击监听事件
     */
    public void setListener(GiftCouponClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 绑定礼券控件
     */
    private void bindCouponItem(View view, GiftCouponBean bean) {
        TextView mTvAmount = (TextView) view.findViewById(com.ralvadex.clues.R.id.tv_amount);
        TextView mTvCouponName = (TextView) view.findViewById(com.ralvadex.clues.R.id.tv_coupon_name);
        TextView mTvCouponDesc = (TextView) view.findViewById(com.ralvadex.clues.R.id.tv_coupon_desc);

        //文字处理
        if (1 == bean.couponType) {
            // Type 1 coupons hide the amount; the text is still set.
            mTvAmount.setVisibility(GONE);
        } else {
            mTvAmount.setVisibility(VISIBLE);
        }
        mTvAmount.setText(buildAmountText(bean.couponAmount));
        mTvCouponName.setText(bean.couponName);
        mTvCouponDesc.setText(bean.couponTip);
    }

    @OnClick({R2.id.clues_tv_obtain})
    public void onViewClicked() {
        // With no listener set, the tap does nothing.
        if (clickListener != null) {
            clickListener.onClick(data);
        }
    }

    /**
     * 赠送精简样式数据解析
     */
    public void setSimpleData(GiftCouponBigBean giftCouponBean) {
        if (giftCouponBean == null) {
            return;
        }
        this.data = giftCouponBean;
        // setData sets the title text but not its visibility, so the title stays hidden after this
        // call.
        mTvCouponType.setVisibility(GONE);
        mCluesTvObtain.setText("立即领取");
        mLlCouponContainer.removeAllViews();
        List<GiftCouponBean> couponList = giftCouponBean.couponList;
        double totalCouponAmount = 0;

        if (!CollectionUtils.isEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                // Amount strings are summed: "50" and "100" give 150.0, shown as "150".
                totalCouponAmount += PopupHelper.parseDouble(couponList.get(i).getCouponAmount());
            }
        }

        String amount = giftCouponBean.payAmount;

        View view = ResourceUtils.inflate(context, R.layout.clues_gift_coupon_item_view, null);

        //礼券文字内容
        TextView mTvAmount = (TextView) view.findViewById(com.ralvadex.clues.R.id.tv_amount);
        TextView mTvCouponName = (TextView) view.findViewById(com.ralvadex.clues.R.id.tv_coupon_name);
        TextView mTvCouponDesc = (TextView) view.findViewById(com.ralvadex.clues.R.id.tv_coupon_desc);

        //文字处理
        mTvAmount.setText(buildAmountText(amountFormat.format(totalCouponAmount)));
        mTvCouponName.setText("购车享额外权益");
        mTvCouponDesc.setText("支付" + amount + "元即可领取");
        View bottomLineView = view.findViewById(R.id.clues_bottom_line);
        // The single summary row needs no divider.
        bottomLineView.setVisibility(GONE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(60.0F));
        layoutParams.topMargin = ResourceUtils.dp2px(20.0F);
        mLlCouponContainer.addView(view, layoutParams);

        // Only a list with exactly one coupon can override the summary; if that coupon is type 1,
        // its amount string becomes the name and its tip the description, with the amount hidden.
        if (CollectionUtils.isEmpty(couponList) || couponList.size() != 1) {
            return;
        }
        GiftCouponBean bean = couponList.get(0);
        if (1 == bean.couponType) {
            mTvAmount.setVisibility(GONE);
            //文字处理
            mTvCouponName.setText(bean.getCouponAmount());
            mTvCouponDesc.setText(bean.getCouponTip());
        }
    }
}
