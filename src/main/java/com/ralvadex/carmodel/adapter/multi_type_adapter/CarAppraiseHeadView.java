/*
 * Binds the header of a car appraisal list from a RatingResultBeen: an optional text ad, the
 * participant count, a numeric score with a half-star bar, and a single-select row of tag chips.
 * onBindItem fills these in that order, calling bindAdBanner first. It rebuilds the tag layout and
 * adapter on each bind and keeps both in fields, so the next bind can read the previous selection.
 * A tag click posts the chosen TagBean, with its position filled in, through EventDispatcher. The
 * two isRepeated methods are separate 500 ms debounces, each with its own timestamp field, for
 * callers to check before acting on a click.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.EventDispatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.utils.CarModelUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.SimpleTagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The tag layout and its adapter are set up on every bind, from the bound holder and its tags.
 */
public class CarAppraiseHeadView extends BaseLayoutBinder<RatingResultBeen, BaseWrapperMultiTypeViewHolder> {

    private static final String TAG = "MultiTypeCarAppraiseHea";
    private TagFlowLayout tagFlowLayout;
    private SimpleTagAdapter<String> tagAdapter;
    /**
     * Time of the last isRepeatedHeaderClick call; it starts at 0, so the first call never counts
     * as repeated.
     */
    private long lastActionTime;
    /**
     * Time of the last isRepeatedTagClick call, kept apart from lastActionTime so the two
     * debounces never affect each other.
     */
    private long lastActionTimeAlt;
    private final int debounceInterval = 500;
    /**
     * Label i matches tags.get(i) from the latest bind. That is why the click handler can index
     * tags by position.
     */
    List<String> tagLabels = new ArrayList<>();
    private Context context;

    public CarAppraiseHeadView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a new two-entry list on each call, "全部" then "最新", so one caller changing its list
     * does not touch another's.
     */
    public List<String> getSortOptions() {
        List<String> sortOptions = new ArrayList<>();
        sortOptions.add("全部");
        sortOptions.add("最新");
        return sortOptions;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_view_appraise_head_view;
    }

    @Override
    protected void onBindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull RatingResultBeen bean) {
        if (bean == null) {
            return;
        }
        bindAdBanner(holder, bean);
        int numberOfPeople = bean.authorCount;
        // A count of 0 still shows "0人参与"; only negative counts leave the view as the layout or an
        // earlier bind left it.
        if (numberOfPeople > -1) {
            TextView joinedPeople = ((TextView) holder.findView(R.id.car_join_count));
            joinedPeople.setVisibility(View.VISIBLE);
            joinedPeople.setText(numberOfPeople + "人参与");
        }
        RatingBar ratingBar = (RatingBar) holder.findView(R.id.car_rating_bar);
        // A null or empty rating string stays at 0 and takes the no-score branch below; any other
        // string goes through parseFloatSafe.
        float parsedRating = 0;
        if (!TextUtils.isEmpty(bean.rating)) {
            parsedRating = CarModelUtils.parseFloatSafe(bean.rating);
        }
        float param = parsedRating;
        TextView ratingTV = (TextView) holder.findView(R.id.car_score);
        // Zero shows the "暂无评分" placeholder, in a smaller size with bottom padding, instead of a
        // number.
        if (parsedRating == 0) {
            ratingTV.setTextSize(18);
            ratingTV.setPadding(0, 0, 0, CommonUtils.dpToPx(10.0f));
            ratingTV.setText("暂无评分");
        }
        if (parsedRating > 0) {
            // The last two characters, the space and "分", are shrunk to 0.375 and set to normal
            // style; for "8.5 分" (length 5) both spans cover indices 3 to 5, leaving "8.5" at full
            // size.
            SpannableString spannableString = new SpannableString(bean.rating + " 分");
            spannableString.setSpan(new RelativeSizeSpan(0.375f), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ratingTV.setText(spannableString);
            //对齐星星评分策略  rating 1-2分时，2颗星；大于2-3分时，3颗星；大于3小于等于4分时，4颗星；大于4-5分时，5颗星；大于5-6分时，6颗星；大于6-7分时，7颗星；大于7-8分时，8颗星；8-9时 9颗星；大于9分时，10颗星；
            if (parsedRating > 0 && parsedRating <= 1) {
                param = 0.5f;
            } else if (parsedRating > 1 && parsedRating <= 2) {
                param = 1.0f;
            } else if (parsedRating > 2 && parsedRating <= 3) {
                param = 1.5f;
            } else if (parsedRating > 3 && parsedRating <= 4) {
                param = 2.0f;
            } else if (parsedRating > 4 && parsedRating <= 5) {
                param = 2.5f;
            } else if (parsedRating > 5 && parsedRating <= 6) {
                param = 3.0f;
            } else if (parsedRating > 6 && parsedRating <= 7) {
                param = 3.5f;
            } else if (parsedRating > 7 && parsedRating <= 8) {
                param = 4.0f;
            } else if (parsedRating > 8 && parsedRating <= 9) {
                param = 4.5f;
            } else if (parsedRating > 9) {
                param = 5.0f;
            }
            ratingBar.setStar(param);
        } else {
            ratingBar.setStar(0);
        }
        // The bar only displays the score; clicks on it are turned off.
        ratingBar.setClickable(false);
        final List<TagBean> tags = bean.tagList;
        if (holder.findView(R.id.car_tag_flow_layout) != null) {
            // After a tag switch (dataType -1) the rebuilt labels keep the tag the user picked.
            Set<Integer> picked = tagFlowLayout != null && bean.dataType < 0 ? tagFlowLayout.getSelectedList() : null;
            // The old layout's selection has to be read before this field is replaced with the
            // current holder's layout, otherwise the previous choice would be lost.
            tagFlowLayout = (TagFlowLayout) holder.findView(R.id.car_tag_flow_layout);
            tagLabels = new ArrayList<>();
            // Allows at most one chip to be selected at a time.
            tagFlowLayout.setMaxSelectCount(1);
            tagFlowLayout.setCantInvert(true);

            if (!com.ralvadex.carmodel.utils.CollectionUtils.isEmpty(tags)) {
                for (int i = 0; i < tags.size(); i++) {
                    TagBean currentTag = tags.get(i);
                    String tagName = currentTag.tagName;
                    int topicCount = currentTag.tagTopicCount;
                    // A tag named "Space" with 12 topics is labelled "Space(12)"; a count of zero
                    // or less gives the bare name.
                    if (topicCount > 0) {
                        tagLabels.add(tagName + "(" + topicCount + ")");
                    } else {
                        tagLabels.add(tagName);
                    }
                }
            }
            tagAdapter = new SimpleTagAdapter<>(context, tagLabels);
            tagFlowLayout.setAdapterWithSpacing(tagAdapter, 6.0f, 40.0f);

            if (picked != null && !picked.isEmpty()) {
                tagAdapter.setSelectedList(picked);
            } else if (!com.ralvadex.carmodel.utils.CollectionUtils.isEmpty(tags)) {
               // Otherwise the first tag starts selected whenever tags exist.
               tagAdapter.setSelectedList(new int[]{0});
            }

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A null list or a position past the end of tags posts nothing; the handler
                    // returns true in every case.
                    if (tags != null) {
                        if (position < tags.size()) {
                            TagBean bean1 = tags.get(position);
                            // The position is written onto the TagBean from the bound list itself
                            // before it is posted, so the receiver can tell which chip was tapped.
                            bean1.pos = position;
                            EventDispatcher.getInstance().postEvent(bean1);
                        }
                    }
                    return true;
                }
            });
        }

        // Runs after the tag block, so for a dataType above 0 with at least two tags it overrides
        // both the restored selection and the default and selects the second chip; with a single
        // tag the earlier selection stands.
        if (bean.dataType > 0 && tagAdapter != null && !com.ralvadex.carmodel.utils.CollectionUtils.isEmpty(tags) && tags.size() > 1) {
            tagAdapter.setSelectedList(new int[]{1});
        }
    }

    /**
     * Hides the ad container when there is no ad or when both title and content are empty;
     * otherwise it fills both texts, shows the container and installs a click handler.
     */
    private void bindAdBanner(BaseWrapperMultiTypeViewHolder holder, RatingResultBeen bean) {
        AdBean adBean = bean.adBean;
        if (adBean == null) {
            holder.findView(R.id.carmodel_ll_intercept_ad).setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(adBean.getTitle()) && TextUtils.isEmpty(adBean.getContent())) {
                holder.findView(R.id.carmodel_ll_intercept_ad).setVisibility(View.GONE);
                return;
            }
            ((TextView) holder.findView(R.id.carmodel_introduce_ad_title)).setText(adBean.getTitle());
            ((TextView) holder.findView(R.id.carmodel_introduce_ad_icon)).setText(adBean.getContent());

            holder.findView(R.id.carmodel_ll_intercept_ad).setVisibility(View.VISIBLE);
            holder.findView(R.id.carmodel_ll_intercept_ad).setOnClickListener(view -> {

                // Clicks act only when the binder was built with an Activity context: the click is
                // reported to AdManager, tracked with the creative id as a string and a fixed slot
                // id, and then the ad URL is opened.
                if (context instanceof Activity) {
                    AdManager.getInstance().reportClick(adBean);
                    String extraId = adBean.getCreativeId() + "";
                    String slotId = "ad_default";
                    EventTracker.trackCarClickWithType("ad_wenzilian", extraId, slotId);
                    LinkOpener.openLink(((Activity) context), adBean.getUrl());
                }
            });

        }
    }

    /**
     * 距上次调用不足500毫秒时返回true
     */
    public boolean isRepeatedTagClick() {
        long timeInterval = System.currentTimeMillis();
        boolean result = timeInterval - lastActionTimeAlt < debounceInterval;
        // The time is stored even when the call counts as repeated, so taps every 400 ms keep
        // returning true until a gap of 500 ms or more occurs.
        lastActionTimeAlt = timeInterval;
        return result;
    }

    /**
     * 距上次调用不足500毫秒时返回true
     */
    public boolean isRepeatedHeaderClick() {
        long timeInterval = System.currentTimeMillis();
        boolean result = timeInterval - lastActionTime < debounceInterval;
        // Same rule as isRepeatedTagClick, measured against its own timestamp.
        lastActionTime = timeInterval;
        return result;
    }
}
