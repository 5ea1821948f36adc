/*
 * Shows a side-by-side table comparing car parameters, driven by a CompareResultPresenter that the
 * host passes in through setPresenter. Each action that needs the presenter first checks it for
 * null. The presenter calls back through the CompareView methods: showMessage maps its status text
 * onto Loading states, onTitlesLoaded fills the table header, and onParamsLoaded reveals and fills
 * the rows. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView.
 * onViewCreated then builds the Loading overlay, wires every listener and hides the table until
 * data arrives. A sliding layer lists the table's sections for quick jumps. Adding a car runs a
 * selector activity whose result comes back as JSON, is cached, added to the presenter and
 * reported as an event.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.CompareResultPresenter;
import carmodel.presenter.CompareView;
import carmodel.presenter.RequestCallback;
import carmodel.presenter.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ParamCategoryAdapter;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;
import com.ralvadex.carmodel.view.activity.CompareResultActivity;
import com.ralvadex.carmodel.widget.SlidingLayer;
import com.ralvadex.carmodel.widget.param.CompareParamView;
import com.ralvadex.libcommon.tools.ActivityResultUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class CompareResultFragment extends BaseCarModelFragment implements CompareView, Loading.OnReloadListener {

    /**
     * Sent to the selector as its request key and read back as the name of the result extra that
     * holds the chosen car's JSON.
     */
    public static final String ADD_CAR_REQUEST_KEY = "REQUEST_CODE_ADD_NEW_CAR";
    private static final String TAG = "CompareResultFragment";
    @BindView(R2.id.trl_root_view)
    RelativeLayout mTrlRootView;
    @BindView(R2.id.param_view)
    CompareParamView mParamView;
    @BindView(R2.id.lv_sliding)
    ListView mLvSliding;
    @BindView(R2.id.iv_select_category)
    ImageView mSelectCategoryBtn;
    @BindView(R2.id.sliding_layer)
    SlidingLayer mSlidingLayer;
    @BindView(R2.id.sliding_view)
    View mSlidingView;
    private CompareResultActivity compareActivity;
    private ParamCategoryAdapter slidingAdapter;
    private PopupWindow popupWindow;

    Unbinder unbinder;
    private Loading loading;

    /**
     * Forwards header actions to presenter2; onCarClick and onCarChanged do nothing.
     */
    CompareParamView.TitleClickListener paramListener = new CompareParamView.TitleClickListener() {
        @Override
        public void onCarClick(int position) {

        }

        @Override
        public void onCarRemoveClick(int position) {
            if (presenter2 != null) {
                // Each delete is tracked, then presenter2 drops the car at that header position.
                EventorUtils2.trackClick("chekuanshanchu");
                presenter2.removeCar(position);
            }
        }

        @Override
        public void onAddCarClick() {
            if (presenter2 != null) {
                // Here adding a car only clears presenter2's pending subscriptions.
                presenter2.clearDisposables();
            }
        }

        @Override
        public void onHideEqualClick(boolean sameShown) {
            if (presenter2 != null) {
                EventorUtils2.trackClick("yincangsame");
                //如果只选择了一辆车也不允许显示隐藏相同参数按钮。
                if (mParamView.getScrollView().getChildCount() > 1 && presenter2.getCarCount() > 1) {
                    // With more than one car shown, a true flag shows every row again and a false
                    // flag keeps only rows that differ; then the header button flips.
                    if (sameShown) {
                        presenter2.showAllRows();
                    } else {
                        presenter2.showDifferentRows();
                    }
                    mParamView.toggleHideEqual();

                }
            }
        }

        @Override
        public void onCarReplaced(int position, CarSummary car) {
            if (presenter2 != null) {
                presenter2.updateCarSummary(position, car);
            }
        }

        @Override
        public void onCarChanged(int position, CarSummary car) {

        }
    };
    /**
     * Set in onViewCreated; setUserVisibleHint reads it together with dataLoaded.
     */
    private boolean viewCreated = false;
    private boolean dataLoaded = false;
    /**
     * Set only through setPresenter; while it is null, loading, removing, adding and row toggling
     * are all skipped.
     */
    CompareResultPresenter presenter2;
    /**
     * Remembered by showMessage so that reload can tell the no-cars state from other failures.
     */
    private String lastRequestMessage = "";


    public CompareResultFragment() {
        super.setPtitle("canshuduibi");
        // Required empty public constructor
    }

    public static CompareResultFragment newInstance() {
        CompareResultFragment fragment = new CompareResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CompareResultActivity, or this cast throws ClassCastException.
        this.compareActivity = (CompareResultActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_compare_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Object getPresenter() {
        return getCompareResultPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return getCompareResultPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        // Needs the ButterKnife binding from onCreateView, since the overlay covers mTrlRootView.
        loading = Loading.create(compareActivity, mTrlRootView);
        loading.setReloadListener(this);
        setupListeners();
        // Passing true hides the table and the category button until onDataLoaded passes false.
        showParamView(true);

        // The flag defaults to true, so the hint toast appears on the first visit only; it is then
        // stored as false.
        if (AutoEasyPrefs.getInstance(CarModelBundle.class).getBoolean("CAR_MODEL_CAR_PARAMS_FIRST", true)) {
            ToastUtils.showToast("横屏对比更多车款");
            AutoEasyPrefs.getInstance(CarModelBundle.class).putBoolean("CAR_MODEL_CAR_PARAMS_FIRST", false);
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected void setupListeners() {

        // The header listener is attached before the first load, so header callbacks reach
        // presenter2 as soon as it responds.
        mParamView.setOnTitleClick(paramListener);
        if (presenter2 != null) {
            presenter2.loadCompareData();
        }
        mParamView.expandHeader();

        mParamView.setContentScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0: scrolling has stopped
                if (newState == 0) {
                    if (presenter2 != null) {
                        int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // When the scroll stops, a first visible row above 6 expands the details
                        // and one below 1 collapses them. Row 7 expands, row 3 changes nothing and
                        // row 0 collapses.
                        if (i > 6) {
                            presenter2.expandDetails();
                        }
                        if (i < 1) {
                            presenter2.collapseDetails();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (presenter2 == null) {
                    return;
                }
                // Same thresholds as above, applied on every scroll step while the list still
                // moves.
                int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (i > 6) {
                    presenter2.expandDetails();
                }
                if (i < 1) {
                    presenter2.collapseDetails();
                }

            }

        });
        mSlidingLayer.setOffsetDistance(0);
        mSlidingLayer.setStickTo(-2);
        mSlidingLayer.setOnScrollListener(new SlidingLayer.OnScrollListener() {
            @Override
            public void onScroll(int percent) {
                // The shade view hides below 20 percent; at 15 it is GONE, and from 20 on it is
                // VISIBLE.
                if (percent < 20) {
                    mSlidingView.setVisibility(View.GONE);
                } else {
                    mSlidingView.setVisibility(View.VISIBLE);
                }
            }
        });

        mLvSliding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (slidingAdapter != null) {
                    slidingAdapter.setSelectedPosition(position);
                    if (mSlidingLayer.isOpened()) {
                        mSlidingLayer.closeLayer(true);
                    }
                }
                // Maps the list row to the table's section position now. The scroll itself runs
                // 150 ms later, after closeLayer has been called.
                final int sectionPosition = mParamView.getSectionPosition(position);
                mParamView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position != -1) {
                            mParamView.scrollToPosition(sectionPosition);
                        }
                    }
                }, 150);

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            if (NetworkUtils.isNetworkConnected(getContext())) {
            }
        }
    }

    public CompareResultPresenter getCompareResultPresenter() {
        return presenter2;
    }


    @OnClick(R2.id.iv_select_category)
    public void onCategoryClick() {
        showSlidingCategories();
    }

    /**
     * Shows the loading state first. presenter2 is asked to load only when it has been set.
     */
    public void fetchCompareData() {
        loading.show(Loading.Status.START);
        if (presenter2 != null) {
            presenter2.loadCompareData();
        }
    }

    private void showSlidingCategories() {
        // Opens only when the table has at least one section; the adapter is built once and gets
        // fresh items on each opening.
        if (mParamView != null && mParamView.getSections() != null && mParamView.getSections().size() > 0) {
            if (slidingAdapter == null) {
                slidingAdapter = new ParamCategoryAdapter(compareActivity);
            }
            slidingAdapter.setItems(mParamView.getSections());
            mLvSliding.setAdapter(slidingAdapter);
            mSlidingLayer.openLayer(true);
        }
    }

    public void setPresenter(CompareResultPresenter presenter) {
        this.presenter2 = presenter;
    }

    @Override
    public void showMessage(String message) {
        lastRequestMessage = message;
        // Exact text matching: one literal gives an empty state with a retry label, and the
        // loading literal gives the loading state. The network-error-param resource string gives
        // an empty state whose action adds a car, and any other text shows the plain error state.
        if (message.equals("初始车型数据有误")) {
            loading.show(Loading.Status.EMPTY, message, "点击重试");
        } else if (message.equals("加载中...")) {
            loading.show(Loading.Status.START, message, "");
        } else if (CommonUtils.getStringSafely(R.string.carmodel_s_net_error_param).equals(message)) {
            loading.show(Loading.Status.EMPTY, "暂无对比车款", "添加对比车款");
        } else {
            loading.show(Loading.Status.ERROR);
        }
    }

    @Override
    public void onStatusText(String text) {

    }

    @Override
    public boolean isActive() {
        // False once the activity is finishing or this fragment is not added, true otherwise.
        return compareActivity.isFinishing() || !isAdded() ? false : true;
    }

    @Override
    public void onDataLoaded() {
        loading.show(Loading.Status.SUCCESS);
        showParamView(false);
    }

    /**
     * True hides both the table and the category button; false shows both.
     */
    public void showParamView(boolean contrary) {
        mParamView.setVisibility(contrary ? View.GONE : View.VISIBLE);
        mSelectCategoryBtn.setVisibility(!contrary ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCarPositionChanged(int position) {
        // compareActivity is declared as CompareResultActivity; the RequestCallback check decides
        // whether the title is updated.
        if (compareActivity != null && compareActivity instanceof RequestCallback) {
            compareActivity.updateTitle(position);
        }
    }

    @Override
    public void onTitlesLoaded(List<CarSummary> carSummaries) {
        mParamView.setCompareTitleData(carSummaries);
    }

    @Override
    public void onParamsLoaded(List<CarParamRow> params) {
        // 全部加载完成
        onDataLoaded();
        // The overlay is dismissed and the table shown first, then the rows are set.
        mParamView.setData(params);
    }

    @Override
    public void onSameParamsToggled(boolean sameShown) {
        if (compareActivity != null && compareActivity instanceof RequestCallback) {
            compareActivity.setEmptyState(sameShown);
        }
    }

    @Override
    public void onParamsCleared() {
        if (mParamView != null) {
            mParamView.showHideEqualButton();
        }
    }

    @Override
    public void onCarSummaryChanged(int index, CarSummary car) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void openCarSelector() {
        // The selector result arrives asynchronously through ResultObserver; on success the Object
        // is cast to an Intent.
        ActivityResultUtils.startActivityForResult(compareActivity, CarSelectorActivity.createIntent(compareActivity, "", ADD_CAR_REQUEST_KEY, 3, 7, 1))
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        handleCarResult((Intent) o);
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }

                    public void handleCarResult(Intent data) {
                        String s = data.getStringExtra(ADD_CAR_REQUEST_KEY);
                        // A missing or empty extra is ignored; otherwise Gson parses the JSON, and
                        // a null parse result is also ignored.
                        if (!TextUtils.isEmpty(s)) {
                            CarSummary carSummary = new Gson().fromJson(s, CarSummary.class);

                            if (carSummary != null) {
                                // The car is saved to CompareCarCache before presenter2 adds it,
                                // even when presenter2 is null.
                                CompareCarCache.getInstance().saveCarCompare(carSummary, carSummary.getmSerierId(),
                                        carSummary.getmSeriesName(), null, true);

                                if (presenter2 != null) {
                                    presenter2.addCar(carSummary);
                                }
                                // The ids are joined with commas and no trailing comma:
                                // ["12","34"] becomes "12,34", and a null or empty list gives "".
                                List<String> carIds = CompareResultFragment.this.getCarIds();
                                StringBuilder builder = new StringBuilder();
                                if (carIds != null && carIds.size() > 0) {
                                    for (int i = 0; i < carIds.size(); i++) {
                                        builder.append(carIds.get(i));
                                        if (i != carIds.size() - 1) {
                                            builder.append(",");
                                        }
                                    }

                                }
                                HashMap<String, String> map = new HashMap<>();
                                map.put("carmodel_pk_params", builder.toString());
                                EventorUtils2.EventorBuilder builder2 = new EventorUtils2.EventorBuilder();
                                builder2.setTitle("tianjiachexing").setExtraParams(map).build().reportEvent();
                            }


                        }
                    }
                });
    }


    @Override
    public void onSameParamsHidden(boolean hidden) {
        if (mParamView != null) {
            mParamView.setCompactHeader(hidden);
        }

    }

    public List<String> getCarIds() {
        if (presenter2 != null) {
            return presenter2.getCarIds();
        }
        return null;
    }

    @Override
    public void onRequestStart(String key) {
        loading.show(Loading.Status.START, "加载中...", "");
    }


    @Override
    public void onRequestSuccess(String key, Object response) {

    }

    @Override
    public void onRequestFail(String key, Throwable e) {

    }


    @Override
    public void reload(Loading.Status status) {
        // If the last message was not the network-error-param text, the data is fetched again.
        // After that text, the same empty state is shown again and the car selector opens instead.
        if (!CommonUtils.getStringSafely(R.string.carmodel_s_net_error_param).equals(lastRequestMessage)) {
            fetchCompareData();
        } else {
            showMessage(lastRequestMessage);
            openCarSelector();
        }
    }

    public void toggleSameParams(boolean sameShown) {

        if (presenter2 != null) {
            // A true flag turns the compact header off and a false flag turns it on; nothing
            // happens without presenter2.
            if (sameShown) {
                onSameParamsHidden(false);
            } else {
                onSameParamsHidden(true);
            }
        }

    }

    /**
     * The activity tells the page its orientation; the tables rebind so their titles take it.
     */
    public void setPortrait(boolean portrait) {
        if (mParamView != null) {
            mParamView.notifyAdapters();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait clears the padding. Landscape adds left padding equal to the status bar height
        // only on a notched screen, and otherwise keeps the current padding.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTrlRootView.setPadding(0, 0, 0, 0);
        } else {
            if (com.ralvadex.carmodel.utils.NotchUtils.hasNotch(getActivity())) {
                mTrlRootView.setPadding(CommonUtils.getStatusBarHeight(), 0, 0, 0);
            }
        }
    }


}
