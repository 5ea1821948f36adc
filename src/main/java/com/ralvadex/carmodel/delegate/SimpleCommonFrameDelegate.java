/*
 * Declares a list delegate for state type 9 items, the same type that CommonListDelegate accepts,
 * backed by a FrameLayout layout. bindView accepts only BaseInfoListBeen beans, looks up the
 * ll_content container and reads the baseInfo list, but places no views into the container.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

public class SimpleCommonFrameDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public SimpleCommonFrameDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_common_list_view_framelayout;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        // Accepts state type 9, so whether this delegate or CommonListDelegate draws such an item
        // depends on which one the list registers.
        return item.getStateType() == 9;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean bean, int position) {
        if (bean == null || !(bean instanceof BaseInfoListBeen)) {
            return;
        }
        // The ll_content view in this layout must be a FrameLayout; any other view class makes
        // this cast throw.
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.ll_content);
        BaseInfoListBeen been = (BaseInfoListBeen) bean;
        List<BaseInfoBeen> mBaseInfo = been.baseInfo;
        if (!CollectionUtils.isEmpty(mBaseInfo)) {

        }
    }
}
