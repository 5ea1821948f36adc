/*
 * Backs a RecyclerView list of live entries. setLiveList only stores the list, so the caller must
 * trigger the refresh. Every row holder gets the same fixed width and height, computed once per
 * adapter from the screen width, and bind fills it from one entry. onBindViewHolder stores that
 * entry as the row view's tag. The adapter's single click handler reads the tag and forwards it to
 * the registered listener.
 */
package com.ralvadex.news.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.widget.view.CircleImageView;

import java.util.List;

public class TabVideoLiveViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<TabLiveBean> liveList;
    private OnLiveClickListener clickListener;
    /**
     * Example: a 1080 px wide screen at density 3 gives 1080 - 285 = 795 px.
     */
    private final int itemWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(95.0f);
    /**
     * Continuing the example, 795 * 0.56428 = 448.6, which the int cast truncates to 448 px.
     */
    private final int itemHeight = (int) (itemWidth * 0.56428);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the holder sets the row's layout params explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video_head_live, null);
        ViewHolder holder = new ViewHolder(view, itemWidth, itemHeight);
        // One listener object, this adapter, serves every row; the row is identified by its view
        // tag.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(liveList.get(position));
        // The tag is refreshed on every bind, so a recycled row reports the entry it currently
        // shows.
        holder.itemView.setTag(liveList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows.
        return CollectionUtils.isEmpty(liveList) ? 0 : liveList.size();
    }

    /**
     * Does not notify the adapter; the caller must do that after replacing the list.
     */
    public void setLiveList(List<TabLiveBean> liveList) {
        this.liveList = liveList;
    }

    public List<TabLiveBean> getLiveList() {
        return liveList;
    }

    /**
     * Returns this so the call can be chained.
     */
    public TabVideoLiveViewAdapter setOnLiveClickListener(OnLiveClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The tag is the entry set in onBindViewHolder. With no listener registered, the click is
        // dropped.
        TabLiveBean newsEntity = (TabLiveBean) v.getTag();
        if (clickListener != null) {
            clickListener.onLiveClick(newsEntity);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_news_single)
        ImageView mIvCover;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;
        @BindView(R.id.iv_video_play)
        ImageView mIvVideoPlay;
        @BindView(R.id.circle_img_user)
        CircleImageView mCircleImgUser;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_visit_count)
        TextView mTvVisitCount;
        @BindView(R.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R.id.rl_pic_root)
        RelativeLayout mRlPicRoot;
        @BindView(R.id.iv_rp_status)
        ImageView mIvRpStatus;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        private int cellWidth, cellHeight;

        /**
         * Takes the shared cell size from the adapter so all rows match.
         */
        ViewHolder(View itemView, int newsItemWidth, int newsItemHeight) {
            super(itemView);
            this.cellWidth = newsItemWidth;
            this.cellHeight = newsItemHeight;
            // Must run before the layout-param calls below, since the bound fields stay null until
            // then.
            ButterKnife.bind(this, itemView);

            // The row root gets a fixed width and wraps its height, while the picture area gets
            // both a fixed width and a fixed height.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(newsItemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            mLlRoot.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams rlLayoutParams = new LinearLayout.LayoutParams(newsItemWidth, newsItemHeight);
            mRlPicRoot.setLayoutParams(rlLayoutParams);
        }

        public void bind(TabLiveBean newsEntity) {
            // Both branches set visibility, because a recycled holder may still show the previous
            // entry's state.
            if (newsEntity.mAdBean != null) {
                mTvVisitCount.setVisibility(View.GONE);
                mIvVideoPlay.setVisibility(View.GONE);
            } else {
                mTvVisitCount.setVisibility(View.VISIBLE);
                mIvVideoPlay.setVisibility(View.VISIBLE);
            }
            mTvNewsTitle.setText(newsEntity.title);
            if (!TextUtils.isEmpty(newsEntity.coverimg)) {
                ImageLoader.loadCornerImage(newsEntity.coverimg, ResourceUtils.dp2px(16.0f), mIvCover);
            } else {
                ImageLoader.loadCornerImage("", ResourceUtils.dp2px(16.0f), mIvCover);
            }
            mIvVideoPlay.setBackgroundDrawable(getPlayIcon(newsEntity.status));
            // Statuses 1 and 2 get their own badge, 3 and 4 share one, and any other status hides
            // the badge.
            if (getStatusIcon(newsEntity.status) == null) {
                mIvStatus.setVisibility(View.GONE);
            } else {
                mIvStatus.setVisibility(View.VISIBLE);
                mIvStatus.setImageDrawable(getStatusIcon(newsEntity.status));
            }
            mTvVisitCount.setText(newsEntity.totalvisit + "人观看");
            // The avatar and name are reset first, so a recycled row does not keep the previous
            // host when the new entry lacks one.
            mCircleImgUser.setVisibility(View.INVISIBLE);
            mTvUserName.setText("");
            if (newsEntity.userInfo != null) {
                if (!TextUtils.isEmpty(newsEntity.userInfo.avatarpath)) {
                    mCircleImgUser.setVisibility(View.VISIBLE);
                    mCircleImgUser.setData(newsEntity.userInfo);
                }
                if (!TextUtils.isEmpty(newsEntity.userInfo.showname)) {
                    mTvUserName.setText("主播：" + newsEntity.userInfo.showname);
                }
            }
        }

        private Drawable getStatusIcon(int status) {
            switch (status) {
                case 1:
                    return ResourceUtils.getDrawable(R.drawable.news_live_pre);
                case 2:
                    return ResourceUtils.getDrawable(R.drawable.news_live_ing);
                case 3:
                    return ResourceUtils.getDrawable(R.drawable.news_live_re);
                case 4:
                    return ResourceUtils.getDrawable(R.drawable.news_live_re);
            }
            return null;
        }

        private Drawable getPlayIcon(int status) {
            return ResourceUtils.getDrawable(R.drawable.news_card_zhibo_play);
        }
    }


    /**
     * Receives the entry of the row that was tapped.
     */
    public interface OnLiveClickListener {
        void onLiveClick(TabLiveBean newsEntity);
    }
}
