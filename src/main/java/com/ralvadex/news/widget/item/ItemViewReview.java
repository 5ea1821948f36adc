/*
 * Shows a review as a title, content text with an optional red topic prefix, three thumbnails, an
 * image-count label, a video badge and a bottom bar. bindData stores the News, position and
 * listener and fills every child from that News. onClick then opens the detail page through
 * LoginHelper and reports the tap to the listener as a comment click.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicListBean;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewReview extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {

    private News news;
    private int position;

    private NewsItemListener listener;


    @BindView(R2.id.iv_has_video)
    ImageView mIvHasVideo;
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.tv_content)
    TextView mContentView;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R2.id.item_iv0)
    ImageView mImageIv0;
    @BindView(R2.id.item_iv1)
    ImageView mImageIv1;
    @BindView(R2.id.item_iv2)
    ImageView mImageIv2;
    @BindView(R2.id.tv_pic_count)
    TextView mImageCount;


    public ItemViewReview(Context context) {
        this(context, null);
    }


    public ItemViewReview(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewReview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_review, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
        setOrientation(VERTICAL);
        // Only the top gets 12dp of padding; the sides and bottom get none.
        setPadding(0, ResourceUtils.dp2px(12.0F), 0, 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        layoutManager.setStackFromEnd(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener listener) {
        // Any data that is not a News throws ClassCastException here.
        News newsInfo = (News) newsData;

        news = newsInfo;
        this.position = position;
        this.listener = listener;

        mBarBottom.setShowCarUser(true);
        mBarBottom.bindNewsWithAnchor(news, position, listener,mTitleView);

        mTitleView.setText(news.title);

        String content = news.content;
        // Empty content clears the text, so a reused view does not keep the previous review's
        // content.
        if (!TextUtils.isEmpty(content)) {
                mContentView.setText(buildContentSpan(content,news.topicList));
        } else {
                mContentView.setText("");
        }
        //bind 3imgs
        List<String> coverImgs = newsInfo.coverImgs;
        // Indices 0 to 2 are read without a size check, so coverImgs must be non-null and hold at
        // least three URLs, or get throws.
        ImageLoader.loadImage(sanitizeImageUrl(coverImgs.get(0)), 0 ,mImageIv0);
        ImageLoader.loadImage(sanitizeImageUrl(coverImgs.get(1)), 0 ,mImageIv1);
        ImageLoader.loadImage(sanitizeImageUrl(coverImgs.get(2)), 0 ,mImageIv2);

        // Counts below three still show "3图": imgCount 2 gives "3图", while 7 gives "7图".
        if (this.news.imgCount < 3) {
            mImageCount.setText("3图");
        } else {
            mImageCount.setText(String.valueOf(this.news.imgCount) + "图");
        }

        // The video badge shows only when haveShortVideo equals 1.
        mIvHasVideo.setVisibility((this.news.haveShortVideo == 1) ? VISIBLE : GONE);
    }

    private String sanitizeImageUrl(@Nullable String url) {
        // Null or empty input returns an empty string rather than null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // For example, "a/{0}_{1}.jpg" becomes "a/240_0.jpg". A URL without the placeholder is
        // returned unchanged.
        if (url.contains("{0}_{1}")) {
            // 使用240px规则取图
            return url.replace("{0}_{1}", "240_0");
        }

        return url;
    }

    @Override
    public void onClick(View view) {
        if (news != null) {
            // The context is cast to Activity, so this view must live in an Activity, or the cast
            // throws.
            LoginHelper.openNewsDetail((Activity) getContext(), String.valueOf(news.id), news);
            if (listener != null) {
                // The listener is told only after the detail page has been requested, and it
                // receives an empty string as the last argument.
                listener.onItemCommentClick(getContext(), position, news, "");
            }
        }
    }
    private SpannableStringBuilder buildContentSpan(@NonNull String content,List<TopicListBean> topicList) {
        SpannableStringBuilder ssb  = new SpannableStringBuilder("");
        // Only the first topic is checked; it must have a non-empty title and type 12. For title
        // "Trip", "Trip " is coloured red. The span is set before the content is appended, so it
        // covers just the title and its trailing space.
        if (!CollectionUtils.isEmpty(topicList) && !TextUtils.isEmpty(topicList.get(0).title) && topicList.get(0).type  == 12) {
            ssb.append(topicList.get(0).title + " ");
            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.append(content);
        return ssb;
    }

    @Override
    public View getView() {
        return this;
    }

}
