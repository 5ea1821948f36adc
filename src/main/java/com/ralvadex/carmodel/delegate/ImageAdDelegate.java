/*
 * Binds an image ad row (state type 17) from a CarSummarizeImageAdBean. It loads the image with
 * rounded corners and passes the ad bean to the surrounding ViewFrameLayout. Tapping the image
 * reports the click to AdManager and opens the link, but only when a url is present.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSummarizeImageAdBean;
import com.ralvadex.carmodel.widget.ViewFrameLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.drarono.ssp.ad.AdManager;

public class ImageAdDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public ImageAdDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_image_ad_summarize;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        // Claims only items whose state type is 17.
        return item.getStateType() == 17;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item instanceof CarSummarizeImageAdBean && item != null) {
            final String imageUrl = ((CarSummarizeImageAdBean) item).getImageUrl();
            final String url = ((CarSummarizeImageAdBean) item).getUrl();
            // The corner radius is 16 dp, converted to pixels for the loader.
            ImageLoader3.load(imageUrl).roundCorner(CommonUtils.dpToPx(16.0F)).into(((ImageView) holder.getView(R.id.carmodel_image)));
            ((ViewFrameLayout) holder.getView(R.id.view_frame_layout)).setAdBean(((CarSummarizeImageAdBean) item).getAdBean());
            // The listener goes on the image itself, not on the frame layout.
            holder.getView(R.id.carmodel_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty url, a tap does nothing at all, and not even the click is
                    // reported.
                    if (!TextUtils.isEmpty(url)) {
                        // The click is reported before the link is opened.
                        AdManager.getInstance().reportClick(((CarSummarizeImageAdBean) item).getAdBean());
                        // When the context is not an Activity, the link is not opened, but the
                        // click has already been reported.
                        if (mContext instanceof Activity)
                            LinkOpener.openLink((Activity) mContext, url);
                    }
                }
            });
        }
    }
}
