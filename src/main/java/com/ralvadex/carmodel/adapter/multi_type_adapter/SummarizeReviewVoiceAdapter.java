/*
 * Shows the voice reviews of a multi-type list item as swipeable cards in a ViewPager, with a row
 * of dots below. bindItem drops null results and calls buildCards only when the item's list object
 * changes or the pager is empty. buildCards inflates one card per result, wires follow buttons,
 * playback and detail navigation, then installs the pager adapter, page listener and dots. Follow
 * requests go through SummarizeModel with this class as listener, and the card index rides in the
 * request flag. Host string events pause playback or release every player and cancel pending
 * requests.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeReviewVoiceBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeReviewResultBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeTopicInfo;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.carmodel.widget.introduce.IntroduceConstants;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-binder state (pager, cards, listener) is kept in fields, so one instance serves a single
 * bound item view at a time.
 */
public class SummarizeReviewVoiceAdapter extends
        BaseLayoutBinder<MultiTypeSummarizeReviewVoiceBean, BaseWrapperMultiTypeViewHolder> implements RequestListener {

    /**
     * Issues the follow requests; results come back to onRequestSuccess/onRequestFail on this
     * instance.
     */
    private SummarizeModel summarizeModel = new SummarizeModel();

    /**
     * Card views in pager order, filled by buildCards and looked up by index when a follow request
     * returns.
     */
    public List<View> cardViews = new ArrayList<>();
    private boolean released = false;
    private ViewPager viewPager;
    private CarmodelSummarizeReviewVoiceCardAdapter cardAdapter;
    private List<SummarizeReviewResultBean> reviewResults;
    /**
     * The unfiltered list last used to build cards, kept only for an identity comparison in
     * bindItem.
     */
    private List<SummarizeReviewResultBean> builtResults;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Handles of follow requests in flight, disposed together by stopAllVoices.
     */
    public List<io.reactivex.disposables.Disposable> requestDisposables = new ArrayList<>();


    public SummarizeReviewVoiceAdapter(Context context){
        super(context);

    }

    /**
     * Rebinds the pager for the item, skipping the costly card rebuild when the same result list
     * is shown again.
     */
    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeReviewVoiceBean
            item) {
        viewPager = (ViewPager) holder.getView(R.id.viewpager);
        LinearLayout layoutIndicator = (LinearLayout) holder.getView(R.id.layout_indicator);
        List<SummarizeReviewResultBean> itemResults = item.getRadioResult();
        // withoutNulls returns a new list on every bind, so reviewResults cannot be used to detect
        // an unchanged item.
        reviewResults = itemResults == null ? null : withoutNulls(itemResults);
        // Dots are only useful with two or more cards; zero or one result hides the row.
        if (CollectionUtils.isEmpty(reviewResults) || reviewResults.size() <= 1) {
            layoutIndicator.setVisibility(View.GONE);
        } else {
            layoutIndicator.setVisibility(View.VISIBLE);
        }

        // With no results the old dots are cleared and the pager keeps whatever adapter it had.
        if (CollectionUtils.isEmpty(reviewResults)) {
            layoutIndicator.removeAllViews();
            return;
        }
        // Cards are built once per adapter and rebuilt when the item's list changes or when the
        // pager holds no pages.
        if (cardAdapter == null || builtResults != itemResults) {
            builtResults = itemResults;
            buildCards(layoutIndicator);
        } else {
            // A pager with no child pages, for example after stopAllVoices cleared the cards, gets
            // rebuilt even for the same list.
            if (viewPager.getChildCount() <= 0) {
                buildCards(layoutIndicator);
            }
        }
    }

    /**
     * Builds all cards from reviewResults, then replaces the pager adapter and page listener and
     * recreates the dots with page 0 selected.
     */
    private void buildCards(LinearLayout layoutIndicator) {
        // The list is refilled from scratch so indices match reviewResults after a rebuild.
        cardViews.clear();
        for (int i = 0; i < reviewResults.size(); i++) {
            View cardView = View.inflate(getContext(), R.layout.carmodel_summarize_kobei_voice_card, null);
            ViewLinearLayout viewLinearLayout = cardView.findViewById(R.id.ll_content);
            SummarizeReviewResultBean reviewResult = reviewResults.get(i);
            if (reviewResult == null) {
                continue;
            }
            //设置用户信息
            CarModelItemBinder.bindUser(cardView, reviewResult.getUser(), getContext());
            KoBeiVoiceView voiceView = cardView.findViewById(R.id.voice_view);
            TextView tvContent = cardView.findViewById(R.id.tv_content);

            View carmodel_user_operating_area = cardView.findViewById(R.id.carmodel_user_operating_area);
            // An empty listener still makes this area clickable, so taps there are consumed
            // instead of falling through to the views beneath.
            carmodel_user_operating_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            final CarModelAttentionView attentionView =
                    cardView.findViewById(R.id.carmodel_attention_content);
            attentionView.setVisibility(View.VISIBLE);

            // The follow button is wired only for results that have topic info; otherwise it stays
            // visible in its default state.
            if (reviewResult.getTopicInfo() != null){
                String followType = reviewResult.getUser().getfollowType();
                // followType "0" maps to status 0, "2" to status 2, and "1" or any other value to
                // -1.
                if ("0".equals(followType)) {
                    //未关注
                    attentionView.setAttentionStatus(0);
                } else if ("1".equals(followType)) {
                    //已关注
                    attentionView.setAttentionStatus(-1);
                } else if ("2".equals(followType)) {
                    //关注中
                    attentionView.setAttentionStatus(2);
                }else {
                    attentionView.setAttentionStatus(-1);
                }

                //点击事件
                final int index = i;
                attentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login the router handles the guide and the click ends before
                        // any request or status change.
                        if (!CarModuleRouter.checkLoginOrGuide((Activity) getContext())) {
                            return;
                        }
                        // Sets the in-progress status (2) at once; the request callbacks later
                        // move it to 1 and then -1, or back to 0.
                        attentionView.setAttentionStatus(2);
                        // The flag "concernUser" plus the index, e.g. "concernUser2", lets the
                        // callbacks find card 2 again.
                        requestDisposables.add(summarizeModel.concernUser("concernUser" + index, reviewResult
                                        .getUser().getUid(),
                                (Activity) getContext(), SummarizeReviewVoiceAdapter.this));
                    }
                });
            }


            SummarizeTopicInfo topicInfo = reviewResult.getTopicInfo();
            if (topicInfo != null) {
                // Only the first card's content layout receives the topic id.
                if (i == 0) {
                    viewLinearLayout.setTopicId(topicInfo.getId() + "");
                }
                voiceView.updateVoiceLength(topicInfo.getMetaDuration(), topicInfo.getMetaUrl());
                voiceView.setAutoStop(true);
                tvContent.setText(topicInfo.getContent());

                final int index = i;
                viewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the detail click with the topic id and the card's position before
                        // opening the review detail screen.
                        EventorUtils2.trackClickWithDetails("koubeixiangqing",
                                topicInfo.getId() + "", "", "yuyinpingjia", index + "");
                        Intent intent = CarAppraiseDetailActivity.createIntent(getContext(), false, topicInfo.getId
                                () + "");
                        getContext().startActivity(intent);
                    }
                });
                voiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                    @Override
                    public void onLoadStart() {
                        // Playback-start tracking uses the same topic id and position as the
                        // detail click, tagged as a voice event.
                        EventorUtils2.trackClickWithDetails("koubeiyuyinkaishi",
                                topicInfo.getId() + "", "koubei_voice", "yuyinpingjia", index + "");
                    }

                    @Override
                    public void onPlayStart() {

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onRelease() {

                    }

                    @Override
                    public void onResume() {

                    }
                });
            }

            cardViews.add(cardView);
        }
        // The pager adapter gets both the results and the prebuilt card views.
        cardAdapter = new CarmodelSummarizeReviewVoiceCardAdapter(reviewResults, getContext(), cardViews);
        viewPager.setAdapter(cardAdapter);
        // Up to three pages on each side stay attached, so card views and their players are not
        // torn down while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Removing the previous listener keeps rebuilds from stacking several listeners on the
        // same pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position, layoutIndicator);
                // Switching pages stops playback on every card, so at most the newly shown card
                // can play.
                for (int i = 0; i < cardViews.size(); i++) {
                    KoBeiVoiceView voiceView = cardViews.get(i).findViewById(R.id.voice_view);
                    voiceView.stopPlayback();
                }
                // Pages 1 and 2 report their topic as exposure "2" and "3", the 1-based position;
                // page 0 is not reported here.
                if (1 == position) {
                    // Guards against a list too short to contain the selected page.
                    if (reviewResults.size() < 2) {
                        return;
                    }
                    SummarizeTopicInfo info = reviewResults.get(position).getTopicInfo();
                    if (info != null) {
                        EventorUtils2.trackVoiceContent(info.getId() + "", "2");
                    }
                }
                if (2 == position) {
                    if (reviewResults.size() < 3) {
                        return;
                    }
                    SummarizeTopicInfo info = reviewResults.get(position).getTopicInfo();
                    if (info != null) {
                        EventorUtils2.trackVoiceContent(info.getId() + "", "3");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Creates one dot per result and moves the pager to page 0.
        createIndicators(viewPager, layoutIndicator, reviewResults.size(), 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_review_voice_view;
    }

    @Override
    public void onEvent(Object event, @NonNull MultiTypeSummarizeReviewVoiceBean data,
            @NonNull BaseWrapperMultiTypeViewHolder holder) {
        // Only String events are handled: the stop event pauses every voice and the destroy event
        // releases players and cancels requests.
        if(event!= null && event instanceof String) {
            if(IntroduceConstants.RLV_STOP_REVIEW_VOICE.equals(event)) {
                pauseAllVoices();
            } else if (IntroduceConstants.RLV_DESTROY_REVIEW_VOICE.equals(event)) {
                stopAllVoices();
            }
        }
    }

    /**
     * Marks the dot at position as selected: e.g. with 3 dots and position 1, dot 1 becomes 12dp
     * wide and enabled, dots 0 and 2 become 7dp and disabled.
     */
    public void updateIndicator(int position, LinearLayout layoutIndicator) {
        int childCount = layoutIndicator.getChildCount();
        // No dots means nothing to update, e.g. when the row was never filled.
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = layoutIndicator.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
            float width = position == i ? 12.0F : 7.0F;
            layoutParams.width = CommonUtils.dpToPxCached(width);
            childAt.setLayoutParams(layoutParams);
            childAt.setEnabled(position == i);
        }
    }

    public void createIndicators(ViewPager viewPager, LinearLayout layoutIndicator, int count, int current) {
        if (layoutIndicator == null) {
            return;
        }
        layoutIndicator.removeAllViews();

        // The pager is moved to the starting page before the dots are created to match it.
        viewPager.setCurrentItem(current);
        for (int i = 0; i < count; i++) {
            ImageView ivImageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dots are spaced 8dp apart; the first has no left margin so the row starts flush.
            layoutParams.leftMargin = (i == 0) ? 0 : CommonUtils.dpToPx(8.0F);
            ivImageView.setLayoutParams(layoutParams);
            // Enabled state marks the selected dot; the background drawable is expected to style
            // it from that state.
            ivImageView.setEnabled(i == current);
            ivImageView.setBackgroundResource(R.drawable.carmodel_indicator_point_bg);
            layoutIndicator.addView(ivImageView);
        }
    }

    public void onDetach() {
    }

    /**
     * Returns a new list holding the non-null results in their original order; an empty input
     * gives an empty list.
     */
    private static List<SummarizeReviewResultBean> withoutNulls(List<SummarizeReviewResultBean> results) {
        List<SummarizeReviewResultBean> nonNull = new ArrayList<>();
        for (SummarizeReviewResultBean result : results) {
            if (result != null) {
                nonNull.add(result);
            }
        }
        return nonNull;
    }

    @Override
    public void onRequestStart(String flag) {

    }

    @Override
    public void onRequestSuccess(String flag, Object data) {
        // Only follow requests are handled; the numeric suffix of the flag is the card index set
        // when the request started.
        if (flag.contains("concernUser")) {
            int index = Integer.parseInt(flag.replace("concernUser", ""));
            if (index < reviewResults.size()) {
                View cardView = cardViews.get(index);
                final CarModelAttentionView attentionView =
                        cardView.findViewById(R.id.carmodel_attention_content);
                // Status 1 is shown first, then after 2000 ms the posted runnable switches the
                // button to -1.
                attentionView.setAttentionStatus(1);

                //两秒后设置为已关注状态
                attentionView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (attentionView != null) {
                            attentionView.setAttentionStatus(-1);
                        }
                    }
                }, 2000L);
            }
        }
    }

    @Override
    public void onRequestFail(String flag, Throwable e) {
        /**
         * 关注接口失败
         */
        if (flag.contains("concernUser")) {
            // On failure the card at the flag's index goes back to status 0, undoing the
            // in-progress status set on click.
            int index = Integer.parseInt(flag.replace("concernUser", ""));
            if (index < reviewResults.size()) {
                View cardView = cardViews.get(index);
                final CarModelAttentionView attentionView =
                        cardView.findViewById(R.id.carmodel_attention_content);
                attentionView.setAttentionStatus(0);
            }
        }
    }

    /**
     * 所有声音全部暂停
     */
    private void pauseAllVoices() {
        // Uses stopPlayback as the pause here, leaving players and card views in place so the
        // cards can play again.
        if (CollectionUtils.isEmpty(cardViews)) {
            return;
        }
        for (int i = 0; i < cardViews.size(); i++) {
            View cardView = cardViews.get(i);
            KoBeiVoiceView voiceView = cardView.findViewById(R.id.voice_view);
            if (voiceView != null) {
                voiceView.stopPlayback();
            }
        }
    }

    /**
     * 停止播放并资源全部释放
     */
    private void stopAllVoices() {
        // Setting this first makes canReceive report false from now on, even if an early return
        // follows.
        released = true;
        for (io.reactivex.disposables.Disposable disposable : requestDisposables) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // Clearing the handles after disposing means a later call does not dispose them again.
        requestDisposables.clear();
        if (CollectionUtils.isEmpty(cardViews)) {
            return;
        }
        for (int i = 0; i < cardViews.size(); i++) {
            View cardView = cardViews.get(i);
            KoBeiVoiceView voiceView = cardView.findViewById(R.id.voice_view);
            if (voiceView != null) {
                voiceView.releasePlayer();
            }
        }
        // With the list emptied, a later bindItem on the same result list rebuilds only if the
        // pager has no children.
        cardViews.clear();
    }

    /**
     * 是否还可以接受请求
     * 比如Activity已经finish, Adapter已经被release等
     */
    @Override
    public boolean canReceive() {
        // Returns true only while not released and the context is an Activity that is not
        // finishing.
        return !released && getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }
}
