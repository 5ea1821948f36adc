/*
 * Drives a RecyclerView form in which each row is backed by a TopicInfoListBean whose type_id
 * picks the row kind: a title input, one of two headings, a content field, or a detail item with a
 * star bar, text and a delete button. onCreateViewHolder inflates one layout per type.
 * onBindViewHolder copies bean fields into the views, then attaches TextWatchers and listeners
 * that write user edits back into the same bean. The beans therefore hold the form state, which is
 * read back through getTopicList. Content edits share the contentLength field and report it
 * through wordCountListener, which must be set before any text changes.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

import java.util.List;

public class CarPublishDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds. getItemViewType returns each bean's type_id, which must equal one of these five
     * values for onCreateViewHolder to create a holder.
     */
    public final static int TYPE_DETAIL_ITEM = 3;
    public final static int TYPE_DETAIL_HEADER = 1;

    public final static int TYPE_HEADER_TITLE = 2;
    public final static int TYPE_HEADER_TITLE_TWO = 4;
    public final static int TYPE_HEADER_INPUT = 5;
    /**
     * Content length at which the remaining-characters notice disappears. Lengths 1 to 14 show 15
     * minus the length.
     */
    public final static int MAX_CONTENT_LENGTH = 15;
    private Activity activity;
    private List<TopicInfoListBean> topicList;
    private String pageSource;

    /**
     * Length of the content most recently edited in any row. Every content watcher shares this
     * field, so it does not hold a separate value per row.
     */
    private int contentLength = 0;

    public CarPublishDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER_INPUT) {
            View itemHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_publish_header_title_item, null);
            return new CarPublishHeaderTitleHolder(itemHeader);
        } else if (viewType == TYPE_DETAIL_HEADER) {
            View itemHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_publish_detail_header, null);
            return new CarPublishDetailHeaderViewHolder(itemHeader);
        } else if (viewType == TYPE_DETAIL_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_car_publish_detail_item, null);
            return new CarPublishDetailBottomViewHolder(view);
        } else if (viewType == TYPE_HEADER_TITLE) {
            // Both heading types use the same layout and tv_title id; the text onBindViewHolder
            // puts in tv_title is what tells them apart on screen.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleViewHolder(itemView);
        } else if (viewType == TYPE_HEADER_TITLE_TWO) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleTwoViewHolder(itemView);
        }
        return null;
    }

    /**
     * A null argument leaves the current list in place. The method does not notify the
     * RecyclerView, so the caller must refresh it.
     */
    public void setTopicList(List<TopicInfoListBean> topicList) {

        if (topicList != null) {
            this.topicList = topicList;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null && topicList == null) {
            return;
        }
        // The bean at this position is both the source of the displayed values and the target of
        // every watcher and listener attached below.
        TopicInfoListBean topic = topicList.get(position);
        //标题
        if (holder instanceof CarPublishHeaderTitleHolder) {
            CarPublishHeaderTitleHolder holders = (CarPublishHeaderTitleHolder) holder;
            // The watcher from the previous bind is kept in the view's tag. It is removed before
            // setText so that filling a reused view does not write this text into another row's
            // bean.
            TextWatcher preWatcher = (TextWatcher) holders.carmodelEtTittle.getTag();
            if (preWatcher != null) {
                holders.carmodelEtTittle.removeTextChangedListener(preWatcher);
            }
            if (!TextUtils.isEmpty(topic.title)) {
                holders.carmodelEtTittle.setText(topic.title);
            }
            // Attaching the new watcher only after setText keeps the initial fill from counting as
            // an edit. The tag then holds it for the next bind.
            TextWatcher textWatcher = createTitleTextWatcher(holders, topic);
            holders.carmodelEtTittle.addTextChangedListener(textWatcher);
            holders.carmodelEtTittle.setTag(textWatcher);
        } else if (holder instanceof CarPublishDetailBottomViewHolder) {
            CarPublishDetailBottomViewHolder bottomHolder = (CarPublishDetailBottomViewHolder) holder;
            // Marks this holder as not recyclable, so the RecyclerView does not reuse it for
            // another row while the listeners below point at this bean.
            bottomHolder.setIsRecyclable(false);
            TextWatcher preWatcher = (TextWatcher) bottomHolder.etContentBottom.getTag();
            if (preWatcher != null) {
                bottomHolder.etContentBottom.removeTextChangedListener(preWatcher);
            }
            // The first completed rating reveals the text area and sets topic.flag. The visibility
            // check further down uses the flag to keep the area open when the row is bound again.
            bottomHolder.carRatingBar.setInterface(new RatingBar.OnRatingCompleteListener() {
                @Override
                public void onRatingComplete() {
                    // 星星选择时埋点统计并显示删除一栏
                    EventTracker.trackEvent("pingxing", pageSource);
                    if (!topic.flag) {
                        bottomHolder.rlBottom.setVisibility(View.VISIBLE);
                        topic.flag = true;

                    }

                }
            });
            bottomHolder.carRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float ratingCount) {
                    // The doubling happens before the cast, so half stars are kept: 3.5 stars
                    // gives (int) (3.5 * 2) = 7.
                    topic.rating = (int) (ratingCount * 2);
                }
            });
            // 删除按钮: 有内容时弹窗确认, 否则直接恢复控件原样
            bottomHolder.tvDeleteBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(topic.content)) {
                        showDeleteDialog(bottomHolder, topic);
                    } else {
                        // Same reset as the dialog's confirm action, except that topic.content is
                        // not cleared because it is already empty on this path.
                        bottomHolder.carRatingBar.setStar(0f);
                        topic.flag = false;
                        topic.rating = 0;
                        bottomHolder.etContentBottom.setText("");
                        bottomHolder.etContentBottom.setHint(topic.mContent);
                        bottomHolder.rlBottom.setVisibility(View.GONE);
                        bottomHolder.tvNoticeBottom.setVisibility(View.GONE);
                        wordCountListener.onCountChanged(0);
                    }
                }
            });

            if (!topic.flag) {
                bottomHolder.rlBottom.setVisibility(View.GONE);
            } else {
                bottomHolder.rlBottom.setVisibility(View.VISIBLE);
            }
            bottomHolder.tvHeaderBottom.setText(topic.name);
            // rating holds half-stars as an int, so dividing by 2f restores the star count: 7
            // shows 3.5 stars.
            bottomHolder.carRatingBar.setStar((topic.rating / 2f));
            // Empty content shows the topic's mContent as a hint and hides the notice. Stored
            // content is shown with a notice computed from its length.
            if (TextUtils.isEmpty(topic.content)) {
                bottomHolder.etContentBottom.setText("");
                bottomHolder.etContentBottom.setHint(topic.mContent);
                bottomHolder.tvNoticeBottom.setVisibility(View.GONE);

            } else {
                bottomHolder.etContentBottom.setText(topic.content);
                showRemainingHint(bottomHolder.tvNoticeBottom, topic.content.length());

            }
            // Same order as the title row: remove the old watcher, set the text, then attach the
            // new watcher and store it in the tag.
            TextWatcher textWatcher = createBottomTextWatcher(bottomHolder, topic);
            bottomHolder.etContentBottom.addTextChangedListener(textWatcher);
            bottomHolder.etContentBottom.setTag(textWatcher);

        } else if (holder instanceof CarPublishDetailHeaderViewHolder) {
            CarPublishDetailHeaderViewHolder holders = (CarPublishDetailHeaderViewHolder) holder;
            holders.setIsRecyclable(false);
            TextWatcher watcher = (TextWatcher) holders.etContent.getTag();
            if (watcher != null) {
                holders.etContent.removeTextChangedListener(watcher);
            }
            holders.tvTittle.setText("#" + topic.name);
            if (TextUtils.isEmpty(topic.content)) {
                holders.etContent.setText("");
                holders.etContent.setHint(topic.mContent);
                holders.tvNotice.setVisibility(View.GONE);
            } else {
                holders.etContent.setText(topic.content);
                showRemainingHint(holders.tvNotice, topic.content.length());
            }
            // Attached after the stored content is filled in, so binding does not update
            // contentLength or call wordCountListener.
            TextWatcher textWatcher = createContentTextWatcher(holders, topic);
            holders.etContent.addTextChangedListener(textWatcher);
            holders.etContent.setTag(textWatcher);

        } else if (holder instanceof CarPublishDetailHeaderTitleViewHolder) {
            CarPublishDetailHeaderTitleViewHolder holders = (CarPublishDetailHeaderTitleViewHolder) holder;
            holders.tvTitle.setText("必填内容");
        } else if (holder instanceof CarPublishDetailHeaderTitleTwoViewHolder) {
            CarPublishDetailHeaderTitleTwoViewHolder holders = (CarPublishDetailHeaderTitleTwoViewHolder) holder;
            holders.tvTitle.setText("以下点评细节,最少选择3项进行评价");
        }
    }


    /**
     * Shows a dialog with a single Delete entry. Choosing it resets the row and its bean to the
     * unrated, empty state and then dismisses the dialog.
     */
    public void showDeleteDialog(final CarPublishDetailBottomViewHolder holder, final TopicInfoListBean topic) {

        DialogBuilder.create()
                .setItems(new DialogItem[]{
                        new DialogItem() {
                            @Override
                            public DialogClickListener clickListener() {

                                return new DialogClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog) {
                                        holder.carRatingBar.setStar(0f);
                                        topic.flag = false;
                                        topic.rating = 0;
                                        // content is nulled first, but the setText that follows
                                        // still fires the row's attached watcher. That watcher
                                        // stores the empty text back into content and reports 0
                                        // through wordCountListener.
                                        topic.content = null;
                                        holder.etContentBottom.setText("");
                                        holder.etContentBottom.setHint(topic.mContent);
                                        holder.rlBottom.setVisibility(View.GONE);
                                        holder.tvNoticeBottom.setVisibility(View.GONE);
                                        wordCountListener.onCountChanged(0);
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "删除";
                            }
                        }
                })
                .setActivity(activity)
                .show();
    }

    /**
     * Builds the detail row's watcher. After each edit it stores the whole text in topic.content,
     * updates the shared contentLength, refreshes the notice and reports the new length.
     */
    @NonNull
    private TextWatcher createBottomTextWatcher(final CarPublishDetailBottomViewHolder holder, final TopicInfoListBean topic) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                topic.content = holder.etContentBottom.getText().toString();
                contentLength = editable.length();
                // contentLength is updated first because showCurrentRemainingHint reads that field
                // instead of taking a length.
                showCurrentRemainingHint(holder.tvNoticeBottom);
                wordCountListener.onCountChanged(contentLength);
            }
        };
    }

    /**
     * The title watcher only mirrors the EditText into topic.title and does not touch
     * contentLength or the word count.
     */
    @NonNull
    private TextWatcher createTitleTextWatcher(final CarPublishHeaderTitleHolder holder, final TopicInfoListBean topic) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                topic.title = holder.carmodelEtTittle.getText().toString();
            }
        };
    }

    /**
     * Same steps as the detail watcher, but for the header content row and its own notice view.
     */
    @NonNull
    private TextWatcher createContentTextWatcher(final CarPublishDetailHeaderViewHolder holder, final TopicInfoListBean topic) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                topic.content = holder.etContent.getText().toString();
                contentLength = editable.length();
                showCurrentRemainingHint(holder.tvNotice);
                wordCountListener.onCountChanged(contentLength);
            }
        };
    }

    /**
     * Formats the remaining-characters notice from an explicit length; the bind step uses it with
     * the stored content. Example: length 4 gives remaining 11 and text 加油,还差11个字!. The span runs
     * from index 5, just after the five-character prefix, to length minus 3, just before the
     * three-character suffix, so only 11 is coloured.
     */
    private void showRemainingHint(TextView textView, int length) {
        textView.setVisibility(View.VISIBLE);
        int remaining = MAX_CONTENT_LENGTH - length;
        // Length 0 and lengths of 15 or more both leave the notice hidden; only lengths 1 to 14
        // show it.
        if (length < MAX_CONTENT_LENGTH) {
            if (length == 0) {
                textView.setVisibility(View.GONE);
            } else {
                String text = "加油,还差" + remaining + "个字!";
                SpannableString spanString = new SpannableString(text);
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), 5, (text.length() - 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spanString);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same notice logic as showRemainingHint, but driven by the shared contentLength, so callers
     * must set that field before calling.
     */
    private void showCurrentRemainingHint(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        int remaining = MAX_CONTENT_LENGTH - contentLength;
        if (contentLength < MAX_CONTENT_LENGTH) {
            if (contentLength == 0) {
                textView.setVisibility(View.GONE);
            } else {
                String text = "加油,还差" + remaining + "个字!";
                SpannableString spanString = new SpannableString(text);
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), 5, (text.length() - 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spanString);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type_id is returned as the view type, which links each row to one holder kind
        // in onCreateViewHolder.
        return topicList.get(position).type_id;
    }

    /**
     * Returns the same list the adapter edits in place, so it carries every title, content, rating
     * and flag the user entered. It is null before any list has been set.
     */
    public List<TopicInfoListBean> getTopicList() {
        if (topicList != null) {
            return topicList;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return topicList != null ? topicList.size() : 0;
    }

    /**
     * Passed as the second argument of the rating event tracked when a star selection completes.
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }


    /**
     * Content row holding the topic label, the content EditText and the notice, bound through
     * ButterKnife.
     */
    class CarPublishDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tittle)
        TextView tvTittle;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.tv_notice)
        TextView tvNotice;

        CarPublishDetailHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Detail row holder. Its views are found with findViewById in the constructor rather than
     * through a binding class.
     */
    class CarPublishDetailBottomViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderBottom;
        EditText etContentBottom;
        RelativeLayout rlBottom;
        RelativeLayout rlTop;
        RatingBar carRatingBar;
        TextView tvDeleteBottom;
        TextView tvNoticeBottom;

        CarPublishDetailBottomViewHolder(View view) {
            super(view);
            tvHeaderBottom = (TextView) view.findViewById(R.id.tv_header_bottom);
            etContentBottom = (EditText) view.findViewById(R.id.et_content_bottom);
            rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
            rlTop = (RelativeLayout) view.findViewById(R.id.rl_top);
            carRatingBar = (RatingBar) view.findViewById(R.id.car_rating_bar);
            tvDeleteBottom = (TextView) view.findViewById(R.id.tv_delete_bottom);
            tvNoticeBottom = (TextView) view.findViewById(R.id.tv_notice_bottom);

        }
    }

    /**
     * Title input row. onBindViewHolder uses only carmodelEtTittle.
     */
    class CarPublishHeaderTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carmodel_tv_header_title)
        TextView carmodelTvHeaderTitle;
        @BindView(R.id.carmodel_et_tittle)
        EditText carmodelEtTittle;

        public CarPublishHeaderTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Heading holder; it differs from the second heading holder only by its Java type, which
     * onBindViewHolder checks to choose the text.
     */
    class CarPublishDetailHeaderTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        CarPublishDetailHeaderTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    class CarPublishDetailHeaderTitleTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        CarPublishDetailHeaderTitleTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the length of the content just edited, and 0 when a detail row is reset.
     */
    public interface OnWordCountListener {
        void onCountChanged(int length);
    }

    /**
     * Every content watcher and both delete paths call this directly, so it must be set before the
     * list is shown.
     */
    public OnWordCountListener wordCountListener;

    public void setWordCountListener(OnWordCountListener listener) {

        this.wordCountListener = listener;
    }
}
