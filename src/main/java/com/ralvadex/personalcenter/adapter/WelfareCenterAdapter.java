package com.ralvadex.personalcenter.adapter;

import android.content.Context;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.adapter.viewholder.TaskHolder;
import com.ralvadex.personalcenter.model.WelfareCenter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

import java.util.List;

/**
 * Description:福利中心
 */

public class WelfareCenterAdapter extends SuperAdapter<WelfareCenter> {
    /**
     * One TaskHolder, created on the first bind, is shared by every row.
     */
    private TaskHolder taskHolder;

    public WelfareCenterAdapter(Context context, List<WelfareCenter> datas) {
        super(context, datas, R.layout.personcenter_adapter_coin_task);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WelfareCenter item) {
        // The one row shown while there is no data has nothing to bind.
        if (item == null) {
            return;
        }
        if (taskHolder == null) {
            taskHolder = new TaskHolder(getContext(), this);
        }
        taskHolder.bind(holder, item, layoutPosition);
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isEmpty(getData())) {
            // Null or empty data still reports one row.
            return 1;
        }
        return super.getCount();
    }

    /**
     * 刷新数据
     */
    @Override
    public void setData(List<WelfareCenter> data) {
        mDatas.clear();
        mDatas.addAll(data);
        // Data must be non-null. The whole list is reported as changed, as rows may have been
        // added or removed.
        notifyDataSetChanged();
    }
}
