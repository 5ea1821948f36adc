/*
 * Fills the empty or failed row of the reviews list and reports button taps to the list's action
 * listener.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.EmptyEvaluationBean;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

/**
 * The empty or failed row of the reviews list: its text, and a retry button when the list failed
 * (state 1).
 */
final class EmptyEvaluationBinder {

    private EmptyEvaluationBinder() {
    }

    static void bind(CommonRecyclerViewHolder holder, final EmptyEvaluationBean bean,
                     final EvaluationListAdapter.OnEvaluationActionListener listener) {
        holder.setText(R.id.interaction_evaluation_tv_empty, bean.content == null ? "" : bean.content);
        TextView button = holder.findView(R.id.interaction_evaluation_tv_empty_button);
        if (button != null) {
            // Visibility follows isShowButton alone, whatever the state.
            button.setVisibility(bean.isShowButton ? View.VISIBLE : View.GONE);
            // A null buttonTips falls back to 点击重试.
            button.setText(bean.buttonTips == null ? "点击重试" : bean.buttonTips);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes 1 when the list failed (state 1) and 0 for any other state; a
                        // null listener ignores the tap.
                        listener.onItemClick(bean.state == 1 ? 1 : 0);
                    }
                }
            });
        }
    }
}
