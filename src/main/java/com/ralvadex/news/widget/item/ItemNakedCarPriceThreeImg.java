/*
 * Three-image article row that reuses the ItemViewArticleThree layout and implements NewsItemView.
 * bindData fills the title, the three images and the bottom bar from a News item. It also keeps
 * the item, position and callback that onClick uses to report the click to the callback.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.ItemViewArticleThree;

import java.util.List;

public class ItemNakedCarPriceThreeImg extends ItemViewArticleThree implements NewsItemView<INewsData> {

    private int position;
    private News news2;
    private NewsItemListener callback;

    public ItemNakedCarPriceThreeImg(Context context) {
        super(context);
    }

    public ItemNakedCarPriceThreeImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemNakedCarPriceThreeImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData baseNews, NewsItemListener callback) {
        // Null or non-News data returns before any field is changed.
        if (baseNews == null || !(baseNews instanceof News))
            return;
        this.callback = callback;
        this.news2 = (News) baseNews;
        this.position = position;
        // Channels 1108 and 1107 show the plain title; other channels go through
        // setTextWithReadColor with the item's id and type.
        if (this.callback.getChannelId() == 1108 || this.callback.getChannelId() == 1107) {
            mArticleTitleTv.setText(news2.title);
        } else {
            mArticleTitleTv.setTextWithReadColor(news2.title, news2.id, news2.type);
        }

        List<String> imgs = news2.coverImgs;
        // Fewer than three images hides the whole row; for example, two URLs give GONE. With three
        // or more, only the first three load, each through compressImageUrl with 240.
        if (CollectionUtils.isEmpty(imgs) || imgs.size() <= 2) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            com.ralvadex.news.comm.util.ImageLoader.load(NewsTools.compressImageUrl(imgs.get(0), 240), 0, mArticleImage0Iv);
            com.ralvadex.news.comm.util.ImageLoader.load(NewsTools.compressImageUrl(imgs.get(1), 240), 0, mArticleImage1Iv);
            com.ralvadex.news.comm.util.ImageLoader.load(NewsTools.compressImageUrl(imgs.get(2), 240), 0, mArticleImage2Iv);
        }
        // Runs after both branches, so the bottom bar is bound even when the row is hidden.
        mBarBottom.setVisibility(View.VISIBLE);
        mBarBottom.bindNewsWithAnchor(news2, position, callback, mArticleTitleTv);
        mArticleImageCountTv.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a successful bind are ignored because news2 and callback are still null.
        if (news2 == null || callback == null)
            return;
        //全部点至打开文章
        callback.onItemClick(getContext(), position, news2, null, 1);
        // The read color is applied after the click is reported to the callback.
        if (mArticleTitleTv != null) {
            mArticleTitleTv.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
