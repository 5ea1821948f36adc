/*
 * Fills an ad row with up to three images from the adBean of a News, reusing the title and image
 * slots of ItemAdTripleImage. bindData splits the first picUrls entry on ';' into a list and
 * writes that list back to news.coverImgs. It then loads one URL per slot and blanks the slots
 * left over. A tap forwards the ad and position to onAdTitleClick.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.ItemAdTripleImage;

import java.util.Arrays;
import java.util.List;

/**
 * 广告主页三张图Item
 *
 */

public class ItemViewAdTripleImage extends ItemAdTripleImage implements View.OnClickListener, NewsItemView<INewsData> {

    private News news;
    private NewsItemListener adClickHandler;
    private int position;

    public ItemViewAdTripleImage(Context context) {
        super(context);
    }

    public ItemViewAdTripleImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewAdTripleImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickHandler) {
        if (data == null || !(data instanceof News)) return;

        news = (News) data;
        adClickHandler = clickHandler;
        this.position = position;

        if (news.adBean != null) {
            mTitleView.setText(news.adBean.getTitle());
            if (news.adBean.getPicUrls() != null && news.adBean.getPicUrls().length > 0) {
                String[] picUrls = news.adBean.getPicUrls()[0].split(";");
                // This replaces coverImgs on the bound News itself with a fixed-size list backed
                // by the split array.
                news.coverImgs = Arrays.asList(picUrls);
                List<String> picList = news.coverImgs;

                // Example: "a;b;c;d" gives four URLs, and a, b and c load into slots 0 to 2. "a"
                // loads slot 0 and clears the others. An entry without ';' yields a single URL.
                int picNum = picList.size();
                // At most three images load, one per imageViews slot. With fewer URLs, the
                // remaining slots are cleared here.
                if (picNum > 3) picNum = 3;
                for (int i = 0; i < picNum; i++) {
                    ImageLoader.loadImage(picList.get(i), 0, imageViews[i]);
                }
                for (int i = picNum; i < imageViews.length; i++) {
                    imageViews[i].setImageDrawable(null);
                }
            }
        }
        this.adClickHandler = clickHandler;

    }

    @Override
    public void onClick(View view) {
        // Ignored until a News with an adBean has been bound.
        if (news == null || news.adBean == null) return;

        adClickHandler.onAdTitleClick(getContext(), news.adBean, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
