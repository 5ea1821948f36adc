/*
 * Returns a new view for each row type of the news detail lists by switching on the
 * INewsDetailView view-type constants. Nothing is cached, so each call creates a fresh instance.
 * Any type without a case, including new constants, falls back to a default item view, so the
 * result is never null.
 */
package com.ralvadex.news.newstruct;

import android.content.Context;

import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.newsdetial.CommentEmptyView;
import com.ralvadex.news.widget.newsdetial.DetailCommentDividerView;
import com.ralvadex.news.widget.newsdetial.DetailCommentTitleView;
import com.ralvadex.news.widget.newsdetial.DetailEmptyView;
import com.ralvadex.news.widget.newsdetial.DetailInquiryView;
import com.ralvadex.news.widget.newsdetial.DetailTopicView;
import com.ralvadex.news.widget.newsdetial.DetialChatView;
import com.ralvadex.news.widget.newsdetial.DetialImageAdView;
import com.ralvadex.news.widget.newsdetial.DetialInstructView;
import com.ralvadex.news.widget.newsdetial.DetialmageTextAdView;
import com.ralvadex.news.widget.newsdetial.DynamicDetailHeadView;
import com.ralvadex.news.widget.newsdetial.EvaluationView;
import com.ralvadex.news.widget.newsdetial.HisVideoItemView;
import com.ralvadex.news.widget.newsdetial.ItemDetialViewDefault;
import com.ralvadex.news.widget.newsdetial.LFrame;
import com.ralvadex.news.widget.newsdetial.NewsCommentView;
import com.ralvadex.news.widget.newsdetial.NewsDetailProgram;
import com.ralvadex.news.widget.newsdetial.OtherPointVideoView;
import com.ralvadex.news.widget.newsdetial.PraiseAndShareView;
import com.ralvadex.news.widget.newsdetial.ProgramItemView;
import com.ralvadex.news.widget.newsdetial.ReleantNewsFoldView;
import com.ralvadex.news.widget.newsdetial.RelevanRecommCarView;
import com.ralvadex.news.widget.newsdetial.RelevantCarFoldView;
import com.ralvadex.news.widget.newsdetial.RelevantCarView;
import com.ralvadex.news.widget.newsdetial.RelevantMoreCarView;
import com.ralvadex.news.widget.newsdetial.RelevantRecommView;
import com.ralvadex.news.widget.newsdetial.RelevantRecommendBar;
import com.ralvadex.news.widget.newsdetial.RelevantRecommendView;
import com.ralvadex.news.widget.newsdetial.VendorInfoView;
import com.ralvadex.news.widget.newsdetial.VideoDetialMessageView;
import com.ralvadex.news.widget.video.CollapseArticleView;
import com.ralvadex.news.widget.video.VideoDetailTitleView;

/** The view of each row type of the detail lists (INewsDetailView.VIEW_TYPE_*). */
public final class NewsDetailViewFactory {

    /**
     * Only the static create method is used; the class has no instances.
     */
    private NewsDetailViewFactory() {
    }

    /**
     * The caller passes the list's view type; the context is handed straight to the chosen view's
     * constructor.
     */
    public static INewsDetailView create(int viewType, Context context) {
        // Each case returns at once, so the order of the cases does not matter, and no two cases
        // here share a view class.
        switch (viewType) {
            // The article body row; its content comes from the blocks that DetailContentParser
            // produces.
            case INewsDetailView.VIEW_TYPE_NEWS_DETAIL_CONTENT:
                return new LFrame(context);
            case INewsDetailView.VIEW_TYPE_DYNAMIC_INFO:
                return new PraiseAndShareView(context);
            case INewsDetailView.VIEW_TYPE_RELEVANT_CAR:
                return new RelevantCarView(context);
            case INewsDetailView.VIEW_TYPE_RECOMMEND_NEWS:
                return new RelevantRecommendView(context);
            // The comment rows (list, empty state, title and divider) each have their own view
            // class, so any one of them can change without touching the others.
            case INewsDetailView.VIEW_TYPE_COMMENT:
                return new NewsCommentView(context);
            case INewsDetailView.VIEW_TYPE_VIDEO_DETAIL_DESCRIBE:
                return new VideoDetailTitleView(context);
            case INewsDetailView.VIEW_TYPE_OTHER_POINT_VIDEO:
                return new OtherPointVideoView(context);
            case INewsDetailView.VIEW_TYPE_READ_ALL_ARTICLE:
                return new CollapseArticleView(context);
            case INewsDetailView.VIEW_TYPE_COMMENGT_EMPTY:
                return new CommentEmptyView(context);
            case INewsDetailView.VIEW_TYPE_DYNAMICN_HEAD:
                return new DynamicDetailHeadView(context);
            case INewsDetailView.VIEW_TYPE_RELEVANT_CAR_FOLD:
                return new RelevantCarFoldView(context);
            case INewsDetailView.VIEW_TYPE_COMMENT_TITLE:
                return new DetailCommentTitleView(context);
            case INewsDetailView.VIEW_TYPE_COMMENT_DIVIDER:
                return new DetailCommentDividerView(context);
            case INewsDetailView.VIEW_TYPE_RECOMM_NEWS:
                return new RelevantRecommView(context);
            case INewsDetailView.VIEW_TYPE_HIS_VIDEO:
                return new HisVideoItemView(context);
            case INewsDetailView.VIEW_TYPE_RELEVANT_NEW_FOLD:
                return new ReleantNewsFoldView(context);
            case INewsDetailView.VIEW_TYPE_RELEVANT_RECOMMEND_BAR:
                return new RelevantRecommendBar(context);
            case INewsDetailView.VIEW_TYPE_CHAT:
                return new DetialChatView(context);
            case INewsDetailView.VIEW_TYPE_MESSAGE:
                return new VideoDetialMessageView(context);
            case INewsDetailView.VIEW_TYPE_PROGRAM:
                return new NewsDetailProgram(context);
            case INewsDetailView.VIEW_TYPE_VIDEO_PROGRAM:
                return new ProgramItemView(context);
            case INewsDetailView.VIEW_TYPE_SALE:
                return new VendorInfoView(context);
            case INewsDetailView.VIEW_TYPE_RELEVANTCAR_MORE:
                return new RelevantMoreCarView(context);
            case INewsDetailView.VIEW_TYPE_INQUIRY_PRICE:
                return new DetailInquiryView(context);
            case INewsDetailView.VIEW_TYPE_RECOMM_CAR:
                return new RelevanRecommCarView(context);
            case INewsDetailView.VIEW_TYPE_EMPTY_VIEW:
                return new DetailEmptyView(context);
            case INewsDetailView.VIEW_TYPE_VIDEO_INSTRUCT:
                return new DetialInstructView(context);
            case INewsDetailView.VIEW_TYPE_TOPIC:
                return new DetailTopicView(context);
            case INewsDetailView.VIEW_TYPE_EVALUATION:
                return new EvaluationView(context);
            case INewsDetailView.VIEW_TYPE_AD_IMAGE:
                return new DetialImageAdView(context);
            case INewsDetailView.VIEW_TYPE_AD_IMAGE_TEXT:
                return new DetialmageTextAdView(context);
            // Unmapped or unknown types get this view instead of failing, so a missing case shows
            // up as a default row rather than a crash.
            default:
                return new ItemDetialViewDefault(context);
        }
    }
}
