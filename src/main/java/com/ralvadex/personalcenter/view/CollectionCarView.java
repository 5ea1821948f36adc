/*
 * A card that shows the user's collected car series in a horizontal list, or an "add" state when
 * there are none. setCollectionCars switches between the two view groups. Clicks on the add-state
 * views either open the collection page or start a car picker, which first requires login. The
 * picker's result goes to the presenter set by setPresenter, and a tap on a list item opens that
 * series by its id and name.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import common.AccountManager;
import module.CollectionContract;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.CollectionActivity;
import com.ralvadex.personalcenter.adapter.CollectionCarAdapter;
import com.ralvadex.personalcenter.model.CarItemBean;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.RightMiddleItemDecoration;
import com.drarono.viewmodel.carmodel.model.CarBean;

import java.util.List;

public class CollectionCarView extends ConstraintLayout {

    @BindView(R2.id.group_add_car)
    Group mGAddCar;
    @BindView(R2.id.group_has_car)
    Group mGHasCar;
    @BindView(R2.id.tv_add_collection)
    TextView mTvAddCollection;
    @BindView(R2.id.add_car_bg)
    View mAddCarBg;
    @BindView(R2.id.rv_cars)
    RecyclerView mRvCars;

    private CollectionCarAdapter adapter;
    /**
     * Must be set through setPresenter before a car selection returns, since the picker callback
     * calls it directly.
     */
    private CollectionContract.Presenter presenter;

    public CollectionCarView(Context context) {
        super(context);
        initView();
    }

    public CollectionCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ResourceUtils.inflate(R.layout.personcenter_view_collection_car, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(R.color.personcenter_white));
        // Lets child views draw outside this layout's bounds.
        setClipChildren(false);
        setLayoutParams(new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Runs after binding, because mRvCars is null until ButterKnife fills it.
        initRecyclerView();
    }

    /**
     * A single handler serves both views and tells them apart by identity against the bound
     * fields.
     */
    @OnClick({R2.id.tv_add_collection,R2.id.add_car_bg})
    public void onClick(View view) {
        if (view == mTvAddCollection) {
            AccountManager.trackAddCollection();
            // Unlike the background tap below, this path opens the collection page without
            // checking login.
            CollectionActivity.start(getContext(),1);
        } else if (view == mAddCarBg) {
            AccountManager.trackAddCarBg();
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.requireLogin((Activity) getContext());
            } else {
                showCarPicker();
            }
        }
    }

    private void showCarPicker(){
        LoginHelper.selectCar((Activity) getContext(), String.valueOf(240), 2, 9, 1,
                (CarBean carBean) -> presenter.onCarSelected(carBean.getSerialId()));
    }

    /**
     * The item decoration gets the gap left after three 100dp cells and two 18dp margins, halved.
     * For example, on a 1080px screen at density 3: 1080 - 900 - 108 = 72, so 36px, with integer
     * division truncating odd remainders.
     */
    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvCars.setLayoutManager(manager);
        int middleSpace = (ResourceUtils.getScreenWidth() - 3*ResourceUtils.dp(100.0F)-2*ResourceUtils.dp(18.0F))/2;
        mRvCars.addItemDecoration(new RightMiddleItemDecoration(middleSpace));
        adapter = new CollectionCarAdapter(getContext());
        mRvCars.setAdapter(adapter);
        adapter.setItemClickListener((view, viewType, position) -> {
            // The item is looked up by adapter position at click time, so it reflects the data
            // most recently set.
            CarItemBean item = adapter.getItem(position);
            LoginHelper.openSerial((Activity) getContext(),item.getSerialId(),item.serialName);
        });
    }

    public void setCollectionCars(List<CarItemBean> cars) {
        // For an empty list, only the visibility groups change; the adapter keeps its previous
        // items, hidden behind the add state.
        boolean isEmpty = CollectionUtils.isEmpty(cars);
        mGAddCar.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mGHasCar.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if(!isEmpty) {
            adapter.setData(cars);
        }
    }

    public void setPresenter(CollectionContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
