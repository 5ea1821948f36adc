/*
 * Binds the home-page row that holds a horizontal list of car series. The nested adapter is
 * created once per holder and kept on it, so a recycled row only swaps in new data; tapping an
 * item opens that series' questions through LoginHelper.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortData;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortDetail;

import core.LoginHelper;

/**
 * 问答首页的车系行:横向的车系与其问题标签,点开车系的问答
 */
class CarBinder {

    static void bind(final Context context, FCommonRecyclerViewHolder holder, int position, final QaHomeTopSortData data) {
        RecyclerView recyclerView = holder.findView(R.id.interaction_qa_home_car_rv);
        // A null adapter marks a holder bound for the first time; later binds reuse its layout
        // manager and adapter.
        if (holder.commonAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.commonAdapter = new QaHomeCarAdapter(context, data.list);
            recyclerView.setAdapter(holder.commonAdapter);
        } else {
            holder.commonAdapter.setDataList(data.list);
        }
        // Set on every bind so clicks read the data of the current item, not that of the first
        // item bound to this holder.
        holder.commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                QaHomeTopSortDetail car = data.list.get(pos);
                // With a context that is not an Activity the tap does nothing.
                if (context instanceof Activity) {
                    LoginHelper.openSerialQuestion((Activity) context, car.serialId, car.serialName, "", "CarModel_Question");
                }
            }

            @Override
            public boolean onItemLongClick(View view, int pos) {
                return false;
            }
        });
    }
}
