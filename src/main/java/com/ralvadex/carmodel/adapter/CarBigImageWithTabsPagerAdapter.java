/*
 * Pages through car photos in a ViewPager, reports taps on a page to an OnImageClickListener, and
 * rebuilds every page after a data change. notifyDataSetChanged primes refreshCount, and
 * getItemPosition then answers POSITION_NONE until the count runs down. instantiateItem builds
 * fresh pages through createItemView, which sizes the PhotoView, loads the rewritten URL and hides
 * the loading overlay when the load ends.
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
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class CarBigImageWithTabsPagerAdapter extends PagerAdapter implements View.OnClickListener {

    private Context context;

    /**
     * Owned by the adapter and refilled by setImages.
     */
    private List<CarPhotoBean.ImageBean> images = new ArrayList<>();
    private final LayoutInflater inflater;
    private boolean fullScreen = false;
    private final int screenHeight;
    private final int screenWidth;

    public CarBigImageWithTabsPagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        screenHeight = CommonUtils.getScreenWidth();
        screenWidth = CommonUtils.getScreenHeight();
    }

    /**
     * Receives the index of the page that was tapped.
     */
    public interface OnImageClickListener{
        void onImageClick(int position);
    }

    private OnImageClickListener pageClickListener;

    public OnImageClickListener getPageClickListener() {
        return pageClickListener;
    }

    public void setPageClickListener(OnImageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    // Pages left to report as changed, so every page is re-created after a data change
    private int refreshCount = 0;

    /**
     * The countdown is set before calling super, because super makes the ViewPager query
     * getItemPosition, and those queries use it up.
     */
    @Override
    public void notifyDataSetChanged() {
        refreshCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Each call uses up one count: with 4 images, the next 4 queries return POSITION_NONE, so the
     * pager destroys and re-creates those pages, and later queries fall back to the default
     * answer.
     */
    @Override
    public int getItemPosition(Object object) {
        if (refreshCount > 0) {
            refreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(position, container);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        container.removeView((View) object);
    }

    public View createItemView(final int position, ViewGroup container) {
        View view = inflater.inflate(R.layout.carmodel_item_big_image, container, false);
        final FrameLayout loadingView = (FrameLayout) view.findViewById(R.id.carmodel_loading_view);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
        // A null photo URL throws at the replace below.
        final String resImage = images.get(position).getPhotoUrl();

        // Replaces the "_{0}" token in the stored URL with "_12"; a URL without the token loads
        // unchanged.
        String url = resImage.replace("_{0}", "_12");
        adjustPhotoLayout(photoView);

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
        // Reports the index captured when the page was built; pages are rebuilt after each
        // notifyDataSetChanged, which keeps that index in step with the list.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageClickListener != null) {
                    pageClickListener.onImageClick(position);
                }
            }
        });
        return view;
    }

    /**
     * The overridden notifyDataSetChanged makes the pager rebuild its pages, so they pick up the
     * new size and fitView setting.
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * In full screen the size comes from the fixed pixel fields, otherwise MATCH_PARENT; the scale
     * type is FIT_CENTER either way.
     */
    public void adjustPhotoLayout(PhotoView photoView) {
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
     * Copies the elements into the adapter's own list; a null argument throws from addAll.
     */
    public void setImages(List<CarPhotoBean.ImageBean> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<CarPhotoBean.ImageBean> getImages() {
        return images;
    }
}
