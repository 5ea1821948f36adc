/*
 * Renders list items of state type 3 as a horizontal RecyclerView of video covers. The covers come
 * from a SimpleParamVideoItem adapter built from the bound item.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SimpleParamVideoItem;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoListBeen;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

/**
 * State type 3 of the simple parameters: a group's videos as a horizontal row of covers.
 */
public class ParamImageDelegate implements ItemDelegate<IBaseBean> {
    /**
     * Used both for the layout manager and for the adapter that each bind creates.
     */
    private final Context context;

    public ParamImageDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_video_list;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 3;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean item, int position) {
        // An item that is not an ItemVideoListBeen, or whose itemVideo is null, returns before
        // touching the view. A reused holder therefore keeps the list it showed before.
        if (!(item instanceof ItemVideoListBeen) || ((ItemVideoListBeen) item).itemVideo == null) {
            return;
        }
        RecyclerView videoList = holder.getView(R.id.rv_simple_param_video);
        // A new layout manager and adapter are made on every bind. The false argument turns off
        // reverse layout, so the first video comes first in the row.
        videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        videoList.setAdapter(new SimpleParamVideoItem((ItemVideoListBeen) item, context));
    }
}
