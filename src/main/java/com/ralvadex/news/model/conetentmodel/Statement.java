/*
 * Renders mContent as plain grey, centered 14sp text. onLayoutParams leaves the given params
 * unchanged, so width and margins come from the caller.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;

public class Statement implements INewDetailData {
    public String mContent;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        // No line limit or ellipsis is set, so long statements wrap over several lines.
        TextView textView = new TextView(context);
        textView.setTextColor(ResUtils.getColor(R.color.news_color_A7A7A7));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(mContent);
        return textView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
