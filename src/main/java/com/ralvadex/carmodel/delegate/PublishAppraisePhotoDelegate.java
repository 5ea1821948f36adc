/*
 * Draws one tile of a photo-picker grid for items of state type 1. A bean of type 1 shows a loaded
 * photo with a delete button, and a bean of type 2 is the add tile. Tapping delete posts a new
 * bean holding this bind's position and type 1 through EventDispatcher, so the receiver finds the
 * photo by its list position. The add tile is hidden completely once selectSize reaches 9, and a
 * bean of any other type leaves the views unchanged.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

public class PublishAppraisePhotoDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public PublishAppraisePhotoDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_publish_appraise_photo_item;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 1;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean bean, final int position) {
        if (bean == null || !(bean instanceof MultiTypeCarPublishAppraisePhotoItemBean)) {
            return;
        }
        MultiTypeCarPublishAppraisePhotoItemBean mBean = (MultiTypeCarPublishAppraisePhotoItemBean) bean;
        String url = mBean.url;
        url = ImageUrlUtils.toThirdWidthUrl(mContext, url);
        ImageView ivPhoto = (ImageView) holder.getView(R.id.round_image);
        View llAdd = holder.getView(R.id.car_add_photo_content);
        RelativeLayout llDelete = (RelativeLayout) holder.getView(R.id.car_delete);
        View clContent= holder.getView(R.id.cl_content);

        //如果是加载的图片，则显示
        if (mBean.type == 1) {
            clContent.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.VISIBLE);
            // Photos are drawn with corners rounded by 10dp, converted to pixels.
            ImageLoader3.load(url).roundCorner(CarModelUtils.dipToPx(10)).into(ivPhoto);
            llDelete.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MultiTypeCarPublishAppraisePhotoItemBean bean = new MultiTypeCarPublishAppraisePhotoItemBean();
                    // The position is the one passed to this bind and captured by the listener,
                    // not looked up at the moment of the tap.
                    bean.position = position;
                    bean.type = 1;
                    EventDispatcher.getInstance().postEvent(bean);
                }
            });

        } else if (mBean.type == 2) { //如果是添加图片，则显示
            //判断选中的数量是否为9个，如果为9个则不显示添加的view


            if (mBean.selectSize >= 9) {
                clContent.setVisibility(View.GONE);
            } else {
                // Every child's visibility is set explicitly because the recycled holder may last
                // have shown a photo tile with its image and delete button visible.
                clContent.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
            }
        }

    }
}
