/*
 * Pages through prebuilt ImageViews, one per page, and loads each page's picture from the image
 * bean at the same index. Tapping a page opens ImportImageDetailActivity with the full image list
 * and the tapped index, and records a click tagged with source. setData must be given an image
 * list at least as long as the view list, since the page count comes from the views. setData
 * itself does not refresh the pager.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.carmodel.bean.taoche.TaoCheImageBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.ImportImageDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ImportPictureAdapter extends PagerAdapter {

    private Activity activity;
    private List<ImageView> imageViews = new ArrayList<>();
    private ArrayList<TaoCheImageBean> images = new ArrayList<>();
    private String source;

    public ImportPictureAdapter(Activity activity){
        this.activity = activity;
    }

    /**
     * Adopts the caller's lists by reference rather than copying them, and does not call
     * notifyDataSetChanged.
     */
    public void setData(List<ImageView> views, ArrayList<TaoCheImageBean> images,String source){
        imageViews.clear();
        this.images.clear();
        this.imageViews = views;
        this.images = images;
        this.source = source;
    }

    @Override
    public int getCount() {
        // The page count comes from the views, and instantiateItem reads images at the same
        // position, so images must have at least this many entries.
        return imageViews.size();
    }

    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView itself, the same object returned by
        // instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // detach the reused view from any previous parent before adding it again
        ViewGroup parentView = (ViewGroup) imageViews.get(position).getParent();
        // removeAllViews clears every child of that old parent, not only this ImageView, so the
        // view can then be added to container without an already-has-parent error.
        if(parentView != null){
            parentView.removeAllViews();
        }

        ImageView imageView = imageViews.get(position);
        TaoCheImageBean taoCheImageBean = images.get(position);
        // A null bean leaves the view showing whatever image it last loaded.
        if(taoCheImageBean != null){
            ImageLoader3.load(taoCheImageBean.imgPath).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = ImportImageDetailActivity.createIntent(activity, images, position);
                // If no intent is created, nothing is launched, but the click is still tracked.
                if(detailIntent != null){
                    activity.startActivity(detailIntent);
                }
                EventorUtils2.trackClickWithRefType("tupian",source == null ? "" : source,"parallel");
            }
        });

        // The same ImageView instance is added each time its page is created, and destroyItem
        // removes it again.
        container.addView(imageView);
        return imageView;
    }
}
