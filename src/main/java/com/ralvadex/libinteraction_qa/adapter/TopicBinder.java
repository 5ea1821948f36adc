/*
 * Binds the home-page row of horizontal topic covers, keeping the nested adapter on the holder
 * across recycles; tapping a cover opens the topic detail page for that item's id.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.TopicDetailActivity;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortData;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortDetail;

/**
 * 问答首页的话题行:横向的话题封面,点开话题页
 */
class TopicBinder {

    static void bind(final Context context, FCommonRecyclerViewHolder holder, int position, final QaHomeTopSortData data) {
        RecyclerView recyclerView = holder.findView(R.id.interaction_qa_home_topic_rv);
        // A null adapter marks a first bind; after that only the data list is swapped.
        if (holder.commonAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.commonAdapter = new QaHomeTopicAdapter(context, data.list);
            recyclerView.setAdapter(holder.commonAdapter);
        } else {
            holder.commonAdapter.setDataList(data.list);
        }
        // Replaced on every bind so a click looks up the position in the current data, not in a
        // list from an earlier bind.
        holder.commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                QaHomeTopSortDetail topic = data.list.get(pos);
                // Started with any Context, unlike the series row, which needs an Activity.
                TopicDetailActivity.startWithTopicId(context, topic.id);
            }

            @Override
            public boolean onItemLongClick(View view, int pos) {
                return false;
            }
        });
    }
}
