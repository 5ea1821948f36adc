package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.carmodel.widget.SimpleCardItemView;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.List;

/**
 * Shows up to four BaseInfoBeen entries as SimpleCardItemView rows of two.
 */
public class SimpleParamCardDelegate implements ItemDelegate<IBaseBean> {

    private Context mContext;

    public SimpleParamCardDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_param_card_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 1;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean bean, int position) {
        if (bean == null || !(bean instanceof BaseInfoListBeen)) {
            return;
        }
        BaseInfoListBeen been = (BaseInfoListBeen) bean;
        List<BaseInfoBeen> mBaseInfo = been.baseInfo;
        // Up to the first four entries are shown: a missing entry leaves its place empty, and the
        // second row is added only when there is a third entry. Entries past the fourth are not
        // shown.
        if (!CollectionUtils.isEmpty(mBaseInfo)) {
            int size = mBaseInfo.size();
            SimpleCardItemView view1 = new SimpleCardItemView(mContext, mBaseInfo.get(0), size > 1 ? mBaseInfo.get(1) : null);
            LinearLayout llCard = (LinearLayout) holder.getView(R.id.ll_card);
            // Clears children added by an earlier bind of this recycled holder before adding the
            // rows.
            llCard.removeAllViews();
            llCard.addView(view1);
            if (size > 2) {
                llCard.addView(new SimpleCardItemView(mContext, mBaseInfo.get(2), size > 3 ? mBaseInfo.get(3) : null));
            }
        }

    }
}
