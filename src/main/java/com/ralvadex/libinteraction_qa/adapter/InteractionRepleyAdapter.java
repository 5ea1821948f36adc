/*
 * Shows a list of question-and-answer detail beans in a RecyclerView, with a single row type built
 * from one layout. The adapter owns the items list, and setItems, addItems, removeItem and
 * clearItems change it. bindHolder fills every row view from a bean: the question part (car name,
 * user name and badge, title, answer count, mark), then the answer part (best-answer label,
 * content with an optional icon, review label and up to three thumbnails). A row click passes the
 * answer id, the bound position and the bean to the AnswerActionListener, which must be set before
 * such a row can be clicked.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.tools.DensityUtils;
import com.ralvadex.libinteraction_qa.utils.DrawableSpan;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtils;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

import java.util.ArrayList;
import java.util.List;

public class InteractionRepleyAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, but setItems can swap in the caller's own list, including null. getItemCount
     * and getSize report 0 while it is null.
     */
    private List<InteractionRepleyDetailBean> items = new ArrayList<>();

    /**
     * Used in row click handlers with no null check, so set it through setAnswerListener before
     * rows with valid answer ids are shown.
     */
    private AnswerActionListener answerListener;
    /**
     * Supplies resources, pixel conversions and the destroyed-Activity check that comes before
     * image loads.
     */
    private Context context;

    public InteractionRepleyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, because every row uses the same layout and holder.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever builds InteractionAskHolder.
        bindHolder((InteractionAskHolder) holder, position);
    }

    public InteractionAskHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_qa_replay_item, parent, false);
        return new InteractionAskHolder(view);
    }


    /**
     * Keeps a reference to the caller's list without copying it, so later adds and removals change
     * that list. The guard tests the current field, not the argument.
     */
    public void setItems(List<InteractionRepleyDetailBean> items) {
        if (this.items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public List<InteractionRepleyDetailBean> getItems() {
        return items;
    }

    /**
     * Only the upper bound is checked, so a negative position makes List.remove throw. All
     * remaining rows are rebound because each click listener holds the position it was bound with.
     * Removing index 2 of 5 rebinds rows 0 to 3 so they report their new positions.
     */
    public void removeItem(int position) {
        if (items != null && items.size() > position) {
            this.items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, items.size());
        }
    }

    /**
     * Does not notify the RecyclerView. A later addItems or notifyDataSetChanged call refreshes
     * the list.
     */
    public void clearItems() {
        if (items != null) {
            this.items.clear();
        }
    }

    /**
     * Appends to the current list; a null argument is ignored.
     */
    public void addItems(List<InteractionRepleyDetailBean> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public int getSize() {
        return items != null ? items.size() : 0;
    }

    public void setAnswerListener(AnswerActionListener answerListener) {
        this.answerListener = answerListener;
    }

    /**
     * Holders are recycled, so each branch sets every view it touches to a known state. Any view
     * left unset would keep the previous row's text or visibility.
     */
    public void bindHolder(InteractionAskHolder holder, final int position) {
        if (items == null || items.size() == 0) {
            return;
        }

        final InteractionRepleyDetailBean detail = items.get(position);

        // The listener holds this bind's bean and position. It reports only when the answer has
        // info and ImageUrlUtils.isValid accepts the answer id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.answer != null && detail.answer.info != null) {
                    if (ImageUrlUtils.isValid(detail.answer.info.answerId)) {
                        answerListener.onAnswerClick(detail.answer.info.answerId, position, detail);
                    }
                }
            }
        });

        // With no question, the else branch clears all question views and shows the fallback user
        // name string.
        if (detail.question != null) {
            // 车型
            if (detail.question.car != null) {
                holder.tvCarName.setText(detail.question.car.masterName);
            } else {
                holder.tvCarName.setText("");
            }
            //用户名和标记
            if (detail.question.user != null) {
                User user = detail.question.user;
                if (user.showname != null && user.showname.length() > 0) {
                    holder.tvUserName.setText(user.showname);
                } else {
                    // This fallback string is used when showname is null or empty, and also when
                    // there is no user or no question.
                    holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
                }
                // Badge priority is yicheauthor, then organization, then yicheaccount, each only
                // with state 1, and the first match wins. For example, yicheauthor state 0 and
                // organization state 1 gives the blue icon.
                if (!(user.roles != null)) {
                    holder.ivAddv.setVisibility(View.GONE);
                } else if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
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
            } else {
                holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
                holder.ivAddv.setVisibility(View.GONE);
            }
            //问题相关和标记
            if (detail.question.info != null) {
                QuestionInfo questionInfo = detail.question.info;
                // ivAsk shows only for a non-empty title, yet the title is still passed to
                // HtmlUtils.format either way.
                if (questionInfo.title != null && questionInfo.title.length() > 0) {
                    holder.ivAsk.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAsk.setVisibility(View.GONE);
                }
                holder.tvTopName.setText(HtmlUtils.format(questionInfo.title));
                // A count of 0 leaves the text empty; 5 gives "5回答".
                if (questionInfo.answersCount == 0) {//回答数量
                    holder.tvCount.setText("");
                } else {
                    holder.tvCount.setText(questionInfo.answersCount + "回答");
                }
                // The question's signGood flag controls ivRecoment, while the answer's signGood
                // controls the content icon below.
                holder.ivRecoment.setVisibility(questionInfo.signGood ? View.VISIBLE : View.GONE);
            } else {
                holder.ivAsk.setVisibility(View.GONE);
                holder.tvTopName.setText("");
                holder.ivRecoment.setVisibility(View.GONE);
                holder.tvCount.setText("");
            }
        } else {
            holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
            holder.tvCarName.setText("");//车型
            holder.tvTopName.setText("");//问题相关内容
            holder.ivRecoment.setVisibility(View.GONE);//标记
            holder.tvCount.setText("");//回答数量
            holder.ivAddv.setVisibility(View.GONE);//标签
            holder.ivAsk.setVisibility(View.GONE);
        }

        ArrayList<String> photoArrayList = new ArrayList<>();
        if (detail.answer != null) {


            Answer answer = detail.answer;
            if (answer.info != null) {
                AnswerInfo answerInfo = answer.info;
                holder.resolveTv.setVisibility(View.VISIBLE);
                holder.resolveTv.setVisibility(answerInfo.isBestAnswer ? View.VISIBLE : View.GONE);
                if (answer.user != null) {
                    String name = answer.user.showname;
                }

                // ivRepley shows only when the answer has non-empty content.
                if (answerInfo.content != null && answerInfo.content.length() > 0) {
                    holder.ivRepley.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRepley.setVisibility(View.GONE);
                }
                // The answer's signGood decides whether the content gets the icon prefix.
                setSpannedText(holder.tvContent, HtmlUtils.format(answerInfo.content), answerInfo.signGood);

                // -1 and 0 each get their own background, text colour and string; any other status
                // hides tvReview.
                if (answerInfo.veryfyStatus == -1) {
                    holder.tvReview.setVisibility(View.VISIBLE);
                    holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_unreview);
                    holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_222222));
                    holder.tvReview.setText(R.string.interaction_aq_unreviwer);
                } else if (answerInfo.veryfyStatus == 0) {
                    holder.tvReview.setVisibility(View.VISIBLE);
                    holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_best_answer);
                    holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_3377ff));
                    holder.tvReview.setText(R.string.interaction_aq_reviwering);
                } else {
                    holder.tvReview.setVisibility(View.GONE);
                }

            } else {
                holder.resolveTv.setVisibility(View.GONE);
                holder.tvReview.setVisibility(View.GONE);
                holder.ivRepley.setVisibility(View.GONE);
                holder.tvContent.setText("");
            }

            if (answer.photos != null) {
                List<QaPhoto> photos = answer.photos;

                // Thumbnails are square, width by width. margin_left is passed as the right
                // margin, so it makes the gap between neighbouring thumbnails.
                int width = DensityUtils.toPx(context, 66, 3);
                int margin_left = DensityUtils.toPx(context, 1);
                int margin_top = DensityUtils.toPx(context, 8);
                // The count label shows only above three photos. With 5 photos, "5图" appears
                // beside the three thumbnails shown.
                holder.interactionQaPicNumTv.setVisibility(photos.size() > 3 ? View.VISIBLE : View.GONE);
                holder.interactionQaPicNumTv.setText(photos.size() + "图");

                // One photo: only ivOne shows, with no right gap and all corners rounded.
                if (photos.size() == 1) {
                    holder.ivTwo.setVisibility(View.GONE);
                    holder.ivThree.setVisibility(View.GONE);
                    holder.ivOne.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, margin_top, 0, 0);
                    holder.ivOne.setLayoutParams(params);
                    // Skips loading if the context is an Activity that is already destroyed. The
                    // check runs only on API 17 and up, where Activity.isDestroyed exists.
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity) context).isDestroyed())) {
                        ImageLoader.load(photos.get(0).path)
                                .cornerRadius((int) context.getResources().getDimension(R.dimen.x8))
                                .into(holder.ivOne);
                    }
                } else if (photos.size() == 2) {
                    // Two photos: ivOne gets the right gap, and the outer corners are rounded left
                    // and right.
                    holder.ivOne.setVisibility(View.VISIBLE);
                    holder.ivTwo.setVisibility(View.VISIBLE);
                    holder.ivThree.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, margin_top, margin_left, 0);
                    holder.ivOne.setLayoutParams(params);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, width);
                    params1.setMargins(0, margin_top, 0, 0);
                    holder.ivTwo.setLayoutParams(params1);
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity) context).isDestroyed())) {
                        ImageLoader.load(photos.get(0).path)
                                .cornerRadius((int) context.getResources().getDimension(R.dimen.x8),
                                        CornerType.LEFT)
                                .into(holder.ivOne);
                        ImageLoader.load(photos.get(1).path)
                                .cornerRadius((int) context.getResources().getDimension(R.dimen.x8),
                                        CornerType.RIGHT)
                                .into(holder.ivTwo);
                    }
                } else if (photos.size() >= 3) {
                    // Three or more photos: the first three are shown. ivOne and ivTwo share one
                    // params object with the right gap, ivThree has none, and the middle image
                    // gets no rounding.
                    holder.ivOne.setVisibility(View.VISIBLE);
                    holder.ivTwo.setVisibility(View.VISIBLE);
                    holder.ivThree.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, margin_top, margin_left, 0);
                    holder.ivOne.setLayoutParams(params);
                    holder.ivTwo.setLayoutParams(params);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, width);
                    params1.setMargins(0, margin_top, 0, 0);
                    holder.ivThree.setLayoutParams(params1);
                    if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context instanceof Activity && ((Activity) context).isDestroyed())) {
                        ImageLoader.load(photos.get(0).path)
                                .cornerRadius((int) context.getResources().getDimension(R.dimen.x8),
                                        CornerType.LEFT)
                                .into(holder.ivOne);
                        ImageLoader.load(photos.get(1).path)
                                .into(holder.ivTwo);
                        ImageLoader.load(photos.get(2).path)
                                .cornerRadius((int) context.getResources().getDimension(R.dimen.x8),
                                        CornerType.RIGHT)
                                .into(holder.ivThree);
                    }
                } else {
                    // An empty photo list hides all three thumbnails.
                    holder.ivTwo.setVisibility(View.GONE);
                    holder.ivThree.setVisibility(View.GONE);
                    holder.ivOne.setVisibility(View.GONE);
                }
                for (int i = 0; i < photos.size(); i++) {
                    photoArrayList.add(photos.get(0).path);
                }

            } else {
                // With no photo list, the thumbnails and the count label are hidden.
                holder.ivTwo.setVisibility(View.GONE);
                holder.ivThree.setVisibility(View.GONE);
                holder.ivOne.setVisibility(View.GONE);
                holder.interactionQaPicNumTv.setVisibility(View.GONE);

            }
        } else {
            // With no answer, every answer view is hidden and the content is cleared.
            holder.interactionQaPicNumTv.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.GONE);
            holder.tvContent.setText("");
            holder.ivTwo.setVisibility(View.GONE);
            holder.ivThree.setVisibility(View.GONE);
            holder.ivOne.setVisibility(View.GONE);
            holder.ivRepley.setVisibility(View.GONE);//回答/点评标记
            holder.resolveTv.setVisibility(View.GONE);
        }

    }

    /**
     * When signGood is true, two spaces go in front of the text and the icon span covers only the first
     * one, so the second space leaves a gap before the text. SPAN_INCLUSIVE_EXCLUSIVE makes text
     * inserted at index 0 join the span.
     */
    private void setSpannedText(TextView contentTv, String content, boolean signGood) {
        SpannableString spannableString;
        if (signGood) {
            content = "  " + content;
            spannableString = new SpannableString(content);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.interaction_qa_tips_youzhi);
            // Width is the drawable's minimum width, and height is its minimum height less 4
            // pixels.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() - 4);
            DrawableSpan imageSpan = new DrawableSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(content);
        }
        contentTv.setText(spannableString);

    }


    @Override
    public int getItemCount() {
        // Returns the same count as getSize.
        return items != null ? items.size() : 0;
    }

    /**
     * The fields stay package-visible because the binding class assigns them directly. R2 ids are
     * used in the annotations, while the binding looks them up through R.
     */
    class InteractionAskHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_top_name)
        TextView tvTopName;
        @BindView(R2.id.tv_review)
        TextView tvReview;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.iv_one)
        ImageView ivOne;
        @BindView(R2.id.iv_two)
        ImageView ivTwo;
        @BindView(R2.id.iv_three)
        ImageView ivThree;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.iv_addv)
        ImageView ivAddv;
        @BindView(R2.id.tv_car_name)
        TextView tvCarName;
        @BindView(R2.id.iv_recoment)
        ImageView ivRecoment;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.interaction_qa_pic_num_tv)
        TextView interactionQaPicNumTv;
        @BindView(R2.id.iv_ask)
        ImageView ivAsk;
        @BindView(R2.id.iv_repley)
        ImageView ivRepley;
        @BindView(R2.id.interaction_qa_tv_resolve)
        TextView resolveTv;

        InteractionAskHolder(View view) {
            super(view);
            // Binding happens once per holder, when it is created, so bindHolder can use the
            // fields right away. The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
    /**
     * onAnswerClick receives the answer id, the position captured when the row was bound, and the
     * row's bean.
     */
    public interface AnswerActionListener {
        void onAnswerClick(String answerId, int position, InteractionRepleyDetailBean data);

        void onReviewAction(String answerId, String reviewId, int vote);
    }

}
