/*
 * Shows a blank white spacer row in a news list, with its height taken from a
 * VideoPlaceHolderModel. Construction inflates the placeholder layout and binds mRootLayout, and
 * bindData applies the colour and the height to that root.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.VideoPlaceHolderModel;

public class ItemPlaceholderForVideoTab extends LinearLayout implements NewsItemView {
    @BindView(R2.id.rootLayout)
    RelativeLayout mRootLayout;

    public ItemPlaceholderForVideoTab(Context context) {
        this(context,null);
    }

    public ItemPlaceholderForVideoTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.news_cp_itemivew_placeholder_video, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickListener) {
        // Null or any other data type leaves the background and height as the previous bind set
        // them.
        if(data instanceof VideoPlaceHolderModel){
            mRootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.news_comm_color_FFFFFF));
            // LayoutParams here is LinearLayout.LayoutParams, since this class extends
            // LinearLayout. The model's height is used directly as the height in pixels, and the
            // width fills the parent.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ((VideoPlaceHolderModel) data).getHeight());
            mRootLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
