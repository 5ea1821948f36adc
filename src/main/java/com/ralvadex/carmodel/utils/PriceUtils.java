/*
 * Builds display text for car prices: a styled price string, plus a label picked either from a
 * numeric price type or from a string code.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.ralvadex.carmodel.R;

public class PriceUtils {
    public static SpannableString createPriceSpannable(Context context, String price) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(price)) {
            spannableString = new SpannableString("");
        } else {
            int priceSize = (int) context.getResources().getDimension(R.dimen.s24);
            int priceColor = context.getResources().getColor(R.color.carmodel_shap_ff4b3b);
            // Styling stops before the last character, so for "25.8万" the digits "25.8" get the
            // s24 size and the carmodel_shap_ff4b3b color while the trailing unit keeps the
            // TextView's own style.
            int suffixIndex = price.length() - 1;

            spannableString = new SpannableString(price);

            spannableString.setSpan(new AbsoluteSizeSpan(priceSize), 0, suffixIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(priceColor), 0, suffixIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static String priceLabel(int priceType){
        // Only 0 selects "预售价"; every other value, negatives included, gives "指导价".
        return priceType == 0? "预售价" : "指导价";
    }

    public static String priceLabelForCode(String price){
        // Only the exact strings "4", "100" and "103" select "预售价"; null or any other code gives
        // "指导价".
        return "4".equals(price) || "100".equals(price) || "103".equals(price)? "预售价" : "指导价";
    }
}
