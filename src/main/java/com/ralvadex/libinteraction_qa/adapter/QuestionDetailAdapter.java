/*
 * Binds a question-detail screen in a RecyclerView: the question body, its photos, a source-series
 * link, an answer count, answers with praise, comment and adopt controls, a "more" row, related
 * questions and a car clue card. Each item's getStateType() picks a view type in getDataViewType,
 * that type picks a layout in getItemLayoutId, and convert fills the views for that type. Clicks
 * go to one QuestionActionListener set through setActionListener, or straight to a user page or
 * router target. The canAdopt, adoptDisabled and pageMode flags are shared by all rows. Partial
 * refreshes arrive as string payloads through onBindViewHolder and bindPayload, which redo only
 * the adopt tag or the clue card's phone button.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.EventBuilder;
import core.LoginHelper;

import com.ralvadex.data.Eventor;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerListBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerNumBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailClueCardBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailContentBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailFromBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailLikeBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailMoreBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailPicBean;
import com.ralvadex.libinteraction_qa.model.QuestionTopickListBean;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtils;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;
import com.drarono.viewmodel.user.model.User;

import java.util.List;

/**
 * Rows come from the shared dataList of the base adapter; the index and count helpers below scan
 * that same list, so their results are adapter positions that can be passed to notifyItemChanged.
 */
public class QuestionDetailAdapter extends CommonRecycleViewAdapter<IBaseQuestionDetailBean> {

    /**
     * View-type ids returned by getDataViewType and read back in getItemLayoutId and convert; they
     * only need to be distinct from each other and from any ids the base adapter uses.
     */
    private static final int TYPE_CONTENT = 5006;
    private static final int TYPE_PIC = 5007;
    private static final int TYPE_FROM = 5008;
    private static final int TYPE_ANSWER_NUM = 5009;
    private static final int TYPE_NO_ANSWER = 5010;
    private static final int TYPE_ANSWER_MORE = 5011;
    private static final int TYPE_LIKE = 5012;
    private static final int TYPE_QUESTION_LIKE = 5013;
    private static final int TYPE_ANSWER = 5005;
    private static final int TYPE_TOPIC_LIST = 5014;

    /**
     * Receives every callback raised by rows; each click handler checks it for null, so rows still
     * bind and stay clickable before a listener is set.
     */
    private QuestionActionListener listener;
    /**
     * Combined with adoptDisabled in setAdoptState: the "采纳回答" button is offered only when this is
     * true and adoptDisabled is false.
     */
    private boolean canAdopt;
    /**
     * Display width of question photos in pixels (screen width minus 40dp); each photo's height is
     * scaled from it to keep its aspect ratio.
     */
    private int picWidth;
    /**
     * When it equals 2, clicks on the question author's name, time or avatar finish the hosting
     * Activity instead of opening the user page.
     */
    private int pageMode;
    private boolean adoptDisabled;
    /**
     * Payload strings recognised by bindPayload; only the first payload is checked and it must be
     * exactly one of these strings.
     */
    public static final String PAYLOAD_ADOPT_ANSWER = "adoptAnswerSuccess";
    public static final String PAYLOAD_LOAN_STATE = "loanState";
    private static final int TYPE_CLUE_CARD = 5015;

    /**
     * picWidth is computed once here, so a later change of screen width is not picked up by rows
     * bound afterwards.
     */
    public QuestionDetailAdapter(Context context, List<IBaseQuestionDetailBean> dataList, boolean canAdopt, boolean adoptDisabled, int pageMode) {
        super(context, dataList);
        this.canAdopt = canAdopt;
        this.adoptDisabled = adoptDisabled;
        this.picWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40.0f);
        this.pageMode = pageMode;
    }

    /**
     * Returns the first position whose state type is 4, or -1 when there is none or dataList is
     * null; getDataViewType renders type 4 rows with the answer layout.
     */
    public int indexOfAdoptedAnswer() {
        if (this.dataList == null) {
            return -1;
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i).getStateType() == 4) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the answer-count row (state type 3); returns -1 if absent or if dataList is null.
     */
    public int indexOfAnswerCount() {
        if (this.dataList == null) {
            return -1;
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i).getStateType() == 3) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the no-answer placeholder row (state type -1), which uses its own layout and has no
     * binding in convert.
     */
    public int indexOfNoAnswer() {
        if (this.dataList == null) {
            return -1;
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i).getStateType() == -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the "open more" row (state type 5); -1 when missing.
     */
    public int indexOfAnswerMore() {
        if (this.dataList == null) {
            return -1;
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i).getStateType() == 5) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts every state-type-4 row rather than stopping at the first, returning 0 for a null
     * list; e.g. a list with two such rows gives 2.
     */
    public int countAdoptedAnswers() {
        int adoptedAnswers = 0;
        if (this.dataList == null) {
            return 0;
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i).getStateType() == 4) {
                adoptedAnswers++;
            }
        }
        return adoptedAnswers;
    }

    /**
     * Only changes the flag; rows already on screen keep their old adopt tag until they are
     * rebound, for example by notifying with PAYLOAD_ADOPT_ANSWER.
     */
    public void setAdoptDisabled(boolean adoptDisabled) {
        this.adoptDisabled = adoptDisabled;
    }

    /**
     * Inflates the layout for the view type and, for answer rows only, sizes the three thumbnails
     * once per holder instead of on every bind.
     */
    @Override
    public CommonRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        CommonRecyclerViewHolder holder = new CommonRecyclerViewHolder(this.inflater.inflate(getItemLayoutId(viewType), parent, false));
        if (viewType == TYPE_ANSWER) {
            // The available width is the screen width minus the x48 dimension; each thumbnail
            // becomes a square of one third of it, e.g. 1080 px minus 48 px gives 1032, so each
            // image is 344 by 344.
            int width = (int) (((float) ResourceUtils.getScreenWidth()) - this.context.getResources().getDimension(R.dimen.x48));
            View image1 = holder.findView(R.id.interaction_qa_image_1);
            View image2 = holder.findView(R.id.interaction_qa_image_2);
            View image3 = holder.findView(R.id.interaction_qa_image_3);
            ViewGroup.LayoutParams lp1 = image1.getLayoutParams();
            lp1.width = width / 3;
            lp1.height = width / 3;
            image1.setLayoutParams(lp1);
            ViewGroup.LayoutParams lp2 = image2.getLayoutParams();
            lp2.width = width / 3;
            lp2.height = width / 3;
            image2.setLayoutParams(lp2);
            ViewGroup.LayoutParams lp3 = image3.getLayoutParams();
            lp3.width = width / 3;
            lp3.height = width / 3;
            image3.setLayoutParams(lp3);
        }
        return holder;
    }

    /**
     * Dispatches on the holder's view type; each branch also checks the data's class and quietly
     * skips binding when the bean does not match, leaving the recycled views as they were.
     */
    @Override
    public void convert(final CommonRecyclerViewHolder holder, final int position, IBaseQuestionDetailBean data) {
        if (holder.getItemViewType() == TYPE_ANSWER) {
            if (data instanceof QuestionDetailAnswerListBean) {
                final QuestionDetailAnswerListBean answerBean = (QuestionDetailAnswerListBean) data;
                if (answerBean.answer != null) {
                    TextView adoptTv = (TextView) holder.findView(R.id.interaction_qa_adopt_tv);
                    // The adopt tag is set before bindUserHeader because that method measures the
                    // tag's visibility and text to decide how much width the name may use.
                    setAdoptState(position, answerBean, adoptTv, (ImageView) holder.findView(R.id.interaction_qa_sign_good_iv));
                    // The final argument 1 marks this as an answer header, so avatar clicks always
                    // open the user page regardless of pageMode.
                    bindUserHeader(holder, R.id.interaction_qa_header_icon_iv, answerBean.answer.user, R.id.interaction_qa_header_iv, R.id.interaction_qa_tv_car_message, R.id.interaction_qa_answer_name_tv, adoptTv, 1);
                    // Both the name and the time text open the answerer's page; the user is
                    // re-read at click time and the click does nothing without an Activity
                    // context.
                    holder.findView(R.id.interaction_qa_answer_name_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((QuestionDetailAdapter.this.context instanceof Activity) && answerBean.answer.user != null) {
                                LoginHelper.openUserPage((Activity) QuestionDetailAdapter.this.context, 1, answerBean.answer.user.uid);
                            }
                        }
                    });
                    holder.findView(R.id.interaction_qa_time_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((QuestionDetailAdapter.this.context instanceof Activity) && answerBean.answer.user != null) {
                                LoginHelper.openUserPage((Activity) QuestionDetailAdapter.this.context, 1, answerBean.answer.user.uid);
                            }
                        }
                    });
                    // Time, counts, praise, comment and content are bound only when info exists;
                    // otherwise those views keep whatever a recycled holder last showed.
                    if (answerBean.answer.info != null) {
                        holder.setText(R.id.interaction_qa_time_tv, answerBean.answer.info.createTime);
                        // Zero counts show a word instead of a number: praise shows "点赞" and
                        // comments show "评论", see setPraiseText.
                        setPraiseText(holder, R.id.interaction_qa_praise_tv, answerBean.answer.info.uzan, 0);
                        setPraiseText(holder, R.id.interaction_qa_comment_tv, answerBean.answer.info.ucomment, 1);
                        holder.findView(R.id.interaction_qa_comment_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (QuestionDetailAdapter.this.listener != null) {
                                    QuestionDetailAdapter.this.listener.onCommentClick(position, answerBean.answer.info.answerId, answerBean.answer.info.ucomment, answerBean.answer);
                                }
                            }
                        });
                        setPraiseIcon(holder, R.id.interaction_qa_praise_tv, answerBean.answer.info.isZan);
                        // Praise is one-way: a tap on an already praised answer does nothing, so
                        // there is no unpraise path here.
                        holder.findView(R.id.interaction_qa_praise_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!answerBean.answer.info.isZan) {
                                    // The UI and the bean are updated before the listener is told,
                                    // so the new state survives rebinding even if the listener's
                                    // request fails.
                                    ImageUrlUtils.playPraiseAnimation(QuestionDetailAdapter.this.context, holder.findView(R.id.interaction_qa_praise_tv));
                                    QuestionDetailAdapter.this.setPraiseIcon(holder, R.id.interaction_qa_praise_tv, true);
                                    // Flipping a false flag makes it true, and the count goes up
                                    // by one, e.g. 4 praises become 5 and the label reads "5".
                                    answerBean.answer.info.isZan = !answerBean.answer.info.isZan;
                                    answerBean.answer.info.uzan++;
                                    QuestionDetailAdapter.this.setPraiseText(holder, R.id.interaction_qa_praise_tv, answerBean.answer.info.uzan, 0);
                                    if (QuestionDetailAdapter.this.listener != null) {
                                        // The answerer's uid falls back to 0 when the answer has
                                        // no user, so the listener then receives the string "0".
                                        int uid = 0;
                                        Answer answer = answerBean.answer;
                                        if (answer != null && answer.user != null) {
                                            uid = answer.user.uid;
                                        }
                                        QuestionDetailAdapter.this.listener.onPraiseClick(position, answerBean.answer.info.answerId, uid + "");
                                    }
                                }
                            }
                        });
                        // Content is HTML-unescaped before measuring so the six-line cut is based
                        // on the text as it is shown.
                        String answerContent = HtmlUtils.unescape(answerBean.answer.info.content);

                        setEllipsizedText(answerBean, answerContent, (TextView) holder.findView(R.id.interaction_qa_answer_content_tv), this.context.getResources().getColor(R.color.interaction_c_3377FF));
                    }
                    FrameLayout fl = (FrameLayout) holder.findView(R.id.interaction_qa_pic_fl);
                    // A null or empty photo list hides the whole picture block; otherwise at most
                    // the first three photos are shown.
                    if (answerBean.answer.photos != null) {
                        if (answerBean.answer.photos.size() <= 0) {
                            fl.setVisibility(View.GONE);
                        } else {
                            fl.setVisibility(View.VISIBLE);
                            bindPhotos(holder, answerBean.answer.photos);
                            // The count label appears only when there are more than three photos,
                            // e.g. five photos shows "5图" over the third thumbnail area.
                            holder.findView(R.id.interaction_qa_pic_num_tv).setVisibility(answerBean.answer.photos.size() > 3 ? View.VISIBLE : View.GONE);
                            holder.setText(R.id.interaction_qa_pic_num_tv, answerBean.answer.photos.size() + "图");
                        }
                    } else {
                        fl.setVisibility(View.GONE);
                    }
                }
            } else {
                return;
            }
        } else if (holder.getItemViewType() == TYPE_CONTENT) {
            if (data instanceof QuestionDetailContentBean) {
                final QuestionDetailContentBean contentBean = (QuestionDetailContentBean) data;
                if (contentBean.question != null) {
                    ((LinearLayout) holder.findView(R.id.interaction_ll_reward_footer)).setVisibility(View.GONE);
                    TextView adoptTv2 = (TextView) holder.findView(R.id.interaction_qa_adopt_tv);
                    // The status tag shows "审核未通过" for veryfyStatus -1 and "审核中" for 0; every
                    // other value, or missing info, hides it.
                    if (contentBean.question.info != null && contentBean.question.info.veryfyStatus == -1) {
                        adoptTv2.setVisibility(View.VISIBLE);
                        adoptTv2.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_1bg));
                        adoptTv2.setTextColor(this.context.getResources().getColor(R.color.interaction_c_222222));
                        adoptTv2.setText("审核未通过");
                    } else if (contentBean.question.info != null && contentBean.question.info.veryfyStatus == 0) {
                        adoptTv2.setTextColor(this.context.getResources().getColor(R.color.interaction_c_3377FF));
                        adoptTv2.setVisibility(View.VISIBLE);
                        adoptTv2.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
                        adoptTv2.setText("审核中");
                    } else {
                        adoptTv2.setVisibility(View.GONE);
                    }
                    // The argument 0 marks the question header, which is the case where pageMode 2
                    // makes an avatar tap finish the Activity.
                    bindUserHeader(holder, R.id.interaction_qa_header_icon_iv, contentBean.question.user, R.id.interaction_qa_header_iv, R.id.interaction_qa_tv_car_message, R.id.interaction_qa_answer_name_tv, adoptTv2, 0);
                    holder.findView(R.id.interaction_qa_answer_name_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!(QuestionDetailAdapter.this.context instanceof Activity) || contentBean.question.user == null) {
                                return;
                            }
                            // In pageMode 2 the name and time clicks close the screen instead of
                            // opening the author's page.
                            if (QuestionDetailAdapter.this.pageMode == 2) {
                                ((Activity) QuestionDetailAdapter.this.context).finish();
                            } else {
                                LoginHelper.openUserPage((Activity) QuestionDetailAdapter.this.context, 1, contentBean.question.user.uid);
                            }
                        }
                    });
                    holder.findView(R.id.interaction_qa_time_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!(QuestionDetailAdapter.this.context instanceof Activity) || contentBean.question.user == null) {
                                return;
                            }
                            if (QuestionDetailAdapter.this.pageMode == 2) {
                                ((Activity) QuestionDetailAdapter.this.context).finish();
                            } else {
                                LoginHelper.openUserPage((Activity) QuestionDetailAdapter.this.context, 1, contentBean.question.user.uid);
                            }
                        }
                    });
                    if (contentBean.question.info != null) {
                        holder.setText(R.id.interaction_qa_time_tv, contentBean.question.info.createTime);
                        holder.setText(R.id.interaction_qa_title_tv, HtmlUtils.unescape(contentBean.question.info.title));
                        // An empty or null body hides the content view so no blank gap is left
                        // under the title.
                        if (TextUtils.isEmpty(contentBean.question.info.content)) {
                            holder.findView(R.id.interaction_qa_content_tv).setVisibility(View.GONE);
                        } else {
                            holder.findView(R.id.interaction_qa_content_tv).setVisibility(View.VISIBLE);
                            holder.setText(R.id.interaction_qa_content_tv, HtmlUtils.unescape(contentBean.question.info.content));
                        }
                        TextView tvChecking = (TextView) holder.findView(R.id.interaction_qa_checking_tv);
                        // A status of 1 hides the notice, 0 shows the fixed pending text, and any
                        // other value shows veryfyMessage or a default rejection text when that
                        // message is empty.
                        if (contentBean.question.info.veryfyStatus == 1) {
                            tvChecking.setVisibility(View.GONE);
                        } else if (contentBean.question.info.veryfyStatus == 0) {
                            tvChecking.setVisibility(View.VISIBLE);
                            tvChecking.setText("提问审核中，审核结果会在1-3个工作日站内短通知您");
                        } else {
                            tvChecking.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(contentBean.question.info.veryfyMessage)) {
                                tvChecking.setText("内容审核未通过，请重新编辑提交");
                            } else {
                                tvChecking.setText(contentBean.question.info.veryfyMessage);
                            }
                        }
                        ((ImageView) holder.findView(R.id.interaction_qa_essence_iv)).setVisibility(contentBean.question.info.signGood ? View.VISIBLE : View.GONE);
                    }
                }
            } else {
                return;
            }
        } else if (holder.getItemViewType() == TYPE_PIC) {
            // Each photo row holds one QaPhoto; the image view is resized before the image is
            // loaded so the row's height is right before the image arrives.
            if (data instanceof QuestionDetailPicBean) {
                QaPhoto photo = ((QuestionDetailPicBean) data).photo;
                if (photo != null) {
                    ImageView picIv = (ImageView) holder.findView(R.id.interaction_qa_info_iv);
                    ViewGroup.LayoutParams params = picIv.getLayoutParams();
                    int originPicW = photo.width;
                    int originPicH = photo.height;
                    // A zero width or height is replaced by 1 to avoid a division by zero in the
                    // height formula below.
                    if (originPicW == 0) {
                        originPicW = 1;
                    }
                    if (originPicH == 0) {
                        originPicH = 1;
                    }
                    params.width = this.picWidth;
                    // Height keeps the source aspect ratio, e.g. picWidth 1000 and an 800 by 600
                    // photo give 1000 * 600 / 800 = 750 px, computed in integer math.
                    params.height = (this.picWidth * originPicH) / originPicW;
                    picIv.setLayoutParams(params);
                    // The placeholder shows while loading and the corner radius comes from the x16
                    // dimension.
                    ImageLoader.load(photo.path).placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG).radius((int) this.context.getResources().getDimension(R.dimen.x16)).into(picIv);
                }
            } else {
                return;
            }
        } else if (holder.getItemViewType() == TYPE_FROM) {
            if (data instanceof QuestionDetailFromBean) {
                final QuestionDetailFromBean fromBean = (QuestionDetailFromBean) data;
                // The link row is shown only when hasCar is true and car is present; its click
                // reports the series id and name to the listener.
                if (!fromBean.hasCar || fromBean.car == null) {
                    holder.findView(R.id.interaction_qa_to_rl).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.interaction_qa_to_rl).setVisibility(View.VISIBLE);
                    holder.setText(R.id.interaction_qa_to_tv, fromBean.car.serialName + "车型问答");
                    holder.findView(R.id.interaction_qa_to_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (QuestionDetailAdapter.this.listener != null) {
                                QuestionDetailAdapter.this.listener.onSerialClick(position, fromBean.car.serialId, fromBean.car.serialName);
                            }
                        }
                    });
                }
            } else {
                return;
            }
        } else if (holder.getItemViewType() == TYPE_ANSWER_NUM) {
            if (data instanceof QuestionDetailAnswerNumBean) {
                QuestionDetailAnswerNumBean numBean = (QuestionDetailAnswerNumBean) data;
                // A size of zero or less hides the count text; otherwise it reads, for example,
                // "3个回答".
                if (numBean.size <= 0) {
                    holder.findView(R.id.interaction_qa_answer_num_tv).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.interaction_qa_answer_num_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.interaction_qa_answer_num_tv, numBean.size + "个回答");
                }
            } else {
                return;
            }
        } else if (holder.getItemViewType() == TYPE_ANSWER_MORE) {
            if (data instanceof QuestionDetailMoreBean) {
                final QuestionDetailMoreBean moreBean = (QuestionDetailMoreBean) data;
                // Visibility follows the bean's isShow; the listener gets the button view itself
                // so the caller can change it, such as its text or visibility.
                holder.findView(R.id.interaction_qa_open_more_tv).setVisibility(moreBean.isShow ? View.VISIBLE : View.GONE);
                holder.findView(R.id.interaction_qa_open_more_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (QuestionDetailAdapter.this.listener != null) {
                            QuestionDetailAdapter.this.listener.onOpenMoreClick(holder.findView(R.id.interaction_qa_open_more_tv));
                        }
                    }
                });
            }
        } else if (holder.getItemViewType() == TYPE_LIKE) {
            // Related-question rows bind only when both the question and its info are present.
            if (data instanceof QuestionDetailLikeBean) {
                QuestionDetailLikeBean likeBean = (QuestionDetailLikeBean) data;
                TextView tv_top_name = (TextView) holder.findView(R.id.tv_top_name);
                TextView tv_answer_count = (TextView) holder.findView(R.id.tv_count);
                RelativeLayout rv_footer = (RelativeLayout) holder.findView(R.id.rv_footer);
                Question question = likeBean.mQustion;
                if (question != null && question.info != null) {
                    // The count view is hidden for zero or fewer answers, but its text is still
                    // set, so it is correct if it becomes visible later.
                    if (question.info.answersCount <= 0) {
                        tv_answer_count.setVisibility(View.GONE);
                    } else {
                        tv_answer_count.setVisibility(View.VISIBLE);
                    }
                    tv_top_name.setText(HtmlUtils.unescape(question.info.title));
                    tv_answer_count.setText(formatAnswerCount(question.info.answersCount));
                }
            } else {
                return;
            }
        } else if (holder.getItemViewType() == TYPE_QUESTION_LIKE) {
        } else {
            // Topic-list rows only hide their tag layout; the clue card has its own binder.
            if (holder.getItemViewType() == TYPE_TOPIC_LIST) {
                if (data instanceof QuestionTopickListBean) {
                    ((TagFlowLayout) holder.findView(R.id.id_flowlayouttopick)).setVisibility(View.GONE);
                }
            } else if (holder.getItemViewType() == TYPE_CLUE_CARD && (data instanceof QuestionDetailClueCardBean)) {
                bindClueCard(holder, (QuestionDetailClueCardBean) data);
            }
        }
    }

    /**
     * Fills the car card: cover image, name, price texts, market tag and the loan and ask-price
     * buttons, each of which sends an event and then routes.
     */
    private void bindClueCard(CommonRecyclerViewHolder holder, final QuestionDetailClueCardBean bean) {
        ImageView coverIv = (ImageView) holder.findView(R.id.qa_iv_car_covert);
        // A null car or cover path loads an empty string; otherwise the "_{0}" placeholder in the
        // path is replaced with "_4" before loading.
        ImageLoader.load(bean.car == null ? "" : bean.car.whiteImg == null ? "" : bean.car.whiteImg.replace("_{0}", "_4")).into(coverIv);
        TextView tvCarName = (TextView) holder.findView(R.id.qa_tv_car_name);
        TextView tvPriceRegion = (TextView) holder.findView(R.id.qa_tv_car_price);
        TextView tvPriceDown = (TextView) holder.findView(R.id.qa_tv_car_down_price);
        tvPriceRegion.setText(bean.referPrice);
        // The down-price view is hidden when its text is empty or null, but the text is still set.
        tvPriceDown.setVisibility(TextUtils.isEmpty(bean.downPrice) ? View.GONE : View.VISIBLE);
        tvPriceDown.setText(bean.downPrice);
        if (bean.car != null) {
            tvCarName.setText(bean.car.serialName);
        }
        TextView tvLatestPublicState = (TextView) holder.findView(R.id.interaction_qa_tv_tag_go_public_serial_latest);
        if (bean.carMarket != null) {
            tvLatestPublicState.setVisibility(View.VISIBLE);
            tvLatestPublicState.setText(bean.carMarket.value);
        } else {
            tvLatestPublicState.setVisibility(View.GONE);
        }
        // A loanState of 2 makes the loan button INVISIBLE, which keeps its space in the layout;
        // bindPayload applies the same rule when the state changes later.
        if (bean.loanState != 2) {
            holder.findView(R.id.qa_tv_phone).setVisibility(View.VISIBLE);
            holder.findView(R.id.qa_tv_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click checks loanState again because a payload update can change it
                    // after the listener was attached.
                    if ((QuestionDetailAdapter.this.context instanceof Activity) && bean.car != null && bean.loanState != 2) {
                        new EventBuilder.Builder().ctitle("yipaidaikuanmaiche").crgn("wenda").objectId(bean.car.serialId).objectType("car_model").build().send();
                        // Null ids become empty strings so the query text never contains "null";
                        // carId is always left empty for this route, and the page title comes from
                        // Eventor.
                        Router.buildWithUri("demoapp://app.example/xuanche/dealerLoan?serialId="
                                .concat(bean.car.serialId == null ? "" : bean.car.serialId).concat("&carId=")
                                .concat("").concat("&ctitle=yipaidaikuanmaiche").concat("&ptitle=")
                                .concat(Eventor.getPageTitle()).concat("&crgn=wenda"))
                                .go(QuestionDetailAdapter.this.context);
                    }
                }
            });
        } else {
            holder.findView(R.id.qa_tv_phone).setVisibility(View.INVISIBLE);
        }
        ((TextView) holder.findView(R.id.qa_tv_ask_price)).setText(LoginHelper.getAskPriceText());
        // Ask-price is always shown and its label comes from LoginHelper; the click sends a
        // tracking event, then routes with the serial, car and question ids, using empty strings
        // for nulls.
        holder.findView(R.id.qa_tv_ask_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((QuestionDetailAdapter.this.context instanceof Activity) && bean.car != null) {
                    new EventBuilder.Builder().ctitle("xundijia").crgn("wenda").objectId(bean.car.serialId).objectType("car_model").build().send();
                    Router.buildWithUri("demoapp://router.example/xuanche.askpricedialog?serialId="
                            .concat(bean.car.serialId == null ? "" : bean.car.serialId).concat("&carId=")
                            .concat(bean.car.carId == null ? "" : bean.car.carId).concat("&")
                            .concat("ctitle=xundijia").concat("&").concat("ptitle=").concat(Eventor.getPageTitle())
                            .concat("&").concat("crgn=wenda").concat("&").concat("essayId=")
                            .concat(bean.questionId == null ? "" : bean.questionId).concat("&")
                            .concat("essayType=answer").concat("&").concat("source=3"))
                            .go(QuestionDetailAdapter.this.context);
                }
            }
        });
    }

    /**
     * Values above 999 collapse to "999+" without a suffix, e.g. 1200 gives "999+", while 12 gives
     * "12回答".
     */
    private String formatAnswerCount(int num) {
        if (num > 999) {
            return "999+";
        }
        return num + "回答";
    }

    /**
     * Sets the adopt tag and the essence icon from the answer's review status and the adapter's
     * adopt flags; it does nothing when the answer or its info is null.
     */
    private void setAdoptState(final int position, final QuestionDetailAnswerListBean answerBean, TextView adoptTv, ImageView ivSignGood) {
        if (answerBean == null || answerBean.answer == null || answerBean.answer.info == null) {
            return;
        }
        // Rejected (-1) and pending (0) answers show a disabled status tag and never the essence
        // icon.
        if (answerBean.answer.info.veryfyStatus == -1) {
            adoptTv.setEnabled(false);
            adoptTv.setVisibility(View.VISIBLE);
            adoptTv.setTextColor(this.context.getResources().getColor(R.color.interaction_c_222222));
            adoptTv.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_1bg));
            adoptTv.setText("审核未通过");
            ivSignGood.setVisibility(View.GONE);
        } else if (answerBean.answer.info.veryfyStatus == 0) {
            adoptTv.setEnabled(false);
            adoptTv.setVisibility(View.VISIBLE);
            adoptTv.setTextColor(this.context.getResources().getColor(R.color.interaction_c_3377FF));
            adoptTv.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
            adoptTv.setText("审核中");
            ivSignGood.setVisibility(View.GONE);
        } else if (answerBean.answer.info.veryfyStatus == 1) {
            // When adopting is not possible, an answer already marked best shows a disabled "已采纳"
            // tag and any other answer hides the tag.
            if (!this.canAdopt || this.adoptDisabled) {
                if (answerBean.answer.info.isBestAnswer) {
                    adoptTv.setEnabled(false);
                    adoptTv.setTextColor(this.context.getResources().getColor(R.color.interaction_c_3377FF));
                    adoptTv.setVisibility(View.VISIBLE);
                    adoptTv.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_state_bg));
                    adoptTv.setText("已采纳");
                } else {
                    adoptTv.setEnabled(false);
                    adoptTv.setVisibility(View.GONE);
                }
            } else {
                // Only this branch enables the tag and attaches the click that reports the answer
                // id to onAdoptAnswer.
                adoptTv.setEnabled(true);
                adoptTv.setVisibility(View.VISIBLE);
                adoptTv.setTextColor(this.context.getResources().getColor(R.color.interaction_c_3377FF));
                adoptTv.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.interaction_qa_adopt_question_detail_bg));
                adoptTv.setText("采纳回答");
                adoptTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (QuestionDetailAdapter.this.listener != null) {
                            QuestionDetailAdapter.this.listener.onAdoptAnswer(position, answerBean.answer.info.answerId);
                        }
                    }
                });
            }
            // The essence icon depends only on signGood and applies only to approved answers.
            if (answerBean.answer.info.signGood) {
                ivSignGood.setVisibility(View.VISIBLE);
            } else {
                ivSignGood.setVisibility(View.GONE);
            }
        } else {
            // Any review status other than -1, 0 or 1 hides both the tag and the icon.
            adoptTv.setEnabled(false);
            adoptTv.setVisibility(View.GONE);
            ivSignGood.setVisibility(View.GONE);
        }
    }

    /**
     * Loads up to three thumbnails; corners are rounded so the set looks like one rounded strip:
     * one image is fully rounded, two get left and right corners, and three round only the outer
     * two.
     */
    private void bindPhotos(CommonRecyclerViewHolder holder, List<QaPhoto> list) {
        if (list != null) {
            ImageView image1 = (ImageView) holder.findView(R.id.interaction_qa_image_1);
            ImageView image2 = (ImageView) holder.findView(R.id.interaction_qa_image_2);
            ImageView image3 = (ImageView) holder.findView(R.id.interaction_qa_image_3);
            if (list.size() == 1) {
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                ImageLoader.load(list.get(0).path).radius((int) this.context.getResources().getDimension(R.dimen.x8)).into(image1);
            } else if (list.size() == 2) {
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.GONE);
                ImageLoader.load(list.get(0).path).cornerRadius((int) this.context.getResources().getDimension(R.dimen.x8), CornerType.LEFT).into(image1);
                ImageLoader.load(list.get(1).path).cornerRadius((int) this.context.getResources().getDimension(R.dimen.x8), CornerType.RIGHT).into(image2);
            } else {
                // Three or more photos show only the first three; the caller shows the total count
                // when there are more.
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);
                ImageLoader.load(list.get(0).path).cornerRadius((int) this.context.getResources().getDimension(R.dimen.x8), CornerType.LEFT).into(image1);
                ImageLoader.load(list.get(1).path).into(image2);
                ImageLoader.load(list.get(2).path).cornerRadius((int) this.context.getResources().getDimension(R.dimen.x8), CornerType.RIGHT).into(image3);
            }
        }
    }

    /**
     * Maps a view type to its layout; TYPE_ANSWER and any unknown type fall through to the answer
     * item layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == TYPE_CONTENT) {
            return R.layout.interaction_qa_question_detail_content_item;
        }
        if (viewType == TYPE_PIC) {
            return R.layout.interaction_qa_question_detail_pic_item;
        }
        if (viewType == TYPE_FROM) {
            return R.layout.interaction_qa_question_from_item;
        }
        if (viewType == TYPE_ANSWER_NUM) {
            return R.layout.interaction_qa_question_num_item;
        }
        if (viewType == TYPE_NO_ANSWER) {
            return R.layout.interaction_qa_question_no_answer_item;
        }
        if (viewType == TYPE_ANSWER_MORE) {
            return R.layout.interaction_qa_question_detail_answer_more_item;
        }
        if (viewType == TYPE_LIKE) {
            return R.layout.interaction_qa_like_item;
        }
        if (viewType == TYPE_QUESTION_LIKE) {
            return R.layout.interaction_qa_question_like_item;
        }
        if (viewType == TYPE_CLUE_CARD) {
            return R.layout.interaction_qa_clue_card_item;
        }
        if (viewType == TYPE_TOPIC_LIST) {
            return R.layout.interaction_qa_topick_type_item;
        }
        // Default answer layout, which createItemViewHolder expects to contain the three thumbnail
        // views it resizes.
        return R.layout.interaction_qa_question_detail_answer_item;
    }

    /**
     * Maps the bean's state type to a view type: 0 content, 1 picture, 2 from, -1 no answer, 3
     * count, 5 more, 6 like, 7 question like, 9 clue card, 8 topic list.
     */
    @Override
    public int getDataViewType(int position) {
        if (this.dataList.get(position).getStateType() == 0) {
            return TYPE_CONTENT;
        }
        if (this.dataList.get(position).getStateType() == 1) {
            return TYPE_PIC;
        }
        if (this.dataList.get(position).getStateType() == 2) {
            return TYPE_FROM;
        }
        if (this.dataList.get(position).getStateType() == -1) {
            return TYPE_NO_ANSWER;
        }
        if (this.dataList.get(position).getStateType() == 3) {
            return TYPE_ANSWER_NUM;
        }
        if (this.dataList.get(position).getStateType() == 5) {
            return TYPE_ANSWER_MORE;
        }
        if (this.dataList.get(position).getStateType() == 6) {
            return TYPE_LIKE;
        }
        if (this.dataList.get(position).getStateType() == 7) {
            return TYPE_QUESTION_LIKE;
        }
        if (this.dataList.get(position).getStateType() == 9) {
            return TYPE_CLUE_CARD;
        }
        if (this.dataList.get(position).getStateType() == 8) {
            return TYPE_TOPIC_LIST;
        }
        // Every other state type, including 4 for adopted answers, is drawn as an answer row.
        return TYPE_ANSWER;
    }

    /**
     * Sets the praise drawable on the left of the text and clears the other three sides.
     */
    private void setPraiseIcon(CommonRecyclerViewHolder holder, int id, boolean isZan) {
        TextView tv_praise = (TextView) holder.findView(id);
        if (isZan) {
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interaction_base_common_praise_pressed, 0, 0, 0);
        } else {
            tv_praise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interaction_base_common_praise_unpress, 0, 0, 0);
        }
    }

    /**
     * Zero shows a word picked by type (0 gives "点赞", anything else gives "评论"); any other count,
     * negative included, is shown as a number.
     */
    private void setPraiseText(CommonRecyclerViewHolder holder, int id, int userZan, int type) {
        String text;
        if (userZan == 0) {
            if (type == 0) {
                text = "点赞";
            } else {
                text = "评论";
            }
        } else {
            text = String.valueOf(userZan);
        }
        holder.setText(id, text);
    }

    /**
     * Called from onBindViewHolder for every bind, so a full bind and a partial refresh both go
     * through here.
     */
    public void bindPayload(CommonRecyclerViewHolder holder, int position, List<Object> payloads) {
        // No payload means a normal full bind, handled by the base adapter's three-argument bind.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (payloads.get(0) instanceof String) {
            String payload = (String) payloads.get(0);
            // Adopt refresh redraws only the adopt tag and essence icon from the current bean and
            // adapter flags, so the answer text, photos and header keep their state.
            if (PAYLOAD_ADOPT_ANSWER.equals(payload)) {
                IBaseQuestionDetailBean iBaseQuestionDetailBean = this.dataList.get(position);
                if (iBaseQuestionDetailBean instanceof QuestionDetailAnswerListBean) {
                    setAdoptState(position, (QuestionDetailAnswerListBean) iBaseQuestionDetailBean, (TextView) holder.findView(R.id.interaction_qa_adopt_tv), (ImageView) holder.findView(R.id.interaction_qa_sign_good_iv));
                }
            } else if (PAYLOAD_LOAN_STATE.equals(payload)) {
                // Loan refresh only switches the phone button's visibility; its click handler
                // rechecks loanState itself.
                IBaseQuestionDetailBean iBaseQuestionDetailBean2 = this.dataList.get(position);
                if (iBaseQuestionDetailBean2 instanceof QuestionDetailClueCardBean) {
                    QuestionDetailClueCardBean bean = (QuestionDetailClueCardBean) iBaseQuestionDetailBean2;
                    TextView qaTvPhone = (TextView) holder.findView(R.id.qa_tv_phone);
                    if (qaTvPhone != null) {
                        // The same rule as bindClueCard.
                        qaTvPhone.setVisibility(bean.loanState == 2 ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Fills the avatar, identity badge, car-owner tag, technician tag and display name, and caps
     * the name and car tag widths so they share one line with the status tag.
     */
    private void bindUserHeader(CommonRecyclerViewHolder holder, int identityImage, final User user, int headerIconView, int defaultCarTv, int userName, TextView qaAnswerStateTv, final int position) {
        int nameWidth;
        ImageView ivHead = (ImageView) holder.findView(headerIconView);
        // With no user only the avatar is cleared; name, tags and avatar click keep their recycled
        // state.
        if (user == null) {
            ImageLoader.load("").circleCrop(true).into(ivHead);
            return;
        }
        ImageView ivIdentity = (ImageView) holder.findView(identityImage);
        TextView tvDefaultCar = (TextView) holder.findView(defaultCarTv);
        TextView tvName = (TextView) holder.findView(userName);
        ImageLoader.load(ImageUrlUtils.formatImageUrl(user.avatarpath)).circleCrop(true).into(ivHead);
        // Without roles the name is shown and every badge and tag is hidden.
        if (user.roles != null) {
            ivIdentity.setVisibility(View.VISIBLE);
            // The car tag is shown only when car identification exists, has a default car and its
            // state is 1.
            if (user.roles.caridentification == null || user.roles.caridentification.defaultcar == null || user.roles.caridentification.state != 1) {
                tvDefaultCar.setVisibility(View.GONE);
            } else {
                tvDefaultCar.setVisibility(View.VISIBLE);
            }
            // Badge priority: a state-1 yicheauthor wins, then a state-1 organization, then a
            // state-1 yicheaccount; with none of these the badge is hidden.
            if (user.roles.yicheauthor == null || user.roles.yicheauthor.state != 1) {
                if (user.roles.organization != null && user.roles.organization.state == 1) {
                    ivIdentity.setVisibility(View.VISIBLE);
                    ivIdentity.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
                } else if (user.roles.yicheaccount == null || user.roles.yicheaccount.state != 1) {
                    ivIdentity.setVisibility(View.GONE);
                } else {
                    ivIdentity.setVisibility(View.VISIBLE);
                    ivIdentity.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
                }
            } else {
                ivIdentity.setVisibility(View.VISIBLE);
                ivIdentity.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            }
            if (user.roles.technician == null || user.roles.technician.state != 1) {
                holder.findView(R.id.interaction_qa_technician_tv).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.interaction_qa_technician_tv).setVisibility(View.VISIBLE);
            }
            // Width budget for the header line: the screen width minus the visible status tag, the
            // x100 dimension and the technician tag when present.
            int screenWidth = ResourceUtils.getScreenWidth();
            int districtWidth = ResourceUtils.getDimensionPixelSize(R.dimen.x100);
            int maxNameWidth = districtWidth;
            // Despite its name this holds the measured width of the display name, or of "官方编辑"
            // when the name is empty.
            int identityImageWidth = TextUtils.isEmpty(user.showname) ? (int) tvName.getPaint().measureText("官方编辑") : (int) tvName.getPaint().measureText(user.showname);
            int technicianWidth = (user.roles.technician == null || user.roles.technician.state != 1) ? 0 : ResourceUtils.getDimensionPixelSize(R.dimen.x60);
            if (user.roles.caridentification == null || user.roles.caridentification.defaultcar == null || TextUtils.isEmpty(user.roles.caridentification.defaultcar.serialname)) {
                nameWidth = 0;
            } else {
                // Despite its name this holds the car tag width: the "车主" text measured plus the
                // x16 dimension, and 0 when there is no series name.
                nameWidth = ((int) tvDefaultCar.getPaint().measureText(user.roles.caridentification.defaultcar.serialname + "车主")) + ResourceUtils.getDimensionPixelSize(R.dimen.x16);
            }
            int tvTimeWidth = 0;
            if (qaAnswerStateTv.getVisibility() == View.VISIBLE) {
                // The status tag counts only when visible, with its text width plus horizontal
                // padding.
                tvTimeWidth = ((int) qaAnswerStateTv.getPaint().measureText(qaAnswerStateTv.getText().toString())) + qaAnswerStateTv.getPaddingLeft() + qaAnswerStateTv.getPaddingRight();
            }
            // For example, a 1080 px screen, a 100 px x100, no status tag and no technician gives
            // 1080 - 0 - 100 - 0 = 980.
            int totalWidth = ((screenWidth - tvTimeWidth) - maxNameWidth) - technicianWidth;
            // When the name and car tag together do not fit, the name is capped first and the car
            // tag gets the rest; e.g. totalWidth 980 and car tag 300 leave 980 - 300 - 10 = 670
            // for the name.
            if (totalWidth < nameWidth + identityImageWidth) {
                int remainingWidth = (totalWidth - nameWidth) - 10;
                tvName.setMaxWidth(remainingWidth);
                if (user != null) {
                    tvName.setText(TextUtils.isEmpty(user.showname) ? "官方编辑" : user.showname);
                } else {
                    tvName.setText("官方编辑");
                }
                int realUserNameWidth = (int) tvName.getPaint().measureText(tvName.getText().toString());
                // A name wider than its cap leaves the car tag totalWidth - remainingWidth; a
                // shorter name frees its unused space for the car tag.
                if (realUserNameWidth >= remainingWidth) {
                    tvDefaultCar.setMaxWidth(totalWidth - remainingWidth);
                } else {
                    tvDefaultCar.setMaxWidth(totalWidth - realUserNameWidth);
                }
            } else {
                // When everything fits, a very large max width removes caps left by a recycled
                // holder.
                tvName.setMaxWidth(20000);
                tvDefaultCar.setMaxWidth(20000);
                if (user != null) {
                    tvName.setText(TextUtils.isEmpty(user.showname) ? "官方编辑" : user.showname);
                } else {
                    tvName.setText("官方编辑");
                }
            }
            // The car text is set only with a series name; a missing one hides the tag even if the
            // earlier check showed it.
            if (user.roles.caridentification == null || user.roles.caridentification.defaultcar == null || user.roles.caridentification.defaultcar.serialname == null) {
                tvDefaultCar.setVisibility(View.GONE);
            } else {
                tvDefaultCar.setText(user.roles.caridentification.defaultcar.serialname + "车主");
            }
        } else {
            // Roles missing: the name falls back to "官方编辑" when empty and all extra tags are
            // hidden.
            if (user != null) {
                tvName.setText(TextUtils.isEmpty(user.showname) ? "官方编辑" : user.showname);
            } else {
                tvName.setText("官方编辑");
            }
            tvDefaultCar.setVisibility(View.GONE);
            ivIdentity.setVisibility(View.GONE);
            holder.findView(R.id.interaction_qa_technician_tv).setVisibility(View.GONE);
        }
        // Avatar clicks need an Activity context; in pageMode 2 the question header (position 0)
        // finishes the Activity, and every other case opens the user page.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QuestionDetailAdapter.this.context instanceof Activity) {
                    if (QuestionDetailAdapter.this.pageMode != 2 || position != 0) {
                        LoginHelper.openUserPage((Activity) QuestionDetailAdapter.this.context, 1, user.uid);
                    } else {
                        ((Activity) QuestionDetailAdapter.this.context).finish();
                    }
                }
            }
        });
    }

    /**
     * Replaces the single listener; rows bound earlier read the field at click time, so they use
     * the new one too.
     */
    public void setActionListener(QuestionActionListener listener) {
        this.listener = listener;
    }

    // Shows at most six lines; longer text is cut and ends with a colored "...详情".
    private void setEllipsizedText(final QuestionDetailAnswerListBean bean, final String fullText, final TextView textView, final int color) {
        // The result is cached on the bean, so a rebind of the same answer reuses the cut text
        // without measuring again.
        if (textView == null) {
            return;
        }
        if (null != bean.spannableString) {
            textView.setText(bean.spannableString);
            return;
        }
        // The full text is set first and the cut runs in a post, because line counts and layout
        // exist only after the TextView is laid out.
        textView.setText(fullText);
        textView.post(new Runnable() {
            @Override
            public void run() {
                // Text of six lines or fewer is left as is and nothing is cached, so such answers
                // are measured again on each bind.
                if (textView.getLineCount() <= 6) {
                    return;
                }
                Layout layout = textView.getLayout();
                if (layout == null) {
                    return;
                }
                // getLineEnd(5) is the end of the sixth line and getLineEnd(4) the end of the
                // fifth; the cut is made inside the sixth line.
                int index1 = layout.getLineEnd(5);
                int index2 = layout.getLineEnd(4);
                if (index1 >= 1) {
                    TextPaint textPaint = textView.getPaint();
                    float textWidth = textPaint.measureText("...详情");
                    int offset = 1;
                    // Walks back from the end of line six one character at a time until the
                    // removed tail is wider than the suffix, but never into line five, so the
                    // suffix fits on line six.
                    while (index2 + 1 < index1 - offset && index1 <= fullText.length() && textPaint.measureText(fullText.substring(index1 - offset, index1)) <= textWidth) {
                        offset++;
                    }
                    // For example, with line six ending at 120 and a suffix as wide as three
                    // characters, offset reaches 4 and the text is cut at 116.
                    int cut = index1 - offset;
                    if (cut >= 1 && cut <= fullText.length()) {
                        String result = fullText.substring(0, cut) + "...详情";
                        SpannableString spannableString = new SpannableString(result);
                        // Only the suffix characters are colored.
                        spannableString.setSpan(new ForegroundColorSpan(color), spannableString.length() - "...详情".length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);
                        // Stored on the bean so later binds of the same answer skip the
                        // measurement.
                        bean.spannableString = spannableString;
                    }
                }
            }
        });
    }

    /**
     * Finds the clue card row (state type 9) so a caller can notify it, for example with
     * PAYLOAD_LOAN_STATE; returns -1 if missing or if dataList is null.
     */
    public int indexOfClueCard() {
        if (this.dataList == null) {
            return -1;
        }
        for (int i = 0; i < this.dataList.size(); i++) {
            if (this.dataList.get(i).getStateType() == 9) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every row except the question content row can take the base adapter's item click.
     */
    @Override
    protected boolean isItemClickable(int viewType) {
        return viewType != TYPE_CONTENT;
    }

    /**
     * Routes every bind, full or partial, through bindPayload so string payloads can refresh parts
     * of a row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        bindPayload((CommonRecyclerViewHolder) viewHolder, position, payloads);
    }

    /**
     * Callbacks from rows to the hosting screen; positions are adapter positions captured when the
     * row was bound.
     */
    public interface QuestionActionListener {
        /**
         * Raised by the enabled "采纳回答" tag with the answer's id.
         */
        void onAdoptAnswer(int position, String answerId);

        /**
         * Raised by the comment count view with the answer id, its comment count and the whole
         * answer.
         */
        void onCommentClick(int position, String answerId, int commentCount, Answer answer);

        void onLinkClick(String key, String value);

        /**
         * Raised by the "open more" row with the clicked button view.
         */
        void onOpenMoreClick(View view);

        /**
         * Raised once per answer when it goes from not praised to praised; userId is the
         * answerer's uid as text, or "0" without a user.
         */
        void onPraiseClick(int position, String answerId, String userId);

        /**
         * Raised by the source-series link row with that car's series id and name.
         */
        void onSerialClick(int position, String serialId, String serialName);
    }
}
