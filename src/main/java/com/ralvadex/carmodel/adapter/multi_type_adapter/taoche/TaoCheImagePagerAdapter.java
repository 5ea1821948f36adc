/*
 * Shows a list of image URLs in a pager, one zoomable photo per page. setImageUrls replaces the
 * list and notifies the pager, and the pager then calls instantiateItem, which builds each page
 * through createPageView. createPageView starts the image load and hides the page's loading
 * overlay once the load finishes, whether it succeeds or fails. Taps on a photo go to an optional
 * OnPageClickListener along with the page position. The page view itself is the pager's key
 * object, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter.taoche;

import carmodel.presenter.ImageLoadCallback;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libgallery.widget.PhotoViewWrapper;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class TaoCheImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;
    private final LayoutInflater inflater;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Nothing in this class changes it, so it stays false and createPageView always passes true to
     * skipMemoryCache.
     */
    private boolean fadeIn = false;
    private final int screenWidth;
    private final int screenHeight;
    private int lastCount = 0;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public OnPageClickListener getListener() {
        return listener;
    }

    public void setListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    private OnPageClickListener listener;

    public TaoCheImagePagerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.screenWidth = CommonUtils.getScreenWidth();
        this.screenHeight = CommonUtils.getScreenHeight();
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
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = createPageView(position, container);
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

    public View createPageView(final int position, ViewGroup container) {
        final View curView = inflater.inflate(R.layout.carmodel_item_big_image, container, false);
        final FrameLayout loadingView = (FrameLayout) curView.findViewById(R.id.carmodel_loading_view);
        final PhotoView imageView = (PhotoView) curView.findViewById(R.id.image);
        // The "_{0}" token in the URL is replaced by "_12" before loading, so "a_{0}.jpg" becomes
        // "a_12.jpg". Both callbacks hide the overlay, so it goes away on failure as well as on
        // success.
        ImageLoader3.load(imageUrls.get(position).replace("_{0}",
                "_12"))
                .
                        listener(new ImageLoadCallback() {
                            @Override
                            public void onFailure() {
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource) {
                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        })
                .
                        skipMemoryCache(!fadeIn)
                .
                        placeholder(0)
                .
                        error(0)
                .
                        into(imageView);

        new PhotoViewWrapper(imageView);
        // position is captured per page, so a tap reports the index this page was built for.
        // listener is read at tap time, so setting it after the page exists still takes effect.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPageClick(position);
                }
            }
        });
        return curView;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the caller's list do not reach the pager. The clear runs first, so a null
     * argument fails at addAll with the list already emptied.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls.clear();//先清空
        this.imageUrls.addAll(imageUrls);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it skip the notify
     * that setImageUrls performs.
     */
    public List<String> getImageUrls() {
        return this.imageUrls;
    }
}
