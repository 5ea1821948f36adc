/*
 * Shows a paged list of imported cars for one series, filtered by a chosen car and exterior color.
 * onCreate sets up the views and calls loadCarList, which asks the presenter for the first page
 * under a tag; the presenter answers through onRequestSuccess or onRequestFail with that tag.
 * handleResponse unwraps CacheResult, then HttpResult, then ImportCarGroupBean, and showCarList
 * fills carList, which the adapter shares. presenter.listLoaded decides whether a failure replaces
 * the screen with an error view or leaves the current list in place. The car picker result and the
 * color popup change the filters and reload from page one.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ImportCarListPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ImportCarListAdapter;
import com.ralvadex.carmodel.adapter.ImportConditionsColorAdapter;
import com.ralvadex.carmodel.bean.ImportCarBean;
import com.ralvadex.carmodel.bean.ImportCarGroupBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.widget.dialog.ImportCarAskPriceDialog;
import com.ralvadex.carmodel.widget.popupwindow.ImportConditionsColorPopupWindow;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

public class ImportCarListActivity extends BaseCarModelActivity<ImportCarListPresenter> implements Loading.OnReloadListener, OnRefreshLoadmoreListener {

    private Unbinder unbinder;

    @BindView(R2.id.carmodel_loading_content)
    FrameLayout mLoadingContent;
    @BindView(R2.id.carmodel_refresh_view)
    BPRefreshLayout mRefreshView;
    @BindView(R2.id.carmodel_recycler_veiw)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_ll_conditions)
    LinearLayout mLlConditions;
    @BindView(R2.id.carmodel_tv_car)
    TextView mTvCar;
    @BindView(R2.id.carmodel_tv_color)
    TextView mTvColor;
    @BindView(R2.id.carmodel_fl_ask_price)
    FrameLayout mFlAskPrice;
    @BindView(R2.id.carmodel_shade)
    View mViewShade;

    private Loading loadingView;

    /**
     * The tags tell the shared callbacks which request answered: tagCarList for the first page or
     * a refresh, tagCarListMore for the next page. They are final and set from literals, which
     * makes them constants that the switch statements can use as case labels.
     */
    private final String tagCarList = "TAG_CAR_LIST";
    private final String tagCarListMore = "TAG_CAR_LIST_MORE";
    /**
     * Lets onActivityResult match the result coming back from the car picker.
     */
    private final int requestCodeCarSelect = 100;
    @IntentParam(value = "serialId")
    String serialId;
    @IntentParam(value = "serialName")
    String serialName;

    /**
     * An empty string means no filter, and it is sent to the presenter as is.
     */
    String selectedCarId = "";
    String selectedColor = "";

    /**
     * Paging cursor: an empty string asks for the first page, otherwise it holds the rowId of the
     * last loaded item.
     */
    String lastRowId = "";
    final int pageSize = 20;

    private List<ImportCarBean> carList = new ArrayList<>();
    private ImportCarListAdapter carListAdapter;
    private ImportConditionsColorPopupWindow colorPopupWindow;
    private ImportCarAskPriceDialog askPriceDialog;

    /**
     * showCarList sets these from the first item in the list, and the ask-price dialog uses them.
     */
    private String carId;
    private String carTitle;
    private String goodsType;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ImportCarListPresenter getPresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context, String serialId, String serialName) {
        Intent intent = new Intent(context, ImportCarListActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_import_car_car_list);
        unbinder = ButterKnife.bind(this);

        // initViews must run first, because loadCarList uses loadingView.
        initViews();

        loadCarList();
    }

    private void initViews() {
        //标题
        titleStyle().defaultStyle().setTitle(serialName == null ? "" : serialName);
        //loading
        loadingView = Loading.create(this, mLoadingContent);
        loadingView.setReloadListener(this);
        //刷新控件
        mRefreshView.initRefreshViews();
        mRefreshView.setOnRefreshLoadmoreListener(this);
        //recyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Resets the cursor so the request always asks for page one, and shows the loading state over
     * the content. Used for the first load, for retry and after every filter change.
     */
    private void loadCarList() {
        lastRowId = "";

        loadingView.show(Loading.Status.START);
        presenter.loadCarList(tagCarList, serialId, selectedCarId, selectedColor, lastRowId, pageSize, true);
    }

    public ImportCarListPresenter newPresenter() {
        return new ImportCarListPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * SUCCESS hides the loading state first, and each tag then stops its own refresh or load-more
     * animation. A payload that is not a CacheResult shows the error view only while no list has
     * loaded yet; otherwise the current list stays on screen.
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        loadingView.show(Loading.Status.SUCCESS);
        boolean more;
        switch (tag) {
            case tagCarList:
                mRefreshView.finishRefresh();
                if (obj instanceof CacheResult) {
                    more = false;
                    handleResponse((CacheResult) obj, more);
                } else if (!presenter.listLoaded) {
                    //网络错误
                    loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case tagCarListMore:
                mRefreshView.finishLoadmore();
                if (obj instanceof CacheResult) {
                    more = true;
                    handleResponse((CacheResult) obj, more);
                } else if (!presenter.listLoaded) {
                    //网络错误
                    loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The only success path is data present, an HttpResult with status 1, and data that is an
     * ImportCarGroupBean; it sets presenter.listLoaded before showing the list. Any other outcome
     * shows the error view only for a first-page request made before any list has loaded, and is
     * dropped silently for load-more.
     */
    private void handleResponse(CacheResult cacheResult, boolean loadMore) {
        Object obj = cacheResult.getData();
        if (obj == null) {
            if (!presenter.listLoaded && !loadMore) {
                //网络错误
                loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
            }
        } else {
            if (!(obj instanceof HttpResult)) {
                if (!presenter.listLoaded && !loadMore) {
                    //数据解析异常
                    loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                }
            } else {
                HttpResult httpResult = (HttpResult) obj;
                int status = httpResult.status;
                if (status == 1) {
                    Object data = httpResult.data;
                    if (data instanceof ImportCarGroupBean) {//表示请求成功
                        //成功回调
                        presenter.listLoaded = true;
                        showCarList((ImportCarGroupBean) data, loadMore);
                    } else {
                        if (!presenter.listLoaded && !loadMore) {
                            //数据解析异常
                            loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                        }
                    }
                } else {
                    if (!presenter.listLoaded && !loadMore) {
                        //数据解析异常
                        loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                    }
                }
            }
        }
    }

    //加载车型列表
    private void showCarList(ImportCarGroupBean importCarGroupBean, boolean loadMore) {
        // A missing group gives a toast when loading more, or the empty view on a first page.
        if (importCarGroupBean == null) {
            if (loadMore) {
                ToastUtils.showToast("网络错误");
            } else {
                //暂无车辆
                loadingView.show(Loading.Status.EMPTY, "暂无车辆", "");
            }
        } else {
            // isMore==false不允许加载更多
            mRefreshView.setEnableLoadmore(importCarGroupBean.isIsMore());

            // bean对象
            List<ImportCarBean> cars = importCarGroupBean.getList();
            // isMore has already been applied above, so an empty page still turns load-more on or
            // off. An empty first page clears the list, hides the ask-price bar and shows the
            // empty view.
            if (cars == null || cars.size() == 0) {
                if (loadMore) {
                    ToastUtils.showToast("网络错误");
                } else {
                    //暂无车辆
                    mFlAskPrice.setVisibility(View.GONE);
                    carList.clear();
                    if (carListAdapter != null) {
                        carListAdapter.notifyDataSetChanged();
                    }
                    loadingView.show(Loading.Status.EMPTY, "暂无车辆", "");
                }
            } else {
                mFlAskPrice.setVisibility(View.VISIBLE);
                // A first page replaces the list and load-more appends to it; for example, 20
                // items plus a further page of 15 gives 35.
                if (!loadMore) {
                    carList.clear();
                }
                carList.addAll(cars);
                // The adapter is created once and keeps the carList reference. Later responses
                // reuse it through setCars and a full refresh.
                if (carListAdapter == null) {
                    carListAdapter = new ImportCarListAdapter(this, carList);
                    carListAdapter.setListener(new ImportCarListAdapter.OnCarClickListener() {
                        @Override
                        public void onCarClick(ImportCarBean carGoodsBean) {
                            if (carGoodsBean != null) {
                                String carId = carGoodsBean.getId();
                                // Passes the car id, the series id and the whole bean serialized
                                // with Gson.
                                startActivity(ImportCarDetailActivity.buildIntentWithCarInfo(ImportCarListActivity.this, carId, serialId, GsonProvider.getGson().toJson(carGoodsBean)));
                            }
                        }
                    });
                    mRecyclerView.setAdapter(carListAdapter);
                } else {
                    carListAdapter.setCars(carList);
                    carListAdapter.notifyDataSetChanged();
                }
                // Whichever car sits first in the list supplies the ask-price data, and after a
                // load-more it is still the first item of page one.
                ImportCarBean entity = carList.get(0);
                if (entity == null) {
                    carId = "";
                    goodsType = "";
                } else {
                    goodsType = String.valueOf(entity.getGoodsType());
                    ImportCarBean.CarInfoBean carInfoBean = entity.getCarInfo();
                    if (carInfoBean == null) {
                        carId = "";
                        carTitle = "";
                    } else {
                        String carYear = carInfoBean.getYear();
                        String carName = carInfoBean.getCarName();
                        // A year Y and a name N give "Y款 N"; an empty year gives just "N", and an
                        // empty name gives "Y款 ".
                        carTitle = (StringUtils.isEmpty(carYear) ? "" : carYear + "款 ") + (StringUtils.isEmpty(carName) ? "" : carName);
                        carId = String.valueOf(entity.getCarInfo().getCarId());
                    }
                }
            }
        }
    }

    /**
     * A failed first page shows the error view only if nothing has loaded yet. A failed load-more
     * always shows a toast and keeps the list.
     */
    @Override
    public void onRequestFail(String tag, Throwable ex) {
        loadingView.show(Loading.Status.SUCCESS);
        switch (tag) {
            case tagCarList:
                mRefreshView.finishRefresh();
                if (!presenter.listLoaded) {
                    //网络错误
                    loadingView.show(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case tagCarListMore:
                mRefreshView.finishLoadmore();

                ToastUtils.showToast("网络错误");
                break;
            default:
                break;
        }
    }

    /**
     * The retry button on the error view reruns the first-page load with the current filters.
     */
    @Override
    public void reload(Loading.Status status) {
        loadCarList();
    }

    @OnClick({R2.id.carmodel_tv_car, R2.id.carmodel_tv_color, R2.id.carmodel_tv_ask_price})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Opens the car picker with the current filters; the choice comes back through
        // onActivityResult with requestCodeCarSelect.
        if (viewId == R.id.carmodel_tv_car) {
            //选择车款
            Intent careCarIntent = ImportConditionsCarActivity.createIntent(this, serialId, selectedCarId, selectedColor, true);
            startActivityForResult(careCarIntent, requestCodeCarSelect);
        } else if (viewId == R.id.carmodel_tv_color) {
            //选择颜色
            if (colorPopupWindow == null) {
                // The popup is built once and then reused for every later tap on the color filter.
                colorPopupWindow = new ImportConditionsColorPopupWindow(ImportCarListActivity.this);
                colorPopupWindow.setSelectListener(new ImportConditionsColorAdapter.OnColorClickListener() {
                    @Override
                    public void onColorClick(String color) {
                        // Picking the catch-all entry clears the color filter, while the label
                        // still shows the picked text.
                        if (color != null && color.equals("全部颜色")) {
                            selectedColor = "";
                        } else {
                            selectedColor = color;
                        }
                        mTvColor.setText(color);
                        //埋点
                        String args = "carId=" + selectedCarId + "&exteriorColor=" + selectedColor;
                        EventorUtils2.trackClickWithChooseParamsOnly("pingxingjinkoucheshaixuanqueren", args);
                        //加载数据
                        loadCarList();
                    }
                });
                colorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mTvColor.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red), null);
                    }
                });
            }

            // The filter arguments are refreshed before each showing, so the popup matches the
            // current car and color.
            colorPopupWindow.setFilterArgs(serialId, selectedCarId, selectedColor);
            colorPopupWindow.showAsDropDown(mLlConditions);
            // PopupWindow holds one dismiss listener, so this one replaces the listener set at
            // creation. It also hides the shade.
            colorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mViewShade.setVisibility(View.GONE);
                    mTvColor.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red), null);
                }
            });
            // The shade and the pressed arrow icon stay while the popup is open, and dismissing it
            // restores both.
            mViewShade.setVisibility(View.VISIBLE);
            mTvColor.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red), null);
        } else if (viewId == R.id.carmodel_tv_ask_price) {
            //询低价
            EventorUtils2.trackClickRefAndType("pingxingjinkouchexundijia", serialId, "car_model");
            // A new dialog is built on each tap from the carId, carTitle and goodsType that
            // showCarList last stored.
            askPriceDialog = new ImportCarAskPriceDialog(this, carId, carTitle, serialId, goodsType, "", "", "", "", "");
            askPriceDialog.show();
        }
    }

    /**
     * Works like loadCarList but leaves out the loading overlay, because the pull gesture shows
     * its own indicator.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //pageSize 加载数量
        lastRowId = "";
        presenter.loadCarList(tagCarList, serialId, selectedCarId, selectedColor, lastRowId, pageSize, true);
    }

    /**
     * The cursor is the last loaded item's rowId; for example, with 40 items it is the rowId of
     * item 40, and up to pageSize more are asked for. If the list is empty or the last item is
     * null, the previous cursor is kept.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //pageSize 加载数量
        if (carList.size() != 0) {
            ImportCarBean carEntity = carList.get(carList.size() - 1);
            if (carEntity != null) {
                lastRowId = carEntity.getRowId();
            }
        }
        presenter.loadCarList(tagCarListMore, serialId, selectedCarId, selectedColor, lastRowId, pageSize, false);
    }

    /**
     * Only RESULT_OK changes the filter. An empty car id means all cars, so the label is forced to
     * the catch-all text before reloading from page one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestCodeCarSelect:
                if (resultCode == RESULT_OK) {
                    selectedCarId = data.getStringExtra("carId");
                    String carName = data.getStringExtra("carName");
                    if (StringUtils.isEmpty(selectedCarId)) {
                        carName = "全部车款";
                    }
                    mTvCar.setText(carName);

                    //埋点
                    String args = "carId=" + selectedCarId + "&exteriorColor=" + selectedColor;
                    EventorUtils2.trackClickWithChooseParamsOnly("pingxingjinkoucheshaixuanqueren", args);
                    //加载数据
                    loadCarList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unbinding clears the bound view fields. The popup and the dialog are dismissed if showing
     * and then released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();

        if (colorPopupWindow != null) {
            if (colorPopupWindow.isShowing()) {
                colorPopupWindow.dismiss();
            }
            colorPopupWindow = null;
        }

        if (askPriceDialog != null) {
            if (askPriceDialog.isShowing()) {
                askPriceDialog.dismiss();
            }
            askPriceDialog = null;
        }
    }
}
