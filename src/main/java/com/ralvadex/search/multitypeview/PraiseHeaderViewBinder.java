package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.search.bean.SearchPraiseHeaderBean;

import java.util.Locale;

/**
 * The head of the "点评" tab of a series card: average rating and number of reviews.
 */
public class PraiseHeaderViewBinder extends RowBinder<SearchPraiseHeaderBean> {

    public PraiseHeaderViewBinder(Context context) {
        super(context);
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull SearchPraiseHeaderBean item) {
        setRow(holder, String.format(Locale.getDefault(), "口碑评分 %.1f", item.rating),
                String.format(Locale.getDefault(), "%d条点评", item.topicCount), null);
    }
}
