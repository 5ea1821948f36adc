/*
 * Binds a financing offer row showing a title, a down-payment line and a monthly-payment line.
 * Each payment line comes from a string-resource template, with the amount in it drawn larger and
 * in bold. Tapping the row opens the bean's link through RouterUtils, or shows a toast when the
 * link is empty. The larger text size is read once in the constructor and shared by both lines.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDiscountBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

public class BuyDraroNoDiscountAdapter extends BaseLayoutBinder<MultiTypeBuyDraroNoDiscountBean, BaseWrapperMultiTypeViewHolder> {
    private OnItemChildClickListener listener;
    /**
     * Pixel size from dimension s24, truncated to int and read once at construction; both amount
     * spans use it.
     */
    private final int absoluteTextSize;

    public BuyDraroNoDiscountAdapter(Context context, OnItemChildClickListener listener) {
        super(context);
        this.absoluteTextSize = (int) getContext().getResources().getDimension(R.dimen.s24);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_buy_drarono_discount;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeBuyDraroNoDiscountBean bean) {
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(StrUtils.orEmpty(bean.getTitle()));
        String dPayment = getContext().getResources().getString(R.string.carmodel_s_buy_car_down_payment);
        String mPayment = getContext().getResources().getString(R.string.carmodel_s_buy_car_month_payment);
        String downPayment = bean.getDownPayment();
        String monthPayment = bean.getMonthPayment();
        // Each payment is bound only when non-empty. When a value is missing its TextView is
        // cleared, so a reused row shows no earlier amount.
        if (!TextUtils.isEmpty(downPayment)) {
            // The amount is found again in the formatted text by indexOf, and the first match gets
            // the styling. Example: if the formatted text is "Down 30000" and the amount is
            // "30000", the index is 5 and the spans cover 5 to 10.
            String text = String.format(dPayment, downPayment);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            spannableBuilder.append(text);
            // Size and bold spans share the same range; EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge unstyled, though this builder is not edited after setText.
            spannableBuilder.setSpan(new AbsoluteSizeSpan(absoluteTextSize), text.indexOf(bean.getDownPayment()), text.indexOf(bean.getDownPayment()) + bean.getDownPayment().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(bean.getDownPayment()), text.indexOf(bean.getDownPayment()) + bean.getDownPayment().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView downPaymentTv = (TextView) holder.getView(R.id.carmodel_down_payment);
            downPaymentTv.setText(spannableBuilder);
        } else {
            ((TextView) holder.getView(R.id.carmodel_down_payment)).setText("");
        }

        // Same steps as the down-payment line, using the month-payment template and the text2
        // builder.
        if (!TextUtils.isEmpty(monthPayment)) {
            String text2 = String.format(mPayment, bean.getMonthPayment());
            SpannableStringBuilder spannableBuilder2 = new SpannableStringBuilder();
            spannableBuilder2.append(text2);
            spannableBuilder2.setSpan(new AbsoluteSizeSpan(absoluteTextSize), text2.indexOf(bean.getMonthPayment()), text2.indexOf(bean.getMonthPayment()) + bean.getMonthPayment().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder2.setSpan(new StyleSpan(Typeface.BOLD), text2.indexOf(bean.getMonthPayment()), text2.indexOf(bean.getMonthPayment()) + bean.getMonthPayment().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView monthPaymentTv = (TextView) holder.getView(R.id.carmodel_month_payment);
            monthPaymentTv.setText(spannableBuilder2);
        } else {
            ((TextView) holder.getView(R.id.carmodel_month_payment)).setText("");
        }

        // The link is read when the tap happens, so the bean's current value is used; a null or
        // empty link only shows a toast and opens nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bean.getLink();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show("Url为空");
                } else {
                    RouterUtils.buildUriRouter(url).go(getContext());
                }
            }
        });
    }
}
