/*
 * Draws a test-result card in a multi-type list for items whose state type is 10. bindView first
 * hides every icon, divider, title and value view, then shows one column for itemNum 1 (the
 * jiaSu0To100 value) or three columns for itemNum 3 (stopZero, espOn and espOff). Any other
 * itemNum leaves only the title visible. Each value goes through applyDigitStyle, which uses the
 * Context given at construction to look up the digit and unit colours.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class CardGradeDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public CardGradeDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_card_grade;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // Only items reporting state type 10 are bound by this delegate; every other type is
        // refused here.
        return item.getStateType() == 10;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean bean, int position) {
        // A bean of another class returns before any view is touched, so the holder keeps whatever
        // an earlier bind showed.
        if (bean == null || !(bean instanceof EvaluateInfo)) {
            return;
        }
        EvaluateInfo evaluateInfo = (EvaluateInfo) bean;
        TextView tvName = (TextView) holder.getView(R.id.tv_titile_name);
        String styleName = evaluateInfo.styleName;
        // A null style name becomes empty text, so a recycled row's old title is still
        // overwritten.
        if (styleName == null) {
            styleName = "";
        }
        tvName.setText(styleName);
        int itemNum = evaluateInfo.itemNum;
        View ivBlue1 = holder.getView(R.id.iv_blue1);
        View ivBlue2 = holder.getView(R.id.iv_blue2);
        View ivBlue3 = holder.getView(R.id.iv_blue3);
        View line1 = holder.getView(R.id.line1);
        View line2 = holder.getView(R.id.line2);
        TextView tvTitile1 = (TextView) holder.getView(R.id.tv_titile1);
        TextView tvTitile2 = (TextView) holder.getView(R.id.tv_titile2);
        TextView tvTitile3 = (TextView) holder.getView(R.id.tv_titile3);
        TextView tvValue1 = (TextView) holder.getView(R.id.tv_value1);
        TextView tvValue2 = (TextView) holder.getView(R.id.tv_value2);
        TextView tvValue3 = (TextView) holder.getView(R.id.tv_value3);

        // Everything is hidden first because the holder is recycled: without this reset, a
        // three-column card reused for a one-column item would keep its second and third columns
        // and both dividers.
        ivBlue1.setVisibility(View.GONE);
        ivBlue2.setVisibility(View.GONE);
        ivBlue3.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        tvTitile1.setVisibility(View.GONE);
        tvTitile2.setVisibility(View.GONE);
        tvTitile3.setVisibility(View.GONE);
        tvValue1.setVisibility(View.GONE);
        tvValue2.setVisibility(View.GONE);
        tvValue3.setVisibility(View.GONE);
        // One result shows only the first icon, title and value; the dividers stay hidden because
        // there is no neighbour to separate.
        if (1 == itemNum) {
            String value = evaluateInfo.jiaSu0To100;
            ivBlue1.setVisibility(View.VISIBLE);
            tvTitile1.setVisibility(View.VISIBLE);
            tvTitile1.setText("百公里加速");
            tvValue1.setVisibility(View.VISIBLE);
            applyDigitStyle(tvValue1, value);
        }
        // Three results show all three columns with both dividers between them.
        if (3 == itemNum) {
            ivBlue1.setVisibility(View.VISIBLE);
            ivBlue2.setVisibility(View.VISIBLE);
            ivBlue3.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            tvTitile1.setVisibility(View.VISIBLE);
            tvTitile2.setVisibility(View.VISIBLE);
            tvTitile3.setVisibility(View.VISIBLE);
            tvValue1.setVisibility(View.VISIBLE);
            tvValue2.setVisibility(View.VISIBLE);
            tvValue3.setVisibility(View.VISIBLE);

            tvTitile1.setText("100-0km/h刹车距离");
            tvTitile2.setText("110米变线");
            tvTitile3.setText("18米绕桩");
            applyDigitStyle(tvValue1, evaluateInfo.stopZero);
            applyDigitStyle(tvValue2, evaluateInfo.espOn);
            applyDigitStyle(tvValue3, evaluateInfo.espOff);

        }
    }

    /**
     * Styles each character on its own: digits and '.' get the darker colour at 24dp, and every
     * other character gets the unit colour at 14dp. For "3.2s", the characters '3', '.' and '2'
     * are large and 's' is small. A minus sign or a comma is styled as unit text.
     */
    public void applyDigitStyle(TextView view, String value) {
        // A null or empty value becomes empty text, so the view is cleared rather than keeping an
        // earlier value.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        //string转成SpannableStringBuilder
        SpannableStringBuilder style = new SpannableStringBuilder(value);

        // The dp flag on each AbsoluteSizeSpan makes 24 and 14 density-independent sizes, not raw
        // pixels.
        for (int i = 0; i < style.length(); i++) {
            char c = style.charAt(i);

            if ((c >= '0' && c <= '9') || (c == '.')) {
                //数字格式
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_494949)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(24, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //单位格式
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.carmodel_c_1f1f1f)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(14, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        //数据格式转化完毕，赋值
        view.setText(style);
    }
}
