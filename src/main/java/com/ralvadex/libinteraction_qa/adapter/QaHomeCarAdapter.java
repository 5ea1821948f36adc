/*
 * Binds one car-model card: its name, a cover image with the "{0}" placeholder in the path filled
 * in, and up to three question tags, each paired with its question count. The tag and count views
 * are shown or hidden in pairs to match how many tags there are, and only the first three tags are
 * used.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortDetail;
import carmodel.presenter.ImageLoader;

import java.util.List;

/**
 * 车型列表适配器
 */
public class QaHomeCarAdapter extends CommonRecycleViewAdapter<QaHomeTopSortDetail> {

    public QaHomeCarAdapter(Context context, List<QaHomeTopSortDetail> data) {
        super(context, data);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position,
                        QaHomeTopSortDetail item) {
        // Tag and answer views come in three fixed pairs (1 to 3), and each pair is shown or
        // hidden together below.
        TextView tvCarName = (TextView) holder.findView(R.id.qa_tv_car_name);
        ImageView ivCarCover = (ImageView) holder.findView(R.id.qa_iv_car_cover);
        TextView tvTag1 = (TextView) holder.findView(R.id.qa_tv_tag_1);
        TextView tvTag2 = (TextView) holder.findView(R.id.qa_tv_tag_2);
        TextView tvTag3 = (TextView) holder.findView(R.id.qa_tv_tag_3);
        TextView tvAnswer1 = (TextView) holder.findView(R.id.qa_tv_answer_1);
        TextView tvAnswer2 = (TextView) holder.findView(R.id.qa_tv_answer_2);
        TextView tvAnswer3 = (TextView) holder.findView(R.id.qa_tv_answer_3);

        tvCarName.setText(item.serialName);
        // An empty or null path becomes "" before loading, so the image loader is never given
        // null.
        ImageLoader.load(formatCoverPath(item.path)).into(ivCarCover);
        List<QaHomeTopSortDetail.QaHomeQaTag> questionTags = item.questionTags;
        // A null or empty tag list hides all six tag and count views and keeps only the name and
        // cover.
        if (CollectionUtils.isEmpty(questionTags)) {
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            tvAnswer1.setVisibility(View.GONE);
            tvAnswer2.setVisibility(View.GONE);
            tvAnswer3.setVisibility(View.GONE);
        } else {
            // When there are more than three tags, only the first three are shown and the rest are
            // ignored.
            if (questionTags.size() >= 3) {
                tvTag1.setVisibility(View.VISIBLE);
                tvAnswer1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvAnswer2.setVisibility(View.VISIBLE);
                tvTag3.setVisibility(View.VISIBLE);
                tvAnswer3.setVisibility(View.VISIBLE);
                tvTag1.setText(ellipsizeTagName(questionTags.get(0).tagName));
                tvAnswer1.setText(formatAnswerCount(questionTags.get(0).questionCount));
                tvTag2.setText(ellipsizeTagName(questionTags.get(1).tagName));
                tvAnswer2.setText(formatAnswerCount(questionTags.get(1).questionCount));
                tvTag3.setText(ellipsizeTagName(questionTags.get(2).tagName));
                tvAnswer3.setText(formatAnswerCount(questionTags.get(2).questionCount));
            } else if (questionTags.size() == 2) {
                tvTag1.setVisibility(View.VISIBLE);
                tvAnswer1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvAnswer2.setVisibility(View.VISIBLE);
                tvTag3.setVisibility(View.GONE);
                tvAnswer3.setVisibility(View.GONE);
                tvTag1.setText(ellipsizeTagName(questionTags.get(0).tagName));
                tvAnswer1.setText(formatAnswerCount(questionTags.get(0).questionCount));
                tvTag2.setText(ellipsizeTagName(questionTags.get(1).tagName));
                tvAnswer2.setText(formatAnswerCount(questionTags.get(1).questionCount));
            } else {
                tvTag1.setVisibility(View.VISIBLE);
                tvAnswer1.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.GONE);
                tvAnswer2.setVisibility(View.GONE);
                tvTag3.setVisibility(View.GONE);
                tvAnswer3.setVisibility(View.GONE);
                tvTag1.setText(ellipsizeTagName(questionTags.get(0).tagName));
                tvAnswer1.setText(formatAnswerCount(questionTags.get(0).questionCount));
            }

        }
    }

    /**
     * Counts over 99999 collapse to a fixed label: 100000 gives "10万+条", while 99999 gives
     * "99999条".
     */
    private static String formatAnswerCount(int count) {
        if (count > 99999) {
            return "10万+条";
        } else {
            return count + "条";
        }
    }

    /**
     * Names longer than five characters keep their first four and then "...": "ABCDEF" becomes
     * "ABCD...", but a five-character name is kept whole. Null or empty gives "".
     */
    private static String ellipsizeTagName(String tagName) {
        if (StringUtils.isEmpty(tagName)) {
            return "";
        }
        return tagName.length() > 5 ? tagName.substring(0, 4) + "..." : tagName;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.interaction_qa_home_car_item;
    }

    /**
     * 替换图片地址模版中的{0}
     */
    private static String formatCoverPath(String coverPath) {
        if (StringUtils.isEmpty(coverPath)) {
            return "";
        }
        // Every "{0}" in the template is replaced with "4", and paths without it are returned
        // unchanged.
        return coverPath.contains("{0}")
                ? coverPath.replace("{0}", "4")
                : coverPath;
    }
}
