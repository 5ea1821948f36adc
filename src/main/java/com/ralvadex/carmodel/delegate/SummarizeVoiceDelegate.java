/*
 * Builds a paged strip of voice-review cards. Each non-null DiscussInfo gets an inflated card with
 * its author, a follow button, a voice player and the text; the cards go into cardViews and,
 * together with the list, into a CarmodelKobeiVoiceCardAdapter on the ViewPager. Dot indicators
 * mirror the selected page. A follow click starts a concernUser request tagged with the entry's
 * index, and the RequestListener callbacks read that index back to update the same card's button.
 * discussInfos and cardViews are shared by bindView, the page listener and those callbacks, so
 * each bind replaces what they look up.
 */
package com.ralvadex.carmodel.delegate;

import carmodel.presenter.RequestListener;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarmodelKobeiVoiceCardAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarModelItemBinder;
import com.ralvadex.carmodel.bean.RadioResult;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.CommonUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SummarizeVoiceDelegate implements RequestListener, ItemDelegate<IBaseBean> {
    private CarmodelKobeiVoiceCardAdapter adapter;
    private List<DiscussInfo> discussInfos;
    /**
     * Rebuilt on every bind and read by position in the page listener and the request callbacks;
     * the adapter receives this same list object.
     */
    public List<View> cardViews = new ArrayList<>();
    /**
     * Collects the Disposable returned for each follow request started from a card.
     */
    public List<Disposable> disposables = new ArrayList<>();
    private Activity activity;
    private SummarizeModel summarizeModel;

    public SummarizeVoiceDelegate(Activity activity) {
        this.activity = activity;
        summarizeModel = new SummarizeModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_kobei_voice_summarize;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // Used for items with state type 12; only RadioResult items are bound.
        return item.getStateType() == 12;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item == null || !(item instanceof RadioResult)) {
            return;
        }
        final ViewPager viewPager = holder.getView(R.id.viewpager);
        final LinearLayout pointLayout = holder.getView(R.id.layout_indicator);
        discussInfos = ((RadioResult) item).radioResult;
        // The dots are shown only when there are at least two entries.
        if (!CollectionUtils.isEmpty(discussInfos) && discussInfos.size() > 1) {
            pointLayout.setVisibility(View.VISIBLE);
        } else {
            pointLayout.setVisibility(View.GONE);
        }
        if (!CollectionUtils.isEmpty(discussInfos)) {
            // Clearing first keeps cards from an earlier bind out of the new pager.
            cardViews.clear();
            for (int i = 0; i < discussInfos.size(); i++) {
                View cardView = View.inflate(activity, R.layout.carmodel_summarize_kobei_voice_card, null);
                final ViewLinearLayout cardLayout = cardView.findViewById(R.id.ll_content);
                final DiscussInfo discussInfo = discussInfos.get(i);
                // A null entry is skipped and gets no card, so cardViews can hold fewer views than
                // discussInfos has entries.
                if (discussInfo == null) {
                    continue;
                }
                CarModelItemBinder.bindUser(cardView, discussInfo.user, activity);
                final KoBeiVoiceView kobeiVoice = cardView.findViewById(R.id.voice_view);
                final TextView tv_content = cardView.findViewById(R.id.tv_content);
                // Registering an empty listener makes this area clickable, so taps on it are
                // consumed without any action.
                cardView.findViewById(R.id.carmodel_user_operating_area).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                final CarModelAttentionView carModelAttentionView = cardView.findViewById(R.id.carmodel_attention_content);
                carModelAttentionView.setVisibility(View.VISIBLE);
                if (discussInfo.user != null) {
                    // followType "0" maps to state 0, "2" to 2, and "1", null or any other value
                    // to -1. The same numbers come back later: the click sets 2, and the request
                    // callbacks set 1 then -1 after two seconds, or 0 on failure.
                    String followType = discussInfo.user.getfollowType();
                    if ("0".equals(followType)) {
                        carModelAttentionView.setAttentionStatus(0);
                    } else if ("1".equals(followType)) {
                        carModelAttentionView.setAttentionStatus(-1);
                    } else if ("2".equals(followType)) {
                        carModelAttentionView.setAttentionStatus(2);
                    } else {
                        carModelAttentionView.setAttentionStatus(-1);
                    }

                    final int index = i;
                    carModelAttentionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击关注按钮检查登录
                            if (!CarModuleRouter.checkLoginOrGuide(activity)) {
                                return;
                            }

                            // The button switches to state 2 before the request returns; the
                            // callbacks then replace that state.
                            carModelAttentionView.setAttentionStatus(2);
                            // The tag "concernUser" plus the loop index, e.g. "concernUser1" for
                            // the second entry, is how onRequestSuccess and onRequestFail find
                            // this card again.
                            disposables.add(summarizeModel.concernUser("concernUser" + index, discussInfo.user.getUid(),
                                    activity, SummarizeVoiceDelegate.this));
                        }
                    });
                }
                final TopicInfo topicInfo = discussInfo.topicInfo;
                if (topicInfo != null) {
                    // Only the first card's layout gets the topic id.
                    if (i == 0) {
                        cardLayout.setTopicId(topicInfo.id);
                    }

                    kobeiVoice.setOnVoiceClickChangeListener(new KoBeiVoiceView.VoiceClickChangeListener() {
                        @Override
                        public void onStateChanged(int oldState, int newState) {
                        }
                    });

                    kobeiVoice.updateVoiceLength(topicInfo.metaDuration, topicInfo.metaUrl);
                    kobeiVoice.setAutoStop(true);
                    tv_content.setText(topicInfo.content);

                    // index is the entry's position in discussInfos and is sent as the last
                    // tracking detail for both the card click and the voice load event.
                    final int index = i;
                    cardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventorUtils2.trackClickWithDetails("koubeixiangqing", "" + topicInfo.id, "",
                                    "yuyinpingjia", "" + index);
                            Intent intent = CarAppraiseDetailActivity.createIntent(activity, false, topicInfo.id);
                            activity.startActivity(intent);
                        }
                    });
                    kobeiVoice.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                        @Override
                        public void onLoadStart() {
                            EventorUtils2.trackClickWithDetails("koubeiyuyinkaishi", "" + topicInfo.id, "koubei_voice",
                                    "yuyinpingjia", "" + index);
                        }

                        @Override
                        public void onPlayStart() {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onResume() {
                        }

                        @Override
                        public void onStop() {
                        }

                        @Override
                        public void onRelease() {
                        }
                    });
                }

                cardViews.add(cardView);
            }

            adapter = new CarmodelKobeiVoiceCardAdapter(discussInfos, activity, cardViews);
            viewPager.setAdapter(adapter);
            // Up to three pages on each side of the current one are kept alive, so with four cards
            // or fewer every card stays attached.
            viewPager.setOffscreenPageLimit(3);
            // Removing earlier listeners first stops repeated binds of this view from stacking
            // several page listeners.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updateIndicator(position, pointLayout);
                    // On each page change every card's player is stopped, including the one on the
                    // newly selected page.
                    for (int i = 0; i < cardViews.size(); i++) {
                        View view = cardViews.get(i);
                        KoBeiVoiceView voiceView = view.findViewById(R.id.voice_view);
                        voiceView.stopPlayback();
                    }

                    // Only selecting the second or third page reports the topic, with labels "2"
                    // and "3"; the first page and any page after the third are not reported here.
                    if (1 == position && discussInfos.size() >= 2) {
                        DiscussInfo info = discussInfos.get(position);
                        TopicInfo topicInfo = info.topicInfo;
                        if (topicInfo != null) {
                            EventorUtils2.trackVoiceContent(topicInfo.id, "2");
                        }
                    }

                    if (2 == position && discussInfos.size() >= 3) {
                        DiscussInfo info = discussInfos.get(position);
                        TopicInfo topicInfo = info.topicInfo;
                        if (topicInfo != null) {
                            EventorUtils2.trackVoiceContent(topicInfo.id, "3");
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Builds the dots and resets the pager to the first page.
            setupIndicator(viewPager, pointLayout, discussInfos.size(), 0);
        } else {
            // With no entries the old dots are removed, but the pager keeps whatever adapter it
            // already had.
            pointLayout.removeAllViews();
        }
    }

    /**
     * Widens the dot at position to 12dp, narrows all the others to 7dp and enables only the
     * selected dot; with no dots it does nothing.
     */
    public void updateIndicator(int position, LinearLayout pointLayout) {
        int count = pointLayout.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View view = pointLayout.getChildAt(i);
                LinearLayout.LayoutParams indicatorLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                indicatorLayoutParams.width = CommonUtils.dpToPxCached(i == position ? 12.0F : 7.0F);
                view.setLayoutParams(indicatorLayoutParams);
                view.setEnabled(i == position);
            }
        }
    }

    /**
     * Recreates size dots from scratch, 8dp apart with no margin before the first, and enables
     * only the one at position. Their widths start as wrap_content and only take the 12dp and 7dp
     * sizes after the first updateIndicator call.
     */
    public void setupIndicator(ViewPager viewPager, LinearLayout pointLayout, int size, int position) {
        if (pointLayout == null) {
            return;
        }
        pointLayout.removeAllViews();
        viewPager.setCurrentItem(position);
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(activity);
            LinearLayout.LayoutParams indicatorLayoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            indicatorLayoutParams.leftMargin = i == 0 ? 0 : CommonUtils.dpToPx(8.0F);
            view.setLayoutParams(indicatorLayoutParams);
            view.setEnabled(i == position);
            view.setBackgroundResource(R.drawable.carmodel_indicator_point_bg);
            pointLayout.addView(view);
        }
    }

    @Override
    public void onRequestStart(String methodFlag) {

    }

    @Override
    public void onRequestSuccess(String methodFlag, Object responseData) {
        // Parses the index back out of the tag, so "concernUser2" becomes 2. The size check skips
        // indices beyond the current list, such as a reply that arrives after a rebind with fewer
        // entries.
        if (methodFlag.contains("concernUser")) {
            final int index = Integer.parseInt(methodFlag.replace("concernUser", ""));
            if (index < discussInfos.size()) {
                final CarModelAttentionView carModelAttentionView = cardViews.get(index).findViewById(R.id.carmodel_attention_content);
                // State 1 is shown for two seconds (2000 ms), after which the button is set to -1.
                carModelAttentionView.setAttentionStatus(1);
                carModelAttentionView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (carModelAttentionView != null) {
                            carModelAttentionView.setAttentionStatus(-1);
                        }
                    }
                }, 2000l);
            }
        }
    }

    @Override
    public void onRequestFail(String methodFlag, Throwable ex) {
        // A failed follow puts the card's button back to 0, the same state used for followType
        // "0".
        if (methodFlag.contains("concernUser")) {
            final int index = Integer.parseInt(methodFlag.replace("concernUser", ""));
            if (index < discussInfos.size()) {
                final CarModelAttentionView carModelAttentionView = cardViews.get(index).findViewById(R.id.carmodel_attention_content);
                carModelAttentionView.setAttentionStatus(0);
            }
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    public void release(){

    }
}
