/*
 * Shows a paged list of used cars for one serial, filtered by city, vehicle age and mileage, with
 * every fetch going through the presenter. A refresh (first load, pull-to-refresh, reload, or a
 * changed filter or city) resets pageIndex to 1 and requests under refreshTag. Load-more requests
 * pageIndex + 1 under loadMoreTag. Results come back to onRequestSuccess and onRequestFail keyed
 * by those tags. The year and mileage filters share one lazily built popup and one config adapter,
 * told apart by a from value of 1 or 2, while carList is the one list the adapter shows: a refresh
 * clears it and load-more appends to it.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.UsedCarListPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.UsedCarConfigAdapter;
import com.ralvadex.carmodel.adapter.UsedCarListAdapter;
import com.ralvadex.carmodel.bean.UsedCarConfigBean;
import com.ralvadex.carmodel.bean.UserCarListBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityRouter(path = "xuanche.usedcar", title = "二手车")
public class UsedCarListActivity extends BaseCarModelActivity<UsedCarListPresenter> implements PopupWindow.OnDismissListener, UsedCarConfigAdapter.OnConfigSelectedListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    private static final String ALPHA_PROPERTY = "alpha";
    private static final int ANIMATION_DURATION = 200;
    /**
     * Used both as the extra name handed to the city chooser and as the key read back from its
     * result in onActivityResult.
     */
    private final String cityKey = "KEY_CITY";
    private final int cityRequestCode = 1;
    /**
     * A page of exactly this many cars enables load-more and any shorter page disables it, so 20
     * rows leave load-more on and 13 turn it off.
     */
    private final int pageSize = 20;
    /**
     * These tags are switch case labels in the request callbacks, which only compiles because they
     * are final fields initialized with literals.
     */
    private final String refreshTag = "TAG_REFRESH";
    private final String loadMoreTag = "TAG_LOAD_MORE";
    @BindView(R2.id.carmodel_list_used_car_layout_content)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_list_used_car_text_city)
    TextView mTextviewCity;
    @IntentParam(name = "serialId")
    String serialId;
    @BindView(R2.id.carmodel_list_used_car_cb_year)
    CheckBox mCbYear;
    @BindView(R2.id.carmodel_list_used_car_cb_mileage)
    CheckBox mCbMileage;
    @BindView(R2.id.carmodel_list_used_car_refresh_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.carmodel_list_used_car_shade)
    View mViewShade;
    @BindView(R2.id.carmodel_history_car_loading_layout)
    FrameLayout mFlLoading;
    private Unbinder unbinder;
    private PopupWindow popupWindow;
    private RecyclerView popupRecyclerView;
    private UsedCarListAdapter carListAdapter;
    private UsedCarConfigAdapter configAdapter;
    private Loading loading;
    String cityId;
    /**
     * The last page loaded. Only a load-more that returns a non-empty page advances it, and
     * requestCarList resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * These defaults equal the range of the first, preselected option in each config list, so
     * choosing that option first does not refetch.
     */
    private int minYear = 0;
    private int maxYear = 9999;
    private int minMileage = 0;
    private int maxMileage = 9999;
    private List<UsedCarConfigBean> yearConfigs = new ArrayList<>();
    private List<UsedCarConfigBean> mileageConfigs = new ArrayList<>();
    private List<UserCarListBean.CarListDataBean> carList = new ArrayList<>();


    /**
     * The extra name matches the IntentParam name on serialId, which is how the router fills that
     * field.
     */
    public static Intent createIntent(Activity context, String serialId) {
        Intent intent = new Intent(context, UsedCarListActivity.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    @Override
    public UsedCarListPresenter createPresenter() {
        return new UsedCarListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_used_car_list);
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();

        // Tags the page's analytics parameters with the serial id under the key refid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("refid", serialId);
        Eventor.setPageParams(map);
    }


    private void initViews() {
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same carList instance that the callbacks later clear and fill, and
        // a click position indexes straight into it.
        carListAdapter = new UsedCarListAdapter(this,carList);
        carListAdapter.setOnCarClickListener(new UsedCarListAdapter.OnCarClickListener() {
            @Override
            public void onCarClick(int position) {
                UserCarListBean.CarListDataBean carListDataBean = carList.get(position);
                // A null item or a null detail URL makes the click do nothing; otherwise the
                // detail page opens in the web view.
                if (carListDataBean != null) {
                    String carDetailUrl = carListDataBean.getCarDetailUrl();
                    if (carDetailUrl != null) {
                        WebViewLauncher.launch(UsedCarListActivity.this, carDetailUrl);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(carListAdapter);
        loading = Loading.create(this, mFlLoading);
        loading.setReloadListener(this);
    }

    /**
     * Built only on the first filter tap; its content view is inflated without a parent, and the
     * popup itself is sized to full width and content height.
     */
    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.carmodel_layout_rank_list_popupwndow, null);

        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Every dismissal, whether from a selection or from the user, goes through onDismiss,
        // which fades the shade and resets both filter checkboxes.
        popupWindow.setOnDismissListener(this);

        popupRecyclerView = popupWindow.getContentView().findViewById(R.id.carmodel_rank_list_popup_recycler);
        // Options are laid out two per row.
        popupRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initData() {
        // Each option holds a label, a low and a high bound, and a selected flag; the bounds are
        // passed to the presenter unchanged.
        yearConfigs.add(new UsedCarConfigBean("不限", 0, 9999, true));
        yearConfigs.add(new UsedCarConfigBean("1年以内", 0, 1, false));
        yearConfigs.add(new UsedCarConfigBean("2年以内", 0, 2, false));
        yearConfigs.add(new UsedCarConfigBean("3年以内", 0, 3, false));
        yearConfigs.add(new UsedCarConfigBean("3-5年", 3, 5, false));
        yearConfigs.add(new UsedCarConfigBean("5-8年", 5, 8, false));
        yearConfigs.add(new UsedCarConfigBean("8年以上", 8, 9999, false));

        mileageConfigs.add(new UsedCarConfigBean("不限", 0, 9999, true));
        mileageConfigs.add(new UsedCarConfigBean("1万公里以内", 0, 1, false));
        mileageConfigs.add(new UsedCarConfigBean("3万公里以内", 0, 3, false));
        mileageConfigs.add(new UsedCarConfigBean("5万公里以内", 0, 5, false));
        mileageConfigs.add(new UsedCarConfigBean("10万公里以内", 0, 10, false));

        // The starting city id and label come from ConfigStrings; a city picked later replaces
        // both.
        cityId = ConfigStrings.getFirstConfig();
        mTextviewCity.setText(ConfigStrings.getThirdConfig());

        // The start state is set before the first request so that its success or failure callback
        // replaces it.
        loading.show(Loading.Status.START);

        requestCarList();
    }

    /**
     * Every full reload funnels through here, so the page counter is always back at 1 before the
     * first-page request; load-more passes false in the last argument where this passes true.
     */
    private void requestCarList() {
        pageIndex = 1;
        presenter.loadCarList(refreshTag, serialId, cityId, minYear, maxYear, minMileage, maxMileage, pageIndex, pageSize, true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageIndex is not advanced here but only on a non-empty result, so after page 1 this asks
        // for page 2, and a failed attempt asks for page 2 again next time.
        presenter.loadCarList(loadMoreTag, serialId, cityId, minYear, maxYear, minMileage, maxMileage, pageIndex + 1, pageSize,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestCarList();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case refreshTag:
                // The refresh indicator is stopped first, whatever the result holds.
                mRefreshLayout.finishRefresh();
                // A refresh result is expected as a cache result. The disk and remote branches
                // differ only in marking a pending refresh, and any other result leaves the list
                // untouched.
                if (result != null && result instanceof CacheResult && ((CacheResult) result).getFrom() == ResultFrom.Disk) {
                    HttpResult httpResult = (HttpResult) ((CacheResult) result).getData();
                    if (httpResult != null && httpResult.data != null && httpResult.data instanceof UserCarListBean) {
                        // Cached data is on screen, so a later network failure does not show the error page
                        presenter.setPendingRefresh(true);
                        UserCarListBean bean = (UserCarListBean) httpResult.data;
                        if (bean!=null && bean.getCarListData()!=null && bean.getCarListData().size()==pageSize) {
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                        // Clearing before appending makes a refresh replace the list. Success is
                        // shown before appendCars so that an empty page can still switch to the
                        // empty state.
                        carList.clear();
                        loading.show(Loading.Status.SUCCESS);
                        appendCars(bean);
                    }
                } else if (result != null && result instanceof CacheResult && ((CacheResult) result).getFrom() == ResultFrom.Remote) {
                    HttpResult httpResult = (HttpResult) ((CacheResult) result).getData();
                    if (httpResult != null && httpResult.data != null && httpResult.data instanceof UserCarListBean) {
                        UserCarListBean bean = (UserCarListBean) httpResult.data;
                        if (bean!=null && bean.getCarListData()!=null && bean.getCarListData().size()==pageSize) {
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                        carList.clear();
                        loading.show(Loading.Status.SUCCESS);
                        appendCars(bean);
                    }
                }
                break;
            case loadMoreTag:
                mRefreshLayout.finishLoadmore();
                // Load-more results are treated as the list bean itself, not unwrapped from a
                // cache result as refresh results are.
                UserCarListBean bean = (UserCarListBean) result;
                // A null or empty page leaves pageIndex, the load-more switch and the list
                // unchanged, so load-more never shows the empty state.
                if (bean != null && bean.getCarListData()!=null && bean.getCarListData().size() != 0) {
                    pageIndex++;
                    if (bean.getCarListData().size()==pageSize) {
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    appendCars(bean);
                }
                break;
        }
    }

    /**
     * Adds the batch to the shared list and hands that list back to the adapter. An empty or null
     * batch shows the empty state even if earlier rows are still in the list.
     */
    private void appendCars(UserCarListBean beans) {
        if (beans != null && beans.getCarListData() != null) {
            carList.addAll(beans.getCarListData());
            carListAdapter.setData(carList);
            if (beans.getCarListData().size() == 0) {
                loading.show(Loading.Status.EMPTY, "暂无数据", "");
            }
        } else {
            loading.show(Loading.Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            case refreshTag:
                // The error page appears only when no cached page is on screen; in that case
                // load-more is turned off too, so the user cannot page past a failed first page.
                if (!presenter.isPendingRefresh()) {
                    loading.show(Loading.Status.ERROR, "网络错误", "");
                    mRefreshLayout.setEnableLoadmore(false);
                }
                mRefreshLayout.finishRefresh();
                break;
            case loadMoreTag:
                // A failed load-more only stops the footer; pageIndex stays put, so the next
                // attempt asks for the same page.
                mRefreshLayout.finishLoadmore();
                break;
        }
    }

    @Override
    public void reload(Loading.Status status) {
        loading.show(Loading.Status.START);
        requestCarList();
    }

    @OnClick(R2.id.carmodel_list_used_car_layout_back)
    public void back(){
        finish();
    }
    @OnClick(R2.id.carmodel_list_used_car_text_city)
    public void openCity(){
        // The request code lets onActivityResult recognise this chooser's answer.
        startActivityForResult(CarCityChooseActivity.createIntent(this, "二手车列表", cityKey), cityRequestCode);
    }
    @OnClick(R2.id.carmodel_list_used_car_cb_year)
    public void selectYear(){
        // Both filters share the one popup, which is built on the first tap of either.
        if (popupWindow == null) {
            initPopup();
        }
        // The label is bold while the popup is open; onDismiss clears it.
        mCbYear.getPaint().setFakeBoldText(true);
        // The from value of 1 comes back in onConfigSelected to mark the year list; mileage uses
        // 2.
        showConfigPopup(yearConfigs,1);
        popupWindow.showAsDropDown(mCbYear);
        showShadow();
    }


    @OnClick(R2.id.carmodel_list_used_car_cb_mileage)
    public void selectMileage(){
        if (popupWindow == null) {
            initPopup();
        }
        mCbMileage.getPaint().setFakeBoldText(true);
        showConfigPopup(mileageConfigs,2);
        popupWindow.showAsDropDown(mCbMileage);
        showShadow();
    }

    private void showShadow() {
        // The shade becomes visible as the fade-in starts, so it animates up from transparent.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewShade, ALPHA_PROPERTY, 0, 1).setDuration(ANIMATION_DURATION);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        objectAnimator.start();
    }

    private void hideShadow() {
        // The shade is set to GONE only after the fade-out ends, so the fade stays visible and the
        // view then stops taking touches.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewShade, ALPHA_PROPERTY, 1, 0).setDuration(ANIMATION_DURATION);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    /**
     * One adapter serves both filters: the first call attaches it to the popup's list, and later
     * calls swap in the other option list and its from value.
     */
    private void showConfigPopup(List<UsedCarConfigBean> configs,int from) {
        if (configAdapter == null) {
            configAdapter = new UsedCarConfigAdapter(this, configs,from);
            configAdapter.setOnConfigSelectedListener(this);
            popupRecyclerView.setAdapter(configAdapter);
        } else {
            configAdapter.setConfigs(configs,from);
            configAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigSelected(UsedCarConfigBean configBean, int which, int from) {
        List<UsedCarConfigBean> configBeans;

        if (from == 1) {
            configBeans = yearConfigs;
            if (which == 0) {
                mCbYear.setText("车龄");
            } else {
                mCbYear.setText(configBean.key);
            }
            // A refetch happens only if the range changed. From the default 0–9999, the 3–5 year
            // option sets 3 and 5 and reloads, while tapping it again only updates the label.
            if (configBean.lValue != minYear || configBean.hValue != maxYear) {
                minYear = configBean.lValue;
                maxYear = configBean.hValue;
                loading.show(Loading.Status.START);
                requestCarList();
            }
        } else {
            configBeans = mileageConfigs;
            if (which == 0) {
                mCbMileage.setText("里程");
            } else {
                mCbMileage.setText(configBean.key);
            }
            if (configBean.lValue != minMileage || configBean.hValue != maxMileage) {
                minMileage = configBean.lValue;
                maxMileage = configBean.hValue;
                loading.show(Loading.Status.START);
                requestCarList();
            }
        }

        // Updates the check state of the rows already laid out, so the change shows at once
        // without rebinding the adapter.
        for (int i = 0; i < popupRecyclerView.getChildCount(); i++) {
            CheckBox textView = popupRecyclerView.getChildAt(i).findViewById(R.id.carmodel_rank_list_popup_text);
            textView.setChecked(which == i);
        }
        // The selection is also saved in the option list, so reopening the popup shows the current
        // choice.
        for (int i = 0; i < configBeans.size(); i++) {
            configBeans.get(i).isSelect = i == which;
        }
        // Dismissing here runs onDismiss, which resets both filter checkboxes whichever one opened
        // the popup.
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        hideShadow();
        mCbYear.setChecked(false);
        mCbMileage.setChecked(false);
        mCbYear.getPaint().setFakeBoldText(false);
        mCbMileage.getPaint().setFakeBoldText(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == cityRequestCode && resultCode == RESULT_OK) {
                // The chooser returns the city as JSON, which Gson turns into a city bean. Null
                // fields become empty strings so setText and equals are never passed null, and
                // only a changed city id triggers a reload.
                String cityString = data.getStringExtra(cityKey);
                CommonCityBean cityBean = GsonProvider.getGson().fromJson(cityString, CommonCityBean.class);
                if (cityBean != null) {
                    if (cityBean.shortName == null) cityBean.shortName = "";
                    mTextviewCity.setText(cityBean.shortName);
                    if (cityBean.cityId == null) cityBean.cityId = "";
                    if (!cityId.equals(cityBean.cityId)) {
                        cityId = cityBean.cityId;
                        loading.show(Loading.Status.START);
                        requestCarList();
                    }
                }
            }
    }
}
