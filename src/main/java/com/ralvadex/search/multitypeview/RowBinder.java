/*
 * Base of the series-card rows. Every subclass inflates search_binder_row and fills it with
 * setRow, which always shows the title and hides the description or extra line when its text is
 * null or empty.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.search.R;

/**
 * A one- to three-line row of a series card (title, grey description, red extra text).
 */
abstract class RowBinder<T> extends MultiTypeItemBinder<T, BaseWrapperMultiTypeViewHolder> {

    RowBinder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_binder_row;
    }

    static void setRow(BaseWrapperMultiTypeViewHolder holder, CharSequence title, CharSequence desc, CharSequence extra) {
        ((TextView) holder.findView(R.id.search_row_title)).setText(title);
        // e.g. setRow(holder, "t", null, "x") hides the description and shows the extra line.
        setOptional((TextView) holder.findView(R.id.search_row_desc), desc);
        setOptional((TextView) holder.findView(R.id.search_row_extra), extra);
    }

    private static void setOptional(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    static String orEmpty(String text) {
        // Used where strings are joined, e.g. year + " " + name, so a missing part becomes empty
        // instead of "null".
        return text == null ? "" : text;
    }
}
