/*
 * Shows up to three community thumbnails, chosen once at construction from the length of the
 * images array. Each bind method for n images calls the one for n - 1 and then binds its own slot,
 * so the layouts build up from one slot. Four or more images use a layout that shows the first
 * three plus a count label. A tap passes its slot index and a fresh list of all image URLs to the
 * listener. The listener is read at tap time, so setInterface may be called after construction.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.annotation.Nullable;

public class SearchCommunityImageView extends LinearLayout {
    private ImageClickListener imageClickListener;

    public interface ImageClickListener {
        void onImageClick(int imageIndex, ArrayList<String> images);
    }

    public SearchCommunityImageView(Context context, String[] images, int imageCount) {
        super(context);
        bindImages(images, imageCount);
    }

    public SearchCommunityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML constructor binds an empty array, so no image layout is inflated and the view
        // stays empty.
        bindImages(new String[]{}, 0);
    }

    public void setInterface(ImageClickListener clickListener) {
        this.imageClickListener = clickListener;
    }

    private void bindImages(@Nullable String[] images, int imageCount) {
        // A null or empty array leaves the view with no children.
        if (CollectionUtils.isArrayEmpty(images)) {
            return;
        }
        if (images.length == 1) {
            View inflate = ResourceUtils.inflate(getContext(), R.layout.search_community_image1,
                    this, true);
            bindOneImage(images, inflate);
        } else if (images.length == 2) {
            View inflate = ResourceUtils.inflate(getContext(), R.layout.search_community_image2,
                    this, true);
            bindTwoImages(images, inflate);
        } else if (images.length == 3) {
            View inflate = ResourceUtils.inflate(getContext(), R.layout.search_community_image3,
                    this, true);
            bindThreeImages(images, inflate);
        } else {
            View inflate = ResourceUtils.inflate(getContext(), R.layout.search_community_image4,
                    this, true);
            bindFourImages(images, imageCount, inflate);
        }
    }

    private void bindFourImages(String[] images, int imageCount, View inflate) {
        bindThreeImages(images, inflate);
        TextView imageCountView = inflate.findViewById(R.id.community_image_counts);
        // Formats the number with the device's default locale.
        imageCountView.setText(String.format(Locale.getDefault(), "%d图", imageCount));
    }

    private void bindThreeImages(String[] images, View inflate) {
        bindTwoImages(images, inflate);
        ImageView image3 = inflate.findViewById(R.id.community_3_image);
        ImageLoader.load(images[2]).into(image3);
        image3.setOnClickListener(view -> {
            if (imageClickListener != null) {
                // Every tap builds a new ArrayList from the array, so the listener may change the
                // list without touching the bound images.
                imageClickListener.onImageClick(2, new ArrayList<>(Arrays.asList(images)));
            }
        });
    }

    private void bindTwoImages(String[] images, View inflate) {
        bindOneImage(images, inflate);
        ImageView image2 = inflate.findViewById(R.id.community_2_image);
        ImageLoader.load(images[1]).into(image2);
        image2.setOnClickListener(view -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(1, new ArrayList<>(Arrays.asList(images)));
            }
        });
    }

    private void bindOneImage(String[] images, View inflate) {
        ImageView image1 = inflate.findViewById(R.id.community_1_image);
        ImageLoader.load(images[0]).into(image1);
        image1.setOnClickListener(view -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(0, new ArrayList<>(Arrays.asList(images)));
            }
        });
    }
}
