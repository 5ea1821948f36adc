/*
 * Builds a purchase header with two optional cards, a coupon card and a loan card, from one
 * response bean. setData shows a card only when its part of the bean is non-null. It fills titles,
 * tags and formatted payment amounts, and wires click handlers that record an event and then open
 * the card's link. After both cards are settled, three spacer views are toggled from their final
 * visibility. Tag rows are rendered through createTagAdapter, which inflates one item view per
 * string using the inflater created in init.
 */
package com.ralvadex.carmodel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSummaryBuyHeadResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoCouponBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDiscountBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.List;

public class CarModelBuyHeadView extends FrameLayout {
    /**
     * Text size in pixels taken from the s24 dimension, applied only to the amount inside each
     * formatted payment string.
     */
    private int spanSizePx;
    /**
     * Created once in init and reused by every adapter that createTagAdapter returns.
     */
    private LayoutInflater inflater;

    public CarModelBuyHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public CarModelBuyHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarModelBuyHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Spacers around and between the cards; their visibility is recomputed at the end of every
     * setData call.
     */
    private View firstSpaceView;
    private View secondSpaceView;
    private View thirdSpaceView;

    private View couponContent;
    private TextView couponTitleView;
    private TextView couponSubtitleView;
    private TagFlowLayout tagLayout;

    private View loanContent;
    private TextView loanTitleView;
    private TextView downPaymentView;
    private TextView monthPaymentView;


    private void init() {
        inflate(getContext(), R.layout.carmodel_view_buy_header, this);
        spanSizePx = (int) getContext().getResources().getDimension(R.dimen.s24);
        inflater = LayoutInflater.from(getContext());
        firstSpaceView = findViewById(R.id.carmodel_first_sapce);
        secondSpaceView = findViewById(R.id.carmodel_second_sapce);
        thirdSpaceView = findViewById(R.id.carmodel_third_sapce);

        // The coupon and loan cards reuse child ids such as title, so each lookup is scoped to its
        // own card container to get the right view.
        couponContent = findViewById(R.id.carmodel_buy_drarono_coupon_content);
        couponTitleView = (TextView) couponContent.findViewById(R.id.title);
        couponSubtitleView = (TextView) couponContent.findViewById(R.id.subtitle);
        tagLayout = (TagFlowLayout) couponContent.findViewById(R.id.carmodel_tag);

        loanContent = findViewById(R.id.carmodel_buy_drarono_loan_content);
        loanTitleView = (TextView) loanContent.findViewById(R.id.title);
        downPaymentView = (TextView) loanContent.findViewById(R.id.carmodel_down_payment);
        monthPaymentView = (TextView) loanContent.findViewById(R.id.carmodel_month_payment);
    }

    /**
     * responseBean must be non-null. Calling this again replaces the text and click listeners, and
     * a null section hides its card instead of keeping the old content.
     */
    public void setData(CarSummaryBuyHeadResponseBean responseBean) {
        if (responseBean.getReduction() != null) {
            couponContent.setVisibility(VISIBLE);
            final MultiTypeBuyDraroNoCouponBean coupon = responseBean.getReduction();
            if (couponTitleView != null) {
                String title = coupon.getTitle();
                couponTitleView.setText(StrUtils.orEmpty(title));
            }
            if (couponSubtitleView != null) {
                String subTitle = coupon.getSubTitle();
                couponSubtitleView.setText(StrUtils.orEmpty(subTitle));
            }
            // A null or empty tag list hides the tag row, so tags from an earlier call do not stay
            // on screen.
            if (tagLayout != null) {
                List<String> tag = coupon.getTag();
                if (tag != null && tag.size() > 0) {
                    tagLayout.setVisibility(VISIBLE);
                    tagLayout.setAdapter(createTagAdapter(tag));
                } else {
                    tagLayout.setVisibility(GONE);
                }
            }
            // The coupon bean is captured, so its link is read at click time. The cast below
            // requires this view's context to be an Activity.
            couponContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(coupon.getLink())) {
                        ToastUtils.show("url为空");
                    } else {
                        EventorUtils2.trackClick("yichehui");
                        WebViewLauncher.open((Activity) getContext(), coupon.getLink());
                    }
                }
            });
        } else {
            couponContent.setVisibility(GONE);
        }
        if (responseBean.getLoan() != null) {
            final MultiTypeBuyDraroNoDiscountBean discount = responseBean.getLoan();
            loanContent.setVisibility(VISIBLE);
            // Unlike the coupon card, the loan card sends its link to the router built by
            // RouterUtils rather than to a web view.
            loanContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = discount.getLink();
                    if (TextUtils.isEmpty(link)) {
                        ToastUtils.show("Url为空");
                    } else {
                        EventorUtils2.trackClick("daikuan");
                        RouterUtils.buildUriRouter(link).go(getContext());
                    }
                }
            });
            if (loanTitleView != null) {
                String title = discount.getTitle();
                loanTitleView.setText(StrUtils.orEmpty(title));
            }
            if (downPaymentView != null) {
                String downPayment = discount.getDownPayment();
                if (!TextUtils.isEmpty(downPayment)) {
                    // The amount is substituted into the string resource, and its first occurrence
                    // in the result is made larger and bold. For example, if the result were "Down
                    // 3.5", indexOf returns 5 and both spans cover positions 5 to 8.
                    String resultStr = String.format(getContext().getResources().getString(R.string.carmodel_s_buy_car_down_payment), downPayment);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(resultStr);
                    builder.setSpan(
                            new AbsoluteSizeSpan(spanSizePx),
                            resultStr.indexOf(downPayment),
                            resultStr.indexOf(downPayment) + downPayment.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            resultStr.indexOf(downPayment),
                            resultStr.indexOf(downPayment) + downPayment.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    downPaymentView.setText(builder);
                } else {
                    // An empty amount clears the text, so a value from an earlier call is not left
                    // behind.
                    downPaymentView.setText("");
                }
            }


            if (monthPaymentView != null) {
                // Same pattern as the down payment: format, then enlarge and bold the first
                // occurrence of the amount.
                String format = getContext().getResources().getString(R.string.carmodel_s_buy_car_month_payment);
                String monthPayment = discount.getMonthPayment();
                if (!TextUtils.isEmpty(monthPayment)) {
                    String resultStr = String.format(format, monthPayment);
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(resultStr);
                    builder.setSpan(
                            new AbsoluteSizeSpan(spanSizePx),
                            resultStr.indexOf(monthPayment),
                            resultStr.indexOf(monthPayment) + monthPayment.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            resultStr.indexOf(monthPayment),
                            resultStr.indexOf(monthPayment) + monthPayment.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    monthPaymentView.setText(builder);
                } else {
                    monthPaymentView.setText("");
                }

            }
        } else {
            loanContent.setVisibility(GONE);
        }

        // The net rule is that the first spacer follows the coupon card and the second follows the
        // loan card. The third spacer shows whenever at least one card is visible.
        if (couponContent.getVisibility() == View.VISIBLE && loanContent.getVisibility() == View.VISIBLE) {
            firstSpaceView.setVisibility(View.VISIBLE);
            secondSpaceView.setVisibility(View.VISIBLE);
            thirdSpaceView.setVisibility(View.VISIBLE);
        } else if (couponContent.getVisibility() == View.VISIBLE && loanContent.getVisibility() == View.GONE) {
            firstSpaceView.setVisibility(View.VISIBLE);
            secondSpaceView.setVisibility(View.GONE);
            thirdSpaceView.setVisibility(View.VISIBLE);
        } else if (couponContent.getVisibility() == View.GONE && loanContent.getVisibility() == View.VISIBLE) {
            firstSpaceView.setVisibility(View.GONE);
            secondSpaceView.setVisibility(View.VISIBLE);
            thirdSpaceView.setVisibility(View.VISIBLE);
        } else if (couponContent.getVisibility() == View.GONE && loanContent.getVisibility() == View.GONE) {
            firstSpaceView.setVisibility(View.GONE);
            secondSpaceView.setVisibility(View.GONE);
            thirdSpaceView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns a new adapter on each call. Each tag view is inflated against the flow layout but
     * not attached, so the layout can add it itself.
     */
    public TagAdapter2 createTagAdapter(List<String> dataList) {
        return new TagAdapter2<String>(dataList) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                View flowTagView = inflater.inflate(R.layout.carmodel_view_item_car_buy_flowlayout_item, parent, false);
                TextView tvFlowTagView = (TextView) flowTagView.findViewById(R.id.tv_car_city_item);
                tvFlowTagView.setText(item);
                return flowTagView;
            }
        };
    }
}
