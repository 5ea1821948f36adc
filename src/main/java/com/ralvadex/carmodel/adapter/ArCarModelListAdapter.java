/*
 * Shows a RecyclerView list that mixes brand header rows with car rows, both taken from one list
 * of CarSerialArBean. getItemViewType picks the row kind from isBrand(), and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then either fills a header with the brand name or
 * turns a car entry into a CarItemBean for FilterCarItemView. Clicks on car rows go to the
 * listener given through setCarClickListener, which has to be set before a car row is tapped.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarSerialArBean;
import com.ralvadex.carmodel.widget.FilterCarItemView;

import java.util.List;

public class ArCarModelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stays null until setCarList runs when the one-argument constructor is used; getItemCount
     * reports 0 in the meantime, so no row is bound against a null list.
     */
    private List<CarSerialArBean> carList;

    public interface OnCarClickListener {
        void onCarClick(CarSerialArBean car);
    }

    private OnCarClickListener carClickListener;

    public ArCarModelListAdapter(Context context, List<CarSerialArBean> carList) {
        this.context = context;
        this.carList = carList;
    }

    public ArCarModelListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the reference without copying and redraws every row; later edits to the passed list
     * show only after another notify call.
     */
    public void setCarList(List<CarSerialArBean> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BrandTipViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_brand_tip, parent, false));
        }
        return new CarModelViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_brand_model_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled holder showing whatever it showed
        // before.
        final CarSerialArBean bean = carList.get(position);
        if (bean == null) {
            return;
        }
        if (getItemViewType(position) == 1) {
            BrandTipViewHolder brandTipViewHolder = (BrandTipViewHolder) holder;
            final String brandName = bean.getBsName();
            brandTipViewHolder.tipText.setText(brandName == null ? "" : brandName);
        } else {
            CarModelViewHolder carModelViewHolder = (CarModelViewHolder) holder;
            carModelViewHolder.carItemView.setData(toCarItemBean(bean));
            // A new listener is attached on each bind, so a recycled row reports the bean it was
            // most recently bound to.
            carModelViewHolder.carItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carClickListener.onCarClick(bean);
                }
            });
        }
    }

    /**
     * Copies only the fields FilterCarItemView is given here; promotionLink, promotionLogo,
     * promotionTitle, buzzWord and ArStatus are fixed at null or false rather than copied from the
     * source bean.
     */
    private CarItemBean toCarItemBean(CarSerialArBean serialArBean) {
        CarItemBean carItemBean = new CarItemBean();
        carItemBean.name = serialArBean.getCsName();
        carItemBean.serialID = serialArBean.getCsId();
        carItemBean.newSaleStatus = serialArBean.getIsState();
        carItemBean.dealerPrice = serialArBean.getReferPriceRange();
        carItemBean.dealerCount = serialArBean.getDealerCount();
        carItemBean.picture = serialArBean.getWhiteCoverUrl();
        carItemBean.tags = serialArBean.getModelTags();
        carItemBean.promotionLink = null;
        carItemBean.promotionLogo = null;
        carItemBean.promotionTitle = null;
        carItemBean.ArStatus = false;
        carItemBean.buzzWord = null;
        carItemBean.brandName = serialArBean.getBsName();

        return carItemBean;
    }

    // 1 = brand header row, 0 = car row
    @Override
    public int getItemViewType(int position) {
        return carList.get(position).isBrand() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Also covers the case where no list has been set yet.
        return carList == null ? 0 : carList.size();
    }

    public void setCarClickListener(OnCarClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    public class BrandTipViewHolder extends RecyclerView.ViewHolder {
        TextView tipText;

        public BrandTipViewHolder(View itemView) {
            super(itemView);
            tipText = (TextView) itemView.findViewById(R.id.carmodel_textview_brand_tip);
        }
    }

    public class CarModelViewHolder extends RecyclerView.ViewHolder {
        FilterCarItemView carItemView;

        public CarModelViewHolder(View itemView) {
            super(itemView);
            carItemView = (FilterCarItemView) itemView.findViewById(R.id.carmodel_car_item);
        }
    }

}
