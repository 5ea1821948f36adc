/*
 * Feeds a RecyclerView with welfare banner images from a list given to the constructor.
 * onCreateViewHolder inflates the supplied layout into an ImageHolder. onBindViewHolder loads the
 * item's image with 16dp rounded corners, reports a show event and sets a click handler that
 * reports a click and routes to the item's url using the stored context. Both event names are
 * "huodongyunyingwei_" followed by the item title.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.AccountManager;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.WelfareItem;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter {
    private Context context;
    private int layoutRes;
    private List<WelfareItem> items;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only holder factory here, so every holder it
        // receives is an ImageHolder.
        bindHolder((ImageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BannerAdapter(Context context, List<WelfareItem> mPictures, int mLayoutRes) {
        items = mPictures;
        this.layoutRes = mLayoutRes;
        this.context = context;
    }

    public ImageHolder createHolder(ViewGroup viewGroup, int viewType) {
        View view = ResourceUtils.inflate(layoutRes, viewGroup, false);
        return new ImageHolder(view);
    }

    public void bindHolder(ImageHolder holder, int position) {
        final WelfareItem item = items.get(position);
        // A null entry returns before any tracking or loading, so no show event is sent for it.
        if (item == null) {
            return;
        }
        // This runs on every bind, so a banner scrolled back into view reports another show event.
        AccountManager.trackShow("huodongyunyingwei_" + item.title);
        ImageView postImg = (ImageView) holder.image;
        postImg.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(item.image).cornerRadius(ResourceUtils.dpToPx(16.0F)).into(postImg);
        holder.itemView.setOnClickListener(v -> {
            AccountManager.trackClick("huodongyunyingwei_" + item.title);
            UrlRouter.route(item.url).go(context);
        });
    }


    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            // The layout passed to the constructor must contain an ImageView with id iv_pic, or
            // the cast fails.
            image = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero items, so bindHolder is never reached with an empty
        // list.
        return CollectionUtils.isEmpty(items) ? 0 : items.size();
    }


}
