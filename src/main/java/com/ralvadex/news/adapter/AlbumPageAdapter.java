/*
 * Shows one full-screen page per album entry in a ViewPager, choosing between a zoomable photo
 * view and a tappable ad image for each page. setAlbumList supplies the entries, and the pager
 * then calls instantiateItem and destroyItem as pages come into and leave range. Both views load
 * their URL through Glide, and a progress bar is hidden when the request finishes or fails. The
 * optional item listener receives long clicks, taps on the photo, and clicks on ad images.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import shared.AlbumItemListener;
import com.bumptech.glide.request.target.Target;

import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.news.R;
import com.ralvadex.news.model.WeMediaAlbumBean;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.drarono.root.glide.GlideApp;

import java.util.List;

/**
 * Pager adapter showing album images and ad pages
 */

public class AlbumPageAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied; while it is null getCount returns 0, so the pager never asks
     * instantiateItem for a page.
     */
    private List<WeMediaAlbumBean> mAlbumList;
    private final int mScreenWidth;
    private final int mScreenHeight;
    /**
     * Attached only when a page is built, so setItemListener must be called before pages are
     * instantiated; pages already on screen keep whatever they got.
     */
    private AlbumItemListener mItemListener;

    public AlbumPageAdapter(Context context) {
        mContext = context;
        mScreenWidth = ScreenUtils2.getScreenWidth(mContext);
        mScreenHeight = ScreenUtils2.getScreenHeight(mContext);
    }

    public AlbumPageAdapter setItemListener(AlbumItemListener itemListener) {
        mItemListener = itemListener;
        return this;
    }

    @Override
    public int getCount() {
        if (mAlbumList != null) {
            return mAlbumList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view as its key object, so identity with the
        // page view is the whole test.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added explicitly at index 0 further
        // down.
        View rootView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.news_item_we_media_album, container, false);
        PhotoView photoView = rootView.findViewById(R.id.photo_view);
        if (mItemListener != null) {
            photoView.setOnLongClickListener(mItemListener);
            photoView.setOnViewTapListener(mItemListener);


        }

        final ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        final ImageView ivAd= rootView.findViewById(R.id.iv_ad);
        final ConstraintLayout rlAd= rootView.findViewById(R.id.rl_ad);
        pbLoading.setVisibility(View.VISIBLE);

        final WeMediaAlbumBean album = mAlbumList.get(position);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click does nothing for plain photo entries, since only entries with an ad
                // bean have one to report.
                if(mItemListener!=null&&album.mAdBean!=null){

                    mItemListener.onAdClick(album.mAdBean);

                }
            }
        });

        String url = album.imageUrl;
        // With an empty URL nothing is loaded, neither view's visibility is changed, and the
        // progress bar set visible above stays shown.
        if (!TextUtils.isEmpty(url)) {
            // The ad bean decides the page type: for example, an entry with an ad shows the ad
            // container and hides the photo, while one without an ad does the reverse.
            if(album.mAdBean!=null){
                rlAd.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                loadImage(pbLoading, ivAd, url,true);

            }else{
                rlAd.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                loadImage(pbLoading, photoView, url,false);

            }



        }

        // Inserted at index 0 of the container rather than appended.
        container.addView(rootView, 0);

        return rootView;
    }

    private void loadImage(final ProgressBar pbLoading, ImageView imageView, String url,boolean isAd) {
        GlideApp.with(mContext).load(url)
                .placeholder(R.drawable.news_default_bg_we_media_album)
                .listener(new RequestListener<Drawable>(){

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pbLoading.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide still apply the error or
                        // loaded drawable to the target; the callbacks only hide the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pbLoading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached first; clearing the photo drawable is wrapped in a try/catch so
        // that a failure there does not break page teardown.
        container.removeView((View) object);
        try {
            PhotoView photoView = ((View) object).findViewById(R.id.photo_view);
            photoView.setImageDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAlbumList(List<WeMediaAlbumBean> albumList) {
        mAlbumList = albumList;
        notifyDataSetChanged();
    }

    public WeMediaAlbumBean getItem(int position) {
        // Out-of-range or missing data yields null here, whereas getImageUrl indexes the list
        // directly and throws for the same input.
        if (mAlbumList == null || position < 0 || position >= mAlbumList.size()) {
            return null;
        }
        return mAlbumList.get(position);
    }

    public List<WeMediaAlbumBean> getAlbumList() {
        return mAlbumList;
    }

    public String getImageUrl(int index) {
        return mAlbumList.get(index).imageUrl;
    }

}
