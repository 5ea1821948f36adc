/*
 * Fills the head row of a series' reviews list: rating text and stars, level, reviewer count, the
 * publish button, a nested list of similar series' scores, and tag tabs rebuilt on each bind.
 * Publish and tag taps go to the list's action listener. The chosen tag index is stored as a view
 * tag on the FlowLayout itself, so it survives rebinding the same view. A bean with dataType 1
 * resets the choice to the first tag.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

import java.util.List;

/**
 * The head of the reviews list: the series' rating (score out of 5, level, how many reviewed it),
 * the button to write a review, the ranking of similar series, and the tag tabs (the first is
 * chosen at first; dataType 1, after a review was written, chooses the first again).
 */
final class RatingResultBinder {

    private RatingResultBinder() {
    }

    static void bind(final EvaluationListAdapter.OnEvaluationActionListener listener, final Context context,
                     final String serialId, CommonRecyclerViewHolder holder, final RatingResultBeen bean) {
        // An empty or unparsable rating gives 0 stars. The text still shows the raw string, and
        // reads 暂无 only when the string is empty.
        float rating = parse(bean.rating);
        holder.setText(R.id.interaction_evaluation_tv_rating, TextUtils.isEmpty(bean.rating) ? "暂无" : bean.rating);
        holder.setText(R.id.interaction_evaluation_tv_level, bean.levelRating == null ? "" : bean.levelRating);
        holder.setText(R.id.interaction_evaluation_tv_author_count,
                context.getString(R.string.interaction_evaluation_s_sc_apprise_count, String.valueOf(bean.authorCount)));
        RatingBar ratingBar = holder.findView(R.id.interaction_evaluation_rating_bar);
        if (ratingBar != null) {
            ratingBar.setClickable(false);
            ratingBar.setStar(rating);
        }
        View publish = holder.findView(R.id.interaction_evaluation_tv_publish);
        if (publish != null) {
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports a publish tap with the serialId passed to bind, not
                        // bean.serialId, and 0 for the other two arguments.
                        listener.onAppraiseClick(0, serialId, 0);
                    }
                }
            });
        }
        RecyclerView scores = holder.findView(R.id.interaction_evaluation_rv_score);
        if (scores != null) {
            boolean hasScores = bean.scoreList != null && !bean.scoreList.isEmpty();
            scores.setVisibility(hasScores ? View.VISIBLE : View.GONE);
            if (hasScores) {
                ScoreListAdapter scoreAdapter;
                // A recycled head that already holds a ScoreListAdapter reuses it and only gets
                // new data. Otherwise the layout manager and adapter are set up here, once.
                if (scores.getAdapter() instanceof ScoreListAdapter) {
                    scoreAdapter = (ScoreListAdapter) scores.getAdapter();
                } else {
                    scores.setLayoutManager(new LinearLayoutManager(context));
                    // The inner list takes no part in nested scrolling with its parents.
                    scores.setNestedScrollingEnabled(false);
                    scoreAdapter = new ScoreListAdapter(context);
                    scores.setAdapter(scoreAdapter);
                }
                scoreAdapter.setData(bean.scoreList, bean.serialId);
            }
        }
        FlowLayout tags = holder.findView(R.id.interaction_evaluation_flow_tags);
        if (tags != null) {
            bindTags(context, tags, bean, listener);
        }
    }

    private static void bindTags(final Context context, final FlowLayout layout, final RatingResultBeen bean,
                                 final EvaluationListAdapter.OnEvaluationActionListener listener) {
        // Tags are rebuilt from scratch on every bind; without this, each rebind would append
        // another full set.
        layout.removeAllViews();
        final List<TagBean> tags = bean.tagList;
        if (tags == null || tags.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        Object chosen = layout.getTag(R.id.interaction_evaluation_flow_tags);
        // The stored index is used unless dataType is 1 or nothing was stored yet; in those cases
        // the first tag is chosen. For example, after a tap on the third tag a rebind keeps index
        // 2, while a dataType 1 bean shows index 0 and resets the stored value.
        int selected = chosen instanceof Integer && bean.dataType != 1 ? (Integer) chosen : 0;
        if (bean.dataType == 1) {
            layout.setTag(R.id.interaction_evaluation_flow_tags, 0);
        }
        for (int i = 0; i < tags.size(); i++) {
            final TagBean tag = tags.get(i);
            // A tag after the first whose pos is still 0 gets its list index as pos. The bean's
            // TagBean objects are changed in place.
            if (tag.pos == 0 && i > 0) {
                tag.pos = i;
            }
            final int index = i;
            TextView view = new TextView(context);
            // A topic count above 0 is appended in brackets, so a tag with 12 topics reads its
            // name followed by (12).
            String count = tag.tagTopicCount > 0 ? "(" + tag.tagTopicCount + ")" : "";
            view.setText(tag.tagName + count);
            view.setTextSize(13);
            view.setGravity(Gravity.CENTER);
            int padH = dp(context, 10);
            int padV = dp(context, 5);
            view.setPadding(padH, padV, padH, padV);
            // A stored index beyond the last tag leaves no tab selected.
            boolean isSelected = i == selected;
            view.setSelected(isSelected);
            view.setTextColor(ContextCompat.getColor(context, isSelected
                    ? R.color.interaction_evaluation_3377FF : R.color.interaction_evaluation_222222));
            view.setBackgroundResource(isSelected ? R.drawable.interaction_evaluation_tag_selected_bg
                    : R.drawable.interaction_evaluation_tag_bg);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = dp(context, 8);
            params.bottomMargin = dp(context, 8);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap stores its index for later rebinds and restyles every child in
                    // place, so the tabs change without a list rebind.
                    layout.setTag(R.id.interaction_evaluation_flow_tags, index);
                    for (int c = 0; c < layout.getChildCount(); c++) {
                        View child = layout.getChildAt(c);
                        boolean on = c == index;
                        child.setSelected(on);
                        if (child instanceof TextView) {
                            ((TextView) child).setTextColor(ContextCompat.getColor(context, on
                                    ? R.color.interaction_evaluation_3377FF : R.color.interaction_evaluation_222222));
                        }
                        child.setBackgroundResource(on ? R.drawable.interaction_evaluation_tag_selected_bg
                                : R.drawable.interaction_evaluation_tag_bg);
                    }
                    // The listener hears of the tag only after the tabs are restyled; with a null
                    // listener the selection still changes.
                    if (listener != null) {
                        listener.onTagClick(tag);
                    }
                }
            });
            layout.addView(view, params);
        }
    }

    /**
     * Returns 0 for null, an empty string or text Float.parseFloat rejects; "4.5" gives 4.5.
     */
    private static float parse(String rating) {
        try {
            return TextUtils.isEmpty(rating) ? 0f : Float.parseFloat(rating);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Converts dp to whole pixels, rounding to nearest. For example, 10 dp at density 2.75 is 27.5
     * + 0.5, cast to 28; at density 1.5 it is 15.5, cast to 15.
     */
    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
