/*
 * Shows three images side by side in a LinearLayout, with an optional video play icon. initView
 * inflates the layout and finds the three image views and the icon. bindData normalises each URL,
 * passes it to ImageLoader for the matching view, and sets the icon's visibility.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;

public class ImageStyleThreeImageView extends LinearLayout {
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView videoPlayIcon;

    public ImageStyleThreeImageView(Context context) {
        super(context);
        initView(context);
    }

    public ImageStyleThreeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageStyleThreeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_view_image_three, this);
        imageView1 = (ImageView) findViewById(R.id.iv1);
        imageView2 = (ImageView) findViewById(R.id.iv2);
        imageView3 = (ImageView) findViewById(R.id.iv3);
        videoPlayIcon = (ImageView) findViewById(R.id.iv_video_play);
    }

    public void bindData(String imageUrl1, String imageUrl2, String imageUrl3, boolean showVideoIcon) {
        // Each URL is normalised here, because loadImage in this class does no formatting of its
        // own.
        loadImage(formatImageUrl(imageUrl1), imageView1);
        loadImage(formatImageUrl(imageUrl2), imageView2);
        loadImage(formatImageUrl(imageUrl3), imageView3);
        // GONE removes the icon from layout, so it takes no space when showVideoIcon is false.
        videoPlayIcon.setVisibility(showVideoIcon ? View.VISIBLE : View.GONE);
    }

    private void loadImage(String url, ImageView imageView) {
        ImageLoader.load(url, 0, imageView);
    }

    /**
     * Null or empty URLs become an empty string, so no null reaches ImageLoader from bindData. The
     * {0}_{1} placeholder is replaced by 240_0, so x_{0}_{1}.jpg becomes x_240_0.jpg.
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
