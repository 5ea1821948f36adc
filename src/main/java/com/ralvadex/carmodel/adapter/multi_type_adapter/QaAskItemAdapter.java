/*
 * Binds one question-and-answer entry into the ask-item layout. The question half fills the title,
 * a recommendation marker, the answer count, the asker's name and badge, and makes the row open a
 * question detail page through the router. The answer half fills photos and answer text. bindItem
 * passes each non-null bean to bindQuestionView, which handles the two halves separately, so a
 * missing question or a missing answer resets only its own views. The question id drives both the
 * stored tracking time and the detail page, and showAuthorBadge picks one badge icon from the
 * user's roles in a fixed priority.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.Answer;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.AnswerInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QaPhoto;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.Question;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionAndAnswerBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.User;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.QaPhotoHolder;
import com.ralvadex.carmodel.widget.ViewRelativeLayout;
import com.ralvadex.carmodel.widget.introduce.ItemActionListener;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.router.Router;

import java.util.List;

class QaAskItemAdapter extends BaseLayoutBinder<QuestionAndAnswerBean, BaseWrapperMultiTypeViewHolder> {

    private ItemActionListener listener;
    /**
     * Kept so it can be passed as the key_activity argument of the router call when a row is
     * tapped.
     */
    private Context mContext;

    public QaAskItemAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
        mContext = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_qa_commen_ask_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull QuestionAndAnswerBean bean) {
        if (bean != null) {
            bindQuestionView(holder, bean);
        }
    }

    /**
     * Public, so it can bind the same views outside bindItem. Every view is looked up on each call
     * because the holder is reused across beans, and most branches below set visibility both ways
     * so state from an earlier bean does not remain.
     */
    public void bindQuestionView(BaseWrapperMultiTypeViewHolder holder, QuestionAndAnswerBean bean) {
        final Question question = bean.question;
        final TextView topNameView = (TextView) holder.getView(R.id.tv_top_name);
        View recomentView = holder.getView(R.id.iv_recoment);
        TextView askAmountView = (TextView) holder.getView(R.id.tv_ask_amount);
        TextView usernameView = (TextView) holder.getView(R.id.tv_user_name);
        TextView carNameView = (TextView) holder.getView(R.id.tv_car_name);
        FrameLayout mImageLayout = (FrameLayout) holder.getView(R.id.fl_image);
        TextView contentView = (TextView) holder.getView(R.id.tv_content);
        ImageView addVView = (ImageView) holder.getView(R.id.iv_addv);
        ImageView ivAnswer = (ImageView) holder.getView(R.id.iv_answer);
        final ViewRelativeLayout mRelativeLayout = (ViewRelativeLayout) holder.getView(R.id.rl_content);

        if (question != null) {
            // parseLongSafe receives the id text, which is empty when the question has no positive
            // id. The result is stored on the layout together with bean.pos and is reused by the
            // click tracking below.
            final long time = CarModelUtils.parseLongSafe(getQuestionIdText(question));
            mRelativeLayout.setTimeAndPosition(time, bean.pos);

            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the click, with the question id as text, the bean position and the
                    // serial id, before navigating.
                    EventorUtils2.trackClickFull(time + "", "", "chexingzongshu", bean.pos + "", bean.serialId, "answer", "car_model");
                    // Opens the question detail page through a router method call. The id text is
                    // recomputed at click time from the captured question, and key_from is passed
                    // as 0.
                    Router.callMethod()
                            .setServicePath("ralvadex://draronoApp/interaction.core")
                            .setMethodValue("openQuestionDetailPage")
                            .addMethodParams("key_activity", mContext)
                            .addMethodParams("key_questionId", getQuestionIdText(question))
                            .addMethodParams("key_from", 0)
                            .execute();

                }
            });

            QuestionInfo questionInfo = question.info;

            if (questionInfo != null) {
                topNameView.setText(questionInfo.title);
                if (questionInfo.signGood) {
                    recomentView.setVisibility(View.VISIBLE);
                } else {
                    recomentView.setVisibility(View.GONE);
                }
                final int answersCount = questionInfo.answersCount;
                // A zero count hides the label. Otherwise the count is formatted into it, for
                // example answersCount 3 gives "3个回答".
                if (0 == answersCount) {
                    askAmountView.setVisibility(View.GONE);
                } else {
                    askAmountView.setVisibility(View.VISIBLE);
                    askAmountView.setText(String.format("%d个回答", answersCount));
                }
            }


            User user = question.user;
            if (user != null) {
                usernameView.setText(user.showname);
                showAuthorBadge(user, addVView);

            } else {
                // With no user, the name falls back to a fixed label and the badge is hidden.
                usernameView.setText("易车编辑");
                addVView.setVisibility(View.GONE);

            }


        } else {
            // Without a question, the texts are cleared and the click listener is removed, so a
            // recycled row cannot open an earlier question.
            topNameView.setText("");
            usernameView.setText("");
            addVView.setVisibility(View.GONE);
            mRelativeLayout.setOnClickListener(null);
        }


        Answer answer = bean.answer;


        if (answer != null) {
            AnswerInfo info = answer.info;
            List<QaPhoto> qaPhotoLists = answer.photos;
            // When there are photos, the frame is cleared before a new QaPhotoHolder binds them,
            // so photos from a previous bean are not stacked on top.
            if (ListUtils.isEmpty(qaPhotoLists)) {
                mImageLayout.setVisibility(View.GONE);
            } else {
                mImageLayout.setVisibility(View.VISIBLE);
                mImageLayout.removeAllViews();
                QaPhotoHolder photoHolder = new QaPhotoHolder(mImageLayout);
                photoHolder.bindPhotos(qaPhotoLists);

            }


            // When content is empty, both the answer icon and the text are hidden. A null info
            // leaves their visibility untouched.
            if (info != null) {
                final String content = info.content;
                if (!StringUtils.isEmpty(content)) {
                    contentView.setVisibility(View.VISIBLE);
                    ivAnswer.setVisibility(View.VISIBLE);
                    if (answer.user != null) {
                        if (info.isBestAnswer) {
                            contentView.setText(content);
                        } else {
                            contentView.setText(content);
                        }
                    } else {
                        contentView.setText(content);
                    }
                } else {
                    ivAnswer.setVisibility(View.GONE);
                    contentView.setVisibility(View.GONE);
                }
            }
        } else {
            // No answer hides the photos, the answer icon and the text together.
            mImageLayout.setVisibility(View.GONE);
            ivAnswer.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the id as decimal text only when the question, its info and a positive id all exist,
     * for example 1024 gives "1024". Zero, a negative id or a missing part gives an empty string.
     */
    private String getQuestionIdText(Question question) {
        return question != null && question.info != null && question.info.questionId > 0 ? question.info.questionId + "" : "";
    }

    /**
     * Checks the roles in fixed priority: author role, then organization, then account. The first
     * one with state 1 chooses the icon. If none qualifies, or the user has no roles, the badge is
     * hidden. The parameter named question holds the user.
     */
    private void showAuthorBadge(final User question, ImageView mIcAddv) {

        if (question.roles != null) {
            CarCommonUserBean.Roles.Yicheauthor authorRole = question.roles.getYicheauthor();
            if (authorRole != null && authorRole.getState() == 1) {
                mIcAddv.setVisibility(View.VISIBLE);
                mIcAddv.setImageResource(R.drawable.carmodel_qa_ico_gv_kong);
            } else if (question.roles.getOrganization() != null && question.roles.getOrganization().getState() == 1) {
                mIcAddv.setVisibility(View.VISIBLE);
                mIcAddv.setImageResource(R.drawable.carmodel_qa_ico_bv_kong);
            } else if (question.roles.getYicheaccount() != null && question.roles.getYicheaccount().getState() == 1) {
                mIcAddv.setVisibility(View.VISIBLE);
                mIcAddv.setImageResource(R.drawable.carmodel_qa_ico_yv_kong);
            } else {
                mIcAddv.setVisibility(View.GONE);
            }
        } else {
            mIcAddv.setVisibility(View.GONE);
        }

    }

}
