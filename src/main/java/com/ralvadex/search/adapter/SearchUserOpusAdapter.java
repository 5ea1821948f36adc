/*
 * Binds search result items into recycled rows. Every row gets the title, the formatted author,
 * the publish time and a comment count. The view type chosen by the ItemTypeSupport then decides
 * how the covers are drawn. Covers load through ImageLoader with one shared corner radius. Each
 * branch either loads or clears each image view it touches, so a reused row does not keep a
 * picture from an earlier item.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.superadapter.ItemTypeSupport;
import com.ralvadex.search.superadapter.SuperAdapter;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.ralvadex.search.utils.UserNameFormatter;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

public class SearchUserOpusAdapter extends SuperAdapter<SearchInformationBean> {


    /**
     * Corner radius in pixels, converted once from 8dp at construction so that every bind reuses
     * the same value.
     */
    private final int cornerRadius;

    public SearchUserOpusAdapter(Context context, ItemTypeSupport<SearchInformationBean> itemTypeSupport) {
        // Passes null as the initial data and hands the choice of view type to itemTypeSupport.
        super(context, null, itemTypeSupport);
        cornerRadius = ResourceUtils.dp2px(8.0F);

    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, SearchInformationBean bean) {
        holder.setText(R.id.search_article_title, bean.title);
        TextView authorView = (TextView) holder.getView(R.id.search_article_author);
        authorView.setText(UserNameFormatter.format(bean.user));
        holder.setText(R.id.search_publish_time, bean.publishTime);
        TextView commentView = (TextView) holder.getView(R.id.search_article_comment);
        // A count of zero or less hides the view; for example, commentCount 12 shows 12 followed
        // by the comment suffix, formatted with the default locale.
        if (bean.commentCount > 0) {
            commentView.setText(String.format(Locale.getDefault(), "%d评论", bean.commentCount));
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }
        switch (viewType) {
            // 单张封面
            case 20:
            case 21:
            case 38:
                // With no covers the image view is cleared.
                if (!CollectionUtils.isEmpty(bean.coverImgs)) {
                    // Only the first cover is used, even if the array holds more.
                    ImageLoader.load(bean.coverImgs[0]).cornerRadius(cornerRadius)
                            .into((ImageView) holder.getView(R.id.search_article_cover));
                } else {
                    ((ImageView) holder.getView(R.id.search_article_cover)).setImageDrawable(null);
                }
                break;
            // 单张封面加时长
            case 2:
            case 4:
            case 33:
                if (!CollectionUtils.isEmpty(bean.coverImgs)) {
                    ImageLoader.load(bean.coverImgs[0]).cornerRadius(cornerRadius)
                            .into((ImageView) holder.getView(R.id.search_article_cover));
                } else {
                    ((ImageView) holder.getView(R.id.search_article_cover)).setImageDrawable(null);
                }
                TextView txtTime = (TextView) holder.getView(R.id.tv_video_time);
                // A null or empty duration hides the time label, so a reused row does not show a
                // stale value.
                if(!TextUtils.isEmpty(bean.duration))
                {
                    txtTime.setText(bean.duration);
                    txtTime.setVisibility(View.VISIBLE);
                }else{
                    txtTime.setVisibility(View.GONE);
                }
                break;
            // 三张封面
            case 23:
                ImageView firstIv = (ImageView) holder.getView(R.id.search_article_cover1);
                ImageView secondIv = (ImageView) holder.getView(R.id.search_article_cover2);
                ImageView thirdIv = (ImageView) holder.getView(R.id.search_article_cover3);
                TextView tvImgCount = (TextView) holder.getView(R.id.tv_image_count);
                // The badge appears only above three, the number of cover views in this row; for
                // example, imgCount 5 shows 5 with the image suffix, while imgCount 3 hides it.
                if (bean.imgCount > 3) {
                    tvImgCount.setText(String.format(Locale.getDefault(), "%d图", bean.imgCount));
                    tvImgCount.setVisibility(View.VISIBLE);
                } else {
                    tvImgCount.setVisibility(View.GONE);
                }
                // All three views are shown or hidden together, so a reused row never mixes states
                // from two items.
                if (CollectionUtils.isEmpty(bean.coverImgs)) {
                    firstIv.setVisibility(View.GONE);
                    secondIv.setVisibility(View.GONE);
                    thirdIv.setVisibility(View.GONE);
                } else {
                    firstIv.setVisibility(View.VISIBLE);
                    secondIv.setVisibility(View.VISIBLE);
                    thirdIv.setVisibility(View.VISIBLE);
                    // Only the first three covers are used. The outer views get left and right
                    // corners and the middle one stays square. With exactly two covers, the third
                    // view stays visible and is cleared. One cover is rounded on
                    // all corners in the first view.
                    if (bean.coverImgs.length >= 3) {
                        ImageLoader.load(bean.coverImgs[0]).cornerRadius(cornerRadius, CornerType.LEFT)
                                .into(firstIv);
                        ImageLoader.load(bean.coverImgs[1]).into(secondIv);
                        ImageLoader.load(bean.coverImgs[2]).cornerRadius(cornerRadius, CornerType.RIGHT).into(thirdIv);
                    } else if (bean.coverImgs.length == 2) {
                        ImageLoader.load(bean.coverImgs[0]).cornerRadius(cornerRadius, CornerType.LEFT)
                                .into(firstIv);
                        ImageLoader.load(bean.coverImgs[1]).cornerRadius(cornerRadius, CornerType.RIGHT).into(secondIv);
                        thirdIv.setImageDrawable(null);
                    } else {
                        ImageLoader.load(bean.coverImgs[0]).cornerRadius(cornerRadius).into(firstIv);
                        secondIv.setImageDrawable(null);
                        thirdIv.setImageDrawable(null);
                    }
                }
                break;
            // Any other view type keeps only the shared text fields bound above.
            default:
                break;
        }



    }


}
