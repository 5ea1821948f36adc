/*
 * Feed item view that lays out a news item's cover images in one of three child styles, for one,
 * two, or three or more images, plus an optional image-count label. bindData accepts only News
 * data. Each successful call sets the visibility of every style view, so a recycled view shows
 * only the style that matches the new data. The count label depends on the showImageCount flag,
 * which init sets to true and setShowImageCount can change before binding.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.ImageStyleOneImageView;
import com.ralvadex.news.widget.view.ImageStyleThreeImageView;
import com.ralvadex.news.widget.view.ImageStyleTwoImageView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemImageStyleView extends FrameLayout {

    @BindView(com.ralvadex.news.R2.id.styleview1)
    ImageStyleOneImageView styleview1;
    @BindView(com.ralvadex.news.R2.id.styleview2)
    ImageStyleTwoImageView styleview2;
    @BindView(com.ralvadex.news.R2.id.styleview3)
    ImageStyleThreeImageView styleview3;
    @BindView(com.ralvadex.news.R2.id.itemViewReviewImageCountTv)
    TextView mImageCount;
    /**
     * Controls whether a count of three or more images is shown; it is read only inside bindData.
     */
    private boolean showImageCount;
    private Context context;
    private News news;

    public ItemImageStyleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemImageStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemImageStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context=context;
        inflate(getContext(), com.ralvadex.news.R.layout.news_item_image_style,this);
        ButterKnife.bind(this);
        showImageCount = true;
    }

    /**
     * this must set before bindData
     */
    public void setShowImageCount(boolean show) {
        showImageCount = show;
    }

    public void bindData(int pos,INewsData newsData, NewsItemListener callback) {
        // Null or non-News data leaves the view untouched, so it keeps whatever the previous bind
        // showed.
        if(newsData == null || !(newsData instanceof News))
            return;
        news= (News) newsData;
                List<String> imgs = news.coverImgs;
                if(CollectionUtils.isEmpty(imgs)){
                    styleview1.setVisibility(GONE);
                    styleview2.setVisibility(GONE);
                    styleview3.setVisibility(GONE);
                }else{
                    // Computed once and passed to whichever style view is chosen below.
                    boolean isShortVideo = isShortVideo(news);
                    int imgCount = imgs.size();
                    // The image count picks the style. For example, 5 cover URLs select styleview3
                    // with the first three URLs, and the extra URLs are not shown.
                    if(imgCount==1){
                        styleview1.setVisibility(VISIBLE);
                        styleview2.setVisibility(GONE);
                        styleview3.setVisibility(GONE);
                        styleview1.bindData(context,imgs.get(0),isShortVideo);
                    }else if(imgCount==2){
                        styleview1.setVisibility(GONE);
                        styleview2.setVisibility(VISIBLE);
                        styleview3.setVisibility(GONE);
                        styleview2.bindData(imgs.get(0),imgs.get(1), isShortVideo);
                    }else if(imgCount >= 3){
                        styleview1.setVisibility(GONE);
                        styleview2.setVisibility(GONE);
                        styleview3.setVisibility(VISIBLE);
                        styleview3.bindData(imgs.get(0),imgs.get(1),imgs.get(2), isShortVideo);
                    }
                }
        // The label uses news.imgCount, not the size of coverImgs. Below 3 the label is hidden, so
        // the text set here is not visible.
        if(news.imgCount < 3){
            mImageCount.setVisibility(View.GONE);
            mImageCount.setText("3图");
        } else if (showImageCount) {
            mImageCount.setVisibility(View.VISIBLE);
            mImageCount.setText(String.valueOf(news.imgCount) + "图");
        } else {
            mImageCount.setVisibility(View.GONE);
        }
    }

    /**
     * 是否展示短视频样式
     */
    private boolean isShortVideo(News testNewsData) {
        // Returns true only for type 30 or 39 with haveShortVideo equal to 1; null data gives
        // false.
        if (testNewsData != null && (testNewsData.type == 30 || testNewsData.type==39) && testNewsData.haveShortVideo==1) {
            return true;
        }
        return false;
    }
}
