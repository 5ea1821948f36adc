/*
 * Renders a row of a news detail list that shows a model's topics as clickable, coloured "#name"
 * links inside one TextView, and reports topic exposure and topic clicks to analytics.
 * setDataToView builds an HTML string with one anchor per topic, using the topic id as the href,
 * and parses it with Html.fromHtml. It then copies the text into a SpannableStringBuilder with all
 * spans removed, and bindTopicSpan puts a ClickableSpan over each parsed link's range. The stored
 * model, callback and topicIds are shared with reportTopicExposure and the click handler, so both
 * rely on a prior setDataToView call with a NewsTopicModel.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.NewsTopic;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsTopicModel;

import java.util.ArrayList;
import java.util.List;

public class DetailTopicView extends FrameLayout implements INewsDetailView {

    @BindView(R2.id.topic_title)
    TextView mTopicText;
    /**
     * Context from construction; the click handler uses it to start the topic list screen.
     */
    private Context context;
    private NewsTopicModel topicModel;
    private NewsDetailCallback actionListener;
    /**
     * Topic ids in display order, rebuilt on every bind. The click handler looks up the clicked
     * URL here to get a 1-based index; a URL not in the list gives indexOf -1, so index 0.
     */
    private List<String> topicIds;

    public DetailTopicView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DetailTopicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailTopicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_itemivew_topic_detial, this);
        ButterKnife.bind(this);
        // Padding is 20dp left and right and 8dp top and bottom. RecyclerView layout params let
        // the view be returned directly as a list item.
        setPadding(ResourceUtils.dp2px(20), ResourceUtils.dp2px(8), ResourceUtils.dp2px(20), ResourceUtils.dp2px(8));
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTag("DetailTopicView");
    }

    @Override
    public void setDataToView(final int pos, INewDetailData data, NewsDetailCallback callback) {
        // Data that is not a NewsTopicModel returns early, leaving the previous text, model and
        // callback in place.
        if (data == null || !(data instanceof NewsTopicModel)) {
            return;
        }
        this.actionListener = callback;
        topicModel = (NewsTopicModel) data;
        // A fresh list per bind keeps ids from a previously bound item out of the click index
        // lookup.
        topicIds = new ArrayList<>();
        mTopicText.setSingleLine(topicModel.mIsingleLine);
        StringBuffer buffer = new StringBuffer();
        List<NewsTopic> list = topicModel.mList;
        if (!CollectionUtils.isEmpty(list)) {
            int size = list.size();
            // 先把话题拼成 HTML 链接，再把链接替换成可点击的 span
            for (int index = 0; index < size; ++index) {
                NewsTopic topic = list.get(index);
                // Id and name are HTML-escaped, so characters like < or & cannot break the markup.
                // Four non-breaking spaces follow each link as a separator. Example: topics ("7",
                // SUV) and ("9", EV) give two anchors showing "#SUV" and "#EV", with hrefs 7 and
                // 9.
                buffer.append("<a href='" + TextUtils.htmlEncode(String.valueOf(topic.topicId)) + "'>#"
                        + TextUtils.htmlEncode(String.valueOf(topic.topicName)) + "</a>&#160;&#160;&#160;&#160");
                topicIds.add(topic.topicId);
            }
            // fromHtml turns each anchor into a URLSpan whose URL is the escaped-then-decoded
            // href, which is the topic id.
            CharSequence charSequence = Html.fromHtml(buffer.toString());
            if (charSequence instanceof Spannable) {
                Spannable spannable = (Spannable) charSequence;
                URLSpan[] urlSpans = spannable.getSpans(0, charSequence.length(), URLSpan.class);
                // The copy keeps the same characters but clearSpans drops the URLSpans, so a tap
                // runs only the custom ClickableSpan and not the default URL handling. Offsets
                // read from the original still match the copy.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
                spannableStringBuilder.clearSpans();
                for (URLSpan span : urlSpans) {
                    bindTopicSpan(spannableStringBuilder, spannable, span);
                }
                mTopicText.setText(spannableStringBuilder);
                // Without LinkMovementMethod the TextView does not route taps to ClickableSpans,
                // and the links would do nothing.
                mTopicText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // An empty or null topic list clears any text left from an earlier bind.
            mTopicText.setText("");
        }
    }

    /**
     * Sends one exposure event per topic, with 1-based position, using the page id and content
     * type from the callback of the last bind. Nothing is sent before a bind or when the list is
     * empty.
     */
    public void reportTopicExposure() {
        if (topicModel != null && !CollectionUtils.isEmpty(topicModel.mList)) {
            List<NewsTopic> topics = topicModel.mList;
            int size = topics.size();
            for (int i = 0; i < size; i++) {
                AnalyticsTracker.create()
                        .setTopicId(topics.get(i).topicId)
                        .setPosition(i + 1)
                        .setSource("hotspot")
                        .setPageId(actionListener.getPageId())
                        .setContentType(ContentTypeMapper.getTypeName(actionListener.getContentType()))
                        .setRefer("remenhuati")
                        .send();
            }
        }
    }

    /**
     * Reads the link's range from the parsed original and applies a new ClickableSpan at the same
     * range in the builder that is shown.
     */
    private void bindTopicSpan(SpannableStringBuilder spannable, Spannable originSpan, final URLSpan span) {
        int start = originSpan.getSpanStart(span);
        int end = originSpan.getSpanEnd(span);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The span URL is the topic id from the href, so the topic list opens for that
                // topic.
                TopicListNewActivity.start(context, span.getURL());
                AnalyticsTracker.create()
                        .setTopicUrl(span.getURL())
                        .setIndex(topicIds.indexOf(span.getURL()) + 1)
                        .setSource("hotspot")
                        .setPageId(actionListener.getPageId())
                        .setContentType(ContentTypeMapper.getTypeName(actionListener.getContentType()))
                        .setLinkType("remenhuati")
                        .send();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look with a fixed colour and no underline.
                ds.setColor(ResourceUtils.getColor(R.color.news_color_3377FF));
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Theme changes are not applied to this view.
     */
    @Override
    public void setViewTheme(int theme) {

    }
}
