/*
 * Shows two images side by side in a LinearLayout, with an optional video play icon. initView
 * inflates the layout and finds both image views and the icon. bindData normalises each URL with
 * formatImageUrl, loads it into its view through ImageLoader, and sets the icon's visibility.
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

public class ImageStyleTwoImageView extends LinearLayout {
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView videoPlayIcon;

    public ImageStyleTwoImageView(Context context) {
        super(context);
        initView(context);
    }

    public ImageStyleTwoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageStyleTwoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_view_image_two, this);
        imageView1 = (ImageView) findViewById(R.id.iv1);
        imageView2 = (ImageView) findViewById(R.id.iv2);
        videoPlayIcon = (ImageView) findViewById(R.id.iv_video_play);
    }

    public void bindData(String imageUrl1, String imageUrl2, boolean showVideoIcon) {

        // Formatting happens here, before loadImage, which passes the URL straight to ImageLoader.
        loadImage(formatImageUrl(imageUrl1), imageView1);
        loadImage(formatImageUrl(imageUrl2), imageView2);
        videoPlayIcon.setVisibility(showVideoIcon ? View.VISIBLE : View.GONE);
    }

    private void loadImage(String url, ImageView imageView) {
        ImageLoader.load(url, 0, imageView);
    }

    /**
     * A null or empty URL becomes an empty string. A URL containing {0}_{1} gets 240_0 in its
     * place, so p/{0}_{1}.png becomes p/240_0.png.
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
