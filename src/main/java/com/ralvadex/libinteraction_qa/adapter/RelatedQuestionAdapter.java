/*
 * Lists related questions, each row showing the question title as plain text and its answer count
 * followed by "回答".
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;

import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;

import java.util.List;

/**
 * 相关问题列表Adapter
 */
public class RelatedQuestionAdapter extends CommonRecycleViewAdapter<Question> {

    public RelatedQuestionAdapter(Context context, List<Question> items) {
        super(context, items);
    }

    @Override
    public void convert(CommonRecyclerViewHolder holder, int position, Question item) {

        // A null item, or one without info, leaves the row's views as they were from its previous
        // bind.
        if (item == null || item.info == null) {
            return;
        }
        // The title may contain HTML markup, so it is converted to plain text before it is shown.
        String question = HtmlUtils.toPlainText(item.info.title);

        holder.setText2(R.id.interaction_qa_related_title_tv, question)
                .setText2(R.id.interaction_qa_related_count_tv, item.info.answersCount + "回答");

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.interaction_qa_related_question_item;
    }
}
