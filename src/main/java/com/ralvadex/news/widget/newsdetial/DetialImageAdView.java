/*
 * Shows a single ad image in a news detail list and passes taps anywhere on the view to the
 * callback's onAdClick with the ad data. setDataToView stores the model and callback, then loads
 * the first URL of the first picture entry. It clears the image when the ad has no pictures.
 * onClick reads the stored model, so taps before a bind do nothing.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.DetailImageAdModel;

public class DetialImageAdView extends FrameLayout implements View.OnClickListener, INewsDetailView {
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    private DetailImageAdModel adModel;
    private NewsDetailCallback actionListener;
    private Context context;

    public DetialImageAdView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DetialImageAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialImageAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.news_itemivew_adimage_detial, this);
        // Padding is 20dp on the left, top and right, with none at the bottom.
        setPadding(ResourceUtils.dp2px(20), ResourceUtils.dp2px(20), ResourceUtils.dp2px(20), 0);
        ButterKnife.bind(this);
        // The whole view, not only the image, handles taps.
        setOnClickListener(this);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(final int pos, INewDetailData data, NewsDetailCallback callback) {
        if (data == null || !(data instanceof INewDetailData)) {
            return;
        }
        // The data must be a DetailImageAdModel for this cast to succeed.
        this.adModel = (DetailImageAdModel) data;
        actionListener = callback;
        // With no pictures the previous image is cleared. The new ad is already stored, so taps report
        // the new ad.
        if (adModel.adBean == null || adModel.adBean.getPicUrls() == null || adModel.adBean.getPicUrls().length <= 0) {
            mPicCoverView.setImageDrawable(null);
            return;
        }
        // One picture entry may hold several URLs separated by ';', and only the first is shown.
        // Example: "a.jpg;b.jpg" loads "a.jpg".
        String[] urls = adModel.adBean.getPicUrls()[0].split(";");
        if (urls != null && urls.length > 0) {
            ImageLoader.displayImage(urls[0], 0, mPicCoverView);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps with no ad data are ignored, including before the first bind.
        if (adModel == null || adModel.adBean == null) {
            return;
        }
        actionListener.onAdClick(context, adModel.adBean);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {

    }
}
