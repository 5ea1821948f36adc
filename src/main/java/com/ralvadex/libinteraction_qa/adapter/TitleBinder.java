/*
 * Binds a section title row and wires its more link to the page's listener.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeTitleModel;

/**
 * 问答首页的分区标题;有"更多"时点它告诉页面(标题 id 与位置)
 */
class TitleBinder {

    static void bind(Context context, final QaHomeAdapter.TitleActionListener listener, CommonRecyclerViewHolder holder,
                     final int position, final QaHomeTitleModel model) {
        holder.setText(R.id.interaction_qa_home_title_tv, model.title);
        TextView moreTv = holder.findView(R.id.interaction_qa_home_more_tv);
        // Set on each bind so a recycled row does not keep an earlier item's more link.
        moreTv.setVisibility(model.isShowMore ? View.VISIBLE : View.GONE);
        // The click keeps the position and model from bind time; with a null listener the tap does
        // nothing.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleAction(model, model.titleId, position);
                }
            }
        });
    }
}
