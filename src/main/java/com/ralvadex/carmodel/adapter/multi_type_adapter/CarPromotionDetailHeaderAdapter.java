/*
 * Binds the header of a promotion detail page. The news info supplies the title, a remaining-days
 * label and the sale time, and the vendor bean fills a dealer block with name, sale region and
 * address. A tap on the dealer block reaches the listener as type 930 along with the whole header
 * bean. The news info and the vendor bean are checked for null separately, so either part can be
 * shown alone.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.StrUtils;

public class CarPromotionDetailHeaderAdapter extends BaseLayoutBinder<MultiTypeCarPromotionDetailHeaderBean, BaseWrapperMultiTypeViewHolder>{

    /**
     * The listener is optional; a null listener makes dealer-block taps do nothing.
     */
    public CarPromotionDetailHeaderAdapter(Context context, OnItemChildClickListener itemChildClickListener){
        super(context);
        this.itemChildClickListener = itemChildClickListener;
    }

    private OnItemChildClickListener itemChildClickListener;

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_car_promotion_detail_header;
    }

    @Override
    protected void convert(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final MultiTypeCarPromotionDetailHeaderBean bean) {
        PromotionDetailResponseBean.NewsInfoBean newsInfoBean = bean.getNewsInfo();
        CarModelCommonVendorBean vendorBean = bean.getVendorBean();
        // When the news info is null, the title, remaining-days and sale-time views are not
        // updated at all.
        if (null != newsInfoBean){
            String newsTitle = newsInfoBean.getNewsTitle();
            ((TextView)holder.getView(R.id.carmodel_title)).setText(StrUtils.orEmpty(newsTitle));

            String remainDay = newsInfoBean.getRemainDay();
            String saleTime = newsInfoBean.getSaleTime();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // This color becomes the background of each remaining-day digit, not of the whole
            // label.
            int color = getContext().getResources().getColor(R.color.carmodel_c_EEEEEE);
            if (!TextUtils.isEmpty(remainDay)){
                stringBuilder.append("剩余");
                // Each character is wrapped in its own background-colored span, placed between a
                // fixed prefix and suffix. For example, "12" becomes the prefix, a span for "1", a
                // span for "2" and then the suffix.
                for (int i = 0;i < remainDay.length();i++){
                    CharSequence string = SpanUtils.setBackgroundColor(remainDay.charAt(i)+"",0,1,color);
                    stringBuilder.append(string);
                }
                stringBuilder.append("天");
                holder.getView(R.id.carmodel_surplus_time).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.carmodel_surplus_time)).setText(stringBuilder);
            }else{
                // INVISIBLE rather than GONE, so the label keeps its space and the header layout
                // does not shift; the sale time below is handled the same way.
                holder.getView(R.id.carmodel_surplus_time).setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(saleTime)){
                ((TextView)holder.getView(R.id.carmodel_sale_time)).setVisibility(View.INVISIBLE);
            }else{
                ((TextView)holder.getView(R.id.carmodel_sale_time)).setText(saleTime);
                ((TextView)holder.getView(R.id.carmodel_sale_time)).setVisibility(View.VISIBLE);
            }
        }
        // Without a vendor bean the dealer block is removed from the layout entirely; null fields
        // inside it are shown as empty strings.
        if (null != vendorBean){
            holder.getView(R.id.carmodel_vendor_content).setVisibility(View.VISIBLE);
            String dealerName = vendorBean.getDealerName();
            ((TextView)holder.getView(R.id.carmodel_dealer_shop_name)).setText(StrUtils.orEmpty(dealerName));
            String saleRegion = vendorBean.getSaleRegion();
            ((TextView)holder.getView(R.id.carmodel_dealer_sell_area)).setText(StrUtils.orEmpty(saleRegion));
            String vendorSaleAddress = vendorBean.getVendorSaleAddress();
            ((TextView)holder.getView(R.id.carmodel_dealer_address)).setText(StrUtils.orEmpty(vendorSaleAddress));
        }else{
            holder.getView(R.id.carmodel_vendor_content).setVisibility(View.GONE);
        }
        // Registered even when the block is GONE, where it cannot be tapped. The listener receives
        // the header bean, not the vendor bean.
        holder.getView(R.id.carmodel_vendor_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemChildClickListener){
                    itemChildClickListener.onItemChildClick(930,bean,view,getPosition(holder));
                }
            }
        });

    }

}
