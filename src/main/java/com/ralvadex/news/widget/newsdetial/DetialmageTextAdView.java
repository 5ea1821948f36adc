/*
 * Shows one advertisement as a title with a cover image and passes taps on the whole card to the
 * detail callback. setDataToView keeps the ad model and the callback, and onClick then uses both.
 * Until an ad with a bean is bound, taps do nothing.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.DetailImageTextAdModel;

public class DetialmageTextAdView extends LinearLayout implements View.OnClickListener, INewsDetailView{

    @BindView(R2.id.tv_news_title)
    TextView mTitleView;

    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    private Context context;
    private NewsDetailCallback adActionHandler;
    private DetailImageTextAdModel adModel;

    public DetialmageTextAdView(Context context) {
        super(context);
        init(context);
    }

    public DetialmageTextAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialmageTextAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        inflate(context, R.layout.news_itemivew_ad_detial, this);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dip2px(20f),ResourceUtils.dip2px(20f),ResourceUtils.dip2px(20f),
                ResourceUtils.dip2px(16f));
        ButterKnife.bind(this);
        // The whole card is the click target, not just the image or the title.
        setOnClickListener(this);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(int viewType, INewDetailData adModel, NewsDetailCallback aCallback) {
        if(adModel == null || !(adModel instanceof INewDetailData)){
            return;
        }
        // The argument must be a DetailImageTextAdModel; any other INewDetailData throws
        // ClassCastException here.
        this.adModel = (DetailImageTextAdModel)adModel;
        adActionHandler = aCallback;
        // Without an ad bean, the view keeps its previous title and image.
        if(this.adModel.adBean != null){
           mTitleView.setText(this.adModel.adBean.getTitle());
            if(this.adModel.adBean.getPicUrls() != null && this.adModel.adBean.getPicUrls().length > 0){
                // Only the first picture entry is used, and it may hold several URLs joined by
                // semicolons, of which only the first is loaded; for example, "a.jpg;b.jpg" loads
                // a.jpg.
                String[] tempUrls = this.adModel.adBean.getPicUrls()[0].split(";");
                if(tempUrls != null && tempUrls.length> 0){
                    ImageLoader.loadRoundImage(tempUrls[0], ResourceUtils.dp2px(16f),mPicCoverView);
                }
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public void onClick(View v) {
        if(adModel== null || adModel.adBean == null){
            return;
        }
        // The callback from the latest setDataToView receives this view's context and the ad bean.
        adActionHandler.onAdClick(getContext(), adModel.adBean);
    }

    @Override
    public View getView() {
        return this;
    }
}
