/*
 * Binds each past feedback to its text and a new-reply hint. The hint is set to an empty string
 * when there is no new reply, so a recycled row never keeps a stale hint.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

public class FeedBackHistoryAdapter extends SuperAdapter<FeedBackHistory> {

    public FeedBackHistoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, FeedBackHistory item) {
        ((TextView) holder.getView(R.id.tv_feedback_faq)).setText(item.getContent());
        ((TextView) holder.getView(R.id.tv_tips)).setText(item.isHaveNewReply() ? "有新回复" : "");
    }
}
