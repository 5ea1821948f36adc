/*
 * Lists questions as compact rows that show a title and answer count, and opens
 * QuestionDetailActivity directly when a row is tapped. The questions list is managed like the ask
 * adapter's: it starts empty, setQuestions replaces it with null turned into an empty list, and
 * removeQuestion deletes in range. addQuestions always does a full refresh. bindLikeItem sets the
 * title and a capped answer count, for which formatAnswerCount turns values above 999 into "999+".
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class InteractionLikeAdapter extends RecyclerView.Adapter {
    /**
     * Non-null from the start; setQuestions replaces null input with an empty list to keep it that
     * way.
     */
    private List<Question> questions = new ArrayList<>();
    private LikeItemListener listener;
    private Context context;

    public InteractionLikeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLikeHolder(parent, viewType);
    }

    public InteractionAskHolder createLikeHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_qa_like_item, null);
        return new InteractionAskHolder(inflate);
    }

    public void setQuestions(List<Question> questions) {
        if (this.questions != null) {
            this.questions = questions != null ? questions : new ArrayList<Question>();
            notifyDataSetChanged();
        }
    }

    /**
     * Sends no notification; the caller must refresh the view afterwards.
     */
    public void clearQuestions() {
        if (this.questions != null) {
            this.questions.clear();
        }
    }

    /**
     * Ignores null input and always refreshes every row, even when appending to a non-empty list.
     */
    public void addQuestions(List<Question> questions) {
        if (questions != null) {
            this.questions.addAll(questions);
            notifyDataSetChanged();
        }
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getQuestionCount() {
        if (this.questions != null) {
            return this.questions.size();
        }
        return 0;
    }

    /**
     * Positions at or past the end are ignored; the following range change rebinds the rows that
     * remain.
     */
    public void removeQuestion(int position) {
        if (this.questions != null && this.questions.size() > position) {
            this.questions.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, this.questions.size());
        }

    }

    /**
     * Unlike the ask adapter, the click handler captures the question object rather than the
     * position, so removals do not change which question a row opens.
     */
    public void bindLikeItem(final InteractionAskHolder holder, int position) {
        if (this.questions == null || this.questions.size() == 0) {
            return;
        }
        final Question question = this.questions.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen only when a context and a non-empty question id exist,
                // and passes the whole question, its id and questionFrom 1.
                if (context != null && question != null && question.info != null && !StringUtils.isEmpty(question.info.questionId)) {
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    intent.putExtra("keyPageFromQuestionDetailQuestion", question);
                    intent.putExtra("questionId", question.info.questionId);
                    intent.putExtra("questionFrom", 1);
                    context.startActivity(intent);
                }
            }
        });
        // Rows without info keep whatever title and count the recycled view last showed.
        if (question != null && question.info != null) {


            // The count view is hidden for zero answers.
            if (question.info.answersCount > 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
            } else {
                holder.tvCount.setVisibility(View.GONE);
            }


            holder.tvTopName.setText(HtmlUtils.formatText(question.info.title));
            holder.tvCount.setText(formatAnswerCount(question.info.answersCount));
        }
    }

    private String formatAnswerCount(int answersCount) {
        // Example: 5 gives "5回答", 999 gives "999回答", and 1000 gives "999+" with no suffix.
        if (answersCount > 999) {
            return "999+";
        }
        return answersCount + "回答";
    }

    public void setListener(LikeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.questions != null ? this.questions.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates InteractionAskHolder rows.
        bindLikeItem((InteractionAskHolder) holder, position);
    }

    /**
     * Row holder bound by ButterKnife with the title, count and ask icon views.
     */
    class InteractionAskHolder extends RecyclerView.ViewHolder {
        @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_top_name)
        TextView tvTopName;
        @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_count)
        TextView tvCount;
        @BindView(com.ralvadex.libinteraction_qa.R2.id.iv_ask)
        ImageView ivAsk;

        InteractionAskHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Listener type stored by setListener; it offers a topic selection callback and a row action
     * callback that carries the question id, row position and question object.
     */
    public interface LikeItemListener {
        void onTopicSelected(String topicId);

        void onLikeItemAction(String questionId, int position, Question question);
    }
}
