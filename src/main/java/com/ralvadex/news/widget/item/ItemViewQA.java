/*
 * Shows a question-and-answer item as a question title and an answer summary, each with a leading
 * icon, plus a bottom bar and an image strip. initView inflates the layout, sets padding and makes
 * the view its own click listener. bindData stores the News, position and listener, builds both
 * texts through buildTitleSpan and buildSubtitleSpan, and passes the same News to the bar and the
 * image view. Both builders read the stored news field, so it must be assigned before they run.
 * onClick reports the tap and marks both texts read.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.TextParseUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.CommunityLabelSpan;
import com.ralvadex.news.widget.RewardTagSpan;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewQA extends LinearLayout implements View.OnClickListener, NewsItemView<INewsData> {


    @BindView(R2.id.itemViewArticleTitleTv)
    MarkReadTextView mArticleTitleTv;
    @BindView(R2.id.tv_subtitle)
    MarkReadTextView mTvSubtitle;
    @BindView(R2.id.iv_qa_recommend_label)
    ImageView mIvQaRecommendLabel;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R2.id.qa_image)
    ItemImageStyleView mItemPariseImageView;

    /**
     * Screen width minus 48dp, split three ways: on a 1080 px screen at density 3 this is (1080 -
     * 144) / 3 = 312 px.
     */
    private int imageWidth;
    private int imageMargin;

    private int position;
    private Context context;
    private News news;

    private NewsItemListener listener;

    public ItemViewQA(Context context) {
        this(context, null);
    }

    public ItemViewQA(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewQA(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.news_itemivew_qa, this);
        setOrientation(VERTICAL);
        // 20dp on the left and right, 12dp on top and nothing at the bottom.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        ButterKnife.bind(this);
        setOnClickListener(this);


        // 展示3图
        imageWidth = (ResourceUtils.getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(48.0F))/3;
        imageMargin = ResourceUtils.dpToPx(8.0F);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        this.listener = listener;
        // Any data that is not a News throws ClassCastException here.
        news = (News) data;
        this.position = position;

        // Icon + 文章标题
        if (TextUtils.isEmpty(news.title)) {
            mArticleTitleTv.setVisibility(GONE);
        } else {
            mArticleTitleTv.setVisibility(VISIBLE);
            // The title passes through TextParseUtils.format with a fixed argument before the icon
            // and any reward tag are put in front of it.
            mArticleTitleTv.setTextWithReadColor(buildTitleSpan(TextParseUtils.format(
                    news.title, "f901c133de"), R.drawable.news_ico_qa_ask),news.id, news.type);
        }

        // Icon + 摘要
        mTvSubtitle.setTextWithReadColor(buildSubtitleSpan(TextParseUtils.format(
                news.content, "f901c133de"), R.drawable.news_ico_qa_answer), news.id, news.type);


        // The template, with its single %s placeholder, and the car-user flag are set before
        // bindNewsWithAnchor, so they are in place when the bar binds.
        mBarBottom.setCommentTemplate("%s回答");
        mBarBottom.setShowCarUser(true);
        mBarBottom.bindNewsWithAnchor(news, position, listener,mArticleTitleTv);

        mItemPariseImageView.setShowImageCount(false);
        mItemPariseImageView.bindData(position, news, listener);
    }

    private SpannableStringBuilder buildTitleSpan(@NonNull String title, int icon) {

        CommunityLabelSpan iconSpan = new CommunityLabelSpan(getContext(), icon);
        title = TextUtils.isEmpty(title) ? "" : title;

        // The icon span covers only the first of the two spaces; the second space separates the
        // icon from the text after it.
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
        ssb.setSpan(iconSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //悬赏
        if (news != null && news.isOfferAReward == 1 && !TextUtils.isEmpty(news.rewardCountDesc)) {
            ssb.append(" ");
            ssb.append(news.rewardCountDesc);
            ssb.setSpan(new RewardTagSpan(getContext(), 12,
                    ResourceUtils.getColor(R.color.news_comm_color_FFFFFF),
                    ResourceUtils.getColor(R.color.news_color_FF4B3A),
                    ResourceUtils.dp2px(4.0F),
                    20, 4, news.rewardCountDesc), ssb.length() - news.rewardCountDesc.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" ");
        }
        ssb.append(title);
        return ssb;
    }

    private SpannableStringBuilder buildSubtitleSpan(@NonNull String content, int icon) {
        CommunityLabelSpan iconSpan = new CommunityLabelSpan(getContext(), icon);
        content = TextUtils.isEmpty(content) ? "" : content;

        // As in the title, the icon replaces only the first of the two spaces.
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
        ssb.setSpan(iconSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //优质回答
        if(news.answerSignGood ){
            ssb.append(" ");
            CommunityLabelSpan labelSpan = new CommunityLabelSpan(getContext(), R.drawable.news_qa_tips_youzhi);
            ssb.setSpan(labelSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" ");
        }
        ssb.append(content);
        return ssb;
    }


    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, and neither text switches to its read colour.
        if (listener != null) {
            listener.onItemClick(this.getContext(), this.position, news, null, 0);
            mArticleTitleTv.applyReadColorDelayed();
            mTvSubtitle.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
