/*
 * Searches cities by keyword and returns the tapped one to CarCityChooseActivity. onCreate loads
 * the cached city list once, and every text change filters that list through
 * CityDataManager.searchCities and shows the matches in CitySearchAdapter. Tapping a result saves
 * it and finishes with RESULT_CITY_SELECTED; cancel finishes without setting a result.
 */
package com.ralvadex.libcommon.address.view;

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

import com.ralvadex.component.R;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.address.adapter.CitySearchAdapter;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.List;

public class CarCitySearchActivity extends BPBaseActivity implements TextWatcher, View.OnClickListener, CitySearchAdapter.OnItemClickListener{

    private EditText searchInput;
    private RecyclerView resultList;
    private CitySearchAdapter searchAdapter;
    private List<CommonCityBean> cityList;
    private CityDataManager dataManager;

    /**
     * The context is cast to Activity, so it must be an Activity for startActivityForResult to
     * deliver the result back.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, CarCitySearchActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new CityDataManager();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.component_activity_car_city_search);
        initViews();
        // The list is loaded once here, after the views exist; later searches filter this
        // in-memory copy and do not reload it.
        cityList = dataManager.getCachedCities(this);
    }

    private void initViews() {
        findViewById(R.id.tv_car_cancel).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.et_car_city_search);
        searchInput.addTextChangedListener(this);
        resultList = (RecyclerView) findViewById(R.id.rlv_car_city_search);
        searchAdapter = new CitySearchAdapter(this);
        searchAdapter.setOnItemClickListener(this);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(searchAdapter);
    }

    @Override
    public void onClick(View v) {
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

    /**
     * Filtering runs on the final text after every edit; clearing the field passes null, so the
     * adapter gets no result list instead of a search on an empty keyword.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if(TextUtils.isEmpty(keyword))
        {
            searchAdapter.updateResults(null, keyword);
            return;
        }
        List<CommonCityBean> cities = dataManager.searchCities(keyword, cityList);
        searchAdapter.updateResults(cities, keyword);
    }

    /**
     * The city comes from the tapped row's tag and is passed back as a Serializable extra; the
     * caller reads it only when the result code is RESULT_CITY_SELECTED.
     */
    @Override
    public void onItemClickListener(View v) {
        CommonCityBean cityBean = (CommonCityBean) v.getTag();
        dataManager.saveSelectedCity(cityBean);
        Intent intent = new Intent();
        intent.putExtra(CarCityChooseActivity.RESULT_DATA_KEY, cityBean);
        setResult(CarCityChooseActivity.RESULT_CITY_SELECTED, intent);
        finish();
    }
}
