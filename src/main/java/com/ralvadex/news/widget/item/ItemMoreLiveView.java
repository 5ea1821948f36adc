/*
 * Clickable feed item that inflates a fixed layout and carries no per-item content; bindData only
 * stores the list callback. A click asks that callback for its tab listener. If one is present,
 * the click selects tab index 1 with the second TAB_VALUE entry and then sets the series selection
 * to index 0.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;

public class ItemMoreLiveView extends FrameLayout implements View.OnClickListener, NewsItemView<INewsData> {

    private Context context;
    private NewsItemListener callback;

    public ItemMoreLiveView(Context context) {
        super(context);
        init(context);
    }

    public ItemMoreLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemMoreLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemview_morelive, this,true);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dpToPx(20.0f), ResourceUtils.dpToPx(12.0f),
                ResourceUtils.dpToPx(20.0f), ResourceUtils.dpToPx(16.0f));
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Before any bindData the callback is null and clicks are ignored; a callback without a
        // tab listener also does nothing.
        if(callback == null) return;
        NewsItemListener.TabSelectListener selectListener = callback.getTabSelectListener();
        if(selectListener != null){
            LiveChildTabModel.LiveChildTabBean tabBean = new LiveChildTabModel.LiveChildTabBean();
            tabBean.tabValue = LiveChildTabModel.TAB_VALUE[1];
            // The tab is selected first, and then the series selection is set to index 0.
            selectListener.onTabSelected(1,tabBean, true);
            selectListener.onSerialSelected(0, "全部车型");
        }
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener callback) {
        // Position and data are ignored; only the callback is kept, and each bind replaces the
        // previous one.
        this.callback = callback;
    }

    @Override
    public View getView() {
        return this;
    }
}
