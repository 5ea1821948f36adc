/*
 * Renders a list of TopicInfoListBean items as a review-publishing form, choosing each row's
 * layout from the item's type_id and writing the user's edits straight back into the same bean
 * objects. Editable rows keep their current TextWatcher in the EditText tag, so a rebind can
 * detach it before refilling the field and then attach a fresh watcher tied to the new topic.
 * Watchers store the typed length in the shared wordCount field, refresh the character hint and
 * report the count to countListener. setTopics must supply the list before rows are laid out,
 * since getItemViewType and onBindViewHolder index into it.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

import java.util.List;

public class CarPublishDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The minimum content length that the hints count toward; at 15 characters or more the hint is
     * hidden.
     */
    public static final int MAX_WORD_COUNT = 15;

    /**
     * Passed to TrackUtils.track with the "pingxing" event whenever a rating bar is tapped; it
     * stays null unless setSource was called.
     */
    private String source;

    /**
     * These constants must match the type_id values in the topic list, because getItemViewType
     * returns type_id unchanged and onCreateViewHolder dispatches on it.
     */
    public static final int TYPE_HEADER_TITLE_TWO = 4;
    //详情字段
    public static final int TYPE_DETAIL_ITEM = 3;
    public static final int TYPE_HEADER_TITLE = 2;

    //标题
    public static final int TYPE_TOP_TITLE = 5;

    //详情头部
    public static final int TYPE_HEADER = 1;

    private List<TopicInfoListBean> topics;

    private Activity activity;

    /**
     * Called on every content edit and on each delete, so setCountListener has to run before the
     * user can type or delete.
     */
    public OnWordCountChangeListener countListener;

    /**
     * Shared by all rows: it holds the length of whichever content field was edited last.
     * showHeaderWordCountHint reads it, so it must be assigned before that call.
     */
    private int wordCount = 0;

    /**
     * Maps each view type to its layout and holder. Both title-row types inflate the same layout
     * and differ only in the text bound later; any other viewType falls through to null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .interaction_evaluation_publish_header_title_item, null);
            return new CarPublishHeaderTitleHolder(view);

        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .interaction_evaluation_publish_detail_header, null);
            return new CarPublishDetailHeaderViewHolder(view);

        } else if (viewType == TYPE_DETAIL_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .interaction_evaluation_car_publish_detail_item, null);
            return new CarPublishDetailBottomViewHolder(view);

        } else if (viewType == TYPE_HEADER_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .interaction_evaluation_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleViewHolder(view);

        } else if (viewType == TYPE_HEADER_TITLE_TWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .interaction_evaluation_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleTwoViewHolder(view);
        }
        return null;
    }

    /**
     * A null argument is ignored, so the earlier list stays in place; the caller still has to
     * notify the adapter to redraw.
     */
    public void setTopics(List<TopicInfoListBean> topics) {
        if (topics != null) {
            this.topics = topics;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null && topics == null) {
            return;
        }
        // The listeners below capture this same bean, so the ratings, flags and text they change
        // land directly in the list returned by getTopics.
        final TopicInfoListBean topic = topics.get(position);

        if (holder instanceof CarPublishHeaderTitleHolder) {
            CarPublishHeaderTitleHolder viewHolder = (CarPublishHeaderTitleHolder) holder;
            // The watcher from a previous bind lives in the view tag. Removing it first stops the
            // setText below from writing this topic's title into the old topic.
            TextWatcher titleTextWatcher = (TextWatcher) viewHolder.carmodelEtTittle.getTag();
            if (titleTextWatcher != null) {
                viewHolder.carmodelEtTittle.removeTextChangedListener(titleTextWatcher);
            }

            if (!TextUtils.isEmpty(topic.title)) {
                viewHolder.carmodelEtTittle.setText(topic.title);
            }

            // The new watcher is attached after setText, so filling the field during bind does not
            // fire it.
            TextWatcher watcher = createTitleTextWatcher(viewHolder, topic);
            viewHolder.carmodelEtTittle.addTextChangedListener(watcher);
            viewHolder.carmodelEtTittle.setTag(watcher);

        } else if (holder instanceof CarPublishDetailBottomViewHolder) {
            final CarPublishDetailBottomViewHolder finalHolder = (CarPublishDetailBottomViewHolder) holder;
            // Turning off recycling keeps this holder, with its listeners and open bottom panel,
            // from being handed to another position.
            finalHolder.setIsRecyclable(false);

            TextWatcher textWatcher = (TextWatcher) finalHolder.etContent.getTag();
            if (textWatcher != null) {
                finalHolder.etContent.removeTextChangedListener(textWatcher);
            }
            // The first tap on the rating bar reveals the comment panel and sets flag, so the
            // panel stays open on later binds; every tap is tracked.
            finalHolder.ratingBar.setInterface(new RatingBar.OnRatingClickListener() {
                @Override
                public void onRatingClick() {
                    TrackUtils.track("pingxing", source);

                    if (!topic.flag) {
                        finalHolder.layoutBottom.setVisibility(View.VISIBLE);
                        topic.flag = true;
                    }
                }
            });
            finalHolder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float rating) {
                    // Stored as twice the whole-star count: 3.5 stars casts to 3 and is saved as
                    // 6.
                    topic.rating = (((int) rating) * 2);
                }
            });

            // With no text, deleting resets the row at once; with text, a confirmation dialog
            // performs the same reset.
            finalHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(topic.content)) {
                        finalHolder.ratingBar.setStar(0);
                        topic.flag = false;
                        topic.rating = 0;
                        finalHolder.etContent.setText("");
                        finalHolder.etContent.setHint(topic.mContent);
                        finalHolder.layoutBottom.setVisibility(View.GONE);
                        finalHolder.tvNotice.setVisibility(View.GONE);
                        // Reports zero even though other rows may still hold text, since the count
                        // tracks only the last-edited field.
                        countListener.onWordCountChanged(0);
                    } else {
                        showDeleteDialog(finalHolder, topic);
                    }
                }
            });

            // flag decides whether the comment panel is open, so a rebind restores the state left
            // by a rating tap or a delete.
            if (topic.flag) {
                finalHolder.layoutBottom.setVisibility(View.VISIBLE);
            } else {
                finalHolder.layoutBottom.setVisibility(View.GONE);
            }

            finalHolder.tvHeader.setText(topic.name);
            // Halves the stored value back to stars; for example, 6 shows 3 stars.
            finalHolder.ratingBar.setStar(topic.rating / 2);

            // Empty content shows the topic's mContent as the placeholder and hides the hint.
            // Otherwise the saved text is restored and the hint is computed from its length.
            if (TextUtils.isEmpty(topic.content)) {
                finalHolder.etContent.setText("");
                finalHolder.etContent.setHint(topic.mContent);
                finalHolder.tvNotice.setVisibility(View.GONE);
            } else {
                finalHolder.etContent.setText(topic.content);
                showWordCountHint(finalHolder.tvNotice, (topic.content).length());
            }

            // A watcher is created on each bind so that it writes into this position's topic, and
            // it is kept in the tag for removal on the next bind.
            TextWatcher watcher = createDetailTextWatcher(finalHolder, topic);
            finalHolder.etContent.addTextChangedListener(watcher);
            finalHolder.etContent.setTag(watcher);

        } else if (holder instanceof CarPublishDetailHeaderViewHolder) {
            final CarPublishDetailHeaderViewHolder finalHeader = (CarPublishDetailHeaderViewHolder) holder;

            // Like the detail rows, the header holder is kept out of recycling while its watcher
            // is bound to this topic.
            finalHeader.setIsRecyclable(false);

            TextWatcher textWatcher = (TextWatcher) finalHeader.etContent.getTag();
            if (textWatcher != null) {
                finalHeader.etContent.removeTextChangedListener(textWatcher);
            }

            // The header row shows the topic name prefixed with "#"; its content field follows the
            // same tag-swap pattern as the detail rows.
            finalHeader.tvTittle.setText("#" + topic.name);
            if (TextUtils.isEmpty(topic.content)) {
                finalHeader.etContent.setText("");
                finalHeader.etContent.setHint(topic.mContent);
                finalHeader.tvNotice.setVisibility(View.GONE);
            } else {
                finalHeader.etContent.setText(topic.content);
                showWordCountHint(finalHeader.tvNotice, (topic.content).length());
            }

            TextWatcher watcher = createHeaderTextWatcher(finalHeader, topic);
            finalHeader.etContent.addTextChangedListener(watcher);
            finalHeader.etContent.setTag(watcher);

        } else if (holder instanceof CarPublishDetailHeaderTitleViewHolder) {
            ((CarPublishDetailHeaderTitleViewHolder) holder).tvTitle.setText("必填内容");

        } else if (holder instanceof CarPublishDetailHeaderTitleTwoViewHolder) {
            ((CarPublishDetailHeaderTitleTwoViewHolder) holder).tvTitle.setText("以下点评细节,最少选择3项进行评价");
        }
    }

    /**
     * Shows a one-item dialog hosted by the constructor's activity. Its only action, labelled
     * delete, clears the row's rating, flag, content and text, collapses the panel, reports zero
     * and dismisses the dialog.
     */
    public void showDeleteDialog(final CarPublishDetailBottomViewHolder holder, final TopicInfoListBean topic) {
        DialogBuilder.create().setItems(new DialogItem[]{
                new DialogItem() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                holder.ratingBar.setStar(0);
                                topic.flag = false;
                                topic.rating = 0;
                                // Setting content to null makes the next bind treat this row as
                                // empty.
                                topic.content = null;
                                holder.etContent.setText("");
                                holder.etContent.setHint(topic.mContent);
                                holder.layoutBottom.setVisibility(View.GONE);
                                holder.tvNotice.setVisibility(View.GONE);
                                countListener.onWordCountChanged(0);
                                dialog.dismiss();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "删除";
                    }
                }
        }).setActivity(activity).show();
    }

    @NonNull
    private TextWatcher createDetailTextWatcher(final CarPublishDetailBottomViewHolder finalHolder, final TopicInfoListBean topic) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = finalHolder.etContent.getText().toString();
                topic.content = str;
                // Must come before showHeaderWordCountHint, which reads this field instead of
                // taking a length argument.
                wordCount = s.length();
                showHeaderWordCountHint(finalHolder.tvNotice);
                countListener.onWordCountChanged(wordCount);
            }
        };
        return textWatcher;
    }

    @NonNull
    private TextWatcher createTitleTextWatcher(final CarPublishHeaderTitleHolder viewHolder, final TopicInfoListBean topic) {
        TextWatcher titleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = viewHolder.carmodelEtTittle.getText().toString();
                topic.title = str;
            }
        };
        return titleTextWatcher;
    }

    @NonNull
    private TextWatcher createHeaderTextWatcher(final CarPublishDetailHeaderViewHolder finalHeader,
                                                final TopicInfoListBean topic) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = finalHeader.etContent.getText().toString();
                topic.content = str;
                wordCount = s.length();
                showHeaderWordCountHint(finalHeader.tvNotice);
                countListener.onWordCountChanged(wordCount);
            }
        };
        return watcher;
    }

    /**
     * The activity supplies the colour for the hints and hosts the delete dialog.
     */
    public CarPublishDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * For 1 to 14 characters, shows how many more characters are needed; at 0, or at 15 and above,
     * the hint is hidden. Used at bind time with the stored length.
     */
    private void showWordCountHint(TextView textView, int length) {
        textView.setVisibility(View.VISIBLE);
        if (length < MAX_WORD_COUNT) {
            if (length == 0) {
                textView.setVisibility(View.GONE);
                return;
            }
            // For a length of 10, the text reads 加油,还差5个字!, which is nine characters long.
            String content = "加油,还差" + (MAX_WORD_COUNT - length) + "个字!";
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor
                    (activity, R.color.interaction_evaluation_3377FF));
            // Colours from index 5 up to three characters before the end, which covers just the
            // number. The five-character prefix and three-character suffix stay uncoloured, so in
            // the example only "5" changes colour, and a count of 14 spans two characters.
            spannableString.setSpan(colorSpan, 5, spannableString.length() - 3, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The same hint as showWordCountHint, but driven by the shared wordCount, so it reflects
     * whichever field was edited last; it is used from the text watchers.
     */
    private void showHeaderWordCountHint(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        if (wordCount < MAX_WORD_COUNT) {
            if (wordCount == 0) {
                textView.setVisibility(View.GONE);
                return;
            }
            String content = "加油,还差" + (MAX_WORD_COUNT - wordCount) + "个字!";
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor
                    (activity, R.color
                            .interaction_evaluation_3377FF));
            spannableString.setSpan(colorSpan, 5, spannableString.length() - 3, Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the bean's type_id unchanged, so every item must carry one of the five type
     * constants.
     */
    @Override
    public int getItemViewType(int position) {
        return topics.get(position).type_id;
    }

    @Override
    public int getItemCount() {
        // Returns zero until setTopics is called with a list, so nothing is laid out before then.
        return topics != null ? topics.size() : 0;
    }


    /**
     * 详情里面的item布局
     */
    class CarPublishDetailBottomViewHolder extends RecyclerView.ViewHolder {
        RatingBar ratingBar;
        TextView tvHeader;
        EditText etContent;
        RelativeLayout layoutBottom;
        RelativeLayout layoutTop;
        TextView tvDelete;
        TextView tvNotice;

        /**
         * Looks up its views by id directly instead of through ButterKnife, so this holder has no
         * separate binding class.
         */
        CarPublishDetailBottomViewHolder(View view) {
            super(view);

            tvHeader = (TextView) view.findViewById(R.id.tv_header_bottom);
            etContent = (EditText) view.findViewById(R.id.et_content_bottom);
            layoutBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
            layoutTop = (RelativeLayout) view.findViewById(R.id.rl_top);
            ratingBar = (RatingBar) view.findViewById(R.id.car_rating_bar);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete_bottom);
            tvNotice = (TextView) view.findViewById(R.id.tv_notice_bottom);
        }
    }


    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, which throws if
     * an id is missing from the layout.
     */
    class CarPublishDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_tittle)
        TextView tvTittle;
        @BindView(R2.id.et_content)
        EditText etContent;
        @BindView(R2.id.tv_notice)
        TextView tvNotice;

        CarPublishDetailHeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the editable title row; onBindViewHolder keeps that field's watcher in its tag.
     */
    class CarPublishHeaderTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.carmodel_tv_header_title)
        TextView carmodelTvHeaderTitle;
        @BindView(R2.id.carmodel_et_tittle)
        EditText carmodelEtTittle;

        public CarPublishHeaderTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Bound to the shared title layout; onBindViewHolder sets its text to the required-content
     * label.
     */
    class CarPublishDetailHeaderTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;

        CarPublishDetailHeaderTitleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the same layout and id as the first title holder; its bound text asks the user to rate
     * at least three details.
     */
    class CarPublishDetailHeaderTitleTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;

        CarPublishDetailHeaderTitleTwoViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by the host to receive the current field's character count, including 0 after a
     * delete.
     */
    public interface OnWordCountChangeListener {
        void onWordCountChanged(int wordCount);
    }

    /**
     * Must be called before any content row is edited or deleted, because both paths call the
     * listener.
     */
    public void setCountListener(OnWordCountChangeListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Returns the same list instance that the adapter edits, or null when none was set; it is not
     * a copy.
     */
    public List<TopicInfoListBean> getTopics() {
        if (topics != null) {
            return topics;
        }
        return null;
    }

    /**
     * Should be set before rating rows are bound; the value is read each time a rating bar is
     * tapped.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
