/*
 * Provides the video row type of a multi-type recycler list. Items with state type 606 that are a
 * KobeiVideoBean show the video's cover image, sized to the screen width minus 40dp at a 4:3 ratio
 * and rounded on all corners. Tapping anywhere on the row parses the bean's video id, and if it is
 * positive, opens the video detail screen with that single id and the bean's first-frame value.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;
import com.ralvadex.libcommon.tools.ScreenUtils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.kobei.KobeiVideoBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;

public class KobeiVideoItemView implements IRecycleItemView {

    Activity activity;
    /**
     * Computed once in the constructor from the activity's screen width and shared by every row
     * this instance binds.
     */
    private int itemWidth;
    private int cornerRadius = (int)CarModelUtils.dipToPx(8.0F);

    public KobeiVideoItemView(Activity activity) {
        this.activity = activity;
        // Example: on a 1080 px wide screen at density 3, 40dp is 120 px, leaving 960 px.
        itemWidth = ScreenUtils.getScreenWidth(this.activity) - CarModelUtils.dipToPx(40);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_kobei_video_item;
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isVideoType((IBaseBean) item, position);
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindVideo(holder, (IBaseBean) item, position);
    }

    /**
     * 是否是视频
     */
    public boolean isVideoType(IBaseBean baseBean, int position) {
        return baseBean.getStateType() == 606;
    }

    /**
     * 视频
     */
    public void bindVideo(RecycleViewHolder holder, IBaseBean baseBean, int position) {
        if (null != baseBean) {
            if (baseBean instanceof KobeiVideoBean) {
                final KobeiVideoBean bean = ((KobeiVideoBean) baseBean);
                String url = bean.videoImage;

                ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                ImageView ivPlay = (ImageView) holder.getView(R.id.round_image_play);

                // 图片大小
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)ivPic.getLayoutParams();
                lp.width = itemWidth;
                // Integer arithmetic: a width of 960 px gives 960 * 3 / 4 = 720 px. Multiplying
                // before dividing leaves the truncation to the final step.
                lp.height = itemWidth * 3 / 4;
                // Setting the params again makes the view lay out at the new size. The cast above
                // requires iv_pic's parent in the layout to be a FrameLayout.
                ivPic.setLayoutParams(lp);

                //加载图片
                ImageLoader3.load(url).roundCorners(cornerRadius, CornerType.ALL).into(ivPic);

                // The whole row takes the tap, not only the image.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id text is turned into a number by parseLongSafe. Only values above
                        // zero open the detail screen; anything else makes the tap do nothing.
                        long videoId = CarModelUtils.parseLongSafe(bean.videoId);
                        String firstFrame = bean.firstFrame;
                        if (videoId > 0) {
                            long[] cicdList = new long[]{videoId};
                            // The id is wrapped in a one-element array, so the detail screen
                            // receives only this video.
                            CarModuleRouter.startVideoDetail(activity, -1, "-1", -1, cicdList, firstFrame);
                        }
                    }
                });
            }
        }
    }
}
