/*
 * Shows a bottom-sheet dialog where the user rates an article from one to five stars and picks
 * tags offered for that level, then submits through ArticlePresenter and passes the star, labels
 * and comment count to an OnEvaluatedListener. The five-argument constructor first sorts the
 * footer data into one tag list per star level, marking tags from an earlier result as selected.
 * It then builds the views, the tag adapter and the starting rating, in an order each step depends
 * on. Changing the rating clears the old level's selections and shows the new level's list. A
 * successful submit sends analytics, updates the result and closes the dialog.
 */
package com.ralvadex.news.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evaluation.ArticleContract;
import evaluation.ArticleModel;
import evaluation.ArticlePresenter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.StarLevelBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.personalcenter.TagListBean;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of ArticleContract: initPresenter hands this instance to
 * ArticlePresenter, and onSubmit, onSubmitFailed and isDialogShowing are the contract's methods.
 */
public class ArticleDialog extends Dialog implements ArticleContract.View {
    ImageView closeView;

    TextView titleView;

    TextView messageView;

    RatingBar ratingBar;

    TagFlowLayout tagLayout;

    TextView submitView;
    RelativeLayout footerLayout;
    /**
     * Starts at 0, and applyStar sets it to the starting star even when that lies outside 1-5; for
     * example, a starDialogCount of 0 leaves it 0 while the star-1 tags are shown.
     */
    private int currentStar;//当前选中的评价等级 1-5
    /**
     * There is one tag list per star level, each filled once by loadStarData; the isSelect flags
     * inside them hold the dialog's selection state.
     */
    private List<TagListBean> star1Tags;
    private List<TagListBean> star2Tags;
    private List<TagListBean> star3Tags;
    private List<TagListBean> star4Tags;
    private List<TagListBean> star5Tags;
    /**
     * Always points at one of the five per-star lists itself, not a copy, so toggling a shown tag
     * changes that level's list.
     */
    private List<TagListBean> selectedTags;
    /**
     * Rebuilt by collectSelectedLabels on each submit; attachLabels later stores this list as the
     * result's labels, so onSubmit relies on a submission having run first.
     */
    private List<String> selectedLabels;//选中的标签
    private TagAdapter2 tagAdapter;
    private ArticlePresenter presenter;//评价提交

    /**
     * Is false both when there is no star data and when an earlier result exists; only the second
     * case has a result to update.
     */
    private boolean isNewEvaluation;//是否是新的星级评价
    /**
     * This is the same object as footerBean.starResult, so buildStarResult later overwrites its
     * star and labels in place.
     */
    private StarLevelBean starResult;//已有的星级评价结果
    private StarLevelFooterBean footerBean;//星级数据及评价总数

    private int contentType;//内容类型，1为视频

    public String articleId;//文章ID

    /**
     * Sent to the presenter as a decimal string and mapped to a type name for analytics.
     */
    public int sourceType;

    private Context context;

    private OnEvaluatedListener submitListener;//评价成功提交后回调

    /**
     * Only the five-argument constructor builds the views, tag lists and presenter; this one sets
     * up none of them.
     */
    public ArticleDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Order matters: loadStarData needs footerBean set, initPresenter needs the views from
     * initViews, and initRating inside it needs the tag lists and the tag adapter.
     */
    public ArticleDialog(Context context, int contentType, StarLevelFooterBean starLevelFooterBean, String articleId, int sourceType) {
        super(context, R.style.news_bottom_dialog);
        this.footerBean = starLevelFooterBean;
        this.contentType = contentType;
        this.articleId = articleId;
        this.sourceType = sourceType;
        this.context = context;
        loadStarData();
        initViews();
        initPresenter();
        setTitle();
    }

    //初始化视图
    private void initViews() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.news_article_dialog_fragment, null));
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Setting the window to the full display width and gravity to bottom makes the dialog span
        // the screen edge to edge along the bottom.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        closeView = (ImageView) findViewById(R.id.tv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_message);
        ratingBar = (RatingBar) findViewById(R.id.rb_rating_bar);
        tagLayout = (TagFlowLayout) findViewById(R.id.fl_tag_list);
        submitView = (TextView) findViewById(R.id.tv_submit);
        footerLayout = (RelativeLayout) findViewById(R.id.rl_dialog_footer);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResourceUtils.dismissDialog(ArticleDialog.this);
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission needs star data; without any, the button only shows the failure toast
                // and nothing is sent.
                if (footerBean != null && !CollectionUtils.isEmpty(footerBean.starList)) {
                    submitEvaluation();
                } else {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.news_submit_failer));
                }
            }
        });
    }

    //设置评价提示语
    public void setMessage(String message) {
        // Wraps the text in double quotes, so Good is shown as "Good".
        messageView.setText("\"" + message + "\"");
    }

    /**
     * Always creates five empty lists first, so later code can show or clear any level without
     * null checks, even when there is no data.
     */
    private void loadStarData() {
        star1Tags = new ArrayList<>();
        star2Tags = new ArrayList<>();
        star3Tags = new ArrayList<>();
        star4Tags = new ArrayList<>();
        star5Tags = new ArrayList<>();
        if (footerBean == null || CollectionUtils.isEmpty(footerBean.starList)) {
            isNewEvaluation = false;
            return;
        }

        List<StarLevelBean> starList = footerBean.starList;
        if (footerBean.starResult != null) {//已有评价结果
            isNewEvaluation = false;
            starResult = footerBean.starResult;
        } else {
            isNewEvaluation = true;//尚无评价
        }
        // Entries that are null, have no labels, or have a star outside 1-5 add nothing; two
        // entries with the same star both append to that level's list.
        for (int i = 0; i < starList.size(); i++) {
            StarLevelBean starLevelBean = starList.get(i);
            if (starLevelBean == null || CollectionUtils.isEmpty(starLevelBean.labels)) {
                continue;
            }
            int finalStar;
            if (starLevelBean.star == 1) {
                finalStar = 1;
                fillTags(starLevelBean.labels, star1Tags, starResult, finalStar);
            } else if (starLevelBean.star == 2) {
                finalStar = 2;
                fillTags(starLevelBean.labels, star2Tags, starResult, finalStar);
            } else if (starLevelBean.star == 3) {
                finalStar = 3;
                fillTags(starLevelBean.labels, star3Tags, starResult, finalStar);
            } else if (starLevelBean.star == 4) {
                finalStar = 4;
                fillTags(starLevelBean.labels, star4Tags, starResult, finalStar);
            } else if (starLevelBean.star == 5) {
                finalStar = 5;
                fillTags(starLevelBean.labels, star5Tags, starResult, finalStar);
            }
        }
    }

    //生成对应星级的标签，已评价的标签设为选中
    private void fillTags(List<String> source, List<TagListBean> targetList, StarLevelBean starResult, int star) {
        // Tags are preselected only for the level the earlier result was given at; for every other
        // level, or when the result has no labels, all tags start unselected.
        if (starResult == null || CollectionUtils.isEmpty(starResult.labels) || starResult.star != star) {
            for (int i = 0; i < source.size(); i++) {
                TagListBean tagListBean = new TagListBean();
                tagListBean.name = source.get(i);
                targetList.add(tagListBean);
            }
        } else {
            // Example: source [A, B, C] with an earlier three-star result labelled [C, A] gives
            // tags A, B, C, with A and C selected; result labels not in source are ignored.
            List<TagListBean> autoSelectTags = new ArrayList<>();
            for (int i = 0; i < source.size(); i++) {
                TagListBean tagListBean = new TagListBean();
                tagListBean.name = source.get(i);
                tagListBean.isSelect = false;
                targetList.add(tagListBean);

                for (int j = 0; j < starResult.labels.size(); j++) {
                    TagListBean selectedTag = new TagListBean();
                    selectedTag.name = starResult.labels.get(j);
                    if (selectedTag.name.equals(tagListBean.name)) {
                        selectedTag.isSelect = true;
                        autoSelectTags.add(selectedTag);
                    }
                }
            }

            // This second pass marks every tag whose name matches, so a name repeated in source is
            // selected at each position.
            for (int i = 0; i < autoSelectTags.size(); i++) {
                TagListBean selectedTag = autoSelectTags.get(i);
                for (int j = 0; j < targetList.size(); j++) {
                    TagListBean tagListBean = targetList.get(j);
                    if (tagListBean.name.equals(selectedTag.name)) {
                        tagListBean.isSelect = true;
                    }
                }
            }
        }
    }

    /**
     * The tag adapter must exist before initRating, because applyStar hands tag lists to it.
     */
    private void initPresenter() {
        presenter = new ArticlePresenter(this, new ArticleModel());

        initTagLayout();
        initRating();
    }

    private void setTitle() {
        if (contentType == 1) {
            titleView.setText(ResourceUtils.getString(R.string.news_video_evaluation_txt));
        } else {
            titleView.setText(ResourceUtils.getString(R.string.news_news_evaluation_txt));
        }
    }

    //初始化星级评价
    private void initRating() {
        ratingBar.setClickable(true);
        selectedTags = new ArrayList<>();

        // The starting star comes from the earlier result if there is one, otherwise from
        // footerBean.starDialogCount, and is 5 only when there is no footer data at all.
        if (starResult != null) {
            applyStar(starResult.star);
        } else if (footerBean != null){
            applyStar(footerBean.starDialogCount);
        }else{
            applyStar(5);
        }

        ratingBar.setClickable(true);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                // The cast drops any fraction, so a rating of 3.5 is handled as 3.
                ArticleDialog.this.onRatingChanged((int) rating);
            }

            @Override
            public void onNotClickable() {
            }
        });
    }

    //星级变化时更新文案和标签
    public void onRatingChanged(int rating) {
        // Clears the previous level's selections first, so tags picked at one level are not still
        // selected when the user comes back to it.
        switch (currentStar) {
            case 1:
                clearSelection(star1Tags);
                break;
            case 2:
                clearSelection(star2Tags);
                break;
            case 3:
                clearSelection(star3Tags);
                break;
            case 4:
                clearSelection(star4Tags);
                break;
            case 5:
                clearSelection(star5Tags);
                break;
        }

        // A rating outside 1-5 matches no case, so the previous message and tag list stay shown
        // while currentStar still takes the new value.
        switch (rating) {
            case 1:
                if (contentType == 1) {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
                } else {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_very_poor));
                }
                selectedTags = star1Tags;
                tagAdapter.setData(selectedTags);
                break;
            case 2:
                if (contentType == 1) {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_no_pass_txt));
                } else {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_poor));
                }
                selectedTags = star2Tags;
                tagAdapter.setData(selectedTags);
                break;
            case 3:
                if (contentType == 1) {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_normal_txt));
                } else {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_general));
                }
                selectedTags = star3Tags;
                tagAdapter.setData(selectedTags);
                break;
            case 4:
                if (contentType == 1) {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_good_txt));
                } else {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_better));
                }
                selectedTags = star4Tags;
                tagAdapter.setData(selectedTags);
                break;
            case 5:
                if (contentType == 1) {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_so_good_txt));
                } else {
                    setMessage(ResourceUtils.getString(R.string.news_evaluation_well));
                }
                selectedTags = star5Tags;
                tagAdapter.setData(selectedTags);
                break;
        }
        // The limit is one more than the number of tags, for example 5 for 4 tags, so it never
        // stops the user selecting every tag.
        tagLayout.setMaxSelectCount(selectedTags.size() + 1);
        currentStar = rating;
    }

    //设置星级并展示对应文案和标签
    private void applyStar(int star) {
        // Unlike onRatingChanged, this clears no selections, so tags preselected by fillTags
        // appear selected on the first display.
        ratingBar.setStar(star);

        currentStar = star;
        if (star == 1) {
            if (contentType == 1) {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
            } else {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_very_poor));
            }
            showTags(star1Tags);
        } else if (star == 2) {
            if (contentType == 1) {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_no_pass_txt));
            } else {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_poor));
            }
            showTags(star2Tags);
        } else if (star == 3) {
            if (contentType == 1) {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_normal_txt));
            } else {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_general));
            }
            showTags(star3Tags);
        } else if (star == 4) {
            if (contentType == 1) {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_good_txt));
            } else {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_better));
            }
            showTags(star4Tags);
        } else if (star == 5) {
            if (contentType == 1) {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_so_good_txt));
            } else {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_well));
            }
            showTags(star5Tags);
        } else {
            if (contentType == 1) {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
            } else {
                setMessage(ResourceUtils.getString(R.string.news_evaluation_very_poor));
            }
            showTags(star1Tags);
        }
    }

    /**
     * Sets every tag in the given list to unselected; the parameter hides the field of the same
     * name.
     */
    private void clearSelection(List<TagListBean> selectedTags) {
        for (int i = 0; i < selectedTags.size(); i++) {
            TagListBean tagListBean = selectedTags.get(i);
            tagListBean.isSelect = false;
        }
    }

    private void showTags(List<TagListBean> tags) {
        // Resets the adapter before loading the new list and sets the same selection limit as
        // onRatingChanged.
        tagAdapter.reset();
        tagLayout.setMaxSelectCount(tags.size() + 1);
        selectedTags = tags;
        tagAdapter.setData(selectedTags);
    }

    private void initTagLayout() {
        tagLayout.setCantInvert(false);
        // Must run before initRating, since applyStar and onRatingChanged both call tagAdapter.
        tagAdapter = new TagAdapter2(context);
        tagLayout.setAdapter(tagAdapter);
    }

    private void submitEvaluation() {
        String labels = collectSelectedLabels();
        // Sends the current star, the comma-joined labels, the article id and sourceType as a
        // string; the result arrives through onSubmit or onSubmitFailed.
        presenter.submitStar(currentStar, labels, articleId, sourceType + "");
    }

    private String collectSelectedLabels() {
        // Joins the selected names with commas, e.g. A and C selected gives "A,C". With nothing
        // selected the result is an empty string. selectedLabels is rebuilt on every call and is
        // empty when the current tag list is empty.
        StringBuilder builder = new StringBuilder();
        selectedLabels = new ArrayList<String>();
        if (!CollectionUtils.isEmpty(selectedTags)) {
            for (int i = 0; i < selectedTags.size(); i++) {
                TagListBean tagListBean = selectedTags.get(i);
                if (tagListBean.isSelect) {
                    builder.append(tagListBean.name);
                    builder.append(",");
                    selectedLabels.add(tagListBean.name);
                }
            }
            if (builder != null && builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder == null ? null : builder.toString();
    }

    //提交成功，回传结果
    @Override
    public void onSubmit() {
        // Without a listener, a successful submit does nothing: no analytics are sent and the
        // dialog stays open.
        if (submitListener != null) {
            StarLevelBean result = buildStarResult();
            // footerBean cannot be null here, because the submit button only sends with star data.
            // A first evaluation reports the total plus one, for example 10 becomes 11; a
            // re-evaluation keeps 10.
            if (isNewEvaluation) {  //新星级评论  评论数+1返回
                trackEvaluation(result, footerBean.totalCount + 1);
                submitListener.onEvaluated(footerBean.totalCount + 1, result);
            } else {  //已评价过，评论数不变，返回
                trackEvaluation(result, footerBean.totalCount);
                submitListener.onEvaluated(footerBean.totalCount, result);
            }
            ResourceUtils.dismissDialog(this);
        }
    }

    //提交成功打点
    private void trackEvaluation(StarLevelBean result, int commentCount) {
        //选中标签打点
        if (!CollectionUtils.isEmpty(selectedTags)) {
            // Sends one tag event per selected tag in the current level's list, with a 1-based
            // position, so selecting the first and third tags sends positions 1 and 3.
            for (int i = 0; i < selectedTags.size(); i++) {
                if (selectedTags.get(i).isSelect) {
                    AnalyticsTracker.create().setName("neirongbiaoqian")
                            .setArea("xingji")
                            .setPosition(i + 1)
                            .setContentId(articleId)
                            .setContentType(ContentTypeMapper.getTypeName(sourceType))
                            .send();
                }
            }
        }
        // Sends one success event on every call, followed by a star event whose position is the
        // submitted star.
        AnalyticsTracker.create().setName("xingjitijiaochenggong").setContentId(articleId).setContentType(ContentTypeMapper.getTypeName(sourceType)).send();
        if (result != null) {
            AnalyticsTracker.create().setName("xingji").setPosition(result.star).setTargetId(articleId).setContentType(ContentTypeMapper.getTypeName(sourceType)).send();
        }
    }

    //将本次评论等级 和 标签保存起来
    private StarLevelBean buildStarResult() {
        // Updates the existing result in place when there is one. A new result is returned to the
        // listener but not stored back in footerBean.
        StarLevelBean result = footerBean.starResult;
        if (result == null) {//尚无评价结果
            result = new StarLevelBean();
            result.star = currentStar;
            result.labels = attachLabels(result);
        } else {
            result.star = currentStar;
            result.labels = attachLabels(result);
        }
        return result;
    }

    private List<String> attachLabels(StarLevelBean result) {
        // Labels always end as the list gathered at the last submission, replacing any earlier
        // labels. The list is empty when no tag was selected.
        if (result.labels == null) {
            result.labels = new ArrayList<>();
            result.labels = selectedLabels;
        } else {
            result.labels = selectedLabels;
        }
        // The returned list is the same object as selectedLabels; a later submit assigns a new
        // list to that field, so this result keeps the labels it was given.
        return result.labels;
    }

    @Override
    public void onSubmitFailed() {
        // Leaves the dialog open with the current star and selections intact.
        ToastUtils.showToast(ResourceUtils.getString(R.string.news_submit_failer));
    }

    @Override
    public boolean isDialogShowing() {
        // Reports the dialog's own visibility to the presenter.
        return this.isShowing();
    }

    //评论等级、标签数据回传
    public interface OnEvaluatedListener {
        /**
         * commentCount is the updated total from onSubmit, and result carries the submitted star
         * and labels.
         */
        void onEvaluated(int commentCount, StarLevelBean result);
    }

    public void setSubmitListener(OnEvaluatedListener listener) {
        this.submitListener = listener;
    }
}
