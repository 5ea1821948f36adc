/*
 * Pages through a list of image URLs. Each page is a zoomable photo view with a loading overlay
 * that hides once the image loads or fails. The adapter keeps its own copy of the URLs, replaced
 * whole by setImageUrls, which then signals the pager. Taps on a page are passed by index to an
 * optional PageClickListener. The pager creates and removes pages as needed, and each page's root
 * view serves as its key object.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoadCallback;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.drarono.root.image.ImageDetaultType;

import java.util.ArrayList;
import java.util.List;

public class TaoCheImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Owned by the adapter; setImageUrls copies entries into it instead of keeping the caller's
     * list.
     */
    private List<String> imageUrls = new ArrayList<>();

    private final LayoutInflater inflater;
    private Context context;

    /**
     * Passed inverted to setDiskCache for every page as that page is created.
     */
    private boolean disableCache = false;

    //记录刷新前的item数量
    private int lastCount = 0;
    private final int screenWidth;
    private final int screenHeight;

    public PageClickListener getListener() {
        return listener;
    }

    public void setListener(PageClickListener listener) {
        this.listener = listener;
    }

    private PageClickListener listener;

    public TaoCheImagePagerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        screenWidth = CommonUtils.getScreenWidth();
        screenHeight = CommonUtils.getScreenHeight();
    }

    @Override
    public void notifyDataSetChanged() {
        lastCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = createItemView(position, container);
        // The pager expects instantiateItem to add the page to the container, and destroyItem
        // removes the same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
    }

    public View createItemView(final int position, ViewGroup container) {

        View itemView = inflater.inflate(R.layout.taoche_item_big_image, container, false);
        final FrameLayout loadingView = (FrameLayout) itemView.findViewById(R.id.taoche_loading_view);
        final PhotoView imageView = (PhotoView) itemView.findViewById(R.id.image);
        // Limits pinch zoom to three times the fitted scale.
        imageView.setMaximumScale(3.f);

        // Each URL's "_{0}" placeholder is replaced with "_12" before loading; URLs without the
        // placeholder load unchanged.
        ImageLoader3.load(imageUrls.get(position).replace("_{0}", "_12"))
                .setListener(new ImageLoadCallback() {

                    @Override
                    public void onFailure() {
                        // Null-checked in both callbacks. Failure hides the overlay just as
                        // success does, so the spinner does not stay up after a finished load.
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .setDiskCache(!disableCache)
                .setDefaultImgType(ImageDetaultType.IMGTYPE_DARK_NORMAL).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the pages were built still
                // gets taps; position is the index captured when this page was created.
                if (listener != null) {
                    listener.onPageClick(position);
                }
            }
        });

        return itemView;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls.clear();
        // Copies the caller's entries, so later changes to the argument do not reach the pager; a
        // null argument makes addAll throw NullPointerException.
        this.imageUrls.addAll(imageUrls);
        notifyDataSetChanged();
    }

    public List<String> getImageUrls() {
        // Returns the live internal list, not a copy, so changing it skips notifyDataSetChanged.
        return imageUrls;
    }

    public interface PageClickListener {
        void onPageClick(int position);
    }
}
