/*
 * Pages through full-size car images in a ViewPager, one zoomable PhotoView per page. setImages
 * copies the beans into the adapter's own list, and instantiateItem builds each page through
 * createItemView. createItemView sizes the view with adjustPhotoLayout, rewrites the photo URL and
 * starts a load that hides the page's loading overlay when it ends. The fullScreen flag chooses
 * the layout size and the load's fitView setting for pages built after it changes.
 */
package com.ralvadex.carmodel.adapter;

import imageloader.ImageLoadListener;
import carmodel.presenter.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedBigImageBean;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Car image pager view adapter.
 */

public class CarBigImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;

    /**
     * Owned by the adapter; setImages refills it instead of keeping the caller's list.
     */
    private List<CarRelatedBigImageBean> images = new ArrayList<>();
    private final LayoutInflater inflater;
    private boolean fullScreen = false;
    private final int screenHeight;
    private final int screenWidth;

    public CarBigImagePagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Read once here, so these sizes do not follow later changes to the screen.
        screenHeight = CommonUtils.getScreenWidth();
        screenWidth = CommonUtils.getScreenHeight();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated page itself serves as the key object, which is why isViewFromObject
        // compares by identity and destroyItem casts the key back to a View.
        View view = createItemView(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public View createItemView(int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.carmodel_item_big_image, container, false);
        final FrameLayout loadingView = (FrameLayout) view.findViewById(R.id.carmodel_loading_view);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
        final CarRelatedBigImageBean resImage = images.get(position);
        double proportion = resImage.getProportion();
        // Replaces the "_{0}" token in the stored URL with "_12"; a URL without the token loads
        // unchanged, and a null photo URL throws here.
        String url = resImage.getPhotoUrl().replace("_{0}", "_12");
        adjustPhotoLayout(url, photoView, proportion);

        // The overlay is hidden on both failure and success, so it does not stay over a page whose
        // load has ended.
        ImageLoader.load(url)
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadFailed() {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onLoadSuccess(Drawable drawable) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .fitView(!fullScreen)
                .placeholder(0)
                .error(0)
                .into(photoView);
        new PhotoViewWrapper(photoView);
        return view;
    }

    /**
     * Stores the flag that createItemView and adjustPhotoLayout read, then notifies the pager.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Both branches use FIT_CENTER and differ only in size: fixed pixel dimensions from the fields
     * in full screen, MATCH_PARENT otherwise.
     */
    public void adjustPhotoLayout(String url, PhotoView photoView, double proportion) {
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();

        if (fullScreen) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        photoView.setLayoutParams(layoutParams);
    }

    /**
     * Copies the elements, so later edits to the caller's list do not affect the pager; a null
     * argument throws from addAll.
     */
    public void setImages(List<CarRelatedBigImageBean> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so changing it without a notify call leaves the pager out of
     * step.
     */
    public List<CarRelatedBigImageBean> getImages() {
        return images;
    }
}
