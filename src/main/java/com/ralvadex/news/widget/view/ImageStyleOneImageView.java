/*
 * Shows one 16:9 image, sized from the screen width, with an optional video play icon on top.
 * initView inflates the layout and finds the image and the icon. bindData computes the size, sets
 * the layout params and scale type, loads the URL through formatImageUrl and ImageLoader, and
 * shows or removes the icon.
 */
package com.ralvadex.news.widget.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;

public class ImageStyleOneImageView extends CardView {
    private ImageView videoPlayIcon;
    private ImageView imageView;

    public ImageStyleOneImageView(Context context) {
        super(context);
        initView(context);
    }

    public ImageStyleOneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageStyleOneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_view_image_one, this);
        imageView = (ImageView) findViewById(R.id.iv);
        videoPlayIcon = (ImageView) findViewById(R.id.iv_video_play);
    }

    public void bindData(Context context, String imgUrl, boolean showVideoIcon) {
        int dp8 = ResourceUtils.dp2px(8f);
        // The context is cast to Activity to read the screen width, so bindData needs an Activity
        // context. Width is the screen width minus 40 dp. On a 1080 px screen at 3x density that
        // gives 960 px, and the height is 540 px.
        int width = (int) ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40f);
        LayoutParams params;
        // New FrameLayout params replace any size from the layout on every call, and add an 8 dp
        // top margin.
        params = new FrameLayout.LayoutParams(width, (int) (width * 9f / 16f));
        params.topMargin = dp8;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
        loadImage(imgUrl, imageView);
        // GONE rather than INVISIBLE, so the icon takes no space when it is off.
        videoPlayIcon.setVisibility(showVideoIcon ? View.VISIBLE : View.GONE);
    }

    private void loadImage(String url, ImageView imageView) {
        url = formatImageUrl(url);
        ImageLoader.load(url, 0, imageView);
    }

    /**
     * A null or empty URL becomes an empty string. The {0}_{1} placeholder becomes 240_0, and any
     * other URL is kept as is.
     */
    private String formatImageUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.contains("{0}_{1}")) {
            return url.replace("{0}_{1}", "240_0");
        }
        return url;
    }
}
