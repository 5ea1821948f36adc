/*
 * Renders a list row for a state-type 24 item that holds an UnlistedCar. The row shows a rounded
 * cover image, title, comment count, author name and a play badge, and a click on it routes by
 * content type. isForViewType selects the row, getLayoutId names the layout to fill, and convert
 * binds the data and sets the click listener. The context from the constructor is used both for
 * routing and for reading the corner dimension.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.UnlistedCar;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.glide.CornerType;

import java.util.Collection;

public class ArticlePicDelegate implements ItemDelegate<IBaseBean>{

    Context context;
    public ArticlePicDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_sd_article_pic_item;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType()  == 24;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean info, int position) {
        if (null != info && info instanceof UnlistedCar) {
            final UnlistedCar unlisted = (UnlistedCar) info;
            // The listener is set again on every bind, so a recycled row routes for the item now
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = unlisted.type;
                    switch (type) {
                        case 2:
                        case 4:
                        case 37:
                            // Types 2, 4 and 37 open the video detail. Type 37 is sent with the
                            // live flag 1 and the others with 0. The uid falls back to 0 when
                            // there is no user. An empty id skips navigation, and a non-numeric id
                            // makes parseInt throw NumberFormatException.
                            int uid = 0;
                            CarSummarizeDetailBean.User user = unlisted.user;
                            if (user != null) {
                                uid = user.getUid();
                            }
                            boolean isLive = type == 37;
                            if (!TextUtils.isEmpty(unlisted.id)) {
                                CarModuleRouter.openVideoDetail(context,0, type, isLive ? 1 : 0, Integer.parseInt(unlisted.id), 0, uid);
                            }
                            break;
                        // Types 20 and 21 open the news detail and pass the type through. Any
                        // other type leaves the click with no effect.
                        case 20:
                        case 21:
                            if (!TextUtils.isEmpty(unlisted.id)) {
                                CarModuleRouter.openNewsDetail(context, unlisted.type, 1, Integer.parseInt(unlisted.id), 0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Only the first cover image is shown, with the x10 dimension as its radius on all
            // corners. With no covers the image view is hidden.
            if (!CollectionUtils.isEmpty((Collection) unlisted.coverImgs)){
                holder.getView(R.id.carmodel_iv_sd_art_pic).setVisibility(View.VISIBLE);
                ImageLoader3.load(unlisted.coverImgs.get(0)).corner((int)context.getResources().getDimension(R.dimen.x10), CornerType.ALL).into((ImageView) holder.getView(R.id.carmodel_iv_sd_art_pic));
            }else{
                holder.getView(R.id.carmodel_iv_sd_art_pic).setVisibility(View.GONE);
            }
            TextView tvName = (TextView) holder.getView(R.id.carmodel_tv_sd_art_title);
            TextView tvContent = (TextView) holder.getView(R.id.carmodel_tv_sd_art_comment);
            tvName.setText(unlisted.title);
            tvContent.setText(unlisted.commentCount + "评论");
            // The badge uses the same type set as the video branch of the click handler, so it
            // marks exactly the rows that open a video.
            if (unlisted.type == 2 || unlisted.type == 4 || unlisted.type == 37){
                holder.getView(R.id.carmodel_iv_sd_art_bofang).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.carmodel_iv_sd_art_bofang).setVisibility(View.GONE);
            }

            // Without a user the name view is hidden, so a recycled row shows no leftover name.
            if (unlisted.user != null){
                TextView tvArtName = (TextView) holder.getView(R.id.carmodel_tv_sd_art_name);
                holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.VISIBLE);
                tvArtName.setText(unlisted.user.getShowname());
            }else{
                holder.getView(R.id.carmodel_tv_sd_art_name).setVisibility(View.GONE);
            }
        }
    }
}
