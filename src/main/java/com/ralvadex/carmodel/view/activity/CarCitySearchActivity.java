/*
 * Shows a city search screen that filters the presenter's common city list as the user types and
 * returns the tapped city to the caller. Each text change reruns searchCities over the list loaded
 * in onCreate and hands the results and query to the adapter. A tap saves the city as recent and
 * finishes with RESULT_CITY_SELECTED and the bean under RESULT_DATA_KEY, which
 * CarCityChooseActivity expects. Cancel finishes without setting a result.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CityChoosePresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CitySearchAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.List;

/**
 * <p>
 * 城市搜索页
 * </p>
 */
public class CarCitySearchActivity extends BaseCarModelActivity implements TextWatcher, View.OnClickListener,
        CitySearchAdapter.ItemClickListener {

    private EditText searchInput;
    private RecyclerView resultRecyclerView;
    private CitySearchAdapter searchAdapter;

    private List<CommonCityBean> allCities;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * 页面跳转
     *
     * @param context     上下文
     * @param requestCode 请求码
     */
    public static void launch(Context context, int requestCode) {
        Intent starter = new Intent(context, CarCitySearchActivity.class);
        ((Activity) context).startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.carmodel_activity_car_city_search);
        initViews();
        // The full list is loaded once here, and every later search filters this same list.
        allCities = ((CityChoosePresenter) presenter).getCommonCityList(this);
    }

    /***
     * 初始化view
     */
    private void initViews() {
        findViewById(R.id.tv_car_cancel).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.et_car_city_search);
        searchInput.addTextChangedListener(this);

        resultRecyclerView = (RecyclerView) findViewById(R.id.rlv_car_city_search);
        searchAdapter = new CitySearchAdapter(this);
        searchAdapter.setItemClickListener(this);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setAdapter(searchAdapter);
    }

    public CityChoosePresenter newPresenter() {
        return new CityChoosePresenter(this);
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object response) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable loginException) {

    }

    @Override
    public void onClick(View v) {
        // No result is set, so the chooser gets the default cancel code and ignores it.
        if (v.getId() == R.id.tv_car_cancel) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputStr = s.toString();
        // An empty query passes null to the adapter, which clears the results instead of running a
        // search.
        if (TextUtils.isEmpty(inputStr)) {
            searchAdapter.updateData(null, inputStr);
        } else {
            List<CommonCityBean> result = ((CityChoosePresenter) presenter)
                    .searchCities(inputStr, allCities);
            searchAdapter.updateData(result, inputStr);
        }
    }

    /**
     * adapter item 选择响应接口
     *
     * @param v 当前view
     */
    @Override
    public void onItemClickListener(View v) {
        // The city comes from the tapped row's tag; it is saved as a recent city before the screen
        // returns it.
        CommonCityBean bean = (CommonCityBean) v.getTag();
        /** 保存最近浏览过的城市 */
        ((CityChoosePresenter) presenter).saveRecentCity(bean);
        Intent data = new Intent();
        data.putExtra(CarCityChooseActivity.RESULT_DATA_KEY, bean);
        // This result code is the one the chooser's onActivityResult checks before it reads
        // RESULT_DATA_KEY.
        setResult(CarCityChooseActivity.RESULT_CITY_SELECTED, data);
        finish();
    }
}
