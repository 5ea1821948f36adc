/*
 * A banner ad tile: it inflates its layout with fixed padding, shows the first picture of the
 * bound AdBean and, on tap, records a tracking event, reports the click to AdManager and opens the
 * ad URL in the web view launcher. Exposure is reported to AdManager each time the window becomes
 * visible, but only once an ad has been bound.
 */
package com.ralvadex.carmodel.widget.home;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.library.ylog.YLog;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

public class AdView extends FrameLayout {


    /**
     * Kept because the click handler casts it to Activity, so this view must be created with an
     * Activity context.
     */
    private final Context context;
    private AdBean advert;

    public AdView(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.carmodel_advert, this);
        int paddingdx=(int)context.getResources().getDimension(R.dimen.x20);
        int paddingdy=(int)context.getResources().getDimension(R.dimen.y16);
        setPadding(paddingdx, paddingdy, paddingdx, paddingdy);

    }

    /**
     * advert must not be null. Without any picture URL no image is loaded and no click listener is
     * set by this call.
     */
    public void setAdvert(final AdBean advert) {

        this.advert = advert;

        ImageView advertImg = findViewById(R.id.carmodel_imageview_advert);
        if(advert.getPicUrls()!=null&&advert.getPicUrls().length>0) {
            ImageLoader3.load(advert.getPicUrls()[0])
                    .into(advertImg);
            // The listener uses the advert passed to this call, not the field.
            advertImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClick("yunyingwei");
                    AdManager.getInstance().reportClick(advert);
                    WebViewLauncher.open((Activity)AdView.this.context, advert.getUrl());
                }
            });
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Each return to VISIBLE reports another exposure, so a tile shown several times is
        // counted several times.
        if (visibility == VISIBLE) {
            if (this.advert != null)
                AdManager.getInstance().reportExposure(this.advert);

            YLog.error("zhangsan-advert-dot", "可见");
        } else {
            YLog.error("zhangsan-advert-dot", "不可见");
        }
    }
}
