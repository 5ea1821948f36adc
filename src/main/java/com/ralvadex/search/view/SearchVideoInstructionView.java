/*
 * Builds a horizontal row in code: a fixed-size cover with the duration text at its bottom-end
 * corner, then a title taking the remaining width. bindData fills the row from one video and the
 * keywords, and hides it when there is no video. setStatInfo supplies the page id and name that a
 * tap reports and passes on to the video page.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ImageLoader;

import com.ralvadex.search.bean.SearchVideoInstruction;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;

/**
 * The row of the "all" results showing the searched series' instruction video: cover with its
 * length, title with the keywords marked; a tap plays it.
 */
public class SearchVideoInstructionView extends LinearLayout {

    private final ImageView coverView;
    private final TextView durationView;
    private final TextView titleView;
    private String pageId;
    private String pageName;

    public SearchVideoInstructionView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = KeywordHighlighter.dp2px(context, 16);
        // Horizontal padding is the value dp2px gives for 16 and vertical padding half of it.
        setPadding(padding, padding / 2, padding, padding / 2);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout cover = new FrameLayout(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Light placeholder colour shown behind the cover until ImageLoader fills it.
        coverView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        cover.addView(coverView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        durationView = new TextView(context);
        durationView.setTextColor(Color.WHITE);
        durationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        cover.addView(durationView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(cover, new LayoutParams(KeywordHighlighter.dp2px(context, 120), KeywordHighlighter.dp2px(context, 68)));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setMaxLines(2);
        // Width 0 with weight 1 gives the title all the width left after the cover and the left
        // margin.
        LayoutParams titleParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = padding / 2;
        addView(titleView, titleParams);
    }

    public void setStatInfo(String pageId, String pageName) {
        this.pageId = pageId;
        this.pageName = pageName;
    }

    public void bindData(final SearchVideoInstruction video, String[] keywords) {
        // A null video hides the whole row rather than showing an empty cover.
        if (video == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoader.load(video.coverImg).into(coverView);
        durationView.setText(video.duration);
        titleView.setText(KeywordHighlighter.highlight(video.title, keywords));
        // Replaced on every bind, so a tap always refers to the most recently bound video.
        setOnClickListener(view -> {
            // pageName and pageId are read at tap time, so setStatInfo may come before or after
            // bindData; if it never comes they are null.
            SearchStatistics.trackItemClick(video.id, "video", pageName, 1, pageId);
            // Only an Activity context can open the video page; with any other context the tap is
            // counted but nothing opens.
            if (getContext() instanceof Activity) {
                SearchNavigator.openVideo((Activity) getContext(), 0, pageId, 0, video.coverImg, video.id);
            }
        });
    }
}
