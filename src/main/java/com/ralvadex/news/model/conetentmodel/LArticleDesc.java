/*
 * Renders a card's text as a single grey description line with a leading icon on a light
 * background. from copies the card's content, generateView styles a new TextView around it, and
 * onLayoutParams gives it full width.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class LArticleDesc implements INewDetailData {
    private String textContent;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        final TextView tvContent = new TextView(context);
        // One 5dp value serves as both the gap between the icon and the text and the padding on
        // all four sides.
        final int padding = ResUtils.dp2px(5);
        tvContent.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.drawable.news_drawable_ic_news_desc),
                null, null, null);
        tvContent.setCompoundDrawablePadding(padding);
        tvContent.setPadding(padding,padding,padding,padding);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvContent.setTextColor(ResUtils.getColor(R.color.news_color_999999));
        tvContent.setBackgroundColor(ResUtils.getColor(R.color.news_color_F5F7Fb));
        // With a single line and an end ellipsis, text wider than the view is cut off and ends in
        // an ellipsis rather than wrapping.
        tvContent.setSingleLine();
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setText(textContent);
        return tvContent;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }

    /**
     * Only the card's content field is read; all styling is applied later in generateView.
     */
    public static LArticleDesc from(Card card) {
        LArticleDesc latriclDesc = new LArticleDesc();
        latriclDesc.textContent = card.content;
        return latriclDesc;
    }
}
