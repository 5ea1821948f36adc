/*
 * Article card built on ItemViewArticleOne; it fills that class's title, two bottom bars, image
 * and root views. bindData binds both bars, then uses a one-shot pre-draw listener on the title to
 * keep only one of them: the first bar for a three-line title and the second otherwise. Source
 * types 1107 and 1108 show the title without read coloring and skip the recolor after a tap. Taps
 * on type 20 or 21 items also send an AD_CLICK analytics event.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import analytics.AnalyticsDispatcher;
import analytics.ScrollEventType;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleOne;

import java.util.List;

/**
 * 文章卡片1
 */
public class ItemViewArticle1 extends ItemViewArticleOne implements NewsItemView<INewsData> {

    private News news;
    private int position;
    private NewsItemListener listener;

    public ItemViewArticle1(Context context) {
        super(context);
    }

    public ItemViewArticle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ItemViewArticle1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * There is no type check here: data must be a News and listener must be non-null, since both
     * are used without a guard.
     */
    @Override
    public void bindData(int position, INewsData data, final NewsItemListener listener) {
        this.listener = listener;
        this.news = (News) data;
        this.position = position;
        if(this.listener.getSourceType() == 1108 || this.listener.getSourceType() == 1107){
            mArticleTitleTv.setText(news.title);
        }else{
            mArticleTitleTv.setTextWithReadColor(news.title,news.id,news.type);
        }
        //先全部展示，再根据行数动态设置
        mBarBottom.setVisibility(View.VISIBLE);
        mBarBottom2.setVisibility(View.VISIBLE);
        // Both bars get the same data, so either one can stay visible once the line count is
        // known.
        mBarBottom.bindNewsWithAnchor(news, position, listener,mArticleTitleTv);
        mBarBottom2.bindNewsWithAnchor(news, position, listener,mArticleTitleTv);
        mArticleTitleTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first so it runs for only one frame. Returning false
                // cancels that drawing pass, so the next pass draws with the chosen bar.
                mArticleTitleTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // For example, a title laid out in three lines keeps mBarBottom, while a title of
                // one or two lines keeps mBarBottom2.
                if (mArticleTitleTv.getLineCount() == 3) {
                    mBarBottom.setVisibility(View.VISIBLE);
                    mBarBottom2.setVisibility(View.GONE);
                    rootView.requestLayout();
                } else {
                    mBarBottom.setVisibility(View.GONE);
                    mBarBottom2.setVisibility(View.VISIBLE);
                    rootView.requestLayout();
                }
                return false;
            }
        });
        List<String> imgs = news.coverImgs;
        if (!CollectionUtils.isEmpty(imgs)) {
            // The first cover is requested at size 240 with 8dp rounded corners; with no covers,
            // the image is cleared.
            ImageLoader.loadRoundedImage(NewsTools.compressImageUrl(imgs.get(0), 240), ResourceUtils.dpToPx(8.0F), mArticleImageIv);
        } else {
            mArticleImageIv.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null || news == null) {
            return;
        }
        if (news.type == 20 || news.type == 21) {
            // The analytics event is sent before the item is reported.
            AnalyticsDispatcher.getInstance().sendEvent(ScrollEventType.AD_CLICK);
        }

        listener.onItemClick(getContext(), position, news, null, 0);
        if(listener.getSourceType() != 1108 && listener.getSourceType() != 1107) {
            mArticleTitleTv.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
