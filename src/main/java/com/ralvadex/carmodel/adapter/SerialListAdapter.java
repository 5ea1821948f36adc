/*
 * Shows a mixed list of car serials in which some entries are brand header rows and the rest are
 * serial cards; each bean's isBrand flag picks the row type. getItemViewType returns 1 for brand
 * rows and 0 for everything else, including null beans, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either writes the brand name or converts the bean into a
 * CarItemBean for FilterCarItemView. The list comes from the constructor or from setSerials.
 * setSerials only swaps the reference and does not notify the RecyclerView. Taps on serial cards
 * go to the OnSerialClickListener.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;

import java.util.List;

public class SerialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CarBrandIntroductionBean.BrandsBean.SerialListBean> serials;
    private OnSerialClickListener listener;

    public SerialListAdapter(Context context, List<CarBrandIntroductionBean.BrandsBean.SerialListBean> serials) {
        this.context = context;
        this.serials = serials;
    }

    /**
     * Leaves serials null; getItemCount reports 0 until setSerials supplies a list.
     */
    public SerialListAdapter(Context context) {
        this.context = context;
    }

    public void setSerials(List<CarBrandIntroductionBean.BrandsBean.SerialListBean> serials) {
        this.serials = serials;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 gets the brand tip layout and any other value gets the serial card layout,
        // inflated with the adapter's context and not attached to the parent.
        if (viewType == 1) {
            holder = new BrandTipViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_brand_tip, parent, false));
        } else {
            holder = new CarModelViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_brand_model_list, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CarBrandIntroductionBean.BrandsBean.SerialListBean serialBean = serials.get(position);
        // A null bean leaves the holder as it is; getItemViewType reports 0 for it, so it was
        // given a card holder.
        if (serialBean == null) {
            return;
        }
        // The type is recomputed from the same bean, so the cast matches the holder that
        // onCreateViewHolder built for this type.
        if (getItemViewType(position) == 1) {
            BrandTipViewHolder tipViewHolder = (BrandTipViewHolder) holder;
            String brandName = serialBean.getBrandName();
            tipViewHolder.title.setText(brandName == null ? "" : brandName);
        } else {
            CarModelViewHolder modelViewHolder = (CarModelViewHolder) holder;
            CarItemBean carItemBean = toCarItem(serialBean);
            modelViewHolder.carItem.setData(carItemBean);
            // The handler captures the bean bound here, so the callback gets that bean even if the
            // list reference changes later.
            modelViewHolder.carItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSerialClick(serialBean);
                }
            });
        }
    }

    /**
     * Copies serial fields one by one into a new CarItemBean. dealerCount is filled from
     * getMaxFavorablePrice. Every "_{0}" in the picture URL is replaced by "_4", so "a_{0}.jpg"
     * becomes "a_4.jpg". getPicture must return non-null, or replace throws.
     */
    private CarItemBean toCarItem(CarBrandIntroductionBean.BrandsBean.SerialListBean serial) {
        CarItemBean carItem = new CarItemBean();
        carItem.name = serial.getSerialName();
        carItem.serialID = serial.getSerialId();
        carItem.newSaleStatus = serial.getNewSaleStatus();
        carItem.dealerPrice = serial.getDealerPrice();
        carItem.dealerCount = serial.getMaxFavorablePrice();
        carItem.picture = serial.getPicture().replace("_{0}", "_4");
        carItem.tags = serial.getModelTags();
        carItem.promotionLink = serial.getPromotionLink();
        carItem.promotionLogo = serial.getPromotionLogo();
        carItem.promotionTitle = serial.getPromotionTitle();
        carItem.ArStatus = serial.isArStatus();
        carItem.buzzWord = serial.getBuzzWord();
        carItem.brandName = serial.getBrandName();
        return carItem;
    }

    @Override
    public int getItemViewType(int position) {
        CarBrandIntroductionBean.BrandsBean.SerialListBean serialBean = serials.get(position);
        if (serialBean != null) {
            if (serialBean.isBrand()) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        return serials == null ? 0 : serials.size();
    }

    public class CarModelViewHolder extends RecyclerView.ViewHolder {
        FilterCarItemView carItem;

        public CarModelViewHolder(View itemView) {
            super(itemView);
            carItem = (FilterCarItemView) itemView.findViewById(R.id.carmodel_car_item);
        }
    }

    public class BrandTipViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public BrandTipViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.carmodel_textview_brand_tip);
        }
    }

    public void setOnSerialClickListener(OnSerialClickListener listener) {
        this.listener = listener;
    }

    public interface OnSerialClickListener {
        void onSerialClick(CarBrandIntroductionBean.BrandsBean.SerialListBean serialBean);
    }
}
