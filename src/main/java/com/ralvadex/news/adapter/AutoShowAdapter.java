/*
 * Adds in-place updates to a news list adapter, adjusting like counts and the follow state of an
 * author, then refreshing the whole list. Both methods cast the entry at the given position to
 * News.
 */
package com.ralvadex.news.adapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NewsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * AUTO SHOW适配器
 */
public class AutoShowAdapter extends BaseNewsAdapter<INewsData> {

    /**
     * 更新点赞相关数据
     *
     * @param supportAction 点赞状态
     * @param position      更新的adapter位置
     */
    public void updateSupport(int supportAction, int position) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        if (position >= items.size()) {
            return;
        }

        // Only positions past the end are rejected above; the entry must be a News or the cast
        // fails.
        News news = (News) items.get(position);

        // Action 1 counts as a like and any other value as an unlike: for example, a count of 10
        // with action 1 becomes 11 with status 1, and with action 0 it becomes 9 with status 0.
        if (supportAction == 1) {
            news.supportCount++;
            news.supportStatus = 1;
        } else {
            news.supportCount--;
            news.supportStatus = 0;
        }

        notifyDataSetChanged();
    }

    /**
     * 更新关注内容按钮状态
     *
     * @param isSuccess 操作是否成功
     * @param position  操作的adapter位置
     */
    public void updateFollowState(boolean isSuccess, int position,int followType) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        if (position >= items.size()) {
            return;
        }

        News news = (News) items.get(position);

        if (isSuccess && news.user != null) {

            if(followType== 1){
                ToastUtils.showToast("关注成功");
            }else if(followType == 0){
                ToastUtils.showToast("取消关注成功");
            }

            // The stored followType toggles: 0 becomes 5, and any other value becomes 0.
            news.user.followType =  news.user.followType == 0 ?5:0;


        }
        notifyDataSetChanged();


        // The focus-change event is posted whenever the author has a positive uid, whether or not
        // isSuccess was true, and carries the requested followType.
        if(news.user!=null
                &&news.user.uid>0){
            EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(followType,news.user.uid));
        }
    }

}
