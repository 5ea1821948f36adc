/*
 * Binds the header of an appraisal detail: the user with follow-state controls, a voice player for
 * the post's audio, the digest and owner-verified icons, the car title, stars with a rating label,
 * the publish date and the content. The follow controls depend on the user's followType string.
 * Tapping follow only posts the user bean on EventDispatcher; the state "100" shows "followed" for
 * two seconds through an RxJava timer and then sets the type to "1". The adapter keeps the last
 * voice view and URL in fields that every row bound by this instance shares, so it sets up the
 * player only when either one changes.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.UserInfoBinder;
import com.ralvadex.funcvoice.KoBeiVoiceView;

import java.util.concurrent.TimeUnit;

public class CarAppraiseDetailAdapter2 extends BaseLayoutBinder<ConditionBeen, BaseWrapperMultiTypeViewHolder> {


    private UserInfoBinder userHeaderView;
    /**
     * The same context passed to super.
     */
    private Context context;
    /**
     * Public; holds the voice view of the last row whose player was set up, shared across all rows
     * of this adapter instance.
     */
    public KoBeiVoiceView voiceView;
    /**
     * The metaUrl last configured; TextUtils.equals treats two nulls as equal, so a row without
     * audio after another row without audio counts as unchanged.
     */
    private String voiceUrl;


    public CarAppraiseDetailAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_appraise_detail_common;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBeen data) {
        final CarCommonUserBean user = data.user;
        final TopicInfo topicInfo = data.topicInfo;

        if (user != null) {
            CarModelItemBinder.bindUser(holder, user, getContext());

            // "1" hides all three follow views. "-1" shows only the progress bar. "100" shows only
            // the followed view for two seconds. Any other value shows the follow button. The "-1"
            // and default branches leave the followed view's visibility untouched.
            String followType = user.getfollowType();
            final View mAttentionIVGone = holder.getView(R.id.carmodel_not_attention);
            ProgressBar mPbSd = (ProgressBar) holder.getView(R.id.carmodel_pb_sd);
            final View mAttentionIvShow = holder.getView(R.id.carmodel_has_attention);
            if ("1".equals(followType)) { // 已关注，全部隐藏
                mAttentionIVGone.setVisibility(View.GONE);
                mPbSd.setVisibility(View.GONE);
                mAttentionIvShow.setVisibility(View.GONE);
            } else if ("-1".equals(followType)) { // 进行中
                mAttentionIVGone.setVisibility(View.GONE);
                mPbSd.setVisibility(View.VISIBLE);
            } else if ("100".equals(followType)) { // 已关注 2秒之后应该隐藏
                mAttentionIVGone.setVisibility(View.GONE);
                mPbSd.setVisibility(View.GONE);
                mAttentionIvShow.setVisibility(View.VISIBLE);


                // 2秒之后，隐藏“已关注”
                io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(IoScheduler.getInstance())
                        .observeOn(MainScheduler.getInstance()).subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        onTimerTick((Long) o);
                    }

                    public void onTimerTick(Long o) {
                        mAttentionIvShow.setVisibility(View.GONE);
                        user.setfollowType("1");
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });

            } else {
                mAttentionIVGone.setVisibility(View.VISIBLE);
                mPbSd.setVisibility(View.GONE);
            }

            mAttentionIVGone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only posts the user bean; this adapter changes no follow views
                    // itself, so the state update and rebind depend on whatever handles the event.
                    EventDispatcher.getInstance().postEvent(user);
                }
            });


        }
        if (topicInfo != null) {

            final String metaUrl = topicInfo.metaUrl;
            // The voice view is kept in a field. It is looked up and configured whenever the bound
            // row's view or URL differs from the last configured one; otherwise setup is skipped.
            KoBeiVoiceView boundVoiceView = (KoBeiVoiceView) holder.getView(R.id.kobe_View);
            if (voiceView != boundVoiceView || !TextUtils.equals(voiceUrl, metaUrl)) {
                voiceView = boundVoiceView;
                voiceUrl = metaUrl;

                if (!TextUtils.isEmpty(metaUrl)) {
                    voiceView.setVisibility(View.VISIBLE);
                    // The voice view gets the post's duration together with the URL; of the state
                    // callbacks below, only load start does any work.
                    voiceView.updateVoiceLength(topicInfo.metaDuration, metaUrl);

                    // 增加数据统计
                    voiceView.setOnVoiceStateChangeListener(new KoBeiVoiceView.VoiceStateChangeListener() {
                        @Override
                        public void onLoadStart() {
                            // Records a tracking event with the topic id turned into a string.
                            EventorUtils2.trackClickWithDetails("koubeiyuyinkaishi",
                                    "" + topicInfo.id, "koubei_voice", "yuyinpingjia", "");
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onResume() {

                        }

                        @Override
                        public void onRelease() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onPlayStart() {

                        }

                    });
                } else {
                    voiceView.setVisibility(View.GONE);
                }

            } else { // voiceView 不为空的情况
                // The same view and URL are still bound, so setup is skipped; if audio is playing
                // while its animation has stopped, resumePlayback is called.
                if (voiceView.isPlaying() && !voiceView.isAnimationRunning())
                    voiceView.resumePlayback();

            }

            // 精华帖
            View essenceIV = holder.getView(R.id.car_essece_icon);
            // INVISIBLE rather than GONE keeps the icon's space, so the neighboring views do not
            // shift between posts.
            if (1 == topicInfo.isDigest) {
                essenceIV.setVisibility(View.VISIBLE);
            } else {
                essenceIV.setVisibility(View.INVISIBLE);
            }

            // 车主认证标志
            View czrzIV = holder.getView(R.id.car_czrz_icon);
            if (1 == topicInfo.isAuthen) {
                czrzIV.setVisibility(View.VISIBLE);
            } else {
                czrzIV.setVisibility(View.INVISIBLE);
            }

            // 帖子标题（车名信息）
            TextView carTitleView = (TextView) holder.getView(R.id.car_title);
            String carTitleContent = topicInfo.carName;
            if (!TextUtils.isEmpty(carTitleContent)) {
                carTitleView.setVisibility(View.VISIBLE);
                carTitleView.setText(carTitleContent);
            } else {
                carTitleView.setVisibility(View.INVISIBLE);
            }

            // rating等级
            RatingBar rating = (RatingBar) holder.getView(R.id.car_rating_bar);
            // The raw rating goes to the stars unchanged, and the label below is taken from the
            // same value.
            rating.setStar((float) topicInfo.rating);
            rating.setClickable(false);
            TextView ratingText = (TextView) holder.getView(R.id.car_evaluation_text);
            ratingText.setText(getRatingText((float) topicInfo.rating));

            // 发布日期
            TextView publishTimeView = (TextView) holder.getView(R.id.carmodel_user_publish_time);
            String publishTimeContent = topicInfo.createTime;
            if (!TextUtils.isEmpty(publishTimeContent)) {
                publishTimeView.setVisibility(View.VISIBLE);
                // Only the text before the first space is shown; for example "A B" shows "发布于A",
                // and a value with no space is shown whole after the prefix.
                if (publishTimeContent.contains(" ")) {
                    String[] time = publishTimeContent.split(" ");
                    publishTimeView.setText("发布于" + time[0]);
                } else {
                    publishTimeView.setText("发布于" + publishTimeContent);
                }
            } else {
                publishTimeView.setVisibility(View.GONE);
            }

            // 帖子内容
            TextView contentTextView = (TextView) holder.getView(R.id.car_item_content);
            String content = topicInfo.content;
            if (!TextUtils.isEmpty(content)) {
                contentTextView.setText(content);
                contentTextView.setVisibility(View.VISIBLE);
            } else {
                contentTextView.setVisibility(View.GONE);
            }


            String imagesConte = topicInfo.topicImages;

        }
    }

    /**
     * Maps a rating to a label: up to 1, above 1 up to 2, above 2 up to 3, above 3 up to 4, and
     * above 4. For example, 4.5 returns "强烈推荐", and 0 or any negative value returns "很差".
     */
    private String getRatingText(float rating) {
        if (rating <= 1)
            return "很差";
        else if (rating > 1 && rating <= 2)
            return "较差";
        else if (rating > 2 && rating <= 3)
            return "一般";
        else if (rating > 3 && rating <= 4)
            return "推荐";
        else
            return "强烈推荐";
    }

}
