/*
 * Builds a centered 14sp caption from a card's text content. The caption is stretched to full
 * width and set apart from the block above by a top margin.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class LLegend implements INewDetailData {
    private String textContent;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        final TextView tvContent = new TextView(context);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setTextColor(ResUtils.getColor(R.color.news_color_494949));
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(textContent);
        return tvContent;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        // This top margin is a raw 10 pixels, with no dp conversion as the other blocks use.
        layoutParams.topMargin = 10;
    }

    /**
     * Only card.content is copied; all styling is applied later in generateView.
     */
    public static LLegend from(Card card) {
        LLegend latriclDesc = new LLegend();
        latriclDesc.textContent = card.content;
        return latriclDesc;
    }
}
