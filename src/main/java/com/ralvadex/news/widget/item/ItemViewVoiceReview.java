/*
 * Renders a review entry with a header bar, a labelled title, read-aware content text, a car info
 * bar and an image block. bindData keeps the item, position and listener in fields. The source
 * type decides whether the top bar or the bottom user bar is shown. The content colour comes from
 * whether the item is already recorded as read. A click opens the detail screen, notifies the
 * listener, refreshes the read styling of the title and content, and records the item as read.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.TextSpanUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.CommunityLabelSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoiceReview extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {

    /**
     * Passed to TextSpanUtils.buildContentSpan when the content spans are built.
     */
    public static final String CONTENT_KEY = "f901c133de";
    @BindView(R2.id.itemReviewTitle)
    MarkReadTextView mTitleView;

    @BindView(R2.id.itemReviewContent)
    MarkReadTextView mContentView;

    @BindView(R2.id.bar_car_info)
    ItemReviewInfoBar mReviewInfoBar;

    @BindView(R2.id.review_image)
    ItemImageStyleView mItemPariseImageView;

    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;

    @BindView(R2.id.item_view_top)
    ItemNewsSubViewTop mNewsViewTop;

    private News news;
    private int position;
    private NewsItemListener listener;

    public ItemViewVoiceReview(Context context) {
        this(context, null);
    }

    public ItemViewVoiceReview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewVoiceReview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_review_voice, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, 0);
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false).setStackFromEnd(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(int position, INewsData object, NewsItemListener listener) {
        this.news = (News) object;
        this.position = position;
        // The listener is dereferenced on the next line, so it must be non-null.
        this.listener = listener;

        // Source type 1104 shows the top bar instead of the bottom bar
        if (listener.getFromType() == 1104) {
            mBarBottom.setVisibility(GONE);
            mNewsViewTop.setVisibility(VISIBLE);
            mNewsViewTop.bind(news, position, listener);
        } else {
            mNewsViewTop.setVisibility(GONE);
            mBarBottom.setVisibility(VISIBLE);
            mBarBottom.setShowCarUser(true);
            mBarBottom.bindNewsWithAnchor(news, position, listener, mTitleView);
        }

        if (!TextUtils.isEmpty(news.title)) {
            mTitleView.setVisibility(VISIBLE);
            // The title is first set with read colouring and then replaced by the label-prefixed
            // text from buildTitleWithLabel.
            mTitleView.setTextWithReadColor(news.title, news.id, news.type);
            SpannableStringBuilder spannableStringBuilder = buildTitleWithLabel(news.title);
            mTitleView.setText(spannableStringBuilder);
        } else {
            mTitleView.setVisibility(GONE);
        }

        mReviewInfoBar.bindNews(news, position, listener);
        mItemPariseImageView.bindData(position, news, listener);

        // Read items get the grey A7A7A7 content colour and unread ones get 222222, based on the
        // shared read record that onClick updates.
        int colorId = DensityUtils.getInstance().isRead(news.id, news.type) ? R.color.news_color_A7A7A7 : R.color.news_comm_color_222222;
        mContentView.setTextColor(ColorUtils.getColor(colorId));

        String content = news.content;
        // With empty content the content view is cleared.
        if (!(TextUtils.isEmpty(content))) {
            SpannableStringBuilder spannableStringBuilder = TextSpanUtils.buildContentSpan(content, CONTENT_KEY);
            mContentView.setText(spannableStringBuilder);
        } else {
            mContentView.setText("");
        }
    }

    /**
     * Returns two spaces followed by the title, with the community label drawable spanning only
     * the first space; the second space separates the label from the text. For example, "Hi"
     * becomes "  Hi" with the span on index 0 to 1. A null title is turned into an empty string
     * here, so the result is then just the two spaces.
     */
    private SpannableStringBuilder buildTitleWithLabel(@NonNull String title) {

        CommunityLabelSpan spanCommunity = new CommunityLabelSpan(getContext(), R.drawable.news_ico_community_label);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        String mark = "  ";
        SpannableStringBuilder spanTitle = new SpannableStringBuilder(mark);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the label from stretching over the title text appended
        // after it.
        spanTitle.setSpan(spanCommunity, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTitle.append(title);
        return spanTitle;
    }


    @Override
    public void onClick(View v) {
        if (news != null) {
            // The detail screen opens before the listener is told of the click, and the listener
            // gets an empty extra string. The context must be an Activity for this cast.
            LoginHelper.openDetail((Activity) getContext(), String.valueOf(news.id), news);
            if (listener != null) {
                listener.onItemClick(getContext(), position, news, "");
            }
            mTitleView.applyReadColorDelayed();
            mContentView.refreshTextDelayed();
            // Read styling is refreshed on the title, content and info bar before the item is
            // recorded as read in the shared store.
            mReviewInfoBar.stopMarkRead();
            DensityUtils.getInstance().markRead(news.id, news.type);
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
