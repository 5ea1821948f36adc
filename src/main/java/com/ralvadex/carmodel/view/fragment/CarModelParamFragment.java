/*
 * Shows a parameter-by-parameter comparison table for the models of one car series, with filters,
 * a pinned-car panel, a section catalog and an add-to-compare flow. createPresenter reads the
 * series, car, sale state and action from the arguments. loadData uses those fields to pick a
 * request on the presenter, which reports back through the CarParamView callbacks; the fragment
 * forwards them to the CarModelParamView and a Loading overlay. Taps in the table reach
 * paramViewListener, which calls the presenter, opens popups or runs fly-dot animations. The
 * static selectedConfigItems set is shared by the popups, the count badge and the presenter, and
 * refreshSelectedCount pushes it to the presenter after each change.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.CarParamPresenter;
import carmodel.presenter.CarParamView;
import carmodel.presenter.SerialDao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ParamCategoryAdapter;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.model.CarModelParamModel;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RedPointFlyAnimator;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.widget.param.CarModelParamView;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.carmodel.widget.popupwindow.ChoosePackagePopup;
import com.ralvadex.carmodel.widget.popupwindow.ConfigFilterPopup;
import com.ralvadex.carmodel.widget.popupwindow.ConfigFilterTopPopup;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 车款参数配置fragment
 */
public class CarModelParamFragment extends BaseCarModelFragment<CarParamPresenter> implements CarParamView, Loading.OnReloadListener {
    /**
     * Both tags are compile-time constants, so onRequestSuccess and onRequestFail can use them as
     * switch labels. The two load paths are handled the same way on success and on failure.
     */
    private final String paramDataTag = "TAG_GET_PARAM_DATA";
    private final String paramDataByCarIdTag = "TAG_GET_PARAM_DATA_BY_CAR_ID";
    private String serialId;
    private String seriesName;
    private String carId;
	private String saleState;
    private Activity hostActivity;
    private Loading loadingView;
    /**
     * Window coordinates where a fly-dot animation starts. onParamClick and animateToCompare both
     * overwrite this before each use.
     */
    private int[] popupLocation;
    private Dialog categoryDialog;
    boolean needsRefresh = false;
    private ParamCategoryAdapter catalogAdapter;
    private ConfigFilterPopup configFilterPopup;
    private RedPointFlyAnimator compareFlyHelper;
    ListView slidingListView;
    /**
     * Display names used by the config popup, set only when a "car_filter_show_name" result
     * arrives; until then null is passed to bindParams.
     */
    private HashMap<String, String> carFilterShowNames;
    /**
     * Picks the branch in loadData: 1 and 2 have special paths, and 0 is read when the argument is
     * absent.
     */
    private int action;

    @BindView(R2.id.fv_car_filter)CarParamFilterView mFvCarFilter;
    @BindView(R2.id.ll_car_filter) LinearLayout mLlCarFilter;
    @BindView(R2.id.param_content) RelativeLayout mParamContent;
    @BindView(R2.id.iv_flag_compare)ImageView mIvFlagCompare;
    @BindView(R2.id.mIvCfArrow)ImageView mIvCfArrow;
    @BindView(R2.id.tv_cf_desc)TextView mTvCfDesc;
    @BindView(R2.id.ll_cf)LinearLayout mLlCf;
    @BindView(R2.id.iv_brandtype_compare_float_img)ImageView mBrandtypeCompareFloatImg;
    @BindView(R2.id.tv_cf_num)TextView mTvCfNum;
    @BindView(R2.id.add_compare)FrameLayout mAddCompare;
    @BindView(R2.id.popup_bg_bottom) View mPopupBgBottom;
    @BindView(R2.id.popup_bg) View mPopupBg;
    @BindView(R2.id.param_view) CarModelParamView mParamView;
    @BindView(R2.id.tr_rootview)RelativeLayout mTrlRootView;
    @BindView(R2.id.button_category)ImageView mSelectCategoryBtn;
    Unbinder unbinder;
    /**
     * Static, so one set is shared by every instance and outlives a single view until
     * clearSelection or a popup clears it. LinkedHashSet keeps items in the order they were chosen
     * and drops items that ConfigItemBean's equals treats as duplicates.
     */
    public static LinkedHashSet<ConfigItemBean> selectedConfigItems = new LinkedHashSet<>();
    /**
     * Receives taps from CarModelParamView; registered in setupViews through setOnTitleClick.
     */
    CarModelParamView.ParamViewListener paramViewListener = new CarModelParamView.ParamViewListener() {
        @Override
        public void onTitleClick(int position, View clickedView, CarSummary carSummary) {
            // Collects the ids of the cars in the compare cache, skipping null ids, and hands them
            // to the param view before the picture load and the fly animation run.
            ArrayList<CarSummary> compareCars = CompareCarCache.getInstance().getCompareCars(false);
            ArrayList<String> ids = new ArrayList<>();
            for (CarSummary car : compareCars) {
                if (car.getCarId() != null) {
                    ids.add(car.getCarId());
                }
            }
            if (null != mParamView) {
                mParamView.setTitleList(ids);
            }
            loadSerialPicture(carSummary);
            animateToCompare(clickedView);
            EventorUtils2.trackClick("jiaduibi");
        }

        @Override
        public void onTitleSelect(int position, CarSummary product) {
            if (null != presenter) {
                EventorUtils2.trackClick("shanchu");
                presenter.removeCar(product);
            }
        }

        @Override
        public void onHideEqualToggle(boolean hideSame) {
            if (null != presenter) {
                if (hideSame) {
                    EventorUtils2.trackClick("quxiaoyincangxiangtongxiang");
                } else {
                    EventorUtils2.trackClick("yincangxiangtongxiang");
                }
                // Toggling needs more than one child in the scroll view and more than one car,
                // because with a single car there is nothing to compare. The tracking key is
                // chosen from the incoming flag before the view toggles.
                if (mParamView != null && mParamView.getScrollView().getChildCount() > 1 && presenter.getCarCount() > 1) {
                    mParamView.toggleEqual();
                }
            }
        }

        @Override
        public void onFixedSelect(int position, CarSummary mSmallerCar) {
            if (null != presenter) {
                EventorUtils2.trackClick("suoding");
                // Pinning a car is handed to the presenter, which answers through showFixedParams,
                // updateFixedTitles and showFixedHead.
                presenter.selectCar(mSmallerCar);
            }
        }

        @Override
        public void onClearFixed() {
            presenter.deselectCar();
            EventorUtils2.trackClick("jiesuo");
        }

        @Override
        public void onFixedAdd(CarSummary mSmallerCar, View view) {
            if (mSmallerCar != null) {
                animateToCompare(view);
            }
        }

        @Override
        public void onFixedDelete(CarSummary mSmallerCar) {
            presenter.clearAndRemoveCar(mSmallerCar);
        }

        @Override
        public void onParamClick(View clickedView, CarParamRowParams paramBean) {
            // The popup anchor keeps x fixed at 30dp from the left edge and moves y to the middle
            // of the tapped row. For example, a row at y=400 that is 60px tall gives y=430. This
            // point later becomes the fly-dot origin when a filter is chosen.
            CarModelParamFragment.this.popupLocation = new int[2];
            clickedView.getLocationInWindow(popupLocation);
            popupLocation[0] = DisplayUtils.dipToPx(hostActivity, 30f);
            popupLocation[1] += clickedView.getHeight() / 2;
            showConfigParamsPopup(paramBean);
            EventorUtils2.trackClick("danxiangpeizhi");
        }

        @Override
        public void onChoosePacClick(View v,CarParamRowChoosePac mChoosePac) {
            showChoosePackagePopup(mChoosePac);
        }
    };

    @Override
    public CarParamPresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public CarParamPresenter createPresenter() {
        // Missing keys leave the strings null and action 0. If there are no arguments, the fields
        // keep whatever values they already had.
        Bundle args = getArguments();
        if (null != args) {
            serialId = args.getString("S_KEY_SERIALID");
            seriesName = args.getString("S_KEY_SERIESNAME");
            carId = args.getString("S_KEY_CARID");
            action = args.getInt("S_KEY_ACTION");
            saleState = args.getString("S_KEY_SALE_STATE");
        }
        return new CarParamPresenter(this, serialId, seriesName, saleState);
    }

    public static CarModelParamFragment newInstance(@Nullable String serialId, @Nullable String serialName, String saleState) {
        // Leaves carId and action unset, so loadData sees action 0 with an empty carId and loads
        // the whole series.
        CarModelParamFragment fragment = new CarModelParamFragment();
        Bundle args = new Bundle();
        args.putString("S_KEY_SERIALID", serialId);
        args.putString("S_KEY_SERIESNAME", serialName);
        args.putString("S_KEY_SALE_STATE", saleState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 带有车款id的实例
     */
    public static CarModelParamFragment newInstanceWithCar(@Nullable String serialId, @Nullable String serialName,String carId ,String saleState,int action) {
        // Used when a specific car is known. The action value decides in loadData whether carId is
        // only an initial car (1), a reload by id (2) or a load by id with its own tag (anything
        // else).
        CarModelParamFragment fragment = new CarModelParamFragment();
        Bundle args = new Bundle();
        args.putString("S_KEY_SERIALID", serialId);
        args.putString("S_KEY_SERIESNAME", serialName);
        args.putString("S_KEY_CARID", carId);
        args.putInt("S_KEY_ACTION", action);
        args.putString("S_KEY_SALE_STATE", saleState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity. The reference is used for isFinishing, dp conversion,
        // popups and animations.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_car_param, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must create loadingView before loadData, because the request callbacks show
        // their states on it. setContentVisible(true) then hides the table, the catalog button and
        // the compare button until showContent reveals them.
        setupViews();
        loadData();
        setContentVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint toast is shown only while the preference flag is still true; the flag is
            // then written false, so it appears once per install of the preferences.
            if (AutoEasyPrefs.getInstance(CarModelBundle.class).getBoolean("CAR_MODEL_CAR_PARAMS_FIRST", true)) {
                ToastUtils.showToast("横屏对比更多车款");
                AutoEasyPrefs.getInstance(CarModelBundle.class).putBoolean("CAR_MODEL_CAR_PARAMS_FIRST", false);
                AutoEasyPrefs.getInstance(CarModelBundle.class).release();
            }
            if (getActivity() != null) {
                // Unspecified orientation lets the user rotate to landscape;
                // onConfigurationChanged adjusts the padding when that happens.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            // Each time the page becomes visible, a view event is sent carrying the series id as
            // the reference.
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("refid", serialId);
            properties.put("dtype", "car_params");
            properties.put("reftype", "car_model");
            properties.put("ptitle", "canshupeizhiye");
            Eventor.sendEventNow(Eventor.Type.VIEW, properties, "CarModelParamFragment");
        }
    }

    private void setupViews() {
        // The overlay covers mParamContent, and its retry button calls back into reload with the
        // current status.
        loadingView = Loading.create(getContext(), mParamContent);
        loadingView.setReloadListener(this);
        if (mParamView != null) {
            mParamView.setOnTitleClick(paramViewListener);
            // Filter changes go straight to the presenter as the primary filter; the listener is
            // registered only when the param view was bound.
            mFvCarFilter.setOnFilterChangeListener(new CarParamFilterView.OnFilterChangeListener() {
                @Override
                public void onFilterChanged(String filterString) {
                    presenter.setPrimaryFilter(filterString);
                }
            });
        }
    }

    private void updateCarFilterVisibility(int carCount) {
        // Hides the filter bar for more than 3 cars and shows it for fewer than 1; counts of 1 to
        // 3 leave it unchanged. Both changes happen only once filter data has been set.
        if (carCount > 3) {
            if (mFvCarFilter != null && mFvCarFilter.isDataSet()) {
                mFvCarFilter.setVisibility(View.GONE);
                mLlCarFilter.requestLayout();
            }
        } else if (carCount < 1) {
            if (mFvCarFilter != null && mFvCarFilter.isDataSet()) {
                mFvCarFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 加载参数数据
     */
    private void loadData() {
        // Clears the presenter and selections first. Then action 1 loads the full series and marks
        // carId as the initial car, an empty carId loads the full series, action 2 reloads by car
        // id under the series tag, and any other action loads by car id under its own tag. For
        // example, action 0 with carId "123" takes the last branch.
        clearSelection();
        if (action == 1) {
            presenter.loadDataWithParam(paramDataTag, this, saleState);
            presenter.setInitialCarId(carId);
        } else if (TextUtils.isEmpty(carId)) {
            presenter.loadDataWithParam(paramDataTag, this, saleState);
        } else {
            if (action == 2) {
                presenter.reloadDataByCarIds(paramDataTag, carId, this);
                presenter.setInitialCarId(carId);
            } else {
                presenter.loadDataByCarIds(paramDataByCarIdTag, carId, this);
            }
        }
    }

    @OnClick(R2.id.button_category)
    public void onCategoryClick() {
        EventorUtils2.trackClick("mulu");
        showCategoryDialog();
    }

    public void clearSelection() {
        // Resets the presenter, closes the pinned panel, empties the shared set and hides the
        // badge (its size is now 0). The filter view is cleared only when the param view is bound.
        presenter.reset();
        if (mParamView != null) {
            mParamView.dismissFixedPanel();
            if (null != selectedConfigItems) {
                selectedConfigItems.clear();
                mTvCfNum.setVisibility(selectedConfigItems.size() == 0 ? View.GONE : View.VISIBLE);
                mTvCfNum.setText(selectedConfigItems.size()+"");
            }
            mFvCarFilter.clearSelection();
        }
    }

    @OnClick(R2.id.add_compare)
    public void onCompareClick() {
        EventorUtils2.trackClick("pkduibi");
        // Request code 101 is matched in onActivityResult, which acts only on result code 102.
        startActivityForResult(CarCompareActivity.newIntent(hostActivity,0), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (101 == requestCode && resultCode == 102) {
            // When the compare page returns 102, pending presenter work is dropped and the badge
            // is refreshed, which also re-sends the selection to the presenter.
            presenter.clearDisposables();
            refreshSelectedCount();
        }
    }

    @OnClick(R2.id.ll_cf)
    public void onConfigFilterClicked() {
        showConfigFilterPopup();
    }

    public void refreshData() {
        loadData();
    }

    @Override
    public void onRequestStart(String tag) {
        loadingView.show(Loading.Status.START, "加载中...", "");
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // Results that arrive after the host starts finishing or the fragment is detached are
        // ignored.
        if (isViewActive()) {
            switch (tag) {
                case paramDataTag:
                case paramDataByCarIdTag:
                    if (o instanceof CarModelParamModel.ParamsNetResult) {
                        // The raw result goes to the presenter, which parses it and calls
                        // showParams, updateTitles and the other view methods.
                        presenter.handleParamsResult((CarModelParamModel.ParamsNetResult) o);
                    }
                    break;
                case "car_param_filter":
                    if (o instanceof CarParamFilterBean) {
                        CarParamFilterBean carFilterBean = (CarParamFilterBean) o;
                        // The filter bar and the config-filter entry are shown only when at least
                        // one of the six option lists is non-empty.
                        if (!ListUtils.isEmpty(carFilterBean.yearType)
                                || !ListUtils.isEmpty(carFilterBean.engineExhaust)
                                || !ListUtils.isEmpty(carFilterBean.transmissionType)
                                || !ListUtils.isEmpty(carFilterBean.perfDriveType)
                                || !ListUtils.isEmpty(carFilterBean.oilFuelType)
                                || !ListUtils.isEmpty(carFilterBean.perfSeatNum)) {
                            if (null != mFvCarFilter) {
                                // The bar is made visible only for a series-wide load (no carId,
                                // or action 1), but its data is set in every case so it can be
                                // shown later.
                                if (TextUtils.isEmpty(carId) || action == 1)
                                    mFvCarFilter.setVisibility(View.VISIBLE);
                                mFvCarFilter.setData(carFilterBean);
                            }
                            if (null != mLlCf) {
                                mLlCf.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    break;
                case "car_filter_show_name":
                    if (o instanceof HashMap<?, ?>) {
                        // Replaces any earlier map; the unchecked cast relies on the presenter
                        // sending String keys and values under this tag.
                        carFilterShowNames = (HashMap<String, String>) o;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case paramDataTag:
            case paramDataByCarIdTag:
                // Only the two parameter loads show the error state with a reload button. The
                // retry goes to reload(ERROR), which runs loadData again.
                loadingView.show(Loading.Status.ERROR, "网络加载失败，请重试", "重新加载");
                break;
            case "car_param_filter":
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showEmpty(String layoutName) {
        loadingView.show(Loading.Status.EMPTY, layoutName, "");
    }

    @Override
    public void showContent() {
        // Marks the overlay successful, then passes false so the table and its buttons become
        // visible.
        loadingView.show(Loading.Status.SUCCESS);
        setContentVisible(false);
    }

    @Override
    public void setCompareFlagVisible(boolean isVisible) {
        mIvFlagCompare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateTitles(List<CarSummary> cars, List<String> headers) {
        if (null != mParamView) {
            mParamView.updateTitles(cars, headers);
        }
    }

    @Override
    public void showParams(List<CarParamRow> paramBeans) {
        showContent();
        if (null != mParamView) {
            mParamView.setData(paramBeans);
            // catalogAdapter exists only after the catalog dialog has been opened once, so the
            // sections are refreshed in it only from then on.
            if (mParamView.getSections() != null && mParamView.getSections().size() > 0) {
                if (catalogAdapter != null) {
                    catalogAdapter.setItems(mParamView.getSections());
                    catalogAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showFilterResult(boolean hasNoResult) {
        // The empty state's reset button triggers reload(EMPTY), which calls clearSelection. The
        // content views are hidden while there is no result.
        if (hasNoResult)
            loadingView.show(Loading.Status.EMPTY, "您所选的筛选项暂无数据", "重置");
        else
            loadingView.show(Loading.Status.SUCCESS);
        setContentVisible(hasNoResult);
    }

    @Override
    public boolean isViewActive() {
        // Relies on hostActivity, which is set in onAttach.
        return !hostActivity.isFinishing() && isAdded();
    }

    @Override
    public void setEqualDisplayed() {
        if (null != mParamView) {
            mParamView.setEqualDisplayed();
        }
    }

    @Override
    public void showFixedParams(List<CarParamRow> fixedParams) {
        showContent();
        if (null != mParamView) {
            mParamView.setFixedData(fixedParams);
        }
    }

    @Override
    public void updateFixedTitles(ArrayList<CarSummary> cars, List<String> headers) {
        if (null != mParamView) {
            mParamView.updateFixedTitles(cars, headers);
        }
    }

    @Override
    public void showFixedHead(CarSummary fixedCar, List<String> carIds) {
        if (null != mParamView) {
            mParamView.setFixedHead(fixedCar);
        }
    }

    @Override
    public void hideFixedPanel() {
        if (null != mParamView) {
            mParamView.hideFixedPanel();
        }
    }

    @Override
    public void refreshParamView() {
        if (null != mParamView) {
            // Redraws the rows and adapters in place, then copies the current sections into the
            // catalog when it exists.
            mParamView.refreshLines();
            mParamView.notifyAdapters();
            if (mParamView.getSections() != null && mParamView.getSections().size() > 0) {
                if (catalogAdapter != null) {
                    catalogAdapter.setItems(mParamView.getSections());
                    catalogAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * True hides the table, the catalog button and the compare button; false shows them. The three
     * views are touched only when the param view is bound.
     */
    public void setContentVisible(boolean hasNoResult) {
        if (null != mParamView) {
            mParamView.setVisibility(hasNoResult ? View.GONE : View.VISIBLE);
            mSelectCategoryBtn.setVisibility(hasNoResult ? View.GONE : View.VISIBLE);
            mAddCompare.setVisibility(hasNoResult ? View.GONE : View.VISIBLE);
        }
    }

    private void refreshSelectedCount() {
        // Updates the badge from the set size, closes the pinned panel and sends the set to the
        // presenter; nothing happens once the view is inactive.
        if (isViewActive() && selectedConfigItems != null) {
            mTvCfNum.setVisibility(selectedConfigItems.size() == 0 ? View.GONE : View.VISIBLE);
            mTvCfNum.setText(selectedConfigItems.size()+"");
            if (mParamView != null) {
                mParamView.hideFixedPanel();
                syncSelectionToPresenter();
            }
        }
    }

    private void syncSelectionToPresenter() {
        presenter.onConfigItemsSelected(selectedConfigItems);
    }

    private void showCategoryDialog() {
        // The dialog is built once and cached; onDetach drops it so the next attach builds it
        // again.
        if (categoryDialog == null) {
            categoryDialog = new Dialog(getActivity(), R.style.carmodel_car_param_left_dialog);
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_mulu, null);
            slidingListView = (ListView) contentView.findViewById(R.id.lv_sliding);
            categoryDialog.setContentView(contentView);
            Window dialogWindow = categoryDialog.getWindow();
            if (dialogWindow == null) {
                return;
            }
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.START | Gravity.BOTTOM;
            lp.horizontalMargin = 0f;
            // Width is the screen width minus 100dp and height is the screen height minus 80dp.
            // For example, 1080px wide at density 3 gives 1080 - 300 = 780px.
            lp.width = getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPxCached(100f);
            lp.height = getResources().getDisplayMetrics().heightPixels - CommonUtils.dpToPx(80f);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.carmodel_car_param_BottomDialog_Animation);
            // The adapter and click listener are attached only if sections exist when the dialog
            // is first built; later sections reach it through showParams and refreshParamView.
            if (mParamView != null && mParamView.getSections() != null && mParamView.getSections().size() > 0) {
                if (catalogAdapter == null) catalogAdapter = new ParamCategoryAdapter(hostActivity);
                catalogAdapter.setItems(mParamView.getSections());
                slidingListView.setAdapter(catalogAdapter);
                slidingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                        if (catalogAdapter != null) {
                            catalogAdapter.setSelectedPosition(position);
                            catalogAdapter.notifyDataSetChanged();
                        }
                        if (mParamView != null) {
                            // The list position is mapped to the table's section index. The
                            // dismiss and scroll run 150 ms later on the param view's message
                            // queue, after the highlight update.
                            final int sectionIndex = mParamView.getSectionIndex(position);
                            mParamView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (position != -1) {
                                        categoryDialog.dismiss();
                                        mParamView.scrollToPosition(sectionIndex);
                                    }
                                }
                            }, 150);
                        }
                    }
                });
            }
        }
        categoryDialog.show();
    }

    private void showConfigFilterPopup() {
        // A new top popup is built on every open and bound to the shared selection set.
        final ConfigFilterTopPopup topPopup = new ConfigFilterTopPopup(hostActivity);
        topPopup.bindItems(selectedConfigItems);
        topPopup.setListener(new ConfigFilterTopPopup.TopFilterListener() {
            // Records whether the user removed anything, so dismissing the popup refreshes the
            // presenter only after a change.
            boolean changed = false;

            @Override
            public void onTagSelected(ConfigItemBean tagItem) {
                EventorUtils2.trackClick("danxiangshanchu");
                changed = true;
                selectedConfigItems.remove(tagItem);
                // The count is read back from the badge text and decremented. For example, "3"
                // becomes 2; at 0 the badge hides and the popup shows its empty state.
                int filterNum = Integer.parseInt(mTvCfNum.getText().toString()) - 1;
                mTvCfNum.setText(filterNum + "");
                if (filterNum == 0) {
                    mTvCfNum.setVisibility(View.GONE);
                    topPopup.showEmptyState();
                }
            }

            @Override
            public void onCancel() {
                EventorUtils2.trackClick("qingchu");
                changed = true;
                selectedConfigItems.clear();
                mTvCfNum.setVisibility(View.GONE);
                topPopup.showEmptyState();
            }

            @Override
            public void onPopupDismissed() {
                // Restores the arrow, the normal typeface and the bottom backdrop whether or not
                // anything changed.
                if (changed)
                    refreshSelectedCount();
                RedPointFlyAnimator.collapse(mIvCfArrow);
                mTvCfDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mPopupBgBottom.setVisibility(View.GONE);
            }
        });
        // The arrow, the bold text and the backdrop mark the popup as open until onPopupDismissed
        // reverses them.
        RedPointFlyAnimator.expand(mIvCfArrow);
        mTvCfDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topPopup.toggle(mLlCf);
        mPopupBgBottom.setVisibility(View.VISIBLE);
    }

    private void showChoosePackagePopup(CarParamRowChoosePac mChoosePac){
        // Returns without showing anything when there is no package or its description is empty.
        if(mChoosePac == null || TextUtils.isEmpty(mChoosePac.desc)){
            return;
        }
        ChoosePackagePopup choosePackagePopup = new ChoosePackagePopup(hostActivity);
        choosePackagePopup.bindPackage(mChoosePac);
        choosePackagePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupBg.setVisibility(View.GONE);
            }
        });
        // The dimmed backdrop stays visible until the popup's dismiss listener hides it.
        mPopupBg.setVisibility(View.VISIBLE);
        choosePackagePopup.toggleAtLocation(mTrlRootView);
    }

    private void showConfigParamsPopup(CarParamRowParams paramBean) {
        // Created once and reused. Its listener reads the shared set and popupLocation at call
        // time, so each open sees the current values.
        if (configFilterPopup == null) {
            configFilterPopup = new ConfigFilterPopup(hostActivity);
            configFilterPopup.setListener(new ConfigFilterPopup.FilterListener() {
                @Override
                public void onFilterChanged(ConfigItemBean originParam, ConfigItemBean newParam) {
                    EventorUtils2.trackClick("duoxiangpeizhi");
                    // The original item is replaced by the new one. A null newParam or an empty
                    // filterName means the item is only removed.
                    selectedConfigItems.remove(originParam);
                    if (null != newParam && !TextUtils.isEmpty(newParam.filterName)) {
                        selectedConfigItems.add(newParam);
                    }

                    RedPointFlyAnimator animator = new RedPointFlyAnimator();
                    animator.setAnimEndCallback(new RedPointFlyAnimator.AnimEndCallback() {
                        @Override
                        public void onFlyEnd() {
                            if (mParamView != null) {
                                mParamView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshSelectedCount();
                                    }
                                }, 100);
                            }
                        }
                    });
                    // A dot flies from the tapped row to the filter label. Once it lands,
                    // refreshSelectedCount runs 100 ms later to update the badge and the
                    // presenter.
                    animator.flyDotFromPoint(popupLocation, mTvCfDesc, hostActivity, mTrlRootView, 1);
                }

                @Override
                public void onPopupDismissed() {
                    mPopupBg.setVisibility(View.GONE);
                }

                @Override
                public void onShown() {
                    mPopupBg.setVisibility(View.VISIBLE);
                }
            });
        }
        // Each open rebinds the tapped row, the current selection and the display names before the
        // popup toggles.
        configFilterPopup.bindParams(paramBean, selectedConfigItems, carFilterShowNames);
        configFilterPopup.toggle(mTrlRootView);
    }

    private void loadSerialPicture(CarSummary carSummary) {
        // Asks the presenter to fetch series data when the series is not stored locally, or is
        // stored without a picture. An empty series id skips both checks.
        String serialId = carSummary.getmSerierId();
        if (!TextUtils.isEmpty(serialId)) {
            if (SerialDao.getInstance().isSerialExists(serialId)) {
                Serial serial = SerialDao.getInstance().findSerial(serialId);
                if (serial == null || TextUtils.isEmpty(serial.picture)) {
                    presenter.loadSerialData(serialId);

                }
            } else {
                presenter.loadSerialData(serialId);

            }
        }
    }

    @NonNull
    private void animateToCompare(View view) {
        // The dot starts at the tapped view and flies to the compare flag, which becomes visible
        // when it lands if the view is still active. The helper is kept in a field so onDetach can
        // cancel it.
        popupLocation = new int[2];
        view.getLocationInWindow(popupLocation);
        compareFlyHelper = new RedPointFlyAnimator();
        compareFlyHelper.setAnimEndCallback(new RedPointFlyAnimator.AnimEndCallback() {
            @Override
            public void onFlyEnd() {
                if (isViewActive()) {
                    setCompareFlagVisible(true);
                }
            }
        });
        compareFlyHelper.flyDotFromPoint(popupLocation, mIvFlagCompare, hostActivity, mTrlRootView, 1);
    }

    @Override
    public void reload(Loading.Status status) {
        // EMPTY comes from the "reset" button of the filter empty state, and ERROR comes from the
        // reload button after a failed load. Other statuses do nothing.
        switch (status) {
            case EMPTY:
                clearSelection();
                break;
            case ERROR:
                refreshData();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled here and again in onDetach, so whichever runs first stops
        // pending requests.
        presenter.cancelSubscription();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the fly animations and the rotation, cancels subscriptions and closes the cached
        // dialog. The dialog is dropped so it is not reused with a departed activity.
        if (compareFlyHelper != null) compareFlyHelper.cancelFlyAnimation();
        RedPointFlyAnimator.cancelRotation();
        if (null != presenter) {
            presenter.cancelSubscription();
        }
        if (categoryDialog != null) {
            if (categoryDialog.isShowing()) categoryDialog.cancel();
            categoryDialog = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears the padding. Landscape on a notched screen pads the left side by the
        // status bar height. Landscape without a notch keeps the padding it already had.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLlCarFilter.setPadding(0, 0, 0, 0);
            mParamContent.setPadding(0, 0, 0, 0);
        } else if (com.ralvadex.carmodel.utils.NotchUtils.hasNotch(getActivity())) {
            mLlCarFilter.setPadding(CommonUtils.getStatusBarHeight(), 0, 0, 0);
            mParamContent.setPadding(CommonUtils.getStatusBarHeight(), 0, 0, 0);
        }
    }
}
