/*
 * Shows a content provider's avatar and name in a horizontal row sized for a RecyclerView list.
 * Construction inflates the layout into this view and binds the image and name views.
 * setDataToView then fills them from a VendorInfo and ignores a null argument.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.VendorInfo;

/**
 * 提供方布局
 */
public class DetailVendorView extends LinearLayout {

    @BindView(R2.id.user_image)
    ImageView mVendorImage;
    @BindView(R2.id.vendor_name)
    TextView mVendorName;

    public DetailVendorView(Context context) {
        super(context);
        init(context);
    }

    public DetailVendorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailVendorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, the layout's views become direct children of this LinearLayout,
        // so the horizontal orientation set below arranges them.
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_vendorinfo_view, this, true);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDataToView(final VendorInfo bean) {
        // A null bean returns early, so the previous avatar and name stay visible.
        if (bean == null)
            return;
        // Loads the avatar URL into the image view, passing a default drawable resource along to
        // the loader.
        ImageLoader.displayImage(bean.mVendorIamge, mVendorImage, R.drawable.news_image_shouye);
        mVendorName.setText(bean.mVendorName);
    }
}
