/*
 * Shows a horizontal, non-nested-scrolling list of recommended cars and opens a price list for the
 * tapped car. setRecommendData hides the view when there are no cars; otherwise it creates the
 * adapter on the first call and refreshes it on later ones. The view itself is the adapter's click
 * listener, so taps arrive in onItemClick.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.InvoiceRecommendAdapter;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.ralvadex.carmodel.utils.CarModelConfig;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.data.Eventor;

public class InvoiceRecommendListView extends LinearLayout implements
    InvoiceRecommendAdapter.OnRecommendClickListener{
    private Context context;
    @BindView(R2.id.carmodel_rlv_car_recommend)
    RecyclerView mRlvRecommend;

    /**
     * Null until the first non-empty data arrives; created once and reused afterwards.
     */
    private InvoiceRecommendAdapter adapter;
    private String cityId;
    public InvoiceRecommendListView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceRecommendListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceRecommendListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    private void initView() {
        setOrientation(VERTICAL);
        View inflate = inflate(getContext(), R.layout.carmodel_view_invoice_recommend_list, this);
        ButterKnife.bind(inflate);
        mRlvRecommend.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // The list no longer passes its scrolls on to a nested-scrolling parent.
        mRlvRecommend.setNestedScrollingEnabled(false);
    }

    public void setRecommendData(String cityId,InvoiceRecommendBean invoiceRecommendBean){
        this.cityId = cityId;
        // A null or empty car list hides the view; a later call with data shows it again.
        if(invoiceRecommendBean == null ||invoiceRecommendBean.getCommendCars() == null || invoiceRecommendBean.getCommendCars().size() == 0){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if(adapter == null){
            adapter = new InvoiceRecommendAdapter(context,invoiceRecommendBean.getCommendCars());
            adapter.setClickListener(this);
            mRlvRecommend.setAdapter(adapter);
        }else {
            // Later calls swap the car list into the existing adapter and redraw every item,
            // rather than creating a new adapter.
            adapter.setCars(invoiceRecommendBean.getCommendCars());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(InvoiceRecommendBean.CommendCarsBean bean,View view, int position) {
        // A null item is ignored, so neither the activity nor the event is sent.
        if(bean == null){
            return;
        }
        // The city passed on comes from CarModelConfig, not from the cityId given to
        // setRecommendData.
        context.startActivity(InvoicePriceListActivity.buildIntentWithCity(context,String.valueOf(bean.getSerialId()),bean.getSerialName(),
            String.valueOf(bean.getCarId()),"",String.valueOf(CarModelConfig.getCityId()),""));

        new EventTracker.Builder()
            .setType(Eventor.Type.CLICK)
            .setAction("cainixihuan")
            .setSerialId(String.valueOf(bean.getSerialId()))
            .setPosition(String.valueOf(position + 1))
            .build().send();
    }
}
