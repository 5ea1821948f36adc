/*
 * Renders the state-type 9 evaluation card for an EvaluateInfo. The card shows six group ratings
 * as colored labels, a radar chart of the six group percentages, the overall score with a
 * separately sized unit suffix, the top score, and a click that opens the evaluation web page.
 * Everything, the click listener included, is bound only when scoreDic is present. getScoreColor
 * maps each group's label text to a color resource.
 */
package com.ralvadex.carmodel.delegate;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ScoreDic;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.RadarView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import java.util.ArrayList;

public class EvaluatingDelegate implements ItemDelegate<IBaseBean> {

    private Context context;

    public EvaluatingDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_list_evaluating;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 9;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean info, int position) {
        if (null != info && info instanceof EvaluateInfo) {
            final EvaluateInfo evaluateInfo = (EvaluateInfo) info;
            if (null != evaluateInfo) {
                ScoreDic scoreDic = evaluateInfo.scoreDic;
                if (null != scoreDic) {
                    // The left column shows yhBaseGroup, bodyAndSpaceGroup and jsBaseGroup. The
                    // right column shows dynamicPerformanceGroup, ridingComfortGroup and
                    // safetyGroup.
                    SummarizeBeen bodyAndSpaceGroup = scoreDic.bodyAndSpaceGroup;
                    SummarizeBeen safetyGroup = scoreDic.safetyGroup;
                    SummarizeBeen jsBaseGroup = scoreDic.jsBaseGroup;
                    SummarizeBeen yhBaseGroup = scoreDic.yhBaseGroup;
                    SummarizeBeen ridingComfortGroup = scoreDic.ridingComfortGroup;
                    SummarizeBeen dynamicPerformanceGroup = scoreDic.dynamicPerformanceGroup;
                    TextView tvLeft1Value = (TextView) holder.getView(R.id.tv_left1_value);
                    // A missing group leaves its text view untouched. An empty label is shown as
                    // blank text and gets the fallback color from getScoreColor.
                    if (null != yhBaseGroup) {
                        String scoreDesc = yhBaseGroup.scoreDesc;
                        tvLeft1Value.setText(TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc);
                        tvLeft1Value.setTextColor(getScoreColor(scoreDesc));
                    }
                    TextView tvLeft2Value = (TextView) holder.getView(R.id.tv_left2_value);
                    if (null != bodyAndSpaceGroup) {
                        String scoreDesc = bodyAndSpaceGroup.scoreDesc;
                        tvLeft2Value.setText(TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc);
                        tvLeft2Value.setTextColor(getScoreColor(scoreDesc));
                    }
                    TextView tvLeft3Value = (TextView) holder.getView(R.id.tv_left3_value);
                    if (null != jsBaseGroup) {
                        String scoreDesc = jsBaseGroup.scoreDesc;
                        tvLeft3Value.setText(TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc);
                        tvLeft3Value.setTextColor(getScoreColor(scoreDesc));
                    }
                    TextView tvRight1Value = (TextView) holder.getView(R.id.tv_right1_value);
                    if (null != dynamicPerformanceGroup) {
                        String scoreDesc = dynamicPerformanceGroup.scoreDesc;
                        tvRight1Value.setText(TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc);
                        tvRight1Value.setTextColor(getScoreColor(scoreDesc));
                    }
                    TextView tvRight2Value = (TextView) holder.getView(R.id.tv_right2_value);
                    if (null != ridingComfortGroup) {
                        String scoreDesc = ridingComfortGroup.scoreDesc;
                        tvRight2Value.setText(TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc);
                        tvRight2Value.setTextColor(getScoreColor(scoreDesc));
                    }
                    TextView tvRight3Value = (TextView) holder.getView(R.id.tv_right3_value);
                    if (null != safetyGroup) {
                        String scoreDesc = safetyGroup.scoreDesc;
                        tvRight3Value.setText(TextUtils.isEmpty(scoreDesc) ? "" : scoreDesc);
                        tvRight3Value.setTextColor(getScoreColor(scoreDesc));
                    }
                    // The radar reads percent and finished from all six groups, so it is drawn
                    // only when all of them are non-null.
                    if (null != safetyGroup && null != dynamicPerformanceGroup && null != ridingComfortGroup
                            && null != bodyAndSpaceGroup && null != jsBaseGroup && null != yhBaseGroup) {
                        // Both lists are filled in the same fixed order: safety, dynamic
                        // performance, riding comfort, body and space, js, yh. Index i of the
                        // percent list and index i of the finished list therefore describe the
                        // same group.
                        ArrayList<Double> listPercent = new ArrayList<>();
                        ArrayList<Boolean> listFinish = new ArrayList<>();
                        listPercent.add(safetyGroup.percent);
                        listFinish.add(safetyGroup.finished);
                        listPercent.add(dynamicPerformanceGroup.percent);
                        listFinish.add(dynamicPerformanceGroup.finished);
                        listPercent.add(ridingComfortGroup.percent);
                        listFinish.add(ridingComfortGroup.finished);
                        listPercent.add(bodyAndSpaceGroup.percent);
                        listFinish.add(bodyAndSpaceGroup.finished);
                        listPercent.add(jsBaseGroup.percent);
                        listFinish.add(jsBaseGroup.finished);
                        listPercent.add(yhBaseGroup.percent);
                        listFinish.add(yhBaseGroup.finished);
                        RadarView radarView = holder.getView(R.id.rader_view);
                        radarView.setVisibility(View.VISIBLE);
                        // RadarView receives the six percentages and finished flags as parallel
                        // lists.
                        radarView.setData(listPercent, listFinish);
                    } else {
                        holder.getView(R.id.rader_view).setVisibility(View.GONE);
                    }

                    TextView tvScore = (TextView) holder.getView(R.id.tv_score);
                    String score = evaluateInfo.score;
                    if (TextUtils.isEmpty(score)) {
                        tvScore.setVisibility(View.GONE);
                    } else {
                        tvScore.setVisibility(View.VISIBLE);
                        // The unit character is appended, and a span sizes only that last
                        // character to 16 dp. For a score of "85" the text has three characters
                        // and the span covers index 2 to 3.
                        score = score + "分";
                        SpannableStringBuilder style = new SpannableStringBuilder(score);
                        style.setSpan(new AbsoluteSizeSpan(16, true), score.length() - 1, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvScore.setText(style);
                    }
                    TextView tvTopScore = (TextView) holder.getView(R.id.tv_top_score);
                    String maxScore = evaluateInfo.maxScore;
                    // The top score is shown as given, or as blank text when empty.
                    tvTopScore.setText(TextUtils.isEmpty(maxScore) ? "" : maxScore);
                    // The click opens evaluateInfo.h5Url in a web view. The context is cast to
                    // Activity first, so this delegate must be built with an Activity.
                    holder.getView(R.id.rl_evaluating).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventorUtils2.trackClick("chaojipingce");
                            WebViewLauncher.open((Activity) context, evaluateInfo.h5Url);
                        }
                    });
                }
            }
        }
    }

    /**
     * Matches the label exactly against four fixed strings. The first three each get their own
     * color. The fourth shares one color with every other value, including null and empty, because
     * equals on the constant returns false for null.
     */
    private int getScoreColor(String value) {
        int color;
        if ("优秀".equals(value)) {
            color = ContextCompat.getColor(context, R.color.carmodel_c_FE4b3a);
        } else if ("良好".equals(value)) {
            color = ContextCompat.getColor(context, R.color.carmodel_c_FCC708);
        } else if ("一般".equals(value)) {
            color = ContextCompat.getColor(context, R.color.carmodel_c_24E2FF);
        } else if ("较差".equals(value)) {
            color = ContextCompat.getColor(context, R.color.carmodel_c_494949);
        } else {
            color = ContextCompat.getColor(context, R.color.carmodel_c_494949);
        }
        return color;
    }
}
