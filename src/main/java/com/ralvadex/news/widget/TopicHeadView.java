/*
 * A topic header that shows a cover image, a title preceded by a label span, a view count and a
 * summary that collapses to three lines behind an expand/collapse toggle. init inflates
 * news_topic_head into this view and binds the fields through ButterKnife before wiring the
 * toggle, because the listener needs mOpenContent. setDataToView fills the views and, after
 * layout, decides whether the toggle is needed. The expanded flag is shared between that check and
 * the toggle's click handler, and topicId lets an expand click send an analytics event.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.drarono.autofast.R;

public class TopicHeadView extends LinearLayout{
    @BindView(R.id.head_bg)
    ImageView mColumImage;
    @BindView(R.id.topic_title)
    TextView mTopicTitle;
    @BindView(R.id.topic_count)
    TextView mTopicCount;
    @BindView(R.id.open_content)
    TextView mOpenContent;
    @BindView(R.id.topic_content)
    TextView mTopicContent;

    @BindView(R.id.layout_view)
    LinearLayout mProgramLayout;


    private boolean expanded; //简介是否已展开
    /**
     * Pixels between the toggle text and its arrow icon, since setCompoundDrawablePadding takes
     * pixels.
     */
    private static final int drawablePadding = 3;

    private String topicId;
    private Context context;

    public TopicHeadView(Context context) {
        super(context);
        init(context);
    }

    public TopicHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopicHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_topic_head, this, true);
        // Binding must follow the inflate, because the bindings look up child views that exist
        // only once the layout is attached.
        ButterKnife.bind(this);
        setupExpandToggle();
    }

    private void setupExpandToggle() {
        mOpenContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                NewsBundle.mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable;

                        // Each click flips expanded. Collapsing restores the three-line limit and
                        // the down arrow; expanding lifts the limit, shows the up arrow and
                        // records the click, so only expansions are tracked.
                        if (expanded) {
                            expanded = false;
                            mTopicContent.setMaxLines(3);
                            mOpenContent.setText(ResourceUtils
                                    .getString(com.ralvadex.news.R.string.news_item_content_open));
                            drawable = getResources().getDrawable(com.ralvadex.news.R.drawable.news_icon_topic_down);


                        } else {
                            expanded = true;
                            mTopicContent.setMaxLines(Integer.MAX_VALUE);
                            mOpenContent.setText(ResourceUtils
                                    .getString(com.ralvadex.news.R.string.news_item_content_close));
                            drawable = getResources().getDrawable(com.ralvadex.news.R.drawable.news_icon_topic_up);

                            trackMoreClick();
                        }
                        mOpenContent.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable, null);
                        mOpenContent.setCompoundDrawablePadding(drawablePadding);

                    }
                });
            }
        });
    }


    public void setDataToView(TopicBaseInfoModel topicinfo) {
        if (topicinfo == null) {
            return;
        }

        topicId = topicinfo.id;
        expanded = false;
        // Resetting expanded keeps the toggle in step with the collapsed state that the posted
        // check below may apply.
        ImageLoader.loadImage(topicinfo.cover, 0, mColumImage);
        // Measured in full again, so a summary collapsed by an earlier bind is counted whole.
        mTopicContent.setMaxLines(Integer.MAX_VALUE);
        mTopicContent.setText(topicinfo.summary);
        mTopicTitle.setText(buildTitleSpan(topicinfo.name, com.ralvadex.news.R.drawable.news_topiclist_tag));
        mTopicCount.setText(ResourceUtils.formatCount(topicinfo.pv)+"次围观");

        // Posting waits until the text has been laid out, so getLineCount reflects wrapped lines;
        // a summary of exactly three lines keeps the toggle hidden.
        mTopicContent.post(new Runnable() {
            @Override
            public void run() {
                if (mTopicContent.getLineCount() > 3) {
                    mTopicContent.setMaxLines(3);
                    mTopicContent.setEllipsize(TextUtils.TruncateAt.END);
                    mOpenContent.setVisibility(View.VISIBLE);
                    mOpenContent.setText(ResourceUtils.getString(com.ralvadex.news.R.string.news_item_content_open));

                    Drawable drawable = getResources().getDrawable(com.ralvadex.news.R.drawable.news_icon_topic_down);
                    mOpenContent.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable, null);

                    mOpenContent.setCompoundDrawablePadding(drawablePadding);
                } else {
                    // When the summary fits, the toggle is removed from layout, so a toggle shown
                    // for an earlier, longer topic does not remain.
                    mOpenContent.setVisibility(View.GONE);
                }
            }
        });

    }

    private SpannableStringBuilder buildTitleSpan(@NonNull String name, int labelRes) {
        CommunityLabelSpan communityLabelSpan = new CommunityLabelSpan(getContext(), labelRes);
        String text = TextUtils.isEmpty(name) ? "" : name;
        // Character 0 of the two spaces carries the label span, and character 1 stays as a gap
        // before the name; a null or empty name yields only the label and the gap.
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(communityLabelSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        return builder;
    }

    private void trackMoreClick() {
        // 埋点：“chakangengduo” 事件
        if(!TextUtils.isEmpty(topicId)){
            AnalyticsTracker.create()
                    .setName("chakangengduo")
                    .setPageType("hotspot")
                    .setContentId(topicId)
                    .send();
        }
    }
}
