/*
 * Shows short-video news as cards sized from the screen width. Two card widths plus 55dp fill the
 * screen, and the picture keeps a 160:213 width-to-height ratio. setNewsList stores the list,
 * checks whether any title is wider than one card at 17sp, and refreshes. That flag decides, when
 * a holder is created, whether titles reserve two lines. Each bound row carries its position as a
 * tag, which onClick uses to pass the News and position to the registered OnItemClickListener
 * before marking the title read.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.ralvadex.news.widget.view.UserImageView;

import java.util.ArrayList;
import java.util.List;

public class ItemShortVideoListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<News> newsList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Context context;
    /**
     * Set in setNewsList and read only in createHolder, so holders created before a list change
     * keep their earlier minimum line count.
     */
    private boolean hasLongTitle;

    private final int cardWidth;
    private final int cardHeight;
    private final int screenWidth;

    public ItemShortVideoListAdapter(Context context) {
        this.context = context;
        screenWidth = ResourceUtils.screenWidth();
        int spaceWidth = ResourceUtils.dp(55.0F);
        // With a 1080px screen at density 3, 55dp is 165px, so cardWidth = (1080 - 165) / 2 = 457
        // and cardHeight = 457 * 213 / 160 = 608 after truncation.
        cardWidth = (screenWidth - spaceWidth) / 2;
        // The 1f factor makes the arithmetic float, so the 213/160 ratio is not cut down by
        // integer division before the final cast.
        cardHeight = (int) (cardWidth * 1f * 213 / 160);
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
        // An empty list skips the measuring and leaves hasLongTitle at its previous value.
        if (CollectionUtils.isEmpty(newsList)) {
            notifyDataSetChanged();
            return;
        }
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtils.sp(17.0F));
        // Reset before scanning, so a list with only short titles clears an earlier true.
        hasLongTitle = false;
        for (News news : newsList) {
            float titleWidth = paint.measureText(news.title);
            // Each title is measured as one line at 17sp; the first title wider than cardWidth
            // ends the scan.
            if (titleWidth > cardWidth) {
                hasLongTitle = true;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public ItemShortVideoListAdapter setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = ResourceUtils.inflate(parent.getContext(), R.layout.news_adapter_item_shortvideo_list, parent, false);
        ViewHolder holder = new ViewHolder(view, cardWidth, cardHeight, hasLongTitle);
        // The listener is set once per holder here, not on each bind; the position tag written in
        // bindHolder tells the rows apart.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(ViewHolder holder, int position) {
        News news = newsList.get(position);
        holder.bindNews(news);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        int position = (int) tag;
        News news = newsList.get(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(news, position);
        }
        // The title view is looked up by id inside the clicked card, and its read colour is
        // applied only after the listener has been called.
        MarkReadTextView currentTitleView = (MarkReadTextView) v.findViewById(R.id.txt_title);
        currentTitleView.applyReadColorDelayed();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_pic_root)
        RelativeLayout mRlPicRoot;
        @BindView(R.id.iv_bg)
        ImageView mIvBg;
        @BindView(R.id.iv_user_avatar)
        UserImageView mIvUserAvatar;
        @BindView(R.id.tv_username)
        TextView mTvUsername;
        @BindView(R.id.played_times)
        TextView mPlayedTimes;
        @BindView(R.id.txt_title)
        MarkReadTextView mTxtTitle;

        ViewHolder(View itemView, int cardWidth, int cardHeight, boolean hasLongTitle) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            mRlPicRoot.setLayoutParams(picParams);

            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = ResourceUtils.dp(8.0F);
            // Two minimum lines when any title in the list is too wide for one line, so cards of
            // the same list share a title height; otherwise one line.
            mTxtTitle.setMinLines(hasLongTitle ? 2 : 1);
            mTxtTitle.setLayoutParams(titleParams);
        }

        public void bindNews(News news) {
            if (news == null) {
                return;
            }

            // Only the first cover image is used. With no cover, an empty URL is still passed, so
            // every bind calls ImageLoader for mIvBg.
            if (!CollectionUtils.isEmpty(news.coverImgs)) {
                ImageLoader.display(news.coverImgs.get(0), ResourceUtils.dp(8.0F), mIvBg);
            } else {
                ImageLoader.display("", ResourceUtils.dp(8.0F), mIvBg);
            }
            mTxtTitle.setTextWithReadColor(news.title, news.id, news.type);
            mIvUserAvatar.setData(news.user);
            // Falls back to a fixed label when the user is missing or has no display name.
            if (news.user != null && !TextUtils.isEmpty(news.user.showname)) {
                mTvUsername.setText(news.user.showname);
            } else {
                mTvUsername.setText("资讯编辑");
            }
            mPlayedTimes.setText(ResourceUtils.formatCount(news.visitCount));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(News news, int position);
    }
}
