/*
 * Shows related cars in a RecyclerView, one row per WrapperRelevantCar, and opens the car's series
 * page when a row is tapped. The outer adapter owns the car list and an optional click callback.
 * The callback is handed to each ViewHolder when the holder is created, so it should be set before
 * rows are created. Each ViewHolder owns a nested RelevantCarTagAdapter laid out by a
 * FlexboxLayoutManager, and bind pushes the car's tags into it. A tap calls the series opener,
 * then the callback, then sends an analytics event.
 */
package com.ralvadex.news.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.WrapperRelevantCar;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.untils.LoginHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarPopAdapter extends RecyclerView.Adapter<RelevantCarPopAdapter.ViewHolder>{
    /**
     * Passed into each ViewHolder in inflateViewHolder; a listener set after holders exist does
     * not reach those holders.
     */
    private CarClickListener clickListener;
    private List<WrapperRelevantCar> carList = new ArrayList<>();

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item_relevant_car, parent, false);
        return new RelevantCarPopAdapter.ViewHolder(view, clickListener);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so get stays inside the list.
        holder.bind(carList.get(position));
    }

    public RelevantCarPopAdapter setClickListener(CarClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Keeps the caller's list reference and redraws every row; returns this so the call can be
     * chained with setClickListener.
     */
    public RelevantCarPopAdapter setCarList(List<WrapperRelevantCar> carList) {
        this.carList = carList;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        // Reports 0 when CollectionUtils.isEmpty says the list is empty, otherwise its size.
        return CollectionUtils.isEmpty(carList) ? 0 : carList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CarClickListener clickListener;

        @BindView(R.id.root_car)
        ConstraintLayout mConstraintLatout;
        @BindView(R.id.iv_relevant_car_pic)
        ImageView mIvRelevantCarPic;
        @BindView(R.id.tv_car_name)
        TextView mTvCarName;
        @BindView(R.id.tv_car_price_desc)
        TextView mTvCarPriceDesc;
        @BindView(R.id.tv_car_price)
        TextView mTvCarPrice;
        @BindView(R.id.tv_car_price_down)
        TextView mTvCarPriceDown;
        @BindView(R.id.ll_car_info)
        FlexboxLayout mLlCarInfo;
        @BindView(R.id.tv_relative_car_level)
        TextView mTvCarLevel;
        @BindView(R.id.relative_car_tag)
        TextView mCarNewTag;
        @BindView(R.id.rv_car_tag)
        RecyclerView mRvCarTag;

        /**
         * One tag adapter per holder, reused across rebinds; bind only swaps its list.
         */
        private RelevantCarTagAdapter tagAdapter;

        ViewHolder(View view, CarClickListener clickListener) {
            super(view);
            // Must come before the RecyclerView setup below, since mRvCarTag stays null until the
            // binding fills it.
            ButterKnife.bind(this, view);
            tagAdapter = new RelevantCarTagAdapter();
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(view.getContext());
            mRvCarTag.setLayoutManager(flexboxLayoutManager);
            mRvCarTag.setAdapter(tagAdapter);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            // The tag holds the car that bind set on the root layout, which is the only view this
            // holder registers itself on.
            WrapperRelevantCar car = (WrapperRelevantCar) view.getTag();
            LoginHelper.openCarSerial(view.getContext(), car.serialId, car.serialName);
            if(clickListener != null) {
                clickListener.onClick();
            }
            // Sent on every tap, after navigation and the callback.
            AnalyticsTracker.create().setPage("fuqiu").setArea("xiangguanchexing").send();
        }

        public void bind(WrapperRelevantCar car) {
            String imageUrl = car.imageUrl;
            // onClick reads the car back from this tag, so both are set on every bind to keep a
            // recycled row pointing at its current car.
            mConstraintLatout.setOnClickListener(this);
            mConstraintLatout.setTag(car);
            ImageLoader.loadImage(imageUrl, 0, mIvRelevantCarPic);

            String name = car.serialName;
            mTvCarName.setText(name);

            String priceRange = car.priceRange;
            // An empty price range shows a fixed placeholder text instead.
            if(!TextUtils.isEmpty(priceRange)) {
                mTvCarPrice.setText(priceRange);
            } else {
                mTvCarPrice.setText("暂无");
            }

            String reducePrice = car.reducePrice;
            if(!TextUtils.isEmpty(reducePrice)) {
                // INVISIBLE rather than GONE keeps the space of the price-drop text, so the row
                // layout does not shift from one car to the next.
                mTvCarPriceDown.setVisibility(View.VISIBLE);
                mTvCarPriceDown.setText(reducePrice);
            } else {
                mTvCarPriceDown.setVisibility(View.INVISIBLE);
            }

            // The first label is used only when saleState equals one of the two listed values; any
            // other value, and an empty or null one, gets the second label.
            if (!TextUtils.isEmpty(car.saleState) && (TextUtils.equals(car.saleState, "待销") || TextUtils.equals(car.saleState, "待售"))) {
                mTvCarPriceDesc.setText("预售价");
            } else {
                mTvCarPriceDesc.setText("指导价");
            }

            if(TextUtils.isEmpty(car.carLevel)) {
                // GONE, unlike the price-drop view, removes the level view from the layout; a
                // present level is parsed as HTML before display.
                mTvCarLevel.setVisibility(View.GONE);
            } else {
                mTvCarLevel.setVisibility(View.VISIBLE);
                mTvCarLevel.setText(Html.fromHtml(car.carLevel));
            }

            RelevantCar.CarMarket carMarket = car.mCarMarket;
            if (carMarket == null || TextUtils.isEmpty(carMarket.value)) {
                mCarNewTag.setVisibility(View.GONE);
            } else {
                mCarNewTag.setVisibility(View.VISIBLE);
                // The tag shows only with a non-empty value; type 1 picks one background and every
                // other type the second.
                if (carMarket.type == 1) {
                    mCarNewTag.setBackgroundResource(R.drawable.news_comm_xuanche_ico_tag);
                } else {
                    mCarNewTag.setBackgroundResource(R.drawable.news_blue_biaoqian);
                }
                mCarNewTag.setText(carMarket.value);
            }

            if(CollectionUtils.isEmpty(car.tagList)) {
                // With no tags the list is only hidden; the tag adapter keeps whatever list an
                // earlier bind of this recycled holder gave it.
                mRvCarTag.setVisibility(View.INVISIBLE);
            } else {
                mRvCarTag.setVisibility(View.VISIBLE);
                tagAdapter.setTagList(car.tagList);
            }

        }

    }

    /**
     * Called with no arguments after a row tap has opened the series page.
     */
    public interface CarClickListener {
        void onClick();
    }
}
