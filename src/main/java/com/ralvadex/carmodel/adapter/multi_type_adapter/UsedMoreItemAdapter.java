/*
 * Binds a "see more cars" footer. It shows the bean's title and, on a tap inside an Activity,
 * opens the bean's url. It then reports a click whose title depends on whether the list is
 * certified used cars.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeUsedMoreBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.LinkOpener;

class UsedMoreItemAdapter extends BaseLayoutBinder<MultiTypeSummarizeUsedMoreBean, BaseWrapperMultiTypeViewHolder> {

    public UsedMoreItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_summarize_evaluate_look_up_view;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeUsedMoreBean data) {
        ((TextView) holder.findView(R.id.tv_loadmore)).setText(StrUtils.orEmpty(data.getTitle()));
        ((TextView) holder.findView(R.id.tv_loadmore)).setOnClickListener((view) -> {
            // The link and event both depend on the context being an Activity. With any other
            // context the tap is ignored.
            if (getContext() instanceof Activity) {
                LinkOpener.openLink((Activity) getContext(), data.getUrl());
                // The two events differ only in their title: "gengduocheyuan" for certified cars
                // and "tuijiangengduocheyuan" otherwise. Unlike the item rows, neither sets a
                // position.
                if (data.getIsRenZhengUsedCar()) {
                    new EventorUtils2.EventorBuilder()
                            .setEventType(Eventor.Type.CLICK)
                            .setTitle("gengduocheyuan")
                            .setProductId("car_model")
                            .setRefId(data.getSerialId())
                            .build()
                            .reportEvent();
                } else {
                    new EventorUtils2.EventorBuilder()
                            .setEventType(Eventor.Type.CLICK)
                            .setTitle("tuijiangengduocheyuan")
                            .setProductId("car_model")
                            .setRefId(data.getSerialId())
                            .build()
                            .reportEvent();
                }
            }


        });
    }

}
