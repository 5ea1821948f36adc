/*
 * Renders one recommended-article row from either of two data models, RecommNews or NewsRecommend,
 * and sends taps back through a NewsDetailCallback. Each constructor calls init, which inflates
 * the row layout into this view, binds the child views and makes the view its own click listener.
 * setDataToView stores the callback and data in fields and then fills the title, author, cover,
 * count and duration for each model. onClick later reads those same fields, so a tap before any
 * non-null setDataToView does nothing. setViewTheme changes only text colours and does not reapply
 * the data.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.widget.MarkupView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class RelevantRecommView extends RelativeLayout implements View.OnClickListener, INewsDetailView {

    @BindView(R2.id.item_title)
    MarkReadTextView mArticleTitleTv;
    @BindView(R2.id.item_picture)
    ImageView mArticleImageIv;
    @BindView(R2.id.item_showname)
    TextView mArticleAuthorTv;
    @BindView(R2.id.item_count)
    TextView mArticleCountTv;
    @BindView(R2.id.played_times)
    TextView mPlayTimes;
    @BindView(R2.id.mv_markup)
    MarkupView mMvMarkup;

    /**
     * Replaced on every non-null setDataToView. onClick forwards taps to it, and the NewsRecommend
     * branch also asks it for the current article id.
     */
    private NewsDetailCallback clickListener;
    /**
     * The last item bound. onClick uses its runtime type to pick which onNewsClick overload to
     * call.
     */
    private INewDetailData newsData;

    /**
     * Context from the constructor, passed to onNewsClick when the row is tapped.
     */
    private Context context;

    public RelevantRecommView(Context context) {
        super(context);
        init(context);
    }

    public RelevantRecommView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantRecommView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Width matches the parent and height wraps the content, given as
        // RecyclerView.LayoutParams.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // With attachToRoot set to true, the layout's children go directly under this
        // RelativeLayout, so the binding below can find them by id within this view.
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_recomm, this, true);
        // 20 dp on the left, top and right, and 12 dp at the bottom.
        setPadding(ResourceUtils.dip2px(20), ResourceUtils.dip2px(20),
                ResourceUtils.dip2px(20), ResourceUtils.dip2px(12));
        // Must come after the inflate. The binding looks up the child ids inside this view and
        // fails if they are not there yet.
        ButterKnife.bind(this);
        // The whole row is the tap target; see onClick.
        setOnClickListener(this);
    }

    @Override
    public void setDataToView(int dataType, INewDetailData data, NewsDetailCallback callback) {
        // A null item leaves the previous contents, callback and data untouched, so the row keeps
        // showing whatever it showed last.
        if (data == null) {
            return;
        }

        clickListener = callback;
        newsData = data;
        // Items of any other type still replace the callback and newsData but leave the views
        // unchanged, and onClick then ignores them.
        if (data instanceof RecommNews) {
            // Hidden first. Both outcomes of the duration check below set this visibility again.
            mPlayTimes.setVisibility(GONE);
            RecommNews recommNews = (RecommNews) data;
            mArticleTitleTv.setText(recommNews.title);
            if (recommNews.user != null && !TextUtils.isEmpty(recommNews.user.showname)) {
                mArticleAuthorTv.setText(recommNews.user.showname);
            } else {
                // Fixed fallback author label, used when there is no user or its showname is
                // empty.
                mArticleAuthorTv.setText("资讯编辑");
            }

            // A count of zero or less hides the label. A count of 1 shows the formatted number
            // followed by the comment suffix.
            if (recommNews.commentCount > 0) {
                mArticleCountTv.setVisibility(VISIBLE);
                mArticleCountTv.setText(ResourceUtils.formatNumber(recommNews.commentCount) + "评论");
            } else {
                mArticleCountTv.setVisibility(GONE);
            }

            // A missing cover still calls displayRounded, with an empty URL and the same 8 dp
            // corner radius, so every bind makes a load call for this image view.
            if (TextUtils.isEmpty(recommNews.cover)) {
                ImageLoader.displayRounded("", ResourceUtils.dpToPx(8), mArticleImageIv);
            } else {
                // The cover URL is passed with a target size of 120 x 80 dp, converted to pixels.
                String url = NewsTools.compressImageUrl(recommNews.cover, ResourceUtils.dpToPx(120),
                        ResourceUtils.dpToPx(80));
                ImageLoader.displayRounded(url, ResourceUtils.dpToPx(8), mArticleImageIv);
            }
            // 视频类内容 (2, 4) 才显示时长
            if (!StringUtils.isEmpty(recommNews.duration) && (recommNews.contentType == 2 || recommNews.contentType == 4)) {
                mPlayTimes.setVisibility(VISIBLE);
                mPlayTimes.setText(recommNews.duration);
            } else {
                mPlayTimes.setVisibility(GONE);
            }

            // The user is passed even when null, which is the same case the author fallback above
            // handles.
            mMvMarkup.setUserMarkup(recommNews.user);
        } else if (data instanceof NewsRecommend) {
            NewsRecommend newsRecommend = (NewsRecommend) data;
            if (newsRecommend != null) {
                //作者
                if (newsRecommend.user != null && !TextUtils.isEmpty(newsRecommend.user.showname)) {
                    mArticleAuthorTv.setText(newsRecommend.user.showname);
                } else {
                    mArticleAuthorTv.setText("资讯编辑");
                }
                //图片
                if (newsRecommend.cover != null && newsRecommend.cover.length > 0) {
                    String url = NewsTools.compressImageUrl(newsRecommend.cover[0], ResourceUtils.dpToPx(
                            120), ResourceUtils.dpToPx(80));
                    ImageLoader.displayRounded(url, ResourceUtils.dpToPx(8), mArticleImageIv);
                } else {
                    ImageLoader.displayRounded("", ResourceUtils.dpToPx(8), mArticleImageIv);
                }

                //标题
                if (StringUtils.isEqual(clickListener.getCurrentId(), newsRecommend.contentId)) {
                    mArticleTitleTv.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
                } else {
                    mArticleTitleTv.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
                }
                mArticleTitleTv.setText(newsRecommend.title);
                // This model shows a play count instead of a comment count, hidden at zero or
                // less.
                if (newsRecommend.playCount <= 0) {
                    mArticleCountTv.setVisibility(GONE);
                } else {
                    mArticleCountTv.setVisibility(VISIBLE);
                    mArticleCountTv.setText(ResourceUtils.formatNumber(newsRecommend.playCount) + "次播放");
                }
                // Here duration is a number that DateFormatter turns into text. A value of 0, or
                // an empty formatted string, hides the label. Unlike RecommNews, contentType is
                // not checked.
                if (newsRecommend.duration != 0) {
                    String duration = DateFormatter.formatDuration(newsRecommend.duration);
                    if (!StringUtils.isEmpty(duration)) {
                        mPlayTimes.setVisibility(VISIBLE);
                        mPlayTimes.setText(duration);
                    } else {
                        mPlayTimes.setVisibility(GONE);
                    }
                } else {
                    mPlayTimes.setVisibility(GONE);
                }
                //头条号
                mMvMarkup.setUserMarkup(newsRecommend.user);
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes anything. For NewsRecommend data, setDataToView sets the title
        // colour again, so the order of the two calls decides the final title colour.
        if (theme == 1) {
            Resources resources = getResources();
            mArticleTitleTv.setTextColor(resources.getColor(R.color.news_color_A7A7A7));
            mArticleAuthorTv.setTextColor(resources.getColor(R.color.news_color_646464));
            mArticleCountTv.setTextColor(resources.getColor(R.color.news_color_646464));
        }
    }


    @Override
    public void onClick(View view) {
        // Drops taps that come before the first non-null bind or while the callback is null.
        if (clickListener == null || newsData == null) {
            return;
        }
        // The casts select the matching onNewsClick overload for each model type.
        if (newsData instanceof NewsRecommend) {
            NewsRecommend data = (NewsRecommend) newsData;
            clickListener.onNewsClick(context, data);
        } else if (newsData instanceof RecommNews) {
            RecommNews recommNews = (RecommNews) newsData;
            clickListener.onNewsClick(context, recommNews);
        }
    }

    @Override
    public View getView() {
        // Returns this, so the interface's view and the object that binds the data are the same
        // instance.
        return this;
    }
}
