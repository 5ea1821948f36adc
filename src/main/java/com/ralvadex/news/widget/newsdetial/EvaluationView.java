/*
 * Star-rating row for a news detail item. It shows the viewer's own rating or a prompt, plus the
 * total rating count, and passes new ratings to NewsDetailCallback.submitStarLevel together with
 * the item position. setDataToView needs a non-null callback, whose getType() picks video styling
 * (1) or article styling. Only NewsStarLevelModel entities fill the rating. setViewTheme(1)
 * recolors the texts.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.R;

/**
 * 文章底部评论星星
 */

public class EvaluationView extends RelativeLayout implements INewsDetailView {
    private Context context;
    @BindView(com.ralvadex.news.R2.id.tv_score)
    TextView tvScore;
    @BindView(com.ralvadex.news.R2.id.tv_title)
    TextView tvTitle;
    @BindView(com.ralvadex.news.R2.id.rb_rating_bar)
    RatingBar rbRatingBar;
    @BindView(com.ralvadex.news.R2.id.layout)
    RelativeLayout contentLayout;
    /**
     * Item position handed back with every submitStarLevel call.
     */
    private int position;
    private NewsDetailCallback listener;
    /**
     * Latest rating data; the rating listener reads it at tap time, not at bind time.
     */
    private StarLevelFooterBean starLevel;
    private boolean videoTheme;

    public EvaluationView(Context context) {
        super(context);
        init(context);
    }

    public EvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * inflate attaches the layout to this view, so ButterKnife.bind can find the ids right after.
     */
    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_evaluation, this);
        ButterKnife.bind(this);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @OnClick(2131493369)
    public void onViewClicked(View view) {
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.layout) {
            // clicking the rating area triggers no further action
        }
    }

    @Override
    public void setDataToView(int position, INewDetailData entity, NewsDetailCallback listener) {
        // Without a callback nothing is styled or stored, and the previous content stays.
        if (listener == null) {
            return;
        }
        // Type 1 gets no top padding and a white title; any other type gets 12 dp top padding and
        // a dark title.
        if (listener.getType() == 1) {
            setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(18), ResourceUtils.dpToPx(0));
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        } else {
            setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(12), ResourceUtils.dpToPx(18), ResourceUtils.dpToPx(0));
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        }

        this.position = position;
        this.listener = listener;
        if (entity instanceof NewsStarLevelModel) {
            starLevel = ((NewsStarLevelModel) entity).starlevel;

            // The bar accepts taps only when rating data exists and has no starResult yet, so a
            // rated item is locked.
            if (starLevel == null || starLevel.starResult != null) {
                rbRatingBar.setClickable(false);
            } else {
                rbRatingBar.setClickable(true);
            }

            rbRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float ratingCount) {
                    // The rating is truncated, so 3.5 becomes 3, and 0 is ignored. starCount and
                    // starDialogCount both get the value, and it is submitted only while no
                    // starResult exists.
                    int count = (int) ratingCount;
                    if (count != 0) {
                        if (starLevel != null) {
                            if (starLevel.starResult == null) {
                                starLevel.starCount = count;
                                starLevel.starDialogCount = count;
                                EvaluationView.this.listener.submitStarLevel(context, starLevel, EvaluationView.this.position);
                            }
                        }
                    }
                }

                @Override
                public void onNotClickable() {
                    EvaluationView.this.listener.submitStarLevel(context, starLevel, EvaluationView.this.position);
                }
            });


            // With no result, the stars are emptied and the prompt text depends on the callback
            // type.
            if (starLevel == null || starLevel.starResult == null) {
                rbRatingBar.setStar(0.0F);
                if (this.listener.getType() == 1) {
                    tvTitle.setText(ResourceUtils.getString(R.string.news_video_content));
                } else {
                    tvTitle.setText(ResourceUtils.getString(R.string.news_message_content));
                }
            } else {
                rbRatingBar.setStar(starLevel.starResult.star);
                // The same star value sets the bar and picks the title text.
                int score = starLevel.starResult.star;
                if (this.listener.getType() == 1) {
                    setVideoTitle(score);
                } else {
                    setTitle(score);
                }
            }
            // A positive totalCount goes through formatCount. Otherwise, including when starLevel
            // is null, a literal "0" precedes the score suffix.
            if (starLevel != null && starLevel.totalCount > 0) {
                tvScore.setText(ResourceUtils.formatCount(starLevel.totalCount) + ResourceUtils.getString(R.string.news_comment_score));
            } else {
                tvScore.setText("0" + ResourceUtils.getString(R.string.news_comment_score));
            }
        }
    }

    /**
     * Scores 1 to 5 map to five labels; any other value, such as 0 or 6, gets
     * news_comment_not_bad.
     */
    private void setTitle(int score) {
        if (score == 1) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_very_poor));
        } else if (score == 2) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_poor));
        } else if (score == 3) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_general));
        } else if (score == 4) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_better));
        } else if (score == 5) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_well));
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_not_bad));
        }
    }

    /**
     * Video titles are the header string followed by a label, with the same 1 to 5 mapping and
     * news_evaluation_txt for any other score.
     */
    private void setVideoTitle(int score) {
        StringBuilder sb = new StringBuilder(ResourceUtils.getString(R.string.news_comment_hearder));
        if (score == 1) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
        } else if (score == 2) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_no_pass_txt));
        } else if (score == 3) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_normal_txt));
        } else if (score == 4) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_good_txt));
        } else if (score == 5) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_so_good_txt));
        } else {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_txt));
        }
        tvTitle.setText(sb.toString());
    }

    @Override
    public void setViewTheme(int theme) {
        if (theme == 1) {
            videoTheme = true;
            Resources resources = getResources();
            tvTitle.setTextColor(resources.getColor(R.color.news_comm_color_FFFFFF));
            tvScore.setTextColor(resources.getColor(R.color.news_color_A7A7A7));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
