/*
 * Shows a list of questions in a RecyclerView, one ask row per question, and reports row taps to
 * an AskItemListener. The list lives in questions: setQuestions replaces it, addQuestions appends,
 * removeQuestion deletes one row, and clearQuestions empties it, each with its own change
 * notification or none. onBindViewHolder hands each row to bindAskItem, which reads the question
 * at that position and fills in the title, review badge, author name and role icon, car name and
 * answer count. Views that have no data are hidden or blanked.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtils;
import com.drarono.viewmodel.user.model.User;

import java.util.ArrayList;
import java.util.List;

public class InteractionAskAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty and non-null; setQuestions swaps in an empty list for null, so the list stays
     * non-null.
     */
    private List<Question> questions = new ArrayList<>();
    /**
     * Set through setListener; row clicks call it from the handler in bindAskItem.
     */
    private AskItemListener listener;
    private Context context;

    public InteractionAskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAskHolder(parent, viewType);
    }

    public InteractionAskHolder createAskHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but lets RecyclerView do the attaching.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_qa_ask_item, parent, false);
        return new InteractionAskHolder(inflate);
    }

    /**
     * Stores the given list object itself, with null replaced by an empty list, then refreshes
     * every row.
     */
    public void setQuestions(List<Question> questions) {
        if (this.questions != null) {
            this.questions = questions != null ? questions : new ArrayList<Question>();
            notifyDataSetChanged();
        }
    }

    /**
     * Sends no change notification, so the caller must refresh or set new data afterwards.
     */
    public void clearQuestions() {
        if (this.questions != null) {
            this.questions.clear();
        }
    }

    /**
     * A null argument is ignored; the new rows are appended after the existing ones.
     */
    public void addQuestions(List<Question> questions) {
        if (questions != null) {
            int start = this.questions.size();
            this.questions.addAll(questions);
            // Example: 10 rows plus 5 new gives notifyItemRangeInserted(10, 5); an empty list
            // starts at 0 and gets a full refresh instead.
            if (start > 0) {
                notifyItemRangeInserted(start, questions.size());
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the adapter's notifications.
     */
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
     * A position at or past the end is ignored. Example: removing 2 of 5 rows calls
     * notifyItemRemoved(2) and then marks rows 0 to 3 as changed. The rebind matters because each
     * click handler captures its row position.
     */
    public void removeQuestion(int position) {
        if (this.questions != null && this.questions.size() > position) {
            this.questions.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, this.questions.size());
        }
    }

    /**
     * position is final because the click handler below captures it; it goes stale after removals
     * unless the rows are rebound.
     */
    public void bindAskItem(final InteractionAskHolder holder, final int position) {
        if (this.questions == null || this.questions.size() == 0) {
            return;
        }
        final Question question = this.questions.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires only when the question has info and its questionId passes
                // ImageUrlUtils.isValid; this adapter calls onQuestionAction, not onQuestionClick.
                if (question.info != null && ImageUrlUtils.isValid(question.info.questionId)) {
                    listener.onQuestionAction(question.info.questionId, position, question);
                }
            }
        });
        // Without info the title is blanked and the badge and ask icon are hidden, then the method
        // returns and leaves the user, car and count views as they are.
        if (question.info == null) {
            holder.tvReview.setVisibility(View.GONE);
            holder.tvTopName.setText("");
            holder.ivAsk.setVisibility(View.GONE);
            return;

        }

        // The ask icon is shown only for a non-empty title.
        if (question.info.title != null && question.info.title.length() > 0) {
            holder.ivAsk.setVisibility(View.VISIBLE);
        } else {
            holder.ivAsk.setVisibility(View.GONE);
        }

        holder.tvTopName.setText(HtmlUtils.formatText(question.info.title));
        // veryfyStatus -1 and 0 each show the badge with their own background, text colour and
        // string, and 1 hides it; any other value leaves the badge as the recycled row had it.
        if (question.info.veryfyStatus == -1) {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_unreview);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_222222));
            holder.tvReview.setText(R.string.interaction_aq_unreviwer);
        } else if (question.info.veryfyStatus == 0) {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_best_answer);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_3377ff));
            holder.tvReview.setText(R.string.interaction_aq_reviwering);
        } else if (question.info.veryfyStatus == 1) {
            holder.tvReview.setVisibility(View.GONE);
        }
        // A missing user or an empty showname falls back to the same default name string.
        if (question.user != null) {
            User user = question.user;
            if (user.showname != null && user.showname.length() > 0) {
                holder.tvUserName.setText(user.showname);
            } else {
                holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
            }

            // Roles are checked in order, author, then organization, then account, and the first
            // with state 1 sets the icon. Example: author state 0 with organization state 1 shows
            // the blue icon. When roles is null the icon is not touched.
            if (user.roles != null) {
                if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                    holder.ivAddv.setVisibility(View.VISIBLE);
                    holder.ivAddv.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo_high);
                } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                    holder.ivAddv.setVisibility(View.VISIBLE);
                    holder.ivAddv.setImageResource(R.drawable.interaction_base_user_blue_vip_icon_high);
                } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                    holder.ivAddv.setVisibility(View.VISIBLE);
                    holder.ivAddv.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon_high);
                } else {
                    holder.ivAddv.setVisibility(View.GONE);
                }
            }
        } else {
            holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
            holder.ivAddv.setVisibility(View.GONE);
        }
        if (question.car != null) {
            holder.tvCarName.setText(question.car.masterName);
        } else {
            holder.tvCarName.setText("");
        }

        if (question.info != null) {
            // Zero answers shows nothing; 12 answers shows "12回答".
            if (question.info.answersCount == 0) {
                holder.tvCount.setText("");
            } else {
                holder.tvCount.setText(question.info.answersCount + "回答");
            }
        } else {
            holder.tvCount.setText("");
        }
    }

    public void setListener(AskItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reports 0 rather than failing if the list is ever null.
        return this.questions != null ? this.questions.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createAskHolder.
        bindAskItem((InteractionAskHolder) holder, position);
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind through the generated binding
     * class.
     */
    class InteractionAskHolder extends RecyclerView.ViewHolder {
        @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_top_name)
        TextView tvTopName;
        @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_review)
        TextView tvReview;
        @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(com.ralvadex.libinteraction_qa.R2.id.iv_addv)
        ImageView ivAddv;
        @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_car_name)
        TextView tvCarName;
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
     * Callback for row taps; this adapter calls only onQuestionAction and passes the question id,
     * row position and question object.
     */
    public interface AskItemListener {
        void onQuestionClick(String questionId, int position);

        void onQuestionAction(String questionId, int position, Question question);
    }
}
