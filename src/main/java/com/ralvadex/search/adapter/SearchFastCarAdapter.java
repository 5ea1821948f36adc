/*
 * Fills a RecyclerView with quick-search car results, one row per car showing image, serial name,
 * price, a market tag and a bottom action tag chosen by the car's sale state. Rows come from
 * setCarList or appendCarList, and both redraw every row. setKeywords does not redraw, so new
 * keywords reach only rows bound after the call. Taps are passed to an optional CarClickListener
 * together with the bound car and its position. The same car list is returned to ExposureAdapter
 * as its exposure items.
 */
package com.ralvadex.search.adapter;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.utils.ExposureAdapter;
import com.ralvadex.search.utils.KeywordHighlighter;
import carmodel.presenter.ImageLoader;

import java.util.List;

/**
 * 快搜车型Adapter
 */

public class SearchFastCarAdapter extends ExposureAdapter {

    /**
     * Held by reference: setCarList stores the caller's list as is, and appendCarList later adds
     * into that same list.
     */
    private List<SearchCarBean> carList;
    private String[] keywords;
    private CarClickListener clickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCarViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        renderCar((CarViewHolder) holder, position);
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    public void setCarList(List<SearchCarBean> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    public void appendCarList(List<SearchCarBean> carList) {
        // A null or empty current list is replaced outright by the incoming list, which is adopted
        // rather than copied; otherwise the new cars are appended after the existing ones.
        if (CollectionUtils.isEmpty(this.carList)) {
            this.carList = carList;
        } else {
            this.carList.addAll(carList);
        }
        notifyDataSetChanged();
    }

    public List<SearchCarBean> getCarList() {
        return this.carList;
    }

    public CarViewHolder createCarViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_fast_car_item, parent, false);
        return new CarViewHolder(view);
    }

    public void renderCar(CarViewHolder holder, int position) {
        final SearchCarBean car = carList.get(position);
        // A null entry in the list is skipped without binding anything.
        if (car == null) {
            return;
        }
        final String priceRange = car.priceRange;
        holder.carPriceView.setText(priceRange);
        setMarketTag(holder.carTagView, car);

        // Only one branch runs, and a stop-selling car also gets the stop-sale market tag from
        // setMarketTag above.
        if (car.isWaitingSale()) {
            styleTag(holder.bottomEventView, "上市提醒", R.color.search_c_3377FF,
                    R.drawable.search_corner_shangshitixing, View.VISIBLE);
        } else if (car.isOnSale()) {
            int inquiryVisible = View.VISIBLE;
            // The inquiry tag is made INVISIBLE, keeping its space, when there is no usable price.
            // For example, "" or any range containing "暂无" hides it, while "10-15万" shows it.
            if (TextUtils.isEmpty(priceRange) || priceRange.contains("暂无")) {
                inquiryVisible = View.INVISIBLE;
            }
            styleTag(holder.bottomEventView, "询底价", R.color.search_c_FF4B3B,
                    R.drawable.search_fast_corner_xundijia, inquiryVisible);
        } else if (car.isStopSelling()) {
            holder.bottomEventView.setVisibility(View.INVISIBLE);
        }
        // String.replace swaps every literal {0} in the image URL for "6" before the image loads.
        ImageLoader.load(car.getImageUrl().replace("{0}", "6")).into(holder.carImage);
        holder.carTypeView.setText(KeywordHighlighter.highlight(car.getSerialName(), keywords));
        // The car's state is checked again at tap time, so a stop-selling car's bottom tag does
        // nothing when tapped.
        holder.bottomEventView.setOnClickListener(v -> {
            // The listener field is read when the tap happens, so a listener set after binding
            // still receives clicks.
            if (clickListener == null) {
                return;
            }
            if (car.isWaitingSale()) {
                clickListener.onRemindClick(car, position);
            } else if (car.isOnSale()) {
                clickListener.onInquiryClick(car, position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (clickListener == null) {
                return;
            }
            clickListener.onItemClick(car, position);
        });
    }

    /**
     * Text, color, background and visibility are set together, so a recycled view cannot keep the
     * look of a different state.
     */
    private void styleTag(TextView view, String text, @ColorRes int colorRes, @DrawableRes int backgroundRes, int visibility) {
        view.setText(text);
        view.setTextColor(ResourceUtils.getColor(colorRes));
        view.setBackgroundResource(backgroundRes);
        view.setVisibility(visibility);
    }

    /**
     * Stop-selling takes priority over carMarket. Otherwise carMarket.type 1 or 2 picks the
     * background, and any other type hides the tag even though its text and color were already
     * set. For example, type 2 with a non-empty value is shown on the
     * search_corner_jijiangshangshi background.
     */
    private void setMarketTag(TextView tagView, SearchCarBean car) {
        if (car.isStopSelling()) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setBackgroundResource(R.drawable.search_corner_yitingshou);
            tagView.setTextColor(ResourceUtils.getColor(R.color.search_c_646464));
            tagView.setText("已停售");
        } else if (car.carMarket == null || TextUtils.isEmpty(car.carMarket.value)) {
            tagView.setVisibility(View.INVISIBLE);
        } else {
            tagView.setText(car.carMarket.value);
            tagView.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));
            if (car.carMarket.type == 1) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setBackgroundResource(R.drawable.search_corner_quanxinchexing);
            } else if (car.carMarket.type == 2) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setBackgroundResource(R.drawable.search_corner_jijiangshangshi);
            } else {
                tagView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return CollectionUtils.isEmpty(carList) ? 0 : carList.size();
    }

    @Override
    protected List<? extends ExposureItem> getExposureItems() {
        // Returns the live list instance, including any appended items.
        return carList;
    }

    public void setCarClickListener(CarClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Child views are looked up once per holder and reused on every bind.
     */
    class CarViewHolder extends RecyclerView.ViewHolder {
        private ImageView carImage;
        private TextView carTypeView;
        private TextView carTagView;
        private TextView carPriceView;
        private TextView bottomEventView;

        private CarViewHolder(View itemView) {
            super(itemView);
            carImage = (ImageView) itemView.findViewById(R.id.iv_car);
            carTypeView = (TextView) itemView.findViewById(R.id.tv_car_type);
            carTagView = (TextView) itemView.findViewById(R.id.tv_car_tag);
            carPriceView = (TextView) itemView.findViewById(R.id.tv_car_price);
            bottomEventView = (TextView) itemView.findViewById(R.id.tv_bottom_event);
        }
    }

    /**
     * onRemindClick fires only for waiting-sale cars and onInquiryClick only for on-sale cars,
     * while onItemClick fires for a row tap in any state.
     */
    public interface CarClickListener {

        void onItemClick(SearchCarBean car, int position);

        void onRemindClick(SearchCarBean car, int position);

        void onInquiryClick(SearchCarBean car, int position);

    }

}
