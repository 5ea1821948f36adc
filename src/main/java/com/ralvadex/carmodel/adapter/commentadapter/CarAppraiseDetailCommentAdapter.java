/*
 * Extends the comment list adapter with one more row type. After the base registrations,
 * ConditionBeen items are bound by a CarAppraiseDetailAdapter2, and that same instance is also
 * exposed through the public conditionAdapter field.
 */
package com.ralvadex.carmodel.adapter.commentadapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.multi_type_adapter.CarAppraiseDetailAdapter2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;

public class CarAppraiseDetailCommentAdapter extends CommentAdapter {
    public CarAppraiseDetailAdapter2 conditionAdapter;

    public CarAppraiseDetailCommentAdapter(Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, onItemChildClickListener);
        this.conditionAdapter = new CarAppraiseDetailAdapter2(context);
        register(ConditionBeen.class, this.conditionAdapter);
    }
}
