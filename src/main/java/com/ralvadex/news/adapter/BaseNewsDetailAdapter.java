/*
 * Holds the rows of a news detail page as INewDetailData and shows each one through an
 * INewsDetailView that NewsDetailViewFactory creates for the row's view type, with
 * ItemDetialViewDefault used when creation throws. A full bind applies the theme from setPageType,
 * then hands the row's data and the detail callback to NewDetailViewHolder. The other methods
 * either change one kind of row in place (praise, votes, comments, follow and subscription state,
 * star level) or reshape the list, and then notify RecyclerView. Many single-row updates pass a
 * payload such as "refresh" or 0, and the payload overload answers these by rebinding the data
 * without the theme.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.model.DynamicDetailModel;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.Program;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.model.itemmodel.VideoDetailDescribeBean;
import com.ralvadex.news.newstruct.NewDetailViewHolder;
import com.ralvadex.news.newstruct.NewsDetailViewFactory;
import com.ralvadex.news.widget.newsdetial.ItemDetialViewDefault;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseNewsDetailAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;

    /**
     * setDetails stores the caller's list itself, so later changes made here also change that
     * list.
     */
    protected List<INewDetailData> details = new ArrayList<>();
    private NewsDetailCallback detailListener = null;

    public BaseNewsDetailAdapter setDetailListener(NewsDetailCallback detailListener) {
        this.detailListener = detailListener;
        return this;
    }

    /**
     * applyTheme receives this on every full bind; payload binds do not apply it again.
     */
    private int pageType;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        INewsDetailView detailView;
        try {
            // If the factory throws, a default detail view is used so that creation still returns
            // a holder.
            detailView = NewsDetailViewFactory.create(viewType, parent.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            detailView = new ItemDetialViewDefault(parent.getContext());
        }
        return new NewDetailViewHolder<>(detailView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception from the lookup or the bind is caught, and the row keeps its earlier
        // content.
        try {
            INewDetailData detailData = details.get(position);
            if (holder != null && holder instanceof NewDetailViewHolder) {
                ((NewDetailViewHolder) holder).applyTheme(pageType);
                ((NewDetailViewHolder) holder).bindData(position, detailData, detailListener);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            NewDetailViewHolder<INewDetailData> viewHolder = (NewDetailViewHolder) holder;
            INewDetailData detailData = details.get(position);
            // An empty payload list goes through the full bind, theme included. A non-empty one
            // rebinds only the data.
            if (payloads.isEmpty()) {
                onBindViewHolder(viewHolder, position);
            } else {
                // commentIndex is set only here, when a payload bind lands on a comment at row 0,
                // so in every other case it stays at its default of 0.
                if (detailData instanceof CommentBean && position == 0) {
                    commentIndex = position;
                }
                ((NewDetailViewHolder) holder).bindData(position, detailData, detailListener);
            }
        } catch (Exception e) {

        }
    }

    private int commentIndex;

    public int getCommentIndex() {
        return commentIndex;
    }

    public void setDetails(List<INewDetailData> detailViews) {
        this.details = detailViews;
        notifyDataSetChanged();
    }

    public void resetDetails(List<INewDetailData> detailViews) {
        // The current list is cleared in place, which also empties a list given earlier to
        // setDetails. An empty input then replaces the field with that input itself, so details
        // can end up null.
        if (details == null) {
            details = new ArrayList<>();
        }
        details.clear();
        if (!CollectionUtils.isEmpty(detailViews)) {
            details.addAll(detailViews);
        } else {
            details = detailViews;
        }
        notifyDataSetChanged();
    }

    public void appendDetails(List<INewDetailData> detailViews) {
        // Does nothing while details is null, for example after resetDetails was given a null
        // list.
        if (details != null) {
            details.addAll(detailViews);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null row reports view type 0.
        if (CollectionUtils.isEmpty(details) || details.get(position) == null) {
            return 0;
        } else {
            return details.get(position).getViewType();
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(details) ? 0 : details.size();
    }

    public INewDetailData getDetail(int position) {
        // Returns null for a position outside the list. The follow updates below then change no
        // data, but they still notify that position.
        if (position >= 0 && details != null && position < details.size()) {
            return details.get(position);
        } else {
            return null;
        }
    }

    /**
     * 更新资讯点赞信息
     *
     * @param position 资讯位置标志
     * @param pariseModel 实体Bean
     */
    public void updatePraiseInfo(int position, PariseModel pariseModel) {
        if (position <0 || details == null || position >= details.size()) {
            return;
        }
        INewDetailData detailModel = details.get(position);
        if (detailModel instanceof PariseAndShareModel) {
            PariseAndShareModel dataModel = (PariseAndShareModel)detailModel;
            dataModel.mIsParise = pariseModel.voteUp;
            dataModel.mParise = pariseModel.ups;
        }
        // The row is notified with payload 0 even when it is not a praise row, so its data is
        // rebound without the theme.
        notifyItemChanged(position, 0);
    }

    public List<INewDetailData> getDetails() {
        return details;
    }

    /**
     * 更新动态点赞信息
     *
     * @param position 动态位置标志
     * @param pariseModel 点赞数据Bean
     */
    public void updateDynamicVote(int position, PariseModel pariseModel) {
        if (details == null || position >= details.size()) {
            return;
        }
        INewDetailData detailModel = details.get(position);
        // All four vote fields are copied from the model, so a vote up and a vote down are updated
        // together.
        if (detailModel instanceof NewsDynamicModel) {
            NewsDynamicModel newsDynamicModel = (NewsDynamicModel)detailModel;
            newsDynamicModel.voteUp = pariseModel.voteUp;
            newsDynamicModel.voteDown = pariseModel.voteDown;
            newsDynamicModel.ups = pariseModel.ups;
            newsDynamicModel.downs = pariseModel.downs;
        }
        notifyItemChanged(position, 0);
    }

    /**
     * 点赞某条评论
     *
     * @param position 评论的位置
     */
    public void likeComment(int position) {
        if (details == null || position >= details.size()) {
            return;
        }
        INewDetailData detailModel = details.get(position);
        // Marks the comment as agreed and raises its count by one, for example from 12 to 13, then
        // rebinds every row instead of only this one.
        if (detailModel instanceof CommentBean) {
            CommentBean commentBean = (CommentBean)detailModel;
            commentBean.isAgreed = true;
            commentBean.likeCount++;
        }
        notifyDataSetChanged();
    }

    public void refreshCommentAgreed(int position) {
        if (details == null || position >= details.size()) {
            return;
        }
        INewDetailData detailModel = details.get(position);
        // Unlike likeComment, this sets only the agreed flag and leaves the like count unchanged.
        if (detailModel instanceof CommentBean) {
            CommentBean commentBean = (CommentBean)detailModel;
            commentBean.isAgreed = true;
        }
        notifyItemChanged(position, "refresh");
    }

    public void removeDetailAt(int position) {
        if (details == null || position >= details.size()) {
            return;
        }
        // Every later row moves up by one position, so positions stored earlier, such as
        // commentIndex, point to different rows after this call.
        details.remove(position);
        notifyItemRemoved(position);
    }

    public int findLatestCommentTitleIndex() {
        if (CollectionUtils.isEmpty(details)) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < details.size(); i++) {
            // Matches the same title text that insertComment looks for and creates; the first
            // match wins.
            if (details.get(i) instanceof DetailCommentTitleModel && "最新评论".equals(((DetailCommentTitleModel) details.get(i)).title)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public void updateComment(CommentBean commentBean) {
        if (CollectionUtils.isEmpty(details) || commentBean == null || commentBean.commonCommentBean == null) {
            return;
        }
        CommonCommentBean bean = commentBean.commonCommentBean;
        // The target row comes from the position stored in the wrapped comment bean. The row at
        // that position is replaced as a whole, and a position at or past the end is ignored.
        int postion = bean.getPostion();
        if (postion < details.size()) {
            details.set(postion,commentBean);
            notifyItemChanged(postion);
        }
    }

    public void insertComment(CommentBean commentBean) {
        if (commentBean.commonCommentBean == null) {
            return;
        }
        try {
            if(details != null) {
                boolean hasIndex = false;
                int index = -1;
                DetailCommentTitleModel titleModel = null;
                for (int i = 0; i < details.size(); i++) {
                    if (details.get(i) instanceof DetailCommentTitleModel) {
                        titleModel = (DetailCommentTitleModel)details.get(i);
                        // Only a non-empty title with that text counts. The new comment goes
                        // straight after it: with the title at row 7, the comment is inserted at
                        // row 8, ahead of older comments.
                        if ("最新评论".equals(titleModel.title) && !titleModel.isEmpty) {
                            hasIndex = true;
                            index = i +1;
                            break;
                        }
                    }
                }
                if (hasIndex) {
                    details.add(index, commentBean);
                }else{
                    // With no such title, the final row is removed and a new title followed by the
                    // comment is appended. On an empty list the remove throws, the catch below
                    // prints it, and the list stays as it was.
                    int last = details.size();
                    details.remove(last - 1);

                    titleModel = new DetailCommentTitleModel();
                    titleModel.title = "最新评论";
                    details.add(titleModel);
                    details.add(commentBean);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyIfMediaInfoPresent() {
        if (details == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < details.size(); i++) {
            // The index found is used only as a flag: all rows are refreshed if any row is a
            // MediaInfo.
            if (details.get(i) instanceof MediaInfo) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            notifyDataSetChanged();
        }
    }

    /**
     * 更新关注类型
     *
     * @param followType 0取消订阅 1订阅
     */
    public void updateFollowState(int position, int followType, boolean isCache, boolean isFocusing) {
        // When isCache is false, the row is only rebound. Stored data changes only when isCache is
        // true and the row is a VideoDetailDescribeBean; any non-zero followType then counts as
        // followed.
        if (isCache) {
            INewDetailData sourceData = getDetail(position);
            if (sourceData instanceof VideoDetailDescribeBean) {
                VideoDetailDescribeBean data = (VideoDetailDescribeBean)sourceData;
                data.setFollowed(followType != 0);
                data.isFocusing = isFocusing;
                data.setFollowStatus(followType != 0 ? 3 : 0);
                if (data.userInfo != null) {
                    data.userInfo.followType = followType;
                }
            }
        }
        notifyItemChanged(position, "refresh");
    }

    public void updateMediaFollowState(int position,int followType){
        INewDetailData sourceData = getDetail(position);
        if (sourceData instanceof MediaInfo) {
            MediaInfo data = (MediaInfo) sourceData;
            // Any non-zero followType marks the media as followed; 0 marks it as not followed.
            data.followState = followType != 0;
        }
        notifyItemChanged(position, "refresh");
    }

    /**
     * 更新节目订阅状态
     * @param position 数据位置
     * @param programSubscribed 订阅状态 true已订阅  false未订阅
     */
    public void updateProgramSubscribed(int position, boolean programSubscribed) {
        // An in-range position is notified even when its row is not a Program. A position outside
        // the list, such as -1, falls back to the first Program row found, if there is one.
        if (!CollectionUtils.isEmpty(details) && position >= 0 && position < details.size()) {
            INewDetailData sourceData = details.get(position);
            if (sourceData instanceof Program) {
                Program program = (Program)sourceData;
                program.programSubscribed = programSubscribed;
            }
            notifyItemChanged(position,"refresh");
        } else if (!CollectionUtils.isEmpty(details)) {
            int length = details.size();
            for (int i = 0; i < length; i++) {
                INewDetailData sourceData = details.get(i);
                if (sourceData instanceof Program) {
                    Program programBean = (Program)sourceData;
                    programBean.programSubscribed = programSubscribed;
                    notifyItemChanged(i,"refresh");
                    break;
                }
            }
        }
    }

    /**
     * 更新ProgramBean订阅状态
     * @param position 数据所在位置
     * @param programSubscribed 订阅状态 true已订阅 false未订阅
     */
    public void updateProgramBeanSubscribed(int position, boolean programSubscribed) {
        // Uses the same in-range and fallback rules as updateProgramSubscribed, but applies them
        // to ProgramBean rows.
        if (!CollectionUtils.isEmpty(details) && position >= 0 && position < details.size()) {
            INewDetailData sourceData = details.get(position);
            if (sourceData instanceof ProgramBean) {
                ProgramBean programBean = (ProgramBean)sourceData;
                programBean.programSubscribed = programSubscribed;
            }
            notifyItemChanged(position,"refresh");
        } else if (!CollectionUtils.isEmpty(details)) {
            int length = details.size();
            for (int i = 0; i < length; i++) {
                INewDetailData sourceData = details.get(i);
                if (sourceData instanceof ProgramBean) {
                    ProgramBean programBean = (ProgramBean)sourceData;
                    programBean.programSubscribed = programSubscribed;
                    notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }
    }

    public void updateDynamicFollowType(int position, int followType) {
        INewDetailData detailData = getDetail(position);
        // The change is written into the model's statsData, and the row is notified whether or not
        // its type matched.
        if (detailData instanceof DynamicDetailModel) {
            DynamicDetailModel model = (DynamicDetailModel)detailData;
            model.statsData.followType = followType;
        }
        notifyItemChanged(position, "refresh");
    }

    /** The row of the last comment, or -1 without comments. */
    public int getLastCommentPosition() {
        if (details == null) {
            return -1;
        }
        // Scans backwards, so the first comment found is the last one in the list.
        for (int i = details.size() - 1; i >= 0; i--) {
            if (details.get(i) instanceof CommentBean) {
                return i;
            }
        }
        return -1;
    }

    /** Rebinds a row whose item changed (e.g. its author was followed). */
    public void refreshItemState(int position) {
        notifyItemChanged(position, "refresh");
    }

    /** Rebinds a row in full, dropping a state the row showed before its action failed. */
    public void resetItemState(int position) {
        notifyItemChanged(position);
    }

    public List<INewDetailData> getAllDetails() {
        return details;
    }

    public void replaceRecommendations(List<NewsRecommend> newsRecommendations) {
        if (CollectionUtils.isEmpty(details) || CollectionUtils.isEmpty(newsRecommendations)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < details.size(); i++) {
            // Only the first row with view type 18 is replaced, by all the given recommendations
            // in their given order. Without such a row, nothing changes.
            if (details.get(i).getViewType() == 18) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        details.remove(index);
        details.addAll(index, newsRecommendations);
        notifyDataSetChanged();
    }

    public void updateStarLevel(int position, StarLevelFooterBean newsStarLevelData) {
        if(position < 0 || details == null || position >= details.size()) {
            return;
        }
        INewDetailData commentData = details.get(position);
        // Only a star-level row is updated and notified; any other row is left as it is and is not
        // rebound.
        if(commentData instanceof NewsStarLevelModel) {
            ((NewsStarLevelModel) commentData).starlevel = newsStarLevelData;
            notifyItemChanged(position,0);
        }
    }
}
