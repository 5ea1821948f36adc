/*
 * Displays question-and-answer summaries in a RecyclerView, with an optional single placeholder
 * row. The shared `items` list holds `IQaSummaryItem` rows, and each row's `typeInQaItem()` picks
 * its holder: 0 gives an `EmptyHolder`, any other value gives a `QAListVH`. Only `refreshItems`
 * and `appendAndRefresh` notify the view; the other list-changing methods leave the notification
 * to the caller. After binding a row, `bindClicks` attaches handlers that open the question detail
 * screen and report back through `QaActionListener`, with action 0 for a detail result and action
 * 1 for the bottom button.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.Car;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.QaEmptyItem;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.utils.DrawableSpan;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.widgets.QaItemImageView;
import com.ralvadex.libinteraction_qa.widgets.TagTextView;
import com.drarono.viewmodel.user.model.Roles;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QAListAdapter extends RecyclerView.Adapter<QAListAdapter.QaBaseHolder> {

    /**
     * Host used by `ActivityResultHelper.startForResult`. It is set only by the constructors that
     * take it and by `setListMode(int, Activity)`; while it is null, row clicks open the detail
     * screen without waiting for a result.
     */
    private Activity activity;

    /**
     * Read in `bindClicks`, which runs after `bind`, so a true value overrides the car-name
     * visibility that `bind` chose.
     */
    public boolean hideCarName = false;

    /**
     * A value of 1 shows the bottom button and attaches its click handler; any other value hides
     * the button.
     */
    private int listMode = 0;

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public void setListMode(int listMode, Activity activity) {
        this.listMode = listMode;
        this.activity = activity;
    }

    public void setHideCarName(boolean hideCarName) {
        this.hideCarName = hideCarName;
    }

    /**
     * 清除item列表
     *
     * @param items 填充的数据
     */
    public void replaceItems(List<SummaryQA> items) {
        // No notification happens here, so the caller must refresh the view. Any placeholder row
        // added by `showEmpty` is also dropped.
        this.items.clear();
        this.items.addAll(items);
    }

    public interface QaActionListener {
        void onQaAction(int position, SummaryQA qa, int action);
    }

    /**
     * Passed to every holder's `bind` and to the detail intent. Values 5 and 6 also make
     * `bindHolder` give empty rows a fixed text instead of the row's own `emptyContent`.
     */
    private int mode;

    /**
     * The list is public and returned as-is by `getItems`, so outside changes reach the adapter
     * directly without any notification.
     */
    public List<IQaSummaryItem> items;
    private QaActionListener listener;

    /**
     * Forwarded to the click event and the detail screen; it stays null when the constructor used
     * does not take it.
     */
    private String pageSource;

    public QAListAdapter() {
        items = new ArrayList<>();
        setListMode(0);
    }

    public QAListAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        setListMode(0);
    }

    public QAListAdapter(String pageSource) {
        items = new ArrayList<>();
        this.pageSource = pageSource;
        setListMode(0);
    }

    /**
     * @param pageSource 页面来源
     * @param activity
     */
    public QAListAdapter(String pageSource, Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        this.pageSource = pageSource;
        setListMode(0);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 清空现有item，用新的item刷新列表
     *
     * @param items
     */
    public void refreshItems(List<SummaryQA> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 在尾部插入新的列表，不刷新
     *
     * @param items
     */
    public void appendItems(List<SummaryQA> items) {
        // A null or empty input is ignored, and no notification is sent.
        if (!CollectionUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
    }

    /**
     * 合并数据
     *
     * @param items 需要合并的数据
     */
    public void mergeItems(List<SummaryQA> items) {
        if (!CollectionUtils.isEmpty(items)) {
            // The incoming list is filtered in place against the question ids already shown, then
            // appended without notification.
            List<SummaryQA> summaryQAS = removeDuplicates(this.items, items);
            this.items.addAll(summaryQAS);
        }
    }

    /**
     * 移除已经存在的列表
     *
     * @param oldItems 已经存在的列表的列表
     * @param items    需要添加的未处理过的列表
     * @return 返回处理过的列表
     */
    public List<SummaryQA> removeDuplicates(List<IQaSummaryItem> oldItems, List<SummaryQA> items) {
        // Returns the same list instance it was given, with entries removed from it in place. For
        // example, if the current ids are A and B and the incoming ids are A and C, the incoming
        // list is reduced to C. Duplicates inside the incoming list itself are not compared with
        // each other.
        if (CollectionUtils.isEmpty(oldItems) || CollectionUtils.isEmpty(items)) {
            return items;
        }
        // Only question rows in the current list are compared; placeholder rows are skipped.
        for (IQaSummaryItem oldItem : oldItems) {
            if (!(oldItem instanceof SummaryQA)) {
                continue;
            }
            SummaryQA qa = (SummaryQA) oldItem;
            for (Iterator<SummaryQA> iterator = items.iterator(); iterator.hasNext(); ) {
                SummaryQA qa1 = iterator.next();
                // Each compared summary is assumed to have a non-null `question` and
                // `question.info`, since their ids are read directly.
                if (StringUtils.isEquals(qa.question.info.questionId, qa1.question.info.questionId)) {
                    iterator.remove();
                }
            }
        }
        return items;
    }

    public List<IQaSummaryItem> getItems() {
        return this.items;
    }

    /**
     * 将新的item尾部追加，刷新列表
     *
     * @param items
     */
    public void appendAndRefresh(List<SummaryQA> items) {
        // Unlike `appendItems`, this notifies the view, but only when the input has entries.
        if (!CollectionUtils.isEmpty(items)) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces every row with a single placeholder whose view type is 0; the caller still has to
     * notify the view.
     */
    public void showEmpty(String emptyContent) {
        items.clear();
        QaEmptyItem emptyItem = new QaEmptyItem();
        emptyItem.emptyContent = emptyContent;
        items.add(emptyItem);
    }

    public QaBaseHolder createHolder(ViewGroup parent, int viewType) {
        // View type 0 comes from the placeholder's `typeInQaItem()`; every other type inflates the
        // question row layout.
        if (viewType == 0) {
            View view = ResourceUtils.inflate(parent.getContext(), R.layout.interaction_qa_empty_layout, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = ResourceUtils.inflate(parent.getContext(), R.layout.interaction_qa_commen_qa_item, parent, false);
            return new QAListVH(view);
        }
    }

    public void bindHolder(QaBaseHolder holder, int position) {
        // In modes 5 and 6, an empty row shows a fixed text and gets no click handler. In other
        // modes, the empty holder binds its item's `emptyContent` and still receives the row click
        // handler, which returns early for type 0.
        if (mode == 5 || mode == 6) {
            if (holder instanceof EmptyHolder) {
                ((EmptyHolder) holder).emptyText.setText("暂无数据");
            } else {
                holder.bind(items.get(position), position, mode, listMode, activity);
                bindClicks(holder, position);
            }
        } else {
            holder.bind(items.get(position), position, mode, listMode, activity);
            bindClicks(holder, position);
        }
    }

    public void bindClicks(QaBaseHolder holder, final int position) {
        // Only hides the car name and never shows it again, so `bind` decides visibility when this
        // flag is false.
        if (hideCarName && holder instanceof QAListVH) {
            ((QAListVH) holder).carName.setVisibility(View.GONE);
        }
        if (holder instanceof QAListVH) {
            // The button handler is attached only in list mode 1. It reports action 1 with the
            // item at the position captured when the row was bound.
            if (listMode == 1) {
                ((QAListVH) holder).bottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onQaAction(position, ((SummaryQA) (QAListAdapter.this.items.get(position))), 1);
                        }
                    }
                });
            }
        }
        // `position` is captured at bind time, and the handler looks up `items.get(position)` only
        // when the row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IQaSummaryItem item = items.get(position);
                if (item == null) {
                    return;
                }
                // Placeholder rows (type 0) ignore clicks; any other row is cast to `SummaryQA`.
                if (item.typeInQaItem() == 0) {
                    return;
                }
                SummaryQA summaryQA = (SummaryQA) item;
                Question question = summaryQA.question;
                if (question == null) {
                    return;
                }
                QuestionInfo questionInfo = question.info;
                if (questionInfo == null) {
                    return;
                }
                final String questionId = questionInfo.questionId;
                // The click event is sent before navigation, on both the for-result path and the
                // plain-start path.
                InteractionEvent.sendQuestionClick(questionId, position, pageSource);
                // The for-result path needs both a listener and an activity; otherwise the detail
                // screen is started with no result callback. The intent is built from the row
                // view's context, cast to `Activity`.
                if (listener != null && activity != null && activity instanceof Activity) {
                    Intent intent = QuestionDetailActivity.buildIntentWithSerial((Activity) holder.itemView.getContext(), questionId, mode, pageSource, question, summaryQA.answer);
                    Observable<Intent> intentObservable = ActivityResultHelper.startForResult(activity, intent);
                    // When `startForResult` returns null, nothing is started on this path.
                    if (intentObservable != null) {
                        intentObservable.subscribe(new Observer() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {
                                // Each emitted result is passed to `handleResult`; errors and
                                // completion are ignored.
                                handleResult((Intent) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }

                            public void handleResult(Intent data) {
                                // Reports action 0 only when the returned Intent is non-null and a
                                // listener is still set at that moment.
                                if (data != null && listener != null) {
                                    listener.onQaAction(position, ((SummaryQA) (QAListAdapter.this.items.get(position))), 0);
                                }
                            }
                        });
                    }
                } else {
                    QuestionDetailActivity.startWithSerial((Activity) holder.itemView.getContext(), questionId, mode, pageSource, question, summaryQA.answer);
                }
            }
        });
    }

    @Override
    public QaBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(QaBaseHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the mapping in `createHolder`, where 0 means the placeholder row.
        return items.get(position).typeInQaItem();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setListener(QaActionListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter uses this holder as a raw type, so `bind` accepts any item. The holder created
     * for a view type must therefore match the item type at that position, or the cast in `bind`
     * fails.
     */
    abstract static class QaBaseHolder<T extends IQaSummaryItem> extends RecyclerView.ViewHolder {
        QaBaseHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(T item, int position, int mode, int listMode, Activity activity);
    }

    public static class EmptyHolder extends QaBaseHolder<QaEmptyItem> {
        private TextView emptyText;

        EmptyHolder(View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.tv_empty);
        }

        @Override
        void bind(QaEmptyItem item, int position, int mode, int listMode, Activity activity) {
            // Leaves the previous text in place when the item is null.
            if (item != null) {
                emptyText.setText(item.emptyContent);
            }
        }
    }

    /**
     * item展示类
     */
    public static class QAListVH extends QaBaseHolder<SummaryQA> {
        private TextView topName;
        private TagTextView topTagName;
        private TextView userName;
        private ImageView addvIcon;
        private TextView content;
        private TextView carName;
        private TextView askAmount;
        private FrameLayout imageContainer;
        private ImageView recommendIcon;
        private TextView resolveText;
        private TextView bottomBtn;
        private LinearLayout answerLayout;

        public QAListVH(View itemView) {
            super(itemView);
            topName = itemView.findViewById(R.id.tv_top_name);
            content = itemView.findViewById(R.id.tv_content);
            userName = itemView.findViewById(R.id.tv_user_name);
            addvIcon = itemView.findViewById(R.id.iv_addv);
            carName = itemView.findViewById(R.id.tv_car_name);
            askAmount = itemView.findViewById(R.id.tv_ask_amount);
            recommendIcon = itemView.findViewById(R.id.iv_recoment);
            imageContainer = itemView.findViewById(R.id.fl_image);
            answerLayout = itemView.findViewById(R.id.ll_answer);
            resolveText = itemView.findViewById(R.id.interaction_qa_tv_resolve);
            bottomBtn = itemView.findViewById(R.id.interaction_qa_bottom_btn);
            topTagName = itemView.findViewById(R.id.tv_top_tag_name);
        }

        /**
         * Holders are recycled, so every branch sets each view's visibility explicitly. An early
         * return when `question` is null leaves the previous row's content showing.
         */
        public void bind(SummaryQA item, int position, int mode, int listMode, Activity activity) {
            Question question = item.question;
            if (question == null) {
                return;
            }
            QuestionInfo info = question.info;
            // Runs before the `info` null check because `setAnswerHint` performs its own null
            // checks.
            setAnswerHint(bottomBtn, item, listMode);
            if (info != null) {

                topTagName.setVisibility(View.GONE);
                topName.setVisibility(View.VISIBLE);
                topName.setText(HtmlUtils.fromHtml(info.title));
                if (info.signGood) {
                    recommendIcon.setVisibility(View.VISIBLE);
                } else {
                    recommendIcon.setVisibility(View.GONE);
                }

                //展示回答数量
                int answerCount = info.answersCount;
                // A count of zero hides the label instead of showing a zero count.
                if (answerCount == 0) {
                    askAmount.setVisibility(View.GONE);
                } else {
                    askAmount.setVisibility(View.VISIBLE);
                    askAmount.setText(String.format("%d回答", answerCount));
                }
            } else {
                topTagName.setVisibility(View.GONE);
                topName.setVisibility(View.GONE);
                recommendIcon.setVisibility(View.GONE);
                askAmount.setVisibility(View.GONE);
            }
            User user = question.user;
            if (user != null) {
                String showname = user.showname;
                // Falls back to a fixed name when `showname` is null or empty.
                userName.setText(TextUtils.isEmpty(showname) ? "车友编辑" : showname);
                updateAuthorBadge(user, addvIcon);
            } else {
                userName.setText("车友编辑");
                addvIcon.setVisibility(View.GONE);
            }
            Car car = question.car;
            // The car name is shown only when a car is present and `info.hasCar` is true; a null
            // `info` hides it.
            if (car != null && info != null && info.hasCar) {
                carName.setText(car.masterName);
                carName.setVisibility(View.VISIBLE);
            } else {
                carName.setVisibility(View.GONE);
            }
            Answer answer = item.answer;
            if (answer != null) {
                AnswerInfo info1 = answer.info;
                // 回答没有图片时使用问题的图片
                List<QaPhoto> photos = answer.photos;
                // Photos come from the answer first, then from the question, and otherwise the
                // container is hidden. For example, an answer with no photos on a question with
                // two photos shows the question's two photos.
                if (CollectionUtils.isEmpty(photos))
                    photos = question.photos;
                if (CollectionUtils.isEmpty(photos)) {
                    imageContainer.setVisibility(View.GONE);
                } else {
                    showImages(photos);
                }
                if (info1 != null) {
                    String content = info1.content;
                    if (!StringUtils.isEmpty(content)) {
                        answerLayout.setVisibility(View.VISIBLE);
                        setContentWithTag(this.content, HtmlUtils.fromHtml(content), info1.signGood);
                    } else {
                        answerLayout.setVisibility(View.GONE);
                    }
                    // Shown only for an answer marked as the best answer.
                    resolveText.setVisibility(info1.isBestAnswer ? View.VISIBLE : View.GONE);
                } else {
                    answerLayout.setVisibility(View.GONE);
                    resolveText.setVisibility(View.GONE);
                }
            } else {
                answerLayout.setVisibility(View.GONE);
                imageContainer.setVisibility(View.GONE);
                resolveText.setVisibility(View.GONE);
            }
        }

        /**
         * 底部所在活动的判断
         **/
        public void setAnswerHint(TextView bottomHint, SummaryQA qa, int listeMod) {

            // Visibility is first taken from the list mode, and an answered question then forces
            // the hint hidden. For an unanswered question, only the text changes: with list mode 0
            // the text is set while the hint stays hidden.
            if (listeMod == 1) {
                bottomHint.setVisibility(View.VISIBLE);
            } else {
                bottomHint.setVisibility(View.GONE);
            }

            if (qa.question != null && qa.question.info != null) {

                if (qa.question.info.isAnswered) {
                    bottomHint.setVisibility(View.GONE);
                } else {
                    // An answer whose `answerId` is non-empty and parses to an integer other than
                    // 0 selects the first text; otherwise the second text is used.
                    if (qa.answer != null && qa.answer.info != null && !StringUtils.isEmpty(qa.answer.info.answerId) && !(Integer.parseInt(qa.answer.info.answerId) == 0)) {
                        bottomHint.setText("参与回答");
                    } else
                        bottomHint.setText("期待您的精彩回答");
                }
            }
        }

        private void showImages(List<QaPhoto> images) {
            imageContainer.setVisibility(View.VISIBLE);
            // Old image views are cleared before the new one is added, so recycled rows do not
            // stack image views.
            imageContainer.removeAllViews();
            QaItemImageView imageView = new QaItemImageView(imageContainer);
            imageView.setImageData(images);
            imageContainer.addView(imageView.getView());
        }

        private void setContentWithTag(TextView textView, String content, boolean signGood) {
            SpannableString string;
            if (signGood) {
                // Two leading spaces are added: the span covering index 0 to 1 replaces the first
                // space with the drawable, and the second space leaves a gap before the text. The
                // drawable's height is set to its minimum height minus 4 pixels.
                string = new SpannableString("  " + content);
                Drawable drawable = ResourceUtils.getDrawable(R.drawable.interaction_qa_tips_youzhi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() - 4);
                string.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                string = new SpannableString(content);
            }
            textView.setText(string);
        }
    }

    /**
     * {@link QAListVH}更新头像显示逻辑
     *
     * @param user
     * @param addvImage
     */
    private static void updateAuthorBadge(User user, ImageView addvImage) {
        // The three role entries are checked in a fixed order, and the first one whose state is 1
        // picks the badge. If `roles` is null or no entry has state 1, the badge is hidden.
        Roles rolesInfo = user.roles;
        if (rolesInfo != null && rolesInfo.yicheauthor != null &&
                rolesInfo.yicheauthor.state == 1) {
            addvImage.setVisibility(View.VISIBLE);
            addvImage.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo_high);
        } else if (rolesInfo != null && rolesInfo.organization != null &&
                rolesInfo.organization.state == 1) {
            addvImage.setVisibility(View.VISIBLE);
            addvImage.setImageResource(R.drawable.interaction_base_user_blue_vip_icon_high);
        } else if (rolesInfo != null && rolesInfo.yicheaccount != null &&
                rolesInfo.yicheaccount.state == 1) {
            addvImage.setVisibility(View.VISIBLE);
            addvImage.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon_high);
        } else {
            addvImage.setVisibility(View.GONE);
        }
    }
}
