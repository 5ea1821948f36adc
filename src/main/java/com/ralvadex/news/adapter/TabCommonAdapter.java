/*
 * Backs a mixed news feed of INewsData items held in the base class's items list. It keeps rows in
 * step with changes made elsewhere: likes, comments, follow states, car status, recommended users,
 * login prompts and playback progress. Like, comment and follow updates by position cast the item
 * to News and redraw just that row with a "refresh" payload. Updates keyed by user id or car
 * serial id patch the matching models and redraw the whole list. Progress setters change the model
 * only, and several methods near the end are plain aliases of the ones above them.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.AttentionUserModel;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsLoginModel;
import com.ralvadex.news.model.NewsRecommendCarModel;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.RecommendUserModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.widget.item.NewsViewHolder;

import java.util.List;

public class TabCommonAdapter extends BaseNewsAdapter<INewsData> {

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every attached holder must be a NewsViewHolder; the base attach work runs inside
        // applyFullSpan.
        applyFullSpan((NewsViewHolder) holder);
    }

    /**
     * 使当前item支持StaggeredGridLayout,占满一行
     */
    public void applyFullSpan(NewsViewHolder holder) {
        // Calling this method directly therefore also repeats the base attach handling.
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();

        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            int viewType = getItemViewType(position);
            // Only these view types are forced to span all columns. Other types keep whatever span
            // flag their layout params already carry.
            if (viewType == 1009
                    || viewType == 1007
                    || viewType == 1003) {
                lp.setFullSpan(true);
            }
        }

    }

    /**
     * 原模块点赞数量，点赞状态同步刷新
     */
    public void updateSupport(int supportStatus, int newsPosition, int supportCount) {
        if (CollectionUtils.isEmpty(items))
            return;
        // Out-of-range positions are ignored, and the item at newsPosition must be a News or the
        // cast fails.
        if (newsPosition >= 0 && newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            news.supportStatus = supportStatus;
            news.supportCount = supportCount;
            // RecyclerView hands the "refresh" payload to onBindViewHolder(holder, position,
            // payloads), so a payload-aware bind can update the row without a full rebind.
            notifyItemChanged(newsPosition, "refresh");
        }
    }

    public void toggleSupport(int type, int newsPosition) {
        if (CollectionUtils.isEmpty(items))
            return;
        if (newsPosition >= 0 && newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            // Type 1 adds a like and any other type removes one: a count of 10 becomes 11 with
            // status 1, or 9 with status 0.
            if (type == 1) {
                news.supportCount++;
                news.supportStatus = 1;
            } else {
                news.supportCount--;
                news.supportStatus = 0;
            }
            notifyItemChanged(newsPosition, "refresh");
        }
    }

    /**
     * 原模块状体同步刷新
     */
    public void updateCarStatus(int serialId, int status) {
        if (CollectionUtils.isEmpty(items))
            return;
        // Stops at the first car with this serial id in any recommended-car item, and only a match
        // triggers a refresh.
        for (INewsData iNewsData : items) {
            if (iNewsData instanceof NewsRecommendCarModel) {
                List<NewsCarModel> cars = ((NewsRecommendCarModel) iNewsData).carData;
                if (!CollectionUtils.isEmpty(cars)) {
                    for (NewsCarModel newsCar : cars) {
                        if (newsCar.getSerialId() == serialId) {
                            newsCar.status = status;
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新关注状态,关注用户状态
     */
    public void updateFollowType(int userId, int followType) {
        if (CollectionUtils.isEmpty(items))
            return;
        // Every News author and every recommended or followed-user entry with this uid is updated.
        // The list is redrawn even when nothing matched.
        for (INewsData newsData : items) {
            if (newsData instanceof News) {
                News news = (News) newsData;
                if (news.user != null && news.user.uid == userId) {
                    news.user.followType = followType;
                }
            }

            if (newsData instanceof RecommendUserModel) {
                RecommendUserModel model = (RecommendUserModel) newsData;
                List<RecommendUser> users = model.userList;
                if (!CollectionUtils.isEmpty(users)) {
                    for (RecommendUser user : users) {
                        if (user.uid == userId) {
                            user.followType = followType;
                        }
                    }
                }
            }

            if (newsData instanceof AttentionUserModel) {
                AttentionUserModel model = (AttentionUserModel) newsData;
                List<RecommendUser> users = model.userList;
                if (!CollectionUtils.isEmpty(users)) {
                    for (RecommendUser user : users) {
                        if (user.uid == userId) {
                            user.followType = followType;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 关注用户列表,需要替换数据
     */
    public void replaceRecommendUsers(RecommendUserModel model) {
        if (CollectionUtils.isEmpty(items))
            return;
        for (INewsData newsData : items) {
            if (newsData instanceof RecommendUserModel) {
                RecommendUserModel newsModel = (RecommendUserModel) newsData;
                boolean isShowLine = newsModel.isShowLine;
                // Only the first RecommendUserModel takes the new user list, which it shares by
                // reference; its isShowLine flag is kept.
                newsModel.userList = model.userList;
                newsModel.isShowLine = isShowLine;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 刷新关注状态,原模块（关注作者）刷新
     */
    public void updateFollowState(boolean toggle, int newsPosition, int type) {
        if (CollectionUtils.isEmpty(items))
            return;
        if (newsPosition >= 0 && newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            // Each call with toggle set flips followType between 0 and 5, and any non-zero value
            // becomes 0. Type 1 or 0 picks the toast; other types show none.
            if (toggle && news.user != null) {
                if (type == 1)
                    ToastUtils.showToast("关注成功");
                else if (type == 0)
                    ToastUtils.showToast("取消关注成功");

                news.user.followType = news.user.followType == 0 ? 5 : 0;
            }
            // The row is redrawn even when toggle is false or the news has no user.
            notifyItemChanged(newsPosition, "refresh");
        }
    }

    /**
     * 评论数刷新
     */
    public void updateCommentCount(int commentCount, int newsPosition) {
        if (CollectionUtils.isEmpty(items))
            return;
        if (newsPosition >= 0 && newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            news.commentCount = commentCount;
            notifyItemChanged(newsPosition, "refresh");
        }
    }

    public void applyUpdate(NewsEvent.UpdateAction action, int newsPosition) {
        if (CollectionUtils.isEmpty(items) || action == null)
            return;
        if (newsPosition >= 0 && newsPosition < items.size()) {
            News news = (News) items.get(newsPosition);
            // A value of -1 in either count means unchanged, and a new praise count always brings
            // its praise status along.
            if (action.mCommentCount != -1) {
                news.commentCount = action.mCommentCount;
            }
            if (action.mPraiseCount != -1) {
                news.supportCount = action.mPraiseCount;
                news.supportStatus = action.praiseStatus ? 1 : 0;
            }
            notifyItemChanged(newsPosition, "refresh");
        }
    }

    public void setProgressAt(int pos, float progress) {
        if (CollectionUtils.isEmpty(items) || pos < 0 || pos >= items.size()) {
            return;
        }
        // Stores the value on the model without notifying, so the row shows it only when it is
        // next bound.
        INewsData data = items.get(pos);
        if (data != null && data instanceof News) {
            ((News) data).mCurrentProgress = progress;
        }
    }

    public void setProgressById(String newsId, float progress) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Sets the progress on every News whose id equals newsId; TextUtils.equals also matches
        // two null ids.
        for (INewsData data : items) {
            if (data instanceof News) {
                News news = (News) data;
                if (TextUtils.equals(news.id, newsId)) {
                    news.mCurrentProgress = progress;
                }
            }
        }
    }

    public void setItemProgress(int pos, float progress) {
        if (CollectionUtils.isEmpty(items) || pos < 0 || pos >= items.size()) {
            return;
        }
        // Same effect as setProgressAt.
        INewsData data = items.get(pos);
        if (data instanceof News) {
            News news = (News) data;
            news.mCurrentProgress = progress;
        }
    }

    /**
     * 获取最后一条数据
     */
    public News getLastNews() {
        if (!CollectionUtils.isEmpty(items)) {
            // Returns null when the list is empty or its last item is not a News.
            INewsData data = items.get(items.size() - 1);
            if (data instanceof News)
                return (News) data;
            else
                return null;
        } else
            return null;
    }

    /**
     * 获取指定位置的新闻
     */
    public News getNews(int pos) {
        // Returns null for an empty list, a position out of range, or an item that is not a News.
        if (!CollectionUtils.isEmpty(items)) {
            if (pos >= 0 && pos < items.size()) {
                INewsData data = items.get(pos);
                if (data instanceof News)
                    return (News) data;
                else
                    return null;
            } else
                return null;
        } else
            return null;
    }

    /**
     * 移除一条新闻信息
     */
    public void removeAt(int pos) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // pos must lie within the list, or List.remove throws.
        items.remove(pos);
        notifyItemRemoved(pos);
        // Rebinds every row after the gap so position-dependent state follows the shift: with 10
        // items, removing index 3 leaves 9 and refreshes rows 3 to 8.
        notifyItemRangeChanged(pos, items.size() - pos);
    }


    /**
     * 移除登录引导
     */
    public void removeLoginModel(int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Removes the item only when it is a NewsLoginModel, so a stale position removes nothing
        // else.
        INewsData data = items.get(position);
        if (data instanceof NewsLoginModel) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    /**
     * 添加登录引导
     */
    public void addLoginModel(int position) {
        // position may range from 0 to the current size, and the insert redraws the whole list.
        NewsLoginModel model = new NewsLoginModel();
        items.add(position, model);
        notifyDataSetChanged();
    }

    /** Shows exactly this list. */
    public void setData(List<INewsData> data) {
        // The given list is copied into items rather than kept; null leaves the feed empty.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void updateData(List<INewsData> data) {
        setData(data);
    }

    /**
     * Replaces the whole feed, like setData and updateData do; appending is done by addData.
     */
    public void addItems(List<INewsData> data) {
        setData(data);
    }

    /** Adds these items below the list. */
    public void addData(List<INewsData> data) {
        appendItemsRange(data);
    }

    /**
     * Returns the live list, so changes made through it need a notify call to show.
     */
    public List<INewsData> getData() {
        return items;
    }

    public News getLastItem() {
        return getLastNews();
    }

    public News getItem(int position) {
        return getNews(position);
    }

    public void updateRecommendUser(RecommendUserModel model) {
        replaceRecommendUsers(model);
    }

    public void refreshOnLogin(int position) {
        removeLoginModel(position);
    }

    public void refreshOnLogout(int position) {
        addLoginModel(position);
    }

    public void updateAction(NewsEvent.UpdateAction action, int position) {
        applyUpdate(action, position);
    }

    public void updateFocusState(int userId, int followType) {
        updateFollowType(userId, followType);
    }

    public void updatePlayProgress(int position, int progress) {
        // The int progress is widened to float.
        setProgressAt(position, progress);
    }

    private int playingIndex = -1;

    /** The row whose video the list plays (-1 none). */
    public void setPlayingIndex(int position) {
        // Redraws the old row and the new one: moving from 2 to 5 refreshes rows 2 and 5, passing
        // the same index refreshes it once, and -1 only clears the old row. The value is stored
        // even when no such row exists.
        int old = playingIndex;
        playingIndex = position;
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position != old && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public int getPlayingIndex() {
        return playingIndex;
    }
}
