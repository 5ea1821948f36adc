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
 * Shows four BaseInfoBeen entries as two SimpleCardItemView rows of two.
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
        // A non-empty list needs at least four entries, since indices 0 to 3 are read. Shorter
        // lists throw IndexOutOfBoundsException, and entries past the fourth are not shown.
        if (!CollectionUtils.isEmpty(mBaseInfo)) {
            SimpleCardItemView view1 = new SimpleCardItemView(mContext, mBaseInfo.get(0), mBaseInfo.get(1));
            SimpleCardItemView view2 = new SimpleCardItemView(mContext, mBaseInfo.get(2), mBaseInfo.get(3));
            LinearLayout llCard = (LinearLayout) holder.getView(R.id.ll_card);
            // Clears children added by an earlier bind of this recycled holder before adding the
            // two rows.
            llCard.removeAllViews();
            llCard.addView(view1);
            llCard.addView(view2);
        }

    }
}
