/*
 * Shows a city picker whose list is indexed by first letter and has sections for the located city,
 * nearby cities and recent picks, and returns the chosen city as JSON in a result Intent. On
 * create it builds the views, reads the caller's extras, and fills the list from the presenter's
 * common city list and recent cities. Tapping the locate view registers this activity with
 * LocationManager2 and spins an icon. The location callbacks look the city up in the loaded list
 * and show it as the current city, which can start a nearby-city request whose reply arrives in
 * onRequestSuccess. A pick made on the search screen comes back through onActivityResult and takes
 * the same selectCity path as a tap in the list.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CityChoosePresenter;
import carmodel.presenter.LocationListener;
import carmodel.presenter.LocationManager2;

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

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CityChooseAdapter;
import com.ralvadex.carmodel.adapter.CitySearchAdapter;
import com.ralvadex.carmodel.bean.AroundCityResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.libcommon.address.view.CityTitleItemDecoration;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.NavigationStyle;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.bundleforbundle.event.EventDispatcher;
import com.drarono.library.ylog.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */
@ActivityRouter(path = "province", desc = "选择城市组件", module = "selectcar")
public class CarCityChooseActivity extends BaseCarModelActivity implements LocationListener, View.OnClickListener,
        CitySearchAdapter.ItemClickListener, QuickIndexBar.OnLetterChangeListener {

    /**
     * Request tag for the full city list; onRequestStart and onRequestSuccess use it to drive the
     * loading view and to save and show the list.
     */
    public static final String TAG_CITY_DATA_LIST = "S_TAG_GET_CITY_DATA_LIST";
    /**
     * Request code for the search screen; onActivityResult handles only this code.
     */
    public static final int REQUEST_CITY_SEARCH = 1001;
    /**
     * Request tag for the nearby-city request that requestAroundCities sends.
     */
    public static final String TAG_AROUND_CITY_LIST = "S_TAG_GET_AROUND_CITY_LIST";
    /**
     * Result code the search screen sets when a city is picked; no other result code leads to
     * selectCity.
     */
    public static final int RESULT_CITY_SELECTED = 1002;
    /**
     * Extra name under which the search screen returns the picked CommonCityBean as a
     * Serializable.
     */
    public static String RESULT_DATA_KEY = "ResultData";
    private CityChooseAdapter cityAdapter;
    private QuickIndexBar quickIndexBar;
    private RecyclerView cityRecyclerView;
    private TextView floatTip;
    /**
     * Holds the entries of the last list shown; resolveCityByName searches this list for the
     * located city.
     */
    private List<CommonCityBean> cityList = new ArrayList();
    private Loading loadingView;
    /**
     * Set in onClick from the tapped locate view; the locating methods and callbacks write status
     * text into it.
     */
    public TextView locateText;
    /**
     * Taken from the locate view's tag in onClick; the rotate animation runs on it while locating.
     */
    public ImageView refreshIcon;
    /**
     * Extra name the caller chooses; selectCity puts the picked city's JSON under it.
     */
    private String paramKey;
    private CityTitleItemDecoration titleDecoration;
    private NavigationStyle titleStyle;
    /**
     * Read from the "type" extra and 0 when it is absent; only 0 makes selectCity log the choice
     * and send event 1004.
     */
    private int fromType;
    /**
     * Counts addListener calls so that onDestroy can make the same number of removeListener calls.
     */
    private int locateClickCount = 0;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a new CityChoosePresenter on each call instead of returning a stored one.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * The key argument names the result extra that selectCity fills; no type extra is added, so
     * fromType stays 0.
     */
    public static Intent createIntent(Context context, String from, String key) {
        Intent intent = new Intent(context, CarCityChooseActivity.class);
        intent.putExtra("extra_param_key", key);
        intent.putExtra("extra_from", from);
        return intent;
    }

    /**
     * @param context
     * @param from
     * @param key
     * @param type
     * @return
     */
    public static Intent createIntentWithType(Context context, String from, String key, int type) {
        // Like createIntent, but also sets the type that becomes fromType; a non-zero type skips
        // the event logging in selectCity.
        Intent intent = new Intent(context, CarCityChooseActivity.class);
        intent.putExtra("extra_param_key", key);
        intent.putExtra("extra_from", from);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_city_choose);
        titleStyle = titleStyle().createNavigation();
        // The search icon on the title bar opens the search screen for a result; onActivityResult
        // handles its answer.
        titleStyle.setTitle("选择城市").setRightIcon(R.drawable.carmodel_car_common_search_icon)
                .setRightIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /** 跳转搜索页选择城市 */
                        CarCitySearchActivity.launch(CarCityChooseActivity.this, REQUEST_CITY_SEARCH);
                    }
                });
        // Views must exist before initData runs, because showCityList uses cityRecyclerView and
        // quickIndexBar.
        initViews();
        initData();
    }

    private void initData() {
        // Extras are read first so that paramKey and fromType are set before any selection.
        readIntentExtras();
        initTitleBar();
        loadLocalCities();
        loadCachedCities();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        paramKey = intent.getStringExtra("extra_param_key");
        fromType = intent.getIntExtra("type", 0);
    }

    private void initTitleBar() {

    }

    /**
     * Expects a non-empty list and treats its first entry as the current city; the nearby-city
     * request is only sent when that entry reports complete info.
     */
    private void handleCityList(List<CommonCityBean> data) {
        CommonCityBean cityBean = data.get(0);

        getCityAdapter().setCurrentCities(data);

        if (cityBean.isInfoComplete()) {
            requestAroundCities(cityBean.getCityId());
        }
    }

    /**
     * The reply is handled in onRequestSuccess under TAG_AROUND_CITY_LIST and passed to the
     * adapter.
     */
    private void requestAroundCities(String currentCityId) {
        ((CityChoosePresenter) presenter).loadAroundCities(TAG_AROUND_CITY_LIST, currentCityId);
    }

    private void loadCachedCities() {
        List<CommonCityBean> cacheData = ((CityChoosePresenter) presenter).getRecentCities();

        getCityAdapter().setRecentCities(cacheData);
    }

    /**
     * A null or empty list only shows a toast, so cityList stays empty and the index bar is not
     * made visible.
     */
    private void loadLocalCities() {
        List<CommonCityBean> cachedCityList = ((CityChoosePresenter) presenter).getCommonCityList(this);

        if (cachedCityList == null || cachedCityList.size() == 0) {
            ToastUtils.show("数据为空");
        } else {
            showCityList(cachedCityList);
        }
    }

    /**
     * cityList is cleared and refilled in place rather than replaced, so later lookups see the new
     * entries; the index bar gets the first letters the presenter derives from the same list.
     */
    private void showCityList(List<CommonCityBean> list) {

        cityList.clear();
        cityList.addAll(list);
        getCityAdapter().setCities(list);
        titleDecoration = new CityTitleItemDecoration(this, list);
        cityRecyclerView.addItemDecoration(titleDecoration);
        quickIndexBar.setLetterArr(((CityChoosePresenter) presenter).getCityFirstLetters(list));
        quickIndexBar.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        cityRecyclerView = (RecyclerView) findViewById(R.id.carmodel_car_choose_listview);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerView.setAdapter(getCityAdapter());

        quickIndexBar = (QuickIndexBar) findViewById(R.id.carmodel_city_choose_quick_index);
        quickIndexBar.setOnLetterChangeListener(this);
        floatTip = (TextView) findViewById(R.id.tv_carmodel__city_choose_float_tip);
        quickIndexBar.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        quickIndexBar.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        loadingView = Loading.create(this, (FrameLayout) findViewById(R.id.main_content));
        // The indicator depends on the first visible child: with row 0 on top, a top edge of -150
        // gives 4 and -250 gives 0; any later row on top gives 0.
        cityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View topView = recyclerView.getChildAt(0);
                int position = recyclerView.getLayoutManager().getPosition(topView);
                int top = topView.getTop();
                YLog.debug("onScrolled", "position:" + position);
                YLog.debug("onScrolled", "top:" + top);
                if (position == 0) {
                    if (top < -200) {
                        titleStyle.setTabIndicatorRes(0);
                    } else {
                        titleStyle.setTabIndicatorRes(4);
                    }
                } else {
                    titleStyle.setTabIndicatorRes(0);
                }
            }
        });
    }

    /**
     * Creates the adapter on first use and then returns the same instance, so initViews and the
     * data loaders all fill one adapter.
     */
    private CityChooseAdapter getCityAdapter() {
        if (cityAdapter == null) {
            cityAdapter = new CityChooseAdapter(this, this);
            cityAdapter.setItemClickListener(this);
        }
        return cityAdapter;
    }

    public CityChoosePresenter newPresenter() {
        return new CityChoosePresenter(this);
    }

    /**
     * Only the full city list request shows the loading view; the nearby-city request runs without
     * it.
     */
    @Override
    public void onRequestStart(String requestTag) {
        switch (requestTag) {
            case TAG_CITY_DATA_LIST:
                loadingView.show(Loading.Status.START);
                break;
            default:
                break;
        }

    }

    /**
     * A non-empty full list is saved through the presenter before it is shown; an empty or null
     * list leaves the current list unchanged.
     */
    @Override
    public void onRequestSuccess(String requestTag, Object response) {
        switch (requestTag) {
            case TAG_CITY_DATA_LIST:
                loadingView.show(Loading.Status.SUCCESS);
                final List<CommonCityBean> allCityDataList = ((CommonCityBeanResponse) response).getAllCityDataList();
                if (allCityDataList != null && allCityDataList.size() > 0) {
                    ((CityChoosePresenter) presenter).saveCommonCities(this, allCityDataList);
                    showCityList(allCityDataList);
                }
                break;
            case TAG_AROUND_CITY_LIST:
                AroundCityResponseBean aroundCityResponseBeen = (AroundCityResponseBean) response;
                List<CommonCityBean> aroundCityList = aroundCityResponseBeen.getList();
                showAroundCities(aroundCityList);
                break;
            default:
                break;

        }
    }

    /**
     * Both failures only move the loading view to its success state; no error is shown to the
     * user.
     */
    @Override
    public void onRequestFail(String requestTag, Throwable loginException) {
        switch (requestTag) {
            case TAG_AROUND_CITY_LIST:
                loadingView.show(Loading.Status.SUCCESS);
                break;
            case TAG_CITY_DATA_LIST:
                loadingView.show(Loading.Status.SUCCESS);
                break;
            default:
                break;
        }
    }

    private void showAroundCities(List<CommonCityBean> cityBeen) {
        getCityAdapter().setAroundCities(cityBeen);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The locate view is the reset-city text; its tag may carry the refresh icon that the
        // animation spins.
        if (R.id.tv_carmodel_reset_city == id) {
            YLog.debug("onClick", "ddd");
            locateText = (TextView) v;
            if (v.getTag() != null && v.getTag() instanceof ImageView) {
                refreshIcon = (ImageView) v.getTag();
            }
            startLocating();
        } else if (R.id.cv_search_content == id) {
            /** 跳转搜索页选择城市 */
            CarCitySearchActivity.launch(this, REQUEST_CITY_SEARCH);
        }
    }

    /**
     * 开始视图动画
     */
    private void startLocateAnimation() {
        // Spins about the icon's centre at 500 ms per turn; a repeat count of 100 gives 101 turns,
        // about 50.5 s, unless stopLocateAnimation clears it sooner.
        Animation rotateAnim = new RotateAnimation(
                0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setRepeatCount(100);
        rotateAnim.setInterpolator(new LinearInterpolator());
        refreshIcon.startAnimation(rotateAnim);

    }

    /**
     * 终止视图动画
     */
    private void stopLocateAnimation() {
        /** 清除动画状态 */
        refreshIcon.clearAnimation();
    }

    @Override
    public void onLetterChanged(String letter) {
        floatTip.setVisibility(View.VISIBLE);
        floatTip.setText(letter);
        // "#" jumps to the top because the position check below only scrolls for positions above
        // 0.
        if ("#".equals(letter)) {
            ((LinearLayoutManager) cityRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
        // Positions of 0 or less cause no scroll, so a letter the adapter cannot place leaves the
        // list where it is.
        int position = cityAdapter.positionOfLetter(letter.charAt(0));
        if (position > 0) {
            ((LinearLayoutManager) cityRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onTouchReleased() {
        floatTip.setVisibility(View.INVISIBLE);
    }

    /**
     * A complete city is saved as recent and returned as JSON under paramKey. An incomplete one
     * still gives RESULT_OK, but with an empty Intent. Both cases finish the screen.
     */
    private void selectCity(CommonCityBean bean) {
        if (bean.isInfoComplete()) {
            if (fromType == 0) {
                ((CityChoosePresenter) presenter).logEvent(bean.getShortName(), bean.getCityId());
                EventDispatcher.getInstance().sendEvent(1004, "");
            }
            ((CityChoosePresenter) presenter).saveRecentCity(bean);
            Intent intent = new Intent();
            intent.putExtra(paramKey, GsonProvider.getGson().toJson(bean));
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_OK, new Intent());
        }

        finish();
    }

    /**
     * 作为回调返回参数
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CITY_SEARCH:
                // Only a search-screen pick is acted on; any other result code, such as cancel,
                // leaves this screen open.
                if (resultCode == RESULT_CITY_SELECTED) {
                    /** 搜索城市页面跳转过来 选中了·城市 返回页面*/
                    CommonCityBean bean = (CommonCityBean) data.getSerializableExtra(RESULT_DATA_KEY);
                    if (bean != null) {
                        selectCity(bean);
                    }

                }

                break;

        }

    }

    /**
     * Each tap adds the listener again, and the counter records this for onDestroy.
     */
    private void startLocating() {
        locateClickCount++;
        LocationManager2.getInstance().addListener(this);
        locateText.setText("定位中...");
        startLocateAnimation();
    }

    private void resolveCityByName(String cityName) {
        locateText.setText("重新定位");

        // The city name is passed to findCityById and matched against cityList; when nothing
        // matches, only the button text changes.
        CommonCityBean cityBean = ((CityChoosePresenter) presenter).findCityById(cityName, cityList);
        if (cityBean != null) {
            List<CommonCityBean> list = new ArrayList<>();
            list.add(cityBean);
            handleCityList(list);
        }
    }

    @Override
    public void onItemClickListener(View v) {
        final CommonCityBean cityBean = (CommonCityBean) v.getTag();
        if (cityBean != null) {
            selectCity(cityBean);
        }

    }

    /**
     * Builds a placeholder city with only a short name, so the current-city slot shows the failure
     * text.
     */
    private void onLocateFailed() {
        locateText.setText("重新定位");

        CommonCityBean cityBean = new CommonCityBean();
        cityBean.setShortName("定位失败");
        List<CommonCityBean> list = new ArrayList<>();
        list.add(cityBean);
        handleCityList(list);

    }

    /**
     * An empty message falls back to the fixed failure text; otherwise the message itself is shown
     * as the current city's name.
     */
    @Override
    public void onError(String message) {
        stopLocateAnimation();

        if (StringUtils.isEmpty(message)) {
            onLocateFailed();
        } else {
            locateText.setText("重新定位");

            CommonCityBean cityBean = new CommonCityBean();
            cityBean.setShortName(message);
            List<CommonCityBean> list = new ArrayList<>();
            list.add(cityBean);
            handleCityList(list);
        }

    }

    /**
     * Only the city name is used; latitude, longitude and country are ignored.
     */
    @Override
    public void onLocated(float latitude, float longitude, String country, String city) {
        stopLocateAnimation();

        resolveCityByName(city);

    }

    @Override
    protected void onDestroy() {
        // One removeListener call per addListener call made in startLocating, so repeated locate
        // taps are all undone.
        for (int i = 0; i < locateClickCount; i++) {
            LocationManager2.getInstance().removeListener(this);
        }
        super.onDestroy();
    }
}
