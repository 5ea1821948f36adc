/*
 * Text cell for the comparison table with a single 12 sp TextView that takes the cell's full
 * height through its weight; each setter replaces the text and returns the cell so calls can be
 * chained.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * 车型对比参数配置item，除了图标以外的文字cell
 */
public class CarParamsCellItemView extends LinearLayout {

    private TextView contentText;
    private TextView subText;

    public CarParamsCellItemView(Context context) {
        super(context);
        initView();
    }

    public CarParamsCellItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        contentText = new TextView(getContext());
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentText.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_494949));
        contentText.setLineSpacing(0, 1.3f);

        // A zero height with weight 1 makes the text view fill all the vertical space the cell
        // gets.
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        contentParam.weight = 1;
        addView(contentText, contentParam);
    }

    /**
     * Only the first argument is shown, and the colour is reset to the default grey.
     */
    public CarParamsCellItemView setTextWithSub(String text, String subText) {
        contentText.setText(text);
        contentText.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_494949));
        return this;
    }


    /**
     * A colour of 0 falls back to the default grey, so Color.TRANSPARENT, which is also 0, cannot
     * be chosen; any other value is used as the colour.
     */
    public CarParamsCellItemView setTextWithColor(String text, String subText, int color) {
        contentText.setText(text);
        if (color != 0) {
            contentText.setTextColor(color);
        } else {
            contentText.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_494949));
        }
        return this;
    }

    /**
     * The text colour is not reset here, so it keeps whatever the previous setter applied.
     */
    public CarParamsCellItemView setSpannableText(SpannableStringBuilder spannableText, String valueText) {
        contentText.setText(spannableText);
        return this;
    }

    /**
     * Same effect as setTextWithSub, but the return type is View.
     */
    public View setTextOnly(String contentString) {
        contentText.setText(contentString);
        contentText.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_494949));
        return this;
    }
}
