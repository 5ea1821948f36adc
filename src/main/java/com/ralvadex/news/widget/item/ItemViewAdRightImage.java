/*
 * Fills an ad row from the adBean of a News, reusing the title and image views inherited from
 * ItemAdRightImage. A tap forwards the stored ad and position to the handler's onAdTitleClick.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.ItemAdRightImage;

public class ItemViewAdRightImage extends ItemAdRightImage implements View.OnClickListener, NewsItemView {

    private NewsItemListener adClickHandler;
    private News news;
    private int position;

    public ItemViewAdRightImage(Context context) {
        super(context);
    }

    public ItemViewAdRightImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdRightImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickHandler) {
        if (data == null || !(data instanceof News)) return;

        news = (News) data;
        adClickHandler = clickHandler;
        this.position = position;
        // When adBean is null neither view is set, so both keep what they last showed.
        if (news.adBean != null) {
            mTitleView.setText(news.adBean.getTitle());

            // As in the big-image row, only the text before the first ';' of the first picUrls
            // entry is loaded, here with dp2px(8) as the loader's second argument.
            if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0)
                ImageLoader.loadImage(news.adBean.getPicUrls()[0].split(";")[0], ResourceUtils.dp2px(8.0F), mPicCoverView);
        }

    }

    @Override
    public void onClick(View view) {
        // Does nothing until a News with an adBean has been bound.
        if (news == null || news.adBean == null) return;

        adClickHandler.onAdTitleClick(getContext(), news.adBean, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
