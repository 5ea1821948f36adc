/*
 * Wraps an already inflated item view in a RecyclerView holder; the factory ignores its context
 * argument and only calls the constructor.
 */
package com.ralvadex.libcommon.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 包着一个现成 View 的列表项
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseViewHolder createViewHolder(Context context, View itemView) {
        return new BaseViewHolder(itemView);
    }
}
