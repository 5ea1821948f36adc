/*
 * Lays out the base-info entries of a state type 9 item as CircleParamLayout rows inside
 * ll_content, with four entries to a row. bindView empties the container, works out the row count
 * from the list size, gives each full row exactly four entries and passes the remainder to a last
 * row built from a list. Only one to three rows are handled, so a list of more than twelve entries
 * adds no rows at all.
 */
package com.ralvadex.carmodel.delegate;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoListBeen;
import com.ralvadex.carmodel.widget.CircleParamLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

public class CommonListDelegate implements ItemDelegate<IBaseBean> {
    private Context mContext;

    public CommonListDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_simple_common_list_view;
    }

    @Override
    public boolean accepts(IBaseBean item, int position) {
        return item.getStateType() == 9;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean bean, int position) {
        if (bean == null || !(bean instanceof BaseInfoListBeen)) {
            return;
        }
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        // Cleared before the empty check, so an item with no entries leaves the container empty
        // instead of showing a recycled item's rows.
        llContent.removeAllViews();
        BaseInfoListBeen infoListBeen = (BaseInfoListBeen) bean;
        List<BaseInfoBeen> mBaseInfo = infoListBeen.baseInfo;
        if (!CollectionUtils.isEmpty(mBaseInfo)) {
            // Dividing by 4.0 keeps the fraction so that ceil can round up. For 9 entries, 9 / 4.0
            // = 2.25, which gives 3 rows: entries 0-3, then 4-7, then a list holding entry 8
            // alone. Integer division would give 2 and drop entry 8.
            int itemNum = (int) Math.ceil(mBaseInfo.size() / 4.0);//取整，点大于0加一
            YLog.debug("df:itemNum:" + itemNum);
            if (1 == itemNum) {
                CircleParamLayout view1 = new CircleParamLayout(mContext, mBaseInfo);
                llContent.addView(view1);
            }
            // Two rows means 5 to 8 entries, so indexes 0-3 always exist; the second row receives
            // the remaining 1 to 4 entries.
            if (2 == itemNum) {
                CircleParamLayout view1 = new CircleParamLayout(mContext, mBaseInfo.get(0), mBaseInfo.get(1), mBaseInfo.get(2), mBaseInfo.get(3));
                llContent.addView(view1);
                List<BaseInfoBeen> mBaseInfo2 = new ArrayList<>();
                for (int i = 4; i < mBaseInfo.size(); i++) {
                    mBaseInfo2.add(mBaseInfo.get(i));
                }
                view1 = new CircleParamLayout(mContext, mBaseInfo2);
                llContent.addView(view1);
            }

            // Three rows means 9 to 12 entries, so indexes 0-7 exist for the two fixed rows and
            // the last row takes 1 to 4 entries.
            if (3 == itemNum) {
                CircleParamLayout view1 = new CircleParamLayout(mContext, mBaseInfo.get(0), mBaseInfo.get(1), mBaseInfo.get(2), mBaseInfo.get(3));
                llContent.addView(view1);
                view1 = new CircleParamLayout(mContext, mBaseInfo.get(4), mBaseInfo.get(5), mBaseInfo.get(6), mBaseInfo.get(7));
                llContent.addView(view1);
                List<BaseInfoBeen> mBaseInfo2 = new ArrayList<>();
                for (int i = 8; i < mBaseInfo.size(); i++) {
                    mBaseInfo2.add(mBaseInfo.get(i));
                }
                view1 = new CircleParamLayout(mContext, mBaseInfo2);
                llContent.addView(view1);
            }

        }
    }
}
