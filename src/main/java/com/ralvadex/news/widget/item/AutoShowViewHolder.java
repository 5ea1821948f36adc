/*
 * Wraps an AutoShowItemView as a RecyclerView row, using its view as the item view and passing
 * only non-null data on to it when binding.
 */
package com.ralvadex.news.widget.item;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.autoshow.AutoShowItemView;

public class AutoShowViewHolder<T extends IAutoShowData> extends RecyclerView.ViewHolder{
    public AutoShowItemView<T> autoShowView;

    public AutoShowViewHolder(AutoShowItemView<T> autoShowView) {
        super(autoShowView.getView());
        this.autoShowView = autoShowView;
    }

    public void bindData(int position, T data, AutoShowItemActionHandler actionHandler) {
        // Any exception from binding is printed and swallowed, so it never reaches the caller.
        try {
            if (data != null)
                autoShowView.bindData(position, data, actionHandler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
