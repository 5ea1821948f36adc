/*
 * Provides a fixed heading row for a news list: bold, 22sp, dark text spanning the list width,
 * with its text set at construction. It satisfies NewsItemView by returning itself as its view,
 * and binding data changes nothing.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;

public class ItemViewTitle extends AppCompatTextView implements NewsItemView {
    public ItemViewTitle(Context context) {
        this(context, null);
    }

    public ItemViewTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RecyclerView.LayoutParams make the row fill the list width and wrap its height when a
        // RecyclerView adds it.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(16.0F), ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(16.0F));
        setTextColor(getResources().getColor(R.color.news_comm_color_222222));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Fake bold makes the paint draw the glyphs bolder without switching to a bold typeface.
        getPaint().setFakeBoldText(true);
        setText("猜你喜欢");
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener pageInfo) {
    }

    @Override
    public View getView() {
        return this;
    }
}
