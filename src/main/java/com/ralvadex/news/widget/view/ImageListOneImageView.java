/*
 * Shows the first image of a URL list in a flat card and reports taps with index 0 and the whole
 * list. initView inflates the layout and finds the ImageView. bindImages stores the list, loads
 * its first URL through formatImageUrl and ImageLoader, and sets a click handler that reads the
 * stored list.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.widget.item.ItemImageListView;

import java.util.List;

public class ImageListOneImageView extends CardView {

    private ImageView imageView;
    private List<String> imageUrls;

    public ImageListOneImageView(Context context) {
        super(context);
        initView(context);
    }

    public ImageListOneImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageListOneImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setCardElevation(0);
        LayoutInflater.from(context).inflate(R.layout.news_view_image_list_one, this);
        imageView = (ImageView) findViewById(R.id.iv_image);
    }

    public void bindImages(List<String> imageUrls, ItemImageListView.ImageClickListener clickListener) {
        this.imageUrls = imageUrls;
        // Only element 0 is loaded, so the list needs at least one entry; on an empty list get(0)
        // throws IndexOutOfBoundsException.
        loadImage(imageUrls.get(0), imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported when no listener was given or the stored list is empty.
                if (clickListener != null && !CollectionUtils.isEmpty(ImageListOneImageView.this.imageUrls)) {
                    clickListener.onClick(0, ImageListOneImageView.this.imageUrls);
                }
            }
        });
    }

    private void loadImage(String url, ImageView imageView) {
        url = formatImageUrl(url);
        ImageLoader.load(url, 0, imageView);
    }

    /**
     * A null or empty URL becomes an empty string. A URL containing the placeholder {0}_{1} has it
     * replaced by 240_0, so a/{0}_{1}.jpg becomes a/240_0.jpg. Any other URL passes unchanged.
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
