/*
 * Shows an auto show article with a title and one image. After the title is laid out, a one-time
 * pre-draw check picks which of two bottom bars to show from the title's line count. A click
 * passes the news model to the handler. Exposure sends an analytics event built from the model's
 * id, type, region and position.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import exposure.Displayable;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleOne;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

import java.util.List;

public class ItemAutoViewArticle1 extends ItemViewArticleOne implements View.OnClickListener, Displayable,AutoShowItemView<IAutoShowData> {
    private AutoShowNews newsData;
    private AutoShowItemActionHandler clickListener;
    private int position;

    public ItemAutoViewArticle1(Context context) {
        super(context);
    }

    public ItemAutoViewArticle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemAutoViewArticle1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler clickListener) {
        this.clickListener = clickListener;
        // The cast is unchecked, so data that is not an AutoShowNews throws ClassCastException.
        this.newsData = (AutoShowNews) data;
        this.position = position;

        mArticleTitleTv.setTextWithReadColor(newsData.title, newsData.id, newsData.type);
        mArticleTitleTv.setMaxLines(3);
        mBarBottom.setVisibility(GONE);
        // Both bars stay hidden until the first pre-draw, so a bar that is wrong for the title
        // length never flashes on screen.
        mBarBottom2.setVisibility(GONE);
        //根据标题行数切换显示的底部栏
        mArticleTitleTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener makes the check run once per bind. Returning false cancels
                // the current draw, so the next frame already uses the chosen bar.
                mArticleTitleTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // With maxLines set to 3, a title that fills three lines uses mBarBottom. A title
                // of one or two lines uses mBarBottom2.
                if(mArticleTitleTv.getLineCount()==3) {
                    mBarBottom.setVisibility(VISIBLE);
                    mBarBottom2.setVisibility(GONE);
                    rootView.requestLayout();
                }else {
                    mBarBottom.setVisibility(GONE);
                    mBarBottom2.setVisibility(VISIBLE);
                    rootView.requestLayout();
                }
                return false;
            }
        });
        List<String> coverImgs = newsData.coverImgs;
        // With no cover, the image view is cleared.
        if (!CollectionUtils.isEmpty(coverImgs)) {
            // The first cover is compressed to 240 and drawn with corners rounded by 8dp.
            ImageLoader.loadImage(NewsTools.compressImageUrl(coverImgs.get(0), 240),
                    ResourceUtils.dpToPx(8.0F), mArticleImageIv);
        } else {
            mArticleImageIv.setImageDrawable(null);
        }

        // Both bars are bound because which one is shown is only decided later, at pre-draw.
        mBarBottom.bindAutoShowNewsWithAnchor(newsData, position, clickListener, mArticleTitleTv);
        mBarBottom2.bindAutoShowNewsWithAnchor(newsData, position, clickListener, mArticleTitleTv);
    }

    @Override
    public void onClick(View v) {
        if (newsData == null || clickListener == null) {
            return;
        }
        clickListener.onItemClick(getContext(), newsData);
        if (null != mArticleTitleTv) {
            mArticleTitleTv.applyReadColorDelayed();
        }
    }


    @Override
    public void onExpose(int position) {

        if (newsData != null) {
            // The position sent is newsData.position plus one, so a model position of 0 reports 1.
            // The region comes from newsData.crgn.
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
        return this;
    }
}
