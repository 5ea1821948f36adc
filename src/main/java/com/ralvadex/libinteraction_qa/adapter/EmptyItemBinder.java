/*
 * Fills the placeholder row's text with the model's content, or with a fixed fallback text when
 * content is null or empty.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeEmptyModel;

/**
 * 问答首页没有内容时的一行
 */
class EmptyItemBinder {

    static void bind(Context context, CommonRecyclerViewHolder holder, int position, QaHomeEmptyModel model) {
        holder.setText(R.id.tv_empty, TextUtils.isEmpty(model.content) ? "暂无数据" : model.content);
    }
}
