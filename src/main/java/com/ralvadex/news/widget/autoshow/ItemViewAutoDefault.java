/*
 * A placeholder auto-show item that only inflates a fixed layout. It keeps no data, so anything
 * passed to bindData leaves the view exactly as inflated.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

public class ItemViewAutoDefault extends LinearLayout implements AutoShowItemView {
    public ItemViewAutoDefault(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ItemViewAutoDefault(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }

    public ItemViewAutoDefault(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // With attachToRoot set to true, the inflated layout is added under this LinearLayout,
        // which getView then returns as the item view.
        LayoutInflater.from(context).inflate(R.layout.news_item_default, this, true);
    }

    @Override
    public void bindData(int position, IAutoShowData iAutoShowData, AutoShowItemActionHandler autoShowItemActionHandler) {
    }

    @Override
    public View getView() {
        return this;
    }
}
