/*
 * Shows seller images in a fixed row of three ImageViews. setImageList loads the first URL before
 * checking the list size, then shows one, two or three slots depending on the size. With three
 * entries the third slot shows a bundled drawable instead of the third URL.
 */
package com.ralvadex.carmodel.widget;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class CarSellerImageLayout extends FrameLayout {
    private ImageView image1View;
    private ImageView image2View;
    private ImageView image3View;

    public CarSellerImageLayout(Context context) {
        super(context);
        init();
    }

    public CarSellerImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarSellerImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.carmodel_car_seller_image_layout, this);
        image1View = (ImageView) findViewById(R.id.carmodel_image_1);
        image2View = (ImageView) findViewById(R.id.carmodel_image_2);
        image3View = (ImageView) findViewById(R.id.carmodel_image_3);
    }

    /**
     * The list must be non-empty, because get(0) runs before any size check. With more than three
     * entries the first image still loads, but visibility stays as it was.
     */
    public void setImageList(List<String> imageList) {
        ImageLoader3.load(imageList.get(0)).cache(true).into(image1View);
        if (imageList.size() == 1) {
            image1View.setVisibility(VISIBLE);
            image2View.setVisibility(GONE);
            image3View.setVisibility(GONE);
        } else if (imageList.size() == 2) {
            image1View.setVisibility(VISIBLE);
            image2View.setVisibility(VISIBLE);
            image3View.setVisibility(GONE);
            ImageLoader3.load(imageList.get(1)).cache(true).into(image2View);
        } else if (imageList.size() == 3) {
            image1View.setVisibility(VISIBLE);
            image2View.setVisibility(VISIBLE);
            image3View.setVisibility(VISIBLE);
            ImageLoader3.load(imageList.get(1)).cache(true).into(image2View);
            // The third slot always gets this fixed drawable; imageList.get(2) is never read.
            image3View.setImageResource(R.drawable.carmodel_dealer_more_head_image);
        }
    }
}
