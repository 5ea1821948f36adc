/*
 * Shows a news article as a vertical list item with a title, a bottom info bar and up to three
 * cover pictures. Construction inflates the layout into this view, binds the child views and makes
 * the view its own click listener. bindData stores the News, position and listener, fills the
 * title, the bar and the images. onClick later uses those stored values to report the tap and mark
 * the title as read.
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

public class ItemViewPictureArticle extends LinearLayout implements View.OnClickListener, NewsItemView {

    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;

    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    @BindView(R2.id.item_iv0)
    ImageView mArticleImage0Iv;

    @BindView(R2.id.item_iv1)
    ImageView mArticleImage1Iv;

    @BindView(R2.id.item_iv2)
    ImageView mArticleImage2Iv;

    /**
     * The three image views in display order, so bindData can fill them by index.
     */
    private ImageView[] articleImages;

    private News news;
    private int position;
    private Context context;
    private NewsItemListener listener;

    public ItemViewPictureArticle(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewPictureArticle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ItemViewPictureArticle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_pic_article, this, true);
        // Binding must follow inflation, because the annotated views are looked up among the
        // children just inflated.
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(VERTICAL);


        // Built after ButterKnife.bind; built earlier, the array would hold nulls instead of the
        // bound views.
        articleImages = new ImageView[]{mArticleImage0Iv, mArticleImage1Iv, mArticleImage2Iv};
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener listener) {
        // Data of any other type is ignored, so the view keeps its previous content and click
        // target.
        if (newsData instanceof News) {
            this.news = (News) newsData;
            this.position = position;
            this.listener = listener;


            mBarBottom.bindNews(news, position, listener);
            //绑定标题
            mTitleView.setTextWithReadColor(news.title, news.id, news.type);

            if (!CollectionUtils.isEmpty(news.coverImgs)) {

                List<String> coverImgs = news.coverImgs;


                // The loop is capped by whichever is smaller: five cover URLs fill all three
                // views, while one URL fills only the first and leaves the other two untouched.
                int size = Math.min(coverImgs.size(), articleImages.length);
                for (int i = 0; i < size; i++) {
                    // The first picture goes through loadCoverImage and the others through
                    // loadImage; every URL first passes through compressImageUrl with 380.
                    if (i == 0) {
                        ImageLoader.loadCoverImage(NewsTools.compressImageUrl(coverImgs.get(i), 380), 0, articleImages[i]);
                    } else {
                        ImageLoader.loadImage(NewsTools.compressImageUrl(coverImgs.get(i), 380), 0, articleImages[i]);
                    }


                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A tap before any News has been bound does nothing.
        if (listener == null || news == null) return;
        listener.onItemClick(context, position, news, null, 0);
        // The title switches to its read colour only after the listener has been told of the
        // click.
        mTitleView.applyReadColorDelayed();
    }


    @Override
    public View getView() {
        return this;
    }
}
