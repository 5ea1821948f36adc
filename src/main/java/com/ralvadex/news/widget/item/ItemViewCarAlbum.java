/*
 * Shows a car-picture news item as a vertical row with a title, up to three cover images, an image
 * count and a bottom bar, inflating its own layout and handling its own clicks. Every constructor
 * calls initView, so the layout is inflated and bound before coverImageViews collects the image
 * views. bindData acts only on News data and stores the item, position and listener. onClick
 * passes those to the listener and then marks the title as read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

/**
 * 车图
 *
 */

public class ItemViewCarAlbum extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R2.id.item_iv0)
    ImageView mArticleImage0Iv;
    @BindView(R2.id.item_iv1)
    ImageView mArticleImage1Iv;
    @BindView(R2.id.item_iv2)
    ImageView mArticleImage2Iv;
    @BindView(R2.id.item_image_count)
    TextView mImageCount;
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    private NewsItemListener clickHandler;

    private int position;
    private News news;
    private Context context;
    /**
     * Index i holds the view for cover i, in the order of item_iv0, item_iv1 and item_iv2.
     */
    private ImageView[] coverImageViews;


    public ItemViewCarAlbum(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewCarAlbum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewCarAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflating with attachToRoot true adds the layout's views as children of this row, which
        // lets ButterKnife.bind(this) find them.
        LayoutInflater.from(context).inflate(R.layout.news_itemview_car_album, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(LinearLayout.VERTICAL);
        // This must follow ButterKnife.bind, because the array copies the field values, and
        // earlier they would all be null.
        coverImageViews = new ImageView[]{
                mArticleImage0Iv,
                mArticleImage1Iv,
                mArticleImage2Iv
        };
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener newsItemClickInter) {
        // Other INewsData types are ignored, so the row keeps whatever it showed before.
        if (newsData instanceof News) {
            this.news = (News) newsData;
            this.position = position;
            this.clickHandler = newsItemClickInter;

            mBarBottom.bindNews(news, position, newsItemClickInter);
            mTitleView.setTextWithReadColor(news.title, news.id, news.type);
            if (!CollectionUtils.isEmpty(news.coverImgs)) {
                List<String> coverImgs = news.coverImgs;
                // At most three covers are shown; any beyond coverImageViews are skipped.
                for (int i = 0, size = Math.min(coverImgs.size(), coverImageViews.length); i < size; i++) {
                    if (i == 0) {
                        ImageLoader.loadFirst(NewsTools.compressImageUrl(coverImgs.get(i), 380), 0, coverImageViews[i]);
                    } else {
                        ImageLoader.load(NewsTools.compressImageUrl(coverImgs.get(i), 380), 0, coverImageViews[i]);
                    }
                }
            }
            // The count is set even when there are no covers; imgCount 8 shows "8图".
            mImageCount.setText(String.valueOf(news.imgCount) + "图");
            mBarBottom.setShowCarUser(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Until bindData has received a News, both fields are null, so clicks do nothing.
        if (clickHandler == null || news == null) {
            return;
        }
        // Uses the context saved in initView.
        clickHandler.onItemClick(context, position, news, null, 0);
        mTitleView.applyReadColorDelayed();
    }

    @Override
    public View getView() {
        return this;
    }
}
