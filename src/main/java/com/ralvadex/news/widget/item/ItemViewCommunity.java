/*
 * Renders a community post entry: a title prefixed with a community icon, then either a text
 * excerpt or up to three thumbnails with an extra-count badge, then a bottom bar set up for posts.
 * bindData picks excerpt or thumbnails by whether the entry has cover images, sizes the thumbnail
 * card from the screen width, and stores the listener, entry and position for onClick. A click
 * anywhere on the item reports the entry to the listener and then marks the title as read.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.CommunityLabelSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemViewCommunity extends LinearLayout implements View.OnClickListener, NewsItemView {

    private static final int COMMENT_REQUEST_CODE = 111;
    /**
     * Side length of one square thumbnail, recomputed on every bind that has images.
     */
    private int imageSize;
    private News news;
    private Context context;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleTitleTv)
    MarkReadTextView mItemViewArticleTitleTv;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleContent)
    MarkReadTextView mItemViewArticleContent;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleImage0Iv)
    ImageView mArticleImage0Iv;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleImage1Iv)
    ImageView mArticleImage1Iv;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleImage2Iv)
    ImageView mArticleImage2Iv;

    @BindView(com.ralvadex.news.R2.id.itemViewArticleImageCountTv)
    TextView mArticleImageCountTv;

    @BindView(com.ralvadex.news.R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    @BindView(com.ralvadex.news.R2.id.image_cardview)
    CardView mCardView;

    private NewsItemListener listener;
    private int position;

    public ItemViewCommunity(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewCommunity(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewCommunity(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        View.inflate(context, com.ralvadex.news.R.layout.news_itemivew_community, this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(ResourceUtils.dip2px(20.0F), ResourceUtils.dip2px(10.0F), ResourceUtils.dip2px(20.0F), 0);
        setBackgroundResource(com.ralvadex.news.R.color.news_comm_color_FFFFFF);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        this.listener = listener;
        // There is no null check: data must be a non-null News, since null fails at news.title
        // just below.
        news = (News) data;
        this.position = position;
        // An empty title hides the title view entirely rather than showing the icon alone.
        if (TextUtils.isEmpty(news.title)) {
            mItemViewArticleTitleTv.setVisibility(GONE);
        } else {
            mItemViewArticleTitleTv.setVisibility(VISIBLE);
            mItemViewArticleTitleTv.setTextWithReadColor(buildTitleSpan(news.title), news.id, news.type);
        }
        List<String> imgs = news.coverImgs;
        // Entries without cover images show the text excerpt instead of the image card; entries
        // with images never show the excerpt.
        if (CollectionUtils.isEmpty(imgs)) {
            mCardView.setVisibility(GONE);
            String content = news.content;
            if (!TextUtils.isEmpty(news.content)) {
                mItemViewArticleContent.setVisibility(VISIBLE);
                // Content longer than 200 characters is cut to its first 199, e.g. 250 characters
                // leave 199 shown; shorter content is shown whole.
                if (content.length() > 200) {
                    content = content.substring(0, 200 - 1);
                }
                mItemViewArticleContent.setText(content);
            } else {
                mItemViewArticleContent.setVisibility(GONE);
            }
        } else {
            mItemViewArticleContent.setVisibility(GONE);
            mCardView.setVisibility(VISIBLE);
            // Three square thumbnails share the width left after 20dp padding on each side and two
            // 2dp gaps; on a 1080px screen at density 3 that is (1080 - 120 - 12) / 3 = 316px
            // each.
            imageSize = (int) ((ResourceUtils.getScreenWidth((Activity) context) - ResourceUtils.dp2px(40.0F)
                    - ResourceUtils.dp2px(2.0F) * 2) * 1.0f / 3);
            LinearLayout.LayoutParams layoutParams;
            // The card is only as wide as the images it holds: one image gives 316 x 316, two give
            // 316 * 2 + 6 = 638 wide, and three or more fill the parent width.
            if (imgs.size() == 1) {
                layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
            } else if (imgs.size() == 2) {
                layoutParams = new LinearLayout.LayoutParams(imageSize * 2 + ResourceUtils.dp2px(2.0F), imageSize);
            } else {
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, imageSize);
            }
            layoutParams.topMargin = ResourceUtils.dp2px(8.0F);
            mCardView.setLayoutParams(layoutParams);
            // Each slot is shown only when the list has an image at that index, and hidden
            // otherwise, so a rebound view does not keep thumbnails from its previous entry.
            if (imgs.size() > 0) {
                mArticleImage0Iv.setVisibility(VISIBLE);
                String url = NewsTools.compressImageUrl(imgs.get(0), 240);
                ImageLoader.displayThumbnail(url, 0, mArticleImage0Iv);
            } else {
                mArticleImage0Iv.setVisibility(GONE);
            }
            if (imgs.size() > 1) {
                mArticleImage1Iv.setVisibility(VISIBLE);
                String url = NewsTools.compressImageUrl(imgs.get(1), 240);
                ImageLoader.displayThumbnail(url, 0, mArticleImage1Iv);
            } else {
                mArticleImage1Iv.setVisibility(GONE);
            }
            if (imgs.size() > 2) {
                mArticleImage2Iv.setVisibility(VISIBLE);
                String url = NewsTools.compressImageUrl(imgs.get(2), 240);
                ImageLoader.displayThumbnail(url, 0, mArticleImage2Iv);
            } else {
                mArticleImage2Iv.setVisibility(GONE);
            }
            // The badge counts images beyond the three shown, e.g. imgCount 7 gives +4, but
            // appears only when the cover list itself has more than three entries.
            if (news.imgCount > 3 && imgs.size() > 3) {
                mArticleImageCountTv.setVisibility(VISIBLE);
                mArticleImageCountTv.setText("+" + (news.imgCount - 3));
            } else {
                mArticleImageCountTv.setVisibility(GONE);
            }
        }
        // The bar is given its comment template and car-user flag before bindNewsWithAnchor, which
        // also receives the title view as its anchor.
        mBarBottom.setCommentTemplate("%s回帖");
        mBarBottom.setShowCarUser(true);
        mBarBottom.bindNewsWithAnchor(news, position, listener, mItemViewArticleTitleTv);
    }

    /**
     * Starts from two spaces and puts the community icon span over the first, so the icon sits one
     * space before the title; a null or empty title becomes an empty string, leaving only the
     * icon.
     */
    private SpannableStringBuilder buildTitleSpan(@NonNull String title) {
        CommunityLabelSpan communityLabelSpan = new CommunityLabelSpan(getContext()
                , com.ralvadex.news.R.drawable.news_icon_community);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder("  ");
        spannableString.setSpan(communityLabelSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(title);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        // Only the listener is checked, so the entry passed is whatever the last bind stored.
        if (listener != null) {
            listener.onItemClicked(getContext(), position, news, null, 0);
            mItemViewArticleTitleTv.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
