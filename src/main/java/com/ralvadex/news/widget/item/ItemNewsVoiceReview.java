/*
 * Builds a news feed row for one item: a label icon before the title, a summary text, an image
 * block and a bottom bar, and it opens the article when tapped. Each constructor runs init to size
 * and pad the row, and initChildViews overrides the base class hook that assembles the child views
 * in top-to-bottom order. bindData lets the superclass bind first, then rewrites the title,
 * forwards the data to the image block and colours and fills the summary. onClick reads the same
 * news, position and clickListener state that the bind left behind, and records the item in the
 * same read-state store that bindData checks.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.TextParseUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.CommunityLabelSpan;

public class ItemNewsVoiceReview extends ItemNewsView implements View.OnClickListener, NewsItemView {

    ItemImageStyleView imageStyleView;

    public ItemNewsVoiceReview(Context context) {
        super(context);
        init(context);
    }

    public ItemNewsVoiceReview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public ItemNewsVoiceReview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors end here: the row gets 20 dp of padding on the left and right and
     * none on the top and bottom, and the row itself receives taps.
     */
    private void init(Context context) {
        // RecyclerView.LayoutParams lets the row be added straight to a RecyclerView.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(0.0F));
        setOnClickListener(this);
    }

    @Override
    protected void initChildViews() {
        initTopView();
        initTitleView();
        initReviewInfoBar();
        initSummaryView();
        initImageLayout();
        initBottomView();
        initDividerView();
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener clickListener) {
        // The shared binding runs first, and the lines below read news and the inherited views
        // only after it has run.
        super.bindData(position, data, clickListener);
        titleView.setText(buildTitleWithLabel(news.title));
        imageStyleView.bindData(position, data, clickListener);

        // The agree count is turned off on every bind, so this row type never shows it, whatever
        // the previous item showed.
        bottomView.setShowAgreeCountView(false);

        // Despite the variable name, this flag comes from the read-state lookup keyed by id and
        // type, the same store that onClick writes with markRead. An item that has been tapped
        // therefore gets the A7A7A7 summary colour on its next bind, and any other item gets
        // 222222.
        boolean isNightMode = DensityUtils.getInstance().isRead(news.id, news.type);

        int summaryTextColorRid = isNightMode ? R.color.news_color_A7A7A7 : R.color.news_comm_color_222222;
        summaryView.setTextColor(ColorUtils.getColor(summaryTextColorRid));

        String content = news.content;
        // Null or empty content clears the summary, so a recycled row does not keep the previous
        // item's text, and the text parser is skipped.
        if (TextUtils.isEmpty(content)) {
            summaryView.setText("");
            return;
        }
        summaryView.setText(TextParseUtils.parse(content, "f901c133de"));
    }

    /**
     * Returns two spaces followed by the title, with the label drawable spanned over the first
     * space only; the second space keeps the icon apart from the text. For example, "Hi" becomes "
     * Hi" with the span covering index 0. A null title is treated as empty, so the result is never
     * shorter than two characters.
     */
    private SpannableStringBuilder buildTitleWithLabel(@NonNull String title) {
        CommunityLabelSpan  communityLabelSpan = new CommunityLabelSpan(getContext(), R.drawable.news_ico_community_label);
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  ");
        //设置动态drawable，替换标记，
        spannableStringBuilder.setSpan(communityLabelSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(title);
        return spannableStringBuilder;
    }

    @Override
    protected View getImageLayout() {
        // Each call creates a new image view and stores it in the field, so later bindData calls
        // forward their data to the view returned most recently.
        imageStyleView = new ItemImageStyleView(context);
        return imageStyleView;
    }

    @Override
    public void onClick(View v) {
        // Before any news has been bound, a tap does nothing.
        if (news != null){
            // The context is cast to Activity, so a row built with any other kind of context
            // throws ClassCastException here.
            LoginHelper.openNews((Activity) getContext(), String.valueOf(news.id), news);
            if (clickListener!=null){
                clickListener.onItemClick(getContext(),position,news,"");
            }

            // The title, summary and info bar switch to their read state, and the item is then
            // recorded as read, so later binds pick the read summary colour.
            titleView.applyReadColorDelayed();
            summaryView.refreshTextDelayed();
            reviewInfoBar.stopMarkRead();
            DensityUtils.getInstance().markRead(news.id, news.type);

        }
    }

    @Override
    public View getView() {
        return this;
    }
}
