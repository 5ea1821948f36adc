/*
 * Provides the image row type of a multi-type recycler list. An item with state type 602 is bound
 * as one picture with 8dp rounded corners, loaded by Glide from a URL derived from the bean's pic.
 * Tapping the picture opens a large-image gallery over the bean's whole bigPicList, starting at
 * picPos, so a single row can page through the other pictures in that list.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.kobei.KobeiImageBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.GalleryLauncher;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class KobeiImageItemView implements IRecycleItemView {

    Activity activity;
    /**
     * 8dp converted to pixels once per instance; on a screen with density 3 this is 24 px.
     */
    private int cornerRadius = (int)CarModelUtils.dipToPx(8.0F);

    public KobeiImageItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_image_item;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isImageType((IBaseBean) item, position);
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindImage(holder, (IBaseBean) item, position);
    }

    /**
     * 是否是图片
     */
    public boolean isImageType(IBaseBean baseBean, int position) {
        return baseBean.getStateType() == 602;
    }

    /**
     * 图片
     */
    public void bindImage(RecycleViewHolder holder, IBaseBean baseBean, int position) {
        if (null != baseBean) {
            if (baseBean instanceof KobeiImageBean) {
                final KobeiImageBean bean = ((KobeiImageBean) baseBean);
                String url = bean.pic;
                // 大图预览
                final ArrayList picList = bean.bigPicList;
                // Index into picList of the picture this row shows; the gallery opens at this
                // entry.
                final int picPos = bean.picPos;
                RoundedImageView ivPic = (RoundedImageView) holder.getView(R.id.iv_pic);
                // Applied on every bind, so a reused view always has the same rounding.
                ivPic.setCornerRadius(cornerRadius);

                // The bean's pic is passed through ImageUrlUtils.toFiveTimesWidthUrl with the
                // activity, and the result is what gets loaded. Glide.with(activity) ties the load
                // to the activity's lifecycle.
                String imageUrl = ImageUrlUtils.toFiveTimesWidthUrl(activity, url);
                //加载图片
                Glide.with(activity).load(imageUrl).into(ivPic);

                ivPic.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // picList and picPos were captured as finals when this row was bound. Each
                        // rebind installs a new listener carrying the new bean's list and index.
                        GalleryLauncher.previewImagesLarge(activity, picList, picPos, true);
                    }
                });
            }
        }
    }
}
