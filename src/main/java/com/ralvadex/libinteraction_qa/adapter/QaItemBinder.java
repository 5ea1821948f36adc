/*
 * Fills one question row from a question/answer pair, checking every nested field so a missing
 * question, answer, info or user shows blank text instead of failing.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;

/**
 * 问答首页的问题行:问题、回答摘要、回答者与回答数
 */
class QaItemBinder {

    static void bind(Context context, CommonRecyclerViewHolder holder, int position, QaHomeQaModel model) {
        // Title and answer text pass through HtmlUtils.unescape before display.
        String title = model.question != null && model.question.info != null ? HtmlUtils.unescape(model.question.info.title) : "";
        int count = model.question != null && model.question.info != null ? model.question.info.answersCount : 0;
        String answer = model.answer != null && model.answer.info != null ? HtmlUtils.unescape(model.answer.info.content) : "";
        String user = model.answer != null && model.answer.user != null ? model.answer.user.showname : "";
        holder.setText(R.id.interaction_qa_home_ask_title_tv, title);
        // A count of 0 or less leaves the label empty rather than showing a zero.
        holder.setText(R.id.interaction_qa_home_ask_count_tv, count > 0 ? count + "回答" : "");
        holder.setText(R.id.interaction_qa_home_ask_content_tv, answer);
        // Visibility is set on every bind because a recycled row may still carry the state of an
        // earlier item.
        holder.findView(R.id.interaction_qa_home_ask_content_tv).setVisibility(TextUtils.isEmpty(answer) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.interaction_qa_home_ask_user_tv, user);
    }
}
