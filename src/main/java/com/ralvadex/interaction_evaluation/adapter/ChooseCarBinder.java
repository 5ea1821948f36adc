package com.ralvadex.interaction_evaluation.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

/**
 * The car filter row of the reviews list ("全部车款" or the chosen car); tapping it opens the car
 * filter. Hidden (isShow false) while a tag other than the first two is chosen.
 */
final class ChooseCarBinder {

    private ChooseCarBinder() {
    }

    static void bind(CommonRecyclerViewHolder holder, ChooseCarBean bean,
                     final EvaluationListAdapter.OnEvaluationActionListener listener) {
        View content = holder.findView(R.id.interaction_evaluation_choose_car_ll);
        if (content != null) {
            content.setVisibility(bean.isShow ? View.VISIBLE : View.GONE);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                }
            });
        }
        holder.setText(R.id.interaction_evaluation_tv_choose_car, TextUtils.isEmpty(bean.carName) ? "全部车款" : bean.carName);
    }
}
