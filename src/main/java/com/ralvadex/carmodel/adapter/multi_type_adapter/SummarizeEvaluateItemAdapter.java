/*
 * Binds the overall evaluation item from the total evaluation bean. It writes six group ratings
 * into six labels and colours each by rating. When all six groups exist it draws them on a radar
 * chart. It also shows the overall score with its unit suffix and the top score, and makes the
 * evaluation area open the bean's web link. Nothing is bound unless both the total bean and its
 * score group bean are present.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeSuperEvaluateBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateScoreBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateScoreGroupBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.RadarView;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the context passed to the base binder, which is used for colours and for
 * opening the web page.
 */
class SummarizeEvaluateItemAdapter extends BaseLayoutBinder<MultiTypeSummarizeSuperEvaluateBean, BaseWrapperMultiTypeViewHolder> {

    public SummarizeEvaluateItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_evaluate_view;
    }

    /**
     * When the total bean or its score groups are null, the method returns without touching any
     * view. The item then keeps whatever its views already held, including an earlier click
     * listener.
     */
    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeSuperEvaluateBean data) {
        SummarizeEvaluateTotalBean evaluateTotalBean = data.getEvaluateTotalBean();
        if (null != evaluateTotalBean) {
            SummarizeEvaluateScoreGroupBean mEvaluateScoreGroupBean = evaluateTotalBean.getScoreDic();
            if (null != mEvaluateScoreGroupBean) {
                SummarizeEvaluateScoreBean bodyAndSpace = mEvaluateScoreGroupBean.getBodyAndSpaceGroup();
                SummarizeEvaluateScoreBean safety = mEvaluateScoreGroupBean.getSafetyGroup();
                SummarizeEvaluateScoreBean jsBase = mEvaluateScoreGroupBean.getJsBaseGroup();
                SummarizeEvaluateScoreBean yhBase = mEvaluateScoreGroupBean.getYhBaseGroup();
                SummarizeEvaluateScoreBean ridingComfort = mEvaluateScoreGroupBean.getRidingComfortGroup();
                SummarizeEvaluateScoreBean dynamicPerformance = mEvaluateScoreGroupBean.getDynamicPerformanceGroup();
                // Labels are fixed per group: left1 is yhBase, left2 bodyAndSpace, left3 jsBase,
                // right1 dynamicPerformance, right2 safety, right3 ridingComfort. Keep this
                // mapping in step with the layout when reordering.
                TextView tv_left1 = (TextView) holder.findView(R.id.tv_left1_value);
                if (yhBase != null) {
                    String scoreDesc = yhBase.getScoreDesc();
                    // A null or empty description becomes "", so the label is cleared and
                    // getScoreColor falls through to its default colour. A null group skips its
                    // label entirely, leaving the old text in place.
                    scoreDesc = TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc;
                    tv_left1.setText(scoreDesc);
                    tv_left1.setTextColor(getScoreColor(scoreDesc));
                }
                TextView tv_left2 = (TextView) holder.findView(R.id.tv_left2_value);
                if (bodyAndSpace != null) {
                    String scoreDesc = bodyAndSpace.getScoreDesc();
                    scoreDesc = TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc;
                    tv_left2.setText(scoreDesc);
                    tv_left2.setTextColor(getScoreColor(scoreDesc));
                }
                TextView tv_left3 = (TextView) holder.findView(R.id.tv_left3_value);
                if (jsBase != null) {
                    String scoreDesc = jsBase.getScoreDesc();
                    scoreDesc = TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc;
                    tv_left3.setText(scoreDesc);
                    tv_left3.setTextColor(getScoreColor(scoreDesc));
                }
                TextView tv_right1 = (TextView) holder.findView(R.id.tv_right1_value);
                if (dynamicPerformance != null) {
                    String scoreDesc = dynamicPerformance.getScoreDesc();
                    scoreDesc = TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc;
                    tv_right1.setText(scoreDesc);
                    tv_right1.setTextColor(getScoreColor(scoreDesc));
                }
                TextView tv_right2 = (TextView) holder.findView(R.id.tv_right2_value);
                // Both right labels are looked up before their blocks run because safety fills
                // right2 while ridingComfort fills right3, so the blocks appear in the opposite
                // order to the labels.
                TextView tv_right3 = (TextView) holder.findView(R.id.tv_right3_value);
                if (ridingComfort != null) {
                    String scoreDesc = ridingComfort.getScoreDesc();
                    scoreDesc = TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc;
                    tv_right3.setText(scoreDesc);
                    tv_right3.setTextColor(getScoreColor(scoreDesc));
                }
                if (null != safety) {
                    String scoreDesc = safety.getScoreDesc();
                    scoreDesc = TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc;
                    tv_right2.setText(scoreDesc);
                    tv_right2.setTextColor(getScoreColor(scoreDesc));
                }
                // The chart needs all six groups, because it takes two lists that must both hold
                // six entries in the same group order.
                if (null != safety && null != dynamicPerformance && null != ridingComfort
                        && null != bodyAndSpace && null != jsBase && null != yhBase) {
                    // Index i of mDoubles and mIsLeftList describe the same group, in this order:
                    // safety, dynamicPerformance, ridingComfort, bodyAndSpace, jsBase, yhBase.
                    // Adding or removing a group must change both lists at the same position.
                    List<Double> mDoubles = new ArrayList<Double>();
                    List<Boolean> mIsLeftList = new ArrayList<Boolean>();
                    //安全类
                    mDoubles.add(safety.getPercent());
                    mIsLeftList.add(safety.isFinished());
                    //动力类
                    mDoubles.add(dynamicPerformance.getPercent());
                    mIsLeftList.add(dynamicPerformance.isFinished());
                    //舒适类
                    mDoubles.add(ridingComfort.getPercent());
                    mIsLeftList.add(ridingComfort.isFinished());
                    //车身类
                    mDoubles.add(bodyAndSpace.getPercent());
                    mIsLeftList.add(bodyAndSpace.isFinished());
                    mDoubles.add(jsBase.getPercent());
                    mIsLeftList.add(jsBase.isFinished());
                    mDoubles.add(yhBase.getPercent());
                    mIsLeftList.add(yhBase.isFinished());
                    // Visibility is set on every bind in both branches, so a recycled item that
                    // had hidden the chart shows it again once complete data arrives.
                    RadarView mRadarView = (RadarView) holder.findView(R.id.rader_view);
                    mRadarView.setData(mDoubles, mIsLeftList);
                    mRadarView.setVisibility(View.VISIBLE);
                } else {
                    // With any score group missing, the chart is hidden rather than fed partial data.
                    RadarView mRadarView = (RadarView) holder.findView(R.id.rader_view);
                    mRadarView.setVisibility(View.GONE);
                }
                // An empty or null score hides the label. Otherwise the unit character is appended
                // and only that last character gets a 16dp size. For example, "85" becomes "85分"
                // of length 3, and the span covers index 2 to 3.
                TextView tv_score = (TextView) holder.findView(R.id.tv_score);
                String score = evaluateTotalBean.getScore();
                if (TextUtils.isEmpty(score)) {
                    tv_score.setVisibility(View.GONE);
                } else {
                    score = score + "分";
                    SpannableStringBuilder builder = new SpannableStringBuilder(score);
                    AbsoluteSizeSpan mSizeSpan = new AbsoluteSizeSpan(16, true);
                    builder.setSpan(mSizeSpan, score.length() - 1, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_score.setText(builder);
                    tv_score.setVisibility(View.VISIBLE);
                }
                TextView tvTopScore = (TextView) holder.findView(R.id.tv_top_score);
                String maxScore = evaluateTotalBean.getMaxScore();
                // A null or empty top score is shown as an empty string rather than hiding the
                // view.
                maxScore = TextUtils.isEmpty(maxScore) ? "" : maxScore;
                tvTopScore.setText(maxScore);
                // The listener captures evaluateTotalBean, so the link read at click time comes
                // from the bean bound last. A tracking event is recorded before the page is
                // opened.
                holder.findView(R.id.rl_evaluating).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClick("chaojipingce");
                        WebViewLauncher.openUrl((Activity) getContext(), StrUtils.orEmpty(evaluateTotalBean.getH5Url()));
                    }
                });
            }
        }
    }


    /**
     * Maps the four known rating words (excellent, good, average, poor) to colour resources. Any
     * other text, including "", gets the same colour as "poor". For example, "良好" selects
     * carmodel_c_FCC708.
     */
    private int getScoreColor(String desc){
        if ("优秀".equals(desc)){
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_FE4b3a);
        }else if ("良好".equals(desc)){
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_FCC708);
        }else if ("一般".equals(desc)){
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_24E2FF);
        }else if ("较差".equals(desc)){
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_494949);
        }else {
            return ContextCompat.getColor(getContext(), R.color.carmodel_c_494949);
        }
    }
}
