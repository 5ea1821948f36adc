/*
 * Binds an appraisal post that is under review or has failed review, so the post can be viewed or
 * edited again. All binding runs in bindDataWithPayloads. It first fills the user header with
 * CarModelItemBinder.bindUserWithAttention and hides every follow control. Next it sets the review
 * label, the digest icon, the car title, the star rating and the linked content text. A tap on the
 * content opens the detail screen for a pending post, or the publish screen for a rejected one.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.PersonalPageUtils;
import com.ralvadex.carmodel.view.activity.CarAppraiseDetailActivity;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.customview.UserInfoBinder;

import java.util.List;

public class CarAppraiseAuditAdapter extends BaseLayoutBinder<ConditionBeen, BaseWrapperMultiTypeViewHolder> {
    private UserInfoBinder userHeaderView;
    /**
     * Used as the context for colors and for starting activities; the same object is passed to
     * super.
     */
    private Activity activity;

    public CarAppraiseAuditAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_appraise_audit;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull ConditionBeen data) {
        // 绑定在带 payloads 的重载中完成
    }

    @Override
    protected void bindDataWithPayloads(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBeen data, @NonNull List<Object> payloads) {
        super.bindDataWithPayloads(holder, data, payloads);

        final CarCommonUserBean user = data.user;
        int position = data.position;
        if (data == null) {
            return;
        }
        if (user != null) {
            // Avatar and nickname taps open the personal homepage for the user's uid unless source
            // is "1"; a null source is not "1", so those taps still open the page.
            CarModelItemBinder.bindUserWithAttention(holder, user, getContext(), data.source, false);

            ((ImageView) holder.getView(R.id.carmodel_user_avatar)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"1".equals(data.source)) {
                        PersonalPageUtils.openPersonalHomepage(activity, 1, user.getUid());
                    }
                }
            });
            holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"1".equals(data.source)) {
                        PersonalPageUtils.openPersonalHomepage(activity, 1, user.getUid());
                    }
                }
            });

            // The not-followed view, the progress bar and the followed view are all hidden, so
            // rows here never show follow controls, whatever the user's follow state.
            View mAttentionIVGone = holder.getView(R.id.carmodel_not_attention);
            View mAttentionIvShow = holder.getView(R.id.carmodel_has_attention);
            ProgressBar mPbSd = (ProgressBar) holder.getView(R.id.carmodel_pb_sd);
            mAttentionIVGone.setVisibility(View.GONE);
            mPbSd.setVisibility(View.GONE);
            mAttentionIvShow.setVisibility(View.GONE);
        } else {
            CarModelItemBinder.bindUserWithAttention(holder, null, getContext(), data.source, false);
        }

        // The label is always made visible, but only type 0 (pending) and type 2 (rejected) set
        // its text, color and background; for any other type these are left as they were.
        TextView mMultiTypeAuditState = (TextView) holder.getView(R.id.tv_audit);
        mMultiTypeAuditState.setVisibility(View.VISIBLE);
        if (data.type == 0) {
            mMultiTypeAuditState.setText("审核中");
            mMultiTypeAuditState.setTextColor(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF));
            mMultiTypeAuditState.setBackgroundResource(R.drawable.carmodel_shape_6dp_14_3377ff);
        }
        if (2 == data.type) {
            mMultiTypeAuditState.setText("审核未通过");
            mMultiTypeAuditState.setTextColor(ContextCompat.getColor(activity, R.color.carmodel_c_222222));
            mMultiTypeAuditState.setBackgroundResource(R.drawable.carmodel_shape_6dp_eeeeee);
        }

        if (data != null) {

            // 精华帖
            View essenceIV = holder.getView(R.id.car_essece_icon);
            // Only the value 1 shows the digest icon; any other value hides it with GONE.
            if (1 == data.isDigest) {
                essenceIV.setVisibility(View.VISIBLE);
            } else {
                essenceIV.setVisibility(View.GONE);
            }

            // 帖子标题（车名信息）
            TextView carTitleView = (TextView) holder.getView(R.id.car_title);
            TextPaint titlePaint = carTitleView.getPaint();
            // Fake bold is set on the TextView's own paint on every bind, so the title always
            // draws bold.
            titlePaint.setFakeBoldText(true);
            String carTitleContent = data.carName;
            if (!TextUtils.isEmpty(carTitleContent)) {
                carTitleView.setVisibility(View.VISIBLE);
                carTitleView.setText(carTitleContent);
            } else {
                carTitleView.setVisibility(View.GONE);
            }

            // rating等级
            long addTopicId = data.addTopicId;
            RatingBar rating = (RatingBar) holder.getView(R.id.car_rating_bar);
            // Stars are shown only when addTopicId is 0 or less. The stored rating is halved for
            // the bar, so a rating of 7 shows 3.5 stars.
            if (addTopicId > 0) {
                rating.setVisibility(View.GONE);
            } else {
                rating.setVisibility(View.VISIBLE);
                rating.setStar((float) data.rating / 2);
                rating.setClickable(false);
            }

            // 帖子内容
            TextView contentTextView = (TextView) holder.getView(R.id.car_item_content);
            // The content is decrypted with CipherUtils.decryptPrimary before it is bound, and the
            // helper is told whether the post has a non-empty metaUrl.
            String content = CipherUtils.decryptPrimary(data.content);
            String metaUrl = data.metaUrl;
            List<TopicInfoListBean> tagInfoList = data.tagInfoList;
            CarModelUtils.bindTopicContentWithLink(activity, contentTextView, tagInfoList, content, !TextUtils.isEmpty(metaUrl), 30, data.type);
            // The tap handler is set only when there is text or at least one tag; with neither,
            // the content view is hidden.
            if (!TextUtils.isEmpty(content) || !CollectionUtils.isEmpty(tagInfoList)) {
                contentTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 opens the detail screen by post id, and type 2 reopens the
                        // publish screen with serialId, an empty string, the id and addTopicId as
                        // a string; any other type does nothing.
                        if (data.type == 0) {
                            activity.startActivity(CarAppraiseDetailActivity.createIntent(activity, false, data.id));
                        }
                        if (2 == data.type) {
                            CarPublishAppraiseNewActivity.startWithIds(activity, data.serialId, "", data.id, data.addTopicId + "");
                        }
                    }
                });
            } else {
                contentTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a rating to a label: up to 1, above 1 up to 2, above 2 up to 3, above 3 up to 4, and
     * above 4. For example, 3.5 returns "推荐", and 0 or any negative value returns "很差".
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
