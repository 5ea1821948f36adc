/*
 * Header banner that shows one operation image. When tapped, it follows the bean's URL scheme
 * through UrlRouter and records the button in analytics. It starts hidden. setDataToView stores
 * the bean and loads its image, and onClick reads the stored bean, so a tap before any data
 * arrives does nothing.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.widget.view.AutoHeightImageView;

public class HeaderOperationView extends FrameLayout implements View.OnClickListener {
    @BindView(R2.id.item_operation)
    AutoHeightImageView mImageView;

    /**
     * Holds the last bean passed to setDataToView; it is null until then, which onClick checks.
     */
    private TangDouBean tangDouBean;

    public HeaderOperationView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HeaderOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderOperationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.news_itemivew_operation, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        // Pads 20dp at the sides and 12dp on top, with no bottom padding.
        setPadding(ResourceUtils.dpToPx(20f), ResourceUtils.dpToPx(12f), ResourceUtils.dpToPx(20f), ResourceUtils.dpToPx(0f));
        ButterKnife.bind(this);
        // Nothing in this class sets the banner back to VISIBLE, so the caller decides when it
        // appears.
        setVisibility(GONE);
        // The whole frame, padding included, acts as the tap target.
        setOnClickListener(HeaderOperationView.this);
    }

    public void setDataToView(TangDouBean tangDouBean) {
        // The bean must not be null, because its image is read right away.
        this.tangDouBean = tangDouBean;
        ImageLoader.load(this.tangDouBean.getImage(), ResourceUtils.dpToPx(0f), mImageView);
    }


    @Override
    public void onClick(View view) {
        // A tap with no bean or an empty URL scheme is ignored, and no analytics event is sent.
        if (tangDouBean != null && !TextUtils.isEmpty(tangDouBean.getUrlschema())) {
            UrlRouter.from(tangDouBean.getUrlschema()).go(getContext());
            AnalyticsTracker.create().button(tangDouBean.getButton()).send();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
