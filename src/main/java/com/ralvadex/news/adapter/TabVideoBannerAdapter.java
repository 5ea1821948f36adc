/*
 * Feeds a horizontally paging carousel of live entries. setLiveBeans stores the list and asks the
 * pager to refresh. getCount reports a huge count so paging seems endless, and instantiateItem
 * maps each requested position back onto the list with a modulo, then inflates a card, sizes it
 * and fills it from one TabLiveBean. Each page takes 0.83 of the pager width, so part of the next
 * card stays visible. destroyItem removes the same view that instantiateItem added, which is also
 * the page key that isViewFromObject compares.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.widget.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TabVideoBannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Width and height pair that sets the card's aspect ratio: index 0 divides the card width and
     * index 1 multiplies the result, so the array needs at least two entries.
     */
    private int[] bannerRatio;
    /**
     * Starts empty so getCount returns 0 until data is set.
     */
    private List<TabLiveBean> liveBeans = new ArrayList<>();

    public TabVideoBannerAdapter(Context context, int[] bannerRatio) {
        this.context = context;
        this.bannerRatio = bannerRatio;
    }

    @Override
    public int getCount() {
        // The count is effectively endless while there are entries, and zero otherwise.
        // instantiateItem folds every position back onto liveBeans with a modulo, so the pages repeat.
        if (liveBeans == null || liveBeans.isEmpty()) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills this fraction of the pager's width. instantiateItem scales the card
        // width by the same 0.83, so the two values must change together.
        return 0.83f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, the object instantiateItem returns.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {

            // Example: with 3 entries, position 7 maps to entry 1. An empty list gives a count of
            // 0, so the pager requests no page.
            position = position % liveBeans.size();
            TabLiveBean newsEntity = liveBeans.get(position);

            // Inflated without a parent, so the root's XML layout params are not applied. The
            // picture root gets explicit params below.
            View view = LayoutInflater.from(context).inflate(R.layout.news_item_video_head_live_banner, null);

            ImageView ivNews = (ImageView) view.findViewById(R.id.iv_news_single);
            ImageView ivStatus = (ImageView) view.findViewById(R.id.iv_status);
            ImageView ivVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
            CircleImageView mCircleImgUser = (CircleImageView) view.findViewById(R.id.circle_img_user);
            TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            TextView tvVisitCount = (TextView) view.findViewById(R.id.tv_visit_count);
            RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_pic_root);
            TextView tvAd = (TextView) view.findViewById(R.id.tv_ad);

            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            int margin = ResourceUtils.dp2px(20.0f);
            // Example: a 1080 px wide screen at density 3 gives a 60 px margin, so the width is
            // (1080 - 60) * 0.83 = 846.6. With bannerRatio {16, 9} the ratio is 52.91 and the
            // height is 476.2, and the int casts truncate these to 846 x 476.
            final float newsItemWidth = (context.getResources().getDisplayMetrics().widthPixels - margin) * 0.83f;
            final float ratio = 1f * newsItemWidth / bannerRatio[0];
            final float newsItemHeight = ratio * bannerRatio[1];
            layoutParams.width = (int) newsItemWidth;
            layoutParams.height = (int) newsItemHeight;
            // Left padding equal to the margin keeps a gap between neighbouring cards.
            rlRoot.setPadding(margin, 0, 0, 0);

            rlRoot.setLayoutParams(layoutParams);

            // Both branches call the loader with a 16dp corner radius; a missing cover passes an
            // empty path rather than skipping the call.
            if (!TextUtils.isEmpty(newsEntity.coverimg)) {
                ImageLoader.loadRoundImage(newsEntity.coverimg, ResourceUtils.dp2px(16.0f), ivNews);
            } else {
                ImageLoader.loadRoundImage("", ResourceUtils.dp2px(16.0f), ivNews);
            }
            // Ad entries swap the visit count and play icon for the ad label.
            if (newsEntity.mAdBean != null) {
                tvVisitCount.setVisibility(View.GONE);
                ivVideoPlay.setVisibility(View.GONE);
                tvAd.setVisibility(View.VISIBLE);
            } else {
                tvVisitCount.setVisibility(View.VISIBLE);
                ivVideoPlay.setVisibility(View.VISIBLE);
                tvAd.setVisibility(View.GONE);
            }
            ivVideoPlay.setBackgroundDrawable(getPlayIcon(newsEntity.status));
            // Only statuses 1, 2 and 4 have a badge; any other status hides the status view.
            if (getStatusIcon(newsEntity.status) == null) {
                ivStatus.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageDrawable(getStatusIcon(newsEntity.status));
            }
            // The visit total is followed by a fixed label suffix.
            tvVisitCount.setText(newsEntity.totalvisit + "人观看");
            // Avatar and name are filled only when present; otherwise the freshly inflated
            // layout's defaults remain.
            if (newsEntity.userInfo != null) {
                if (!TextUtils.isEmpty(newsEntity.userInfo.avatarpath)) {
                    mCircleImgUser.setData(newsEntity.userInfo);
                }
                if (!TextUtils.isEmpty(newsEntity.userInfo.showname)) {
                    tvUserName.setText("主播：" + newsEntity.userInfo.showname);
                }
            }
            container.addView(view);
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps the given list reference and refreshes the pager. A null or empty list shows no pages.
     */
    public void setLiveBeans(List<TabLiveBean> liveBeans) {
        this.liveBeans = liveBeans;
        notifyDataSetChanged();
    }

    /**
     * Maps a status code to its badge drawable, or to null when the code has no badge.
     */
    private Drawable getStatusIcon(int status) {
        switch (status) {
            case 1:
                return ResourceUtils.getDrawable(R.drawable.news_live_pre);
            case 2:
                return ResourceUtils.getDrawable(R.drawable.news_live_ing);
            case 4:
                return ResourceUtils.getDrawable(R.drawable.news_live_re);
        }
        return null;
    }

    /**
     * Returns the same drawable for every status.
     */
    private Drawable getPlayIcon(int status) {
        return ResourceUtils.getDrawable(R.drawable.news_card_zhibo_play);
    }
}
