/*
 * A news-detail list row that shows a tappable read-the-full-article text. setDataToView only
 * keeps the detail callback, and a click on the text records an analytics event when that callback
 * is present. The text field and click handler are wired by the ButterKnife binding.
 */
package com.ralvadex.news.widget.video;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;
import com.drarono.autofast.R;

public class CollapseArticleView extends RelativeLayout implements INewsDetailView {

    @BindView(com.ralvadex.news.R2.id.collapseArticleTv) TextView mReadAllArticleTv;

    /**
     * Its only use is as the non-null condition for sending the click event.
     */
    private NewsDetailCallback detailListener;
    
    public CollapseArticleView(Context context) {
        super(context);
        initView(context);
        
    }

    public CollapseArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollapseArticleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binding must follow inflation, because the binder looks up the text view inside the inflated
     * layout.
     */
    private void initView(Context context) {
        inflate(getContext(), com.ralvadex.news.R.layout.news_item_collapse_article, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {

    }

    /**
     * The id check and the listener check must both pass. Only the analytics event is sent, and
     * detailListener itself is not called.
     */
    @OnClick(2131493039) public void onViewClicked(View view) {
        if (view.getId() == com.ralvadex.news.R.id.collapseArticleTv && detailListener != null) {
            AnalyticsTracker.create().setName("chakanquanwen")
                    .setPage("neirong")
                    .send();
        }
    }
}
