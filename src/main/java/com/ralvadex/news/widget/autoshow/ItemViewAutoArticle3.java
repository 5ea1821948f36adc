/*
 * Shows an auto show article with a title, up to three cover images, an optional image-count
 * label, and a bottom bar. bindData stores the model and the handler, and the click and exposure
 * methods read them. onClick passes the news model to the handler's onItemClick, and onExpose
 * sends an analytics event from the model's fields.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import exposure.Displayable;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleThree;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.Collections;
import java.util.List;

public class ItemViewAutoArticle3 extends ItemViewArticleThree implements Displayable,AutoShowItemView<IAutoShowData> {
    private AutoShowNews newsData;
    private AutoShowItemActionHandler clickListener;
    private int position;

    public ItemViewAutoArticle3(Context context) {
        super(context);
    }

    public ItemViewAutoArticle3(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes a default style attribute of 0 to the parent.
        super(context, attrs, 0);
    }

    public ItemViewAutoArticle3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickListener) {
        this.clickListener = clickListener;
        // The cast is unchecked, so data that is not an AutoShowNews throws ClassCastException.
        this.newsData = (AutoShowNews) data;
        this.position = position;

        mArticleTitleTv.setTextWithReadColor(newsData.title, newsData.id, newsData.type);


        List<String> coverImgs = newsData.coverImgs;

        // With no covers, the image views are cleared. The image count label and bottom bar are
        // still bound below.
        if (CollectionUtils.isEmpty(coverImgs)) {
            // The size checks below need a non-null list, so a null or empty list is replaced with
            // an empty one.
            coverImgs = Collections.emptyList();
        }

        // Each view loads only if that index exists, and is cleared otherwise. Two covers fill
        // views 0 and 1 and clear view 2.
        if (coverImgs.size() > 0) {
            ImageLoader.loadImage(NewsTools.compressImageUrl(coverImgs.get(0), 240), 0, mArticleImage0Iv)
            ;
        } else {
            mArticleImage0Iv.setImageDrawable(null);
        }

        if (coverImgs.size() > 1) {
            ImageLoader.loadImage(NewsTools.compressImageUrl(coverImgs.get(1), 240), 0, mArticleImage1Iv);
        } else {
            mArticleImage1Iv.setImageDrawable(null);
        }
        if (coverImgs.size() > 2) {
            ImageLoader.loadImage(NewsTools.compressImageUrl(coverImgs.get(2), 240), 0, mArticleImage2Iv);
        } else {
            mArticleImage2Iv.setImageDrawable(null);
        }

        // Only type 23 shows the image count label. For example, an imgCount of 12 shows "12图".
        if (newsData.type == 23) {
            mArticleImageCountTv.setVisibility(VISIBLE);
            mArticleImageCountTv.setText(String.valueOf(newsData.imgCount) + "图");
        } else {
            mArticleImageCountTv.setVisibility(GONE);
        }

        mBarBottom.setVisibility(VISIBLE);
        mBarBottom.bindAutoShowNewsWithAnchor(newsData, position, clickListener, mArticleTitleTv);
    }

    @Override
    public void onClick(View v) {
        // Without a bound model or handler, a click does nothing.
        if (newsData == null || clickListener == null) {
            return;
        }

        clickListener.onItemClick(getContext(), newsData);
        if (null != mArticleTitleTv)
            mArticleTitleTv.applyReadColorDelayed();
    }

    @Override
    public void onExpose(int position) {

        if (newsData != null) {
            // The position sent is newsData.position plus one. The region comes from newsData.crgn
            // and the type name from ContentTypeMapper.
            AnalyticsTracker.create()
                    .setId(newsData.id)
                    .setType(ContentTypeMapper.getTypeName(newsData.type))
                    .setRegion(newsData.crgn)
                    .setPosition(newsData.position + 1)
                    .send();
        }
    }



    @Override
    public View getView() {
        // The item view is this widget itself.
        return this;
    }
}
