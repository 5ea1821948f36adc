/*
 * A placeholder item view that inflates a fixed layout into itself and shows nothing that depends
 * on the bound data.
 */
package com.ralvadex.news.widget.colum;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.ColumItemData;

public class ItemColumViewDefault extends LinearLayout implements ColumItemView<ColumItemData> {

    public ItemColumViewDefault(Context context) {
        super(context);
        initView(context);
    }

    public ItemColumViewDefault(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemColumViewDefault(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true attaches the inflated layout as a child of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.news_item_default, this, true);
    }

    /**
     * Binding does nothing, so every item shown with this view looks the same.
     */
    @Override
    public void bindData(int position, ColumItemData data, ColumItemCallback listener) {

    }

    @Override
    public View getView() {
        return this;
    }
}
