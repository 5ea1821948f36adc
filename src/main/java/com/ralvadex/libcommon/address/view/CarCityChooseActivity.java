/*
 * Lets the user pick a city from an indexed list and hands the choice back to the calling screen.
 * onCreate builds the views, then initData reads the launch extras and fills the shared
 * CityChooseAdapter with the cached city list and the recent cities. Tapping the relocate view
 * starts LocationHelper2; its onLocated or onError callback fills the current-city slot and, for a
 * complete city, requests nearby cities, which come back through onRequestSuccess. List taps and
 * results from CarCitySearchActivity both go through selectCity, which stores the choice, sets the
 * result and finishes.
 */
package com.ralvadex.libcommon.address.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import core.LocationHelper2;
import carmodel.presenter.LocationListener;
import common.RequestCallback;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.address.adapter.CityChooseAdapter;
import com.ralvadex.libcommon.address.adapter.CitySearchAdapter;
import com.ralvadex.libcommon.address.beans.AroundCityResponseBean;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.google.gson.Gson;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.bundleforbundle.event.EventDispatcher;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(description = "选择城市组件", module = "selectcar", path = "province")
public class CarCityChooseActivity extends BPBaseActivity implements View.OnClickListener, RequestCallback, LocationListener,
        CitySearchAdapter.OnItemClickListener, QuickIndexBar.OnLetterChangeListener {
    /**
     * Copy of the list currently shown, replaced by showCities; relocateByName matches located
     * city names against it.
     */
    private List<CommonCityBean> cityList = new ArrayList<>();
    private CityChooseAdapter cityAdapter;
    private TextView floatTipView;
    private RecyclerView listView;

    public static final String EXTRA_PARAM_KEY = "extra_param_key";
    public static final String EXTRA_FROM = "extra_from";
    private String paramKey;
    private QuickIndexBar quickIndexBar;
    public static final String TAG_AROUND_CITY_LIST = "S_TAG_GET_AROUND_CITY_LIST";
    public static final String TAG_GET_CITY_DATA_LIST = "S_TAG_GET_CITY_DATA_LIST";
    public static final int REQUEST_CITY_SEARCH = 1001;
    public static final int RESULT_CITY_SELECTED = 1002;
    public static final String EXTRA_TYPE = "type";

    /**
     * Counts startLocating calls so that onDestroy can issue the same number of stopLocation
     * calls.
     */
    private int locateAttempts = 0;

    /**
     * No EXTRA_TYPE is set, so readIntentExtras falls back to type 0 and a selection is also saved
     * as the current city.
     */
    public static Intent createIntent(Context context, String from, String paramKey) {
        Intent intent = new Intent(context, CarCityChooseActivity.class);
        intent.putExtra(EXTRA_PARAM_KEY, paramKey);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    //type 0:更新首页城市 1:不更新首页城市
    public static Intent createIntentWithType(Context context, String from, String paramKey, int type) {
        Intent intent = new Intent(context, CarCityChooseActivity.class);
        intent.putExtra(EXTRA_PARAM_KEY, paramKey);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    private TitleBar titleBar;
    private Loading loadingView;
    private CityTitleItemDecoration titleDecoration;
    public TextView locateText;
    public ImageView locateIcon;
    private CityDataManager dataManager;
    private int cityType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new CityDataManager();
        setContentView(R.layout.component_activity_car_city_choose);
        titleBar = titleStyle().titleBar();
        titleBar.setTitle("选择城市")
                .setRightIcon(R.drawable.component_search_icon)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CarCitySearchActivity.start(CarCityChooseActivity.this, REQUEST_CITY_SEARCH);
                    }
                });
        initViews();
        initData();
    }

    /**
     * Extras are read first because selectCity depends on paramKey and cityType; the full list is
     * shown before the recent cities are handed to the adapter.
     */
    private void initData() {
        readIntentExtras();
        onPostInit();
        loadCachedCities();
        loadSavedCities();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        paramKey = intent.getStringExtra(EXTRA_PARAM_KEY);
        cityType = intent.getIntExtra(EXTRA_TYPE, 0);
    }

    /**
     * The first element decides whether nearby cities are fetched, while the whole list goes into
     * the adapter's current-city slot, so a failure placeholder is shown there as well.
     */
    private void onLocated(List<CommonCityBean> data) {
        CommonCityBean cityBean = data.get(0);
        getCityAdapter().setCurrentCities(data);
        if (cityBean.isInfoComplete()) {
            requestAroundCities(cityBean.getCityId());
        }
    }

    private void requestAroundCities(String cityId) {
        dataManager.requestAroundCities(TAG_AROUND_CITY_LIST, cityId, this);
    }

    private void loadSavedCities() {
        List<CommonCityBean> data = dataManager.getRecentCities();
        getCityAdapter().setRecentCities(data);
    }

    /**
     * With a null or empty cache only a toast appears; showCities never runs, so the index bar is
     * not made visible and no title decoration is added.
     */
    private void loadCachedCities() {
        List<CommonCityBean> data = dataManager.getCachedCities(this);
        if (data == null || data.size() == 0) {
            ToastUtils.show("数据为空");
        } else {
            showCities(data);
        }
    }

    /**
     * The decoration holds its own reference to the list, so the old one is removed first; keeping
     * both would draw every letter header twice and add two header offsets per group.
     */
    private void showCities(List<CommonCityBean> data) {
        cityList.clear();
        cityList.addAll(data);
        getCityAdapter().setCities(data);
        if (titleDecoration != null) {
            listView.removeItemDecoration(titleDecoration);
        }
        titleDecoration = new CityTitleItemDecoration(this, data);
        listView.addItemDecoration(titleDecoration);
        quickIndexBar.setLetterArr(dataManager.getLetterArray(data));
        quickIndexBar.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        listView = (RecyclerView) findViewById(R.id.carmodel_car_choose_listview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(getCityAdapter());

        quickIndexBar = (QuickIndexBar) findViewById(R.id.carmodel_city_choose_quick_index);
        quickIndexBar.setOnLetterChangeListener(this);
        floatTipView = (TextView) findViewById(R.id.tv_carmodel__city_choose_float_tip);
        quickIndexBar.setColorDefault(getResources().getColor(R.color.component_c_646464));
        quickIndexBar.setColorPressed(getResources().getColor(R.color.component_c_646464));
        loadingView = Loading.attach(this, (FrameLayout) findViewById(R.id.main_content));

        // Shows the title bar shadow once the first row has scrolled more than 200 px above the
        // top, or once any later row is first; for example top -150 on row 0 hides it and top -250
        // shows it.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View topView = recyclerView.getChildAt(0);
                int position = recyclerView.getLayoutManager().getPosition(topView);
                int top = topView.getTop();
                YLog.d("onScrolled", "position:" + position);
                YLog.d("onScrolled", "top:" + top);
                if (position == 0) {
                    if (top < -200) {
                        titleBar.setShadowVisibility(View.VISIBLE);
                    } else {
                        titleBar.setShadowVisibility(View.INVISIBLE);
                    }
                } else {
                    titleBar.setShadowVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Created lazily so that initViews and the data loaders share one adapter instance; this
     * activity is passed twice to its constructor and also becomes its item click listener.
     */
    private CityChooseAdapter getCityAdapter() {
        if (cityAdapter == null) {
            cityAdapter = new CityChooseAdapter(this, this);
            cityAdapter.setItemClickListener(this);
        }
        return cityAdapter;
    }

    @Override
    public void onRequestStart(String s) {
        switch (s) {
            case TAG_GET_CITY_DATA_LIST:
                loadingView.setStatus(Loading.Status.START);
                break;
        }
    }

    /**
     * Results are routed by the tag the request was sent with.
     */
    @Override
    public void onRequestSuccess(String s, Object o) {
        switch (s) {
            case TAG_GET_CITY_DATA_LIST:
                loadingView.setStatus(Loading.Status.SUCCESS);
                CommonCityBeanResponse response = (CommonCityBeanResponse) o;
                List<CommonCityBean> cities = response.getAllCityDataList();
                // An empty or missing response leaves the cached list on screen and does not
                // overwrite the saved cities.
                if (cities != null && cities.size() > 0) {
                    dataManager.saveCities(this, cities);
                    showCities(cities);
                }
                break;
            case TAG_AROUND_CITY_LIST:
                AroundCityResponseBean aroundCityResponse = (AroundCityResponseBean) o;
                List<CommonCityBean> aroundCities = aroundCityResponse.getList();
                showAroundCities(aroundCities);
                break;
        }
    }

    /**
     * Both tags put the loading view into its SUCCESS state, so the spinner started in
     * onRequestStart does not stay up after a failure.
     */
    @Override
    public void onRequestFail(String s, Throwable error) {
        switch (s) {
            case TAG_AROUND_CITY_LIST:
                loadingView.setStatus(Loading.Status.SUCCESS);
                break;
            case TAG_GET_CITY_DATA_LIST:
                loadingView.setStatus(Loading.Status.SUCCESS);
                break;
        }
    }

    /**
     * Reports false once the activity is finishing, so a caller that checks it can avoid
     * delivering results to a closing screen.
     */
    @Override
    public boolean canReceive() {
        return !isFinishing();
    }

    private void showAroundCities(List<CommonCityBean> aroundCities) {
        getCityAdapter().setNearbyCities(aroundCities);
    }

    /**
     * The reset-city view doubles as the status label; the icon that spins during locating is
     * carried in its tag.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_carmodel_reset_city == id) {
            YLog.d("onClick", "ddd");
            locateText = (TextView) v;
            if (v.getTag() != null && v.getTag() instanceof ImageView) {
                locateIcon = (ImageView) v.getTag();
            }
            startLocating();
        } else if (R.id.cv_search_content == id) {
            CarCitySearchActivity.start(this, REQUEST_CITY_SEARCH);
        }
    }

    /**
     * Rotates the icon about its own centre, 500 ms per turn, repeated 100 more times, so it runs
     * at most 101 turns (about 50.5 s) unless a location callback clears it first.
     */
    private void startLocatingAnimation() {
        Animation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setRepeatCount(100);
        anim.setInterpolator(new LinearInterpolator());
        locateIcon.startAnimation(anim);
    }

    private void stopLocatingAnimation() {
        locateIcon.clearAnimation();
    }

    /**
     * "#" jumps to the top of the list; other letters scroll their group to the top, and a
     * position of 0 or below from the adapter leaves the list where it is.
     */
    @Override
    public void onLetterChanged(String letter) {
        floatTipView.setVisibility(View.VISIBLE);
        floatTipView.setText(letter);
        if ("#".equals(letter)) {
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        int position = cityAdapter.getPositionForLetter(letter.charAt(0));
        if (position > 0) {
            ((LinearLayoutManager) listView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }


    @Override
    public void onLetterReleased() {
        floatTipView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only a complete city is saved and returned as JSON under paramKey; otherwise RESULT_OK is
     * still sent, with an empty Intent, and the screen always closes.
     */
    private void selectCity(CommonCityBean cityBean) {
        if (cityBean.isInfoComplete()) {
            // Type 0 also records the city as the current one and dispatches event 1004 with an
            // empty payload; any other type only saves the selection.
            if(cityType == 0)
            {
                dataManager.saveCurrentCity(cityBean.getShortName(), cityBean.getCityId());
                EventDispatcher.getInstance().sendEvent(1004, "");
            }
            dataManager.saveSelectedCity(cityBean);
            Intent intent = new Intent();
            Gson gson = new Gson();
            intent.putExtra(paramKey, gson.toJson(cityBean));
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    /**
     * The search screen returns a Serializable city under RESULT_DATA_KEY with
     * RESULT_CITY_SELECTED, and it goes through the same selectCity rules as a list tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY_SEARCH && resultCode == RESULT_CITY_SELECTED) {
            CommonCityBean cityBean = (CommonCityBean) data.getSerializableExtra(RESULT_DATA_KEY);
            if (cityBean != null) {
                selectCity(cityBean);
            }
        }
    }

    public static String RESULT_DATA_KEY = "ResultData";

    /**
     * Bumps the attempt counter before starting so onDestroy can stop every request, then shows
     * the in-progress label and spins the icon.
     */
    private void startLocating() {
        locateAttempts ++;
        LocationHelper2.getInstance().startLocation(this);
        locateText.setText("定位中...");
        startLocatingAnimation();
    }

    /**
     * The located name is looked up in the loaded list; when nothing matches, the current-city
     * slot keeps its old content and only the label changes back.
     */
    private void relocateByName(String cityName) {
        locateText.setText("重新定位");
        CommonCityBean cityBean = dataManager.findCityByName(cityName, cityList);
        if (cityBean != null) {
            List<CommonCityBean> cities = new ArrayList<>();
            cities.add(cityBean);
            onLocated(cities);
        }
    }

    @Override
    public void onItemClickListener(View view) {
        CommonCityBean cityBean = (CommonCityBean) view.getTag();
        if (cityBean != null) {
            selectCity(cityBean);
        }
    }

    /**
     * Builds a placeholder bean that carries only the fixed failure text as its short name and
     * shows it in the current-city slot.
     */
    private void onLocateFailed() {
        locateText.setText("重新定位");
        CommonCityBean cityBean = new CommonCityBean();
        cityBean.setShortName("定位失败");
        List<CommonCityBean> cities = new ArrayList<>();
        cities.add(cityBean);
        onLocated(cities);
    }

    /**
     * An empty message uses the fixed failure text; otherwise the message itself becomes the
     * placeholder's short name.
     */
    @Override
    public void onError(String message) {
        stopLocatingAnimation();
        if (StringUtils.isEmpty(message)) {
            onLocateFailed();
        } else {
            locateText.setText("重新定位");
            CommonCityBean cityBean = new CommonCityBean();
            cityBean.setShortName(message);
            List<CommonCityBean> cities = new ArrayList<>();
            cities.add(cityBean);
            onLocated(cities);
        }
    }

    /**
     * Only the city name is used; latitude, longitude and province are ignored.
     */
    @Override
    public void onLocated(float latitude, float longitude, String province, String city) {
        stopLocatingAnimation();
        relocateByName(city);
    }

    /**
     * Issues one stopLocation per startLocation, with zero calls if locating never started.
     */
    @Override
    protected void onDestroy() {
        for(int i = 0; i < locateAttempts; i++)
        {
            LocationHelper2.getInstance().stopLocation(this);
        }
        super.onDestroy();
    }

    private void onPostInit() {
    }
}
