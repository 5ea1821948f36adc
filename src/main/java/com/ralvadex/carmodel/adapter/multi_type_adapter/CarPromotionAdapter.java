/*
 * Binds one promotion news entry into a list row, with its title and a subtitle built from the
 * start time and the remaining days. A tap reports a click event and then opens the promotion
 * detail screen for that news id. The page source given at construction goes out as the ref id of
 * each click event, so each screen that uses this binder tags its clicks separately.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarDealerDetailResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity;
import com.ralvadex.data.Eventor;

public class CarPromotionAdapter extends BaseLayoutBinder<MultiTypePromotionItemBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Names the hosting screen; it is sent unchanged as the ref id of every click report.
     */
    private String pageSource;

    public CarPromotionAdapter(Context context, String pageSource) {
        super(context);
        this.pageSource = pageSource;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_promotion;
    }

    @Override
    protected void bindItem(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypePromotionItemBean bean) {
        final CarDealerDetailResponseBean.NewsBean newsBean = bean.getBean();
        ((TextView)holder.getView(R.id.carmodel_title)).setText(StrUtils.orEmpty(newsBean.getNewsTitle()));
        ((TextView)holder.getView(R.id.carmodel_subtitle)).setText(StrUtils.orEmpty(newsBean.getStartTime())+" 剩余"+newsBean.getRemainDay()+"天");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The click is reported before navigating, in the same handler. The position is
                 // made one-based, so the first row sends "1", and a holder whose adapter position
                 // is -1 (no longer bound) sends "0".
                 new EventorUtils2.EventorBuilder()
                         .setEventType(Eventor.Type.CLICK)
                         .setRegion("jingxiaoshang")
                         .setProductId("car_model")
                         .setPosition((holder.getAdapterPosition()+1)+"")
                         .setRefType("promote_news")
                         .setRefId(pageSource)
                         .setFromId(newsBean.getNewsId()+"")
                         .build().reportEvent();
                 // The news id is turned into a string the same way as the from id in the report,
                 // so the event and the opened screen refer to the same id.
                 getContext().startActivity(CarPromotionDetailActivity.createIntent(getContext(),newsBean.getNewsId()+""));
            }
        });
    }
}
