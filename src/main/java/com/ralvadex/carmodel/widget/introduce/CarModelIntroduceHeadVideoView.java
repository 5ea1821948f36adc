/*
 * Shows a video cover image inside a lazily inflated layout and opens the video gallery screen
 * when it is tapped. bindData loads the bean's picture into the cover and installs the click
 * handler. The handler reads the serial id held by the field at click time, which only setSerialId
 * writes, so taps do nothing until setSerialId has supplied a non-empty value.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;

public class CarModelIntroduceHeadVideoView extends FrameLayout implements Bindable<CarModelIntroduceHeadBean.ViewInfoBean.VideoBean> {
    public CarModelIntroduceHeadVideoView(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceHeadVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceHeadVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View rootView;
    private ImageView coverImage, overlayImage;

    /**
     * Inflates the layout into this view on first use and caches the returned root, so later calls
     * reuse it and the layout is added only once.
     */
    private View getVideoRootView() {
        if (rootView == null) {
            rootView = inflate(getContext(), R.layout.carmodel_view_introduce_head_video_view, this);
        }
        return rootView;
    }

    /**
     * Looked up once from the cached root and kept, so later binds do not search the hierarchy
     * again.
     */
    private ImageView getCoverImage() {
        if (coverImage == null) {
            coverImage = (ImageView) getVideoRootView().findViewById(R.id.carmodel_video_cover_image);
        }
        return coverImage;
    }

    /**
     * Starts empty, which keeps the click handler inert until setSerialId is called.
     */
    private String serialId = "";

    @Override
    public void bindData(String serialId, CarModelIntroduceHeadBean.ViewInfoBean.VideoBean data) {
        ImageLoader3.load(data.getPicture()).into(getCoverImage());

        getVideoRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null serial id skips both the navigation and the tracking call.
                if (!TextUtils.isEmpty(CarModelIntroduceHeadVideoView.this.serialId) && getContext() != null) {
                    getContext().startActivity(CarImageVideoVrActivity.newIntentWithGroup(
                            getContext(),
                            CarModelIntroduceHeadVideoView.this.serialId,
                            "Video",
                            ""));

                    // The click is tracked only after the gallery activity has been started.
                    EventorUtils2.trackClickWithRef("shipinanniu", StrUtils.orEmpty(CarModelIntroduceHeadVideoView.this.serialId));
                }
            }
        });
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
}
