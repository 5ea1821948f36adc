/*
 * Binds a recommended used-car row. It hands the car bean to a custom item view and, on a tap
 * inside an Activity, opens the car's detail link. It then reports a click event carrying the item
 * position and car id.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TaoCheUsedCarListCopyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeTuiJianUsedCarItemBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.taoche.TaoCheCarItemViewCopy;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LinkOpener;

class TuiJianUsedCarItemAdapter extends BaseLayoutBinder<MultiTypeSummarizeTuiJianUsedCarItemBean, BaseWrapperMultiTypeViewHolder> {

    public TuiJianUsedCarItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_adapter_tuijian_used_car_item;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeTuiJianUsedCarItemBean data) {
        TaoCheUsedCarListCopyBean commendUsedCarBean = data.getCommendUsedCarBean();
        TaoCheCarItemViewCopy mTaocheItem = (TaoCheCarItemViewCopy) holder.findView(R.id.carmodel_taoche_usedcar);
        // The lambda ignores the view and bean it receives and uses the commendUsedCarBean
        // captured at bind time. The detail link and the reported id therefore always match the
        // bean passed to setData below.
        mTaocheItem.setOnItemClickListener((view, bean) -> {
            // Both the link and the event run only when the context is an Activity. Any other
            // context makes the tap do nothing.
            if (getContext() instanceof Activity) {
                LinkOpener.openLink((Activity) getContext(), commendUsedCarBean.detailSchema);
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setProductId("car_model")
                        .setPosition("" + data.getCPos())
                        .setRefType("second")
                        .setRefId(commendUsedCarBean.ucarID)
                        .build()
                        .reportEvent();
            }
        });
        // The listener is set before the data, so the item view already has its click handler when
        // it renders this bean.
        mTaocheItem.setData(commendUsedCarBean);
    }

}
