/*
 * Lets the user pick a car brand and then one of its series, and hands the choice back to the
 * caller as JSON. Brands load into a letter-indexed list; tapping one opens a right-hand drawer
 * and loads that brand's series. BrandFilterPresenter loads data and fills both MultiTypeAdapters,
 * reporting through the request callbacks, which tell the two loads apart by tag and drive two
 * Loading overlays. Picking a series, or the brand-only row, sets RESULT_OK with JSON extras under
 * caller-supplied keys and finishes.
 */
package com.ralvadex.taoche.view.activity;

import carmodel.presenter.BrandFilterPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.FilterSerialAdapter;
import com.ralvadex.taoche.adapter.FilterTextAdapter;
import com.ralvadex.taoche.adapter.ItemActionListener;
import com.ralvadex.taoche.adapter.LetterAdapter;
import com.ralvadex.taoche.adapter.NoLimitBrandTextAdapter;
import com.ralvadex.taoche.adapter.TaoCheBrandAdapter;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.bean.TaoCheBrandListResponseBean;
import com.ralvadex.taoche.bean.TaoCheFilterNoLimitBrandTextBean;
import com.ralvadex.taoche.bean.TaoCheFilterSerialBean;
import com.ralvadex.taoche.bean.TaoCheFilterTextBean;
import com.ralvadex.taoche.bean.TaoCheLetterBean;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.utils.GsonFactory;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.widget.QuickIndexBar;
import com.ralvadex.taoche.widget.TaoCheNavigationView;
import com.ralvadex.taoche.widget.multitype.MultiTypeAdapter;
import com.google.gson.Gson;
import com.sudi.route.annotation.IntentParam;

import java.util.List;

/**
 * <h2>品牌选择界面 </h2>
 * 进入界面，根据传入的参数定位到一个准确的位置进行展示
 */
public class TaoCheBrandFilterActivity extends BaseCarModelActivity {

    //进入参数 页面需要传入的参数
    public static Intent createIntent(Context context, String brandParamKey, String serialParamKey, TaoCheBrandBean brandParam, TaoCheFilterSerialBean serialParam) {
        // Each extra key here has to match the @IntentParam keys on the fields below and the keys
        // read by the param injector.
        Intent intent = new Intent(context, TaoCheBrandFilterActivity.class);
        intent.putExtra("S_KEY_BrandParamKey", brandParamKey);
        intent.putExtra("S_KEY_SerialParamKey", serialParamKey);
        intent.putExtra("S_VALUE_BrandParam", brandParam);
        intent.putExtra("S_VALUE_SerialParam", serialParam);
        return intent;
    }

    /**
     * Each call builds a new BrandFilterPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createPresenter39();
    }

    @Override
    public Object getPresenter() {
        // Builds another presenter through createPresenter39 on every call instead of returning an
        // existing one.
        return createPresenter39();
    }

    //region 列表数据传递 用于展示 执行了的品牌选中的选中展示状态 品牌上下游关联
    @IntentParam(key = "S_VALUE_BrandParam")
    public TaoCheBrandBean brandParam;
    /**
     * Brand whose series fill the drawer; set from brandParam at launch or from a tapped brand,
     * serialized into the result and used to retry a failed series load.
     */
    private TaoCheBrandBean selectedBrand;
    //endregion

    @IntentParam(key = "S_VALUE_SerialParam")
    public TaoCheFilterSerialBean serialParam;
    //数据加载时的Tag 便于在回调中处理不同请求
    private String brandListTag = "S_TAG_BRAND_LIST";
    /**
     * Both tags are compared case-insensitively in the callbacks to route a response to the brand
     * list or the series list.
     */
    private String serialListTag = "S_TAG_SERIAL_LIST";
    //用于活动之间的数据传递 传递参数的key
    @IntentParam(key = "S_KEY_BrandParamKey")
    public String brandParamKey = "mBrandParamKey";
    /**
     * The two key fields name the result extras; a null launch extra copied in by the injector
     * makes them null.
     */
    @IntentParam(key = "S_KEY_SerialParamKey")
    public String serialParamKey = "mSerialParamKey";

    //region 展示界面所需的数据源品牌和车系的列表
    private QuickIndexBar quickIndexBar;
    private RecyclerView brandRecyclerView;

    private RecyclerView serialRecyclerView;
    //endregion

    //region 完整界面和Loanding的布局 Loanding界面要执行相应需要覆盖对应的区域
    private RelativeLayout allContentLayout;
    private TaoCheNavigationView navigationView;
    /**
     * brandLoading covers the whole content layout and serialLoading only the navigation view, so
     * their states are shown and retried separately.
     */
    private Loading brandLoading;
    private Loading serialLoading;
    //endregion

    private TextView floatText;
    private DrawerLayout drawerLayout;

    /**
     * Created lazily by getBrandAdapter and getSerialAdapter, so always reach them through the
     * getters; the fields stay null until first access.
     */
    private MultiTypeAdapter brandAdapter;
    private MultiTypeAdapter serialAdapter;

    public BrandFilterPresenter createPresenter39() {
        return new BrandFilterPresenter(this);
    }

    //region 界面元素的初始化和事件监听处理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoche_activity_tao_che_brand_filter);
        // Views have to be bound first, because loadInitialData reads drawerLayout and its
        // callbacks use the overlays and adapters.
        setupViews();
        loadInitialData();
    }

    private void loadInitialData() {
        ((BrandFilterPresenter) presenter).loadBrands(brandListTag, this);
        // With a brand passed in, the series request starts at once alongside the brand request,
        // without waiting for the brand list.
        if (brandParam != null && !drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.openDrawer(Gravity.END);
            selectedBrand = brandParam;
            loadSerials(selectedBrand.getBs_Id());
        }
    }

    //region 网络请求的逻辑代码
    private void loadSerials(String brandId) {
        ((BrandFilterPresenter) presenter).loadSerials(serialListTag, brandId, this);
    }
    //endregion

    private void setupViews() {
        initLoadingViews();
        bindViews();
    }


    private void bindViews() {

        //region 品牌和车系渲染
        titleStyle()
                .defaultStyle()
                .setTitle("选择车型")
                .setLeftIcon(R.drawable.common_ic_back_cross);// 标题

        //region 品牌
        brandRecyclerView = (RecyclerView) findViewById(R.id.taoche_out_rlv);
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the adapter on the presenter's current item list; the presenter's bind methods
        // receive the adapter again after each load.
        getBrandAdapter().setItems(((BrandFilterPresenter) presenter).getBrandItems());
        brandRecyclerView.setAdapter(getBrandAdapter());
        //endregion

        //region 车系
        serialRecyclerView = (RecyclerView) findViewById(R.id.taoche_inner_rlv);
        serialRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getSerialAdapter().setItems(((BrandFilterPresenter) presenter).getSerialItems());
        serialRecyclerView.setAdapter(getSerialAdapter());
        //endregion

        //region 侧滑栏
        drawerLayout = (DrawerLayout) findViewById(R.id.taoche_drawer_layout);

        // A transparent scrim keeps the brand list fully visible while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerShadow(R.color.taoche_c_00_000000, Gravity.END);

        // Locked closed, the drawer opens only through openDrawer from code; the listener unlocks
        // it while open so the user can swipe it shut, and locks it again once closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFilterTouchesWhenObscured(false);
        drawerLayout.setFocusableInTouchMode(false);
        drawerLayout.setFocusable(false);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawer, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //设置手势滑动，开启
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                //设置手势滑动，关闭
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //endregion
        //endregion

        //region 右侧索引条
        floatText = (TextView) findViewById(R.id.taoche_float_text);
        quickIndexBar = (QuickIndexBar) findViewById(R.id.taoche_quick_index);
        quickIndexBar.setColorDefault(getResources().getColor(R.color.taoche_c_646464));
        quickIndexBar.setColorPressed(getResources().getColor(R.color.taoche_c_646464));
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.LetterChangeListener() {
            @Override
            public void onLetterSelected(String letter) {
                // The float text shows the touched letter until onLetterTouchUp hides it.
                floatText.setText(letter);
                floatText.setVisibility(View.VISIBLE);
                // "#" jumps to the first row whenever the list has items; any other letter is
                // looked up in the presenter, where -1 means no row was found, and a position past
                // the item count is ignored.
                if ("#".equalsIgnoreCase(letter)) {
                    if (brandRecyclerView != null && brandRecyclerView.getLayoutManager() != null && brandRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        if (getBrandAdapter() != null && getBrandAdapter().getItemCount() > 0) {
                            ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                    }
                } else {
                    int position = ((BrandFilterPresenter) presenter).findLetterPosition(letter);
                    if (position != -1 && getBrandAdapter().getItemCount() > position) {
                        ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }

            }

            @Override
            public void onLetterTouchUp() {
                floatText.setVisibility(View.GONE);
            }
        });
        //endregion
    }

    private void initLoadingViews() {
        allContentLayout = (RelativeLayout) findViewById(R.id.taoche_all_content);
        navigationView = (TaoCheNavigationView) findViewById(R.id.taoche_natigation);
        brandLoading = Loading.create(this, allContentLayout);
        serialLoading = Loading.create(this, navigationView);
        brandLoading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // Reload acts only from the ERROR state and requests the brands again under the
                // same tag.
                if (status == Loading.Status.ERROR) {
                    ((BrandFilterPresenter) presenter).loadBrands(brandListTag, TaoCheBrandFilterActivity.this);
                }
            }
        });
        serialLoading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.ERROR) {
                    // With no brand chosen yet there is no series load to retry.
                    if (selectedBrand != null)
                        loadSerials(selectedBrand.getBs_Id());
                }
            }
        });
    }

    //endregion

    //region CarModelView 的回调处理
    @Override
    public void onRequestStart(String requestTag) {
        // Tags matching neither list are ignored here and in the other two callbacks.
        if (brandListTag.equalsIgnoreCase(requestTag)) {
            brandLoading.show(Loading.Status.START);
        } else if (serialListTag.equalsIgnoreCase(requestTag)) {
            serialLoading.show(Loading.Status.START);
        }
    }

    /* 数据装载到视图上分成两部分 一部分是数据源相关操作，另一部分是界面效果相关操作，包括回显*/
    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        if (brandListTag.equalsIgnoreCase(requestTag)) {
            // SUCCESS is shown first and replaced by ERROR below when the payload is not a brand
            // list response.
            brandLoading.show(Loading.Status.SUCCESS);
            if (data != null && data instanceof TaoCheBrandListResponseBean) {
                TaoCheBrandListResponseBean.MasterListBean masterListBean = ((TaoCheBrandListResponseBean) data).getMsterList();
                ((BrandFilterPresenter) presenter).bindBrandLetters(brandLoading, quickIndexBar, getBrandAdapter(), masterListBean, brandParam);
                // A found row is scrolled to the top; otherwise an open drawer is closed, so a
                // launch brand missing from the list shuts the drawer that loadInitialData opened.
                int position = ((BrandFilterPresenter) presenter).findSelectedBrandPosition();
                //当前选中的品牌在品牌列表中滑动到顶部位置
                if (position != -1 && getBrandAdapter().getItemCount() > position) {
                    ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    if (drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.closeDrawer(Gravity.END);
                    }
                }
            } else {
                brandLoading.show(Loading.Status.ERROR);
            }
        } else if (serialListTag.equalsIgnoreCase(requestTag)) {
            serialLoading.show(Loading.Status.SUCCESS);
            // A non-list payload shows ERROR and an empty list shows EMPTY, each replacing the
            // SUCCESS state set just above.
            if (data != null && data instanceof List) {
                List serialGroupByFast = (List) data;
                if (serialGroupByFast != null && serialGroupByFast.size() > 0) {
                    ((BrandFilterPresenter) presenter).bindSerialGroups(serialLoading, getSerialAdapter(), serialGroupByFast, brandParam, serialParam);
                    //当前选中的车系在车系列表中滑动到顶部位置
                    int position = ((BrandFilterPresenter) presenter).findSelectedSerialPosition();
                    // The marked series row is scrolled to the top of the drawer list when found
                    // and within the item count.
                    if (position != -1 && getSerialAdapter().getItemCount() > position) {
                        ((LinearLayoutManager) serialRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                } else {
                    serialLoading.show(Loading.Status.EMPTY);
                }

            } else {
                serialLoading.show(Loading.Status.ERROR);
            }
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        if (requestTag.equalsIgnoreCase(brandListTag)) {
            // A failure switches the matching overlay to ERROR, which is the only state in which
            // its reload listener requests again.
            brandLoading.show(Loading.Status.ERROR);
        } else if (requestTag.equalsIgnoreCase(serialListTag)) {
            serialLoading.show(Loading.Status.ERROR);
        }
    }
    //endregion

    public MultiTypeAdapter getBrandAdapter() {
        // Letter header rows and brand rows; brand rows report taps to adapterListener.
        if (brandAdapter == null) {
            brandAdapter = new MultiTypeAdapter();
            brandAdapter.register(TaoCheLetterBean.class, new LetterAdapter(this));
            brandAdapter.register(TaoCheBrandBean.class, new TaoCheBrandAdapter(this, adapterListener));
        }
        return brandAdapter;
    }

    public MultiTypeAdapter getSerialAdapter() {
        if (serialAdapter == null) {
            // Series rows, plain text rows and the brand-only row; series and brand-only rows
            // report taps to adapterListener.
            serialAdapter = new MultiTypeAdapter();
            serialAdapter.register(TaoCheFilterSerialBean.class, new FilterSerialAdapter(this, adapterListener));
            serialAdapter.register(TaoCheFilterTextBean.class, new FilterTextAdapter(this));
            serialAdapter.register(TaoCheFilterNoLimitBrandTextBean.class, new NoLimitBrandTextAdapter(this, adapterListener));
        }
        return serialAdapter;
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener already exists
     * when the adapter getters hand it to the row adapters.
     */
    ItemActionListener adapterListener = new ItemActionListener() {
        @Override
        public void onItemAction(int action, Object model, View view, int position) {
            // Action 1043 with a brand model opens the drawer and loads that brand's series; a tap
            // while the drawer is already open does nothing.
            if (action == 1043) {
                if (model != null && model instanceof TaoCheBrandBean) {
                    //当前没有打开车系列表
                    if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                        drawerLayout.openDrawer(Gravity.END);
                        selectedBrand = (TaoCheBrandBean) model;
                        loadSerials(ValueUtils.orEmpty(((TaoCheBrandBean) model).getBs_Id()));
                        // From here on the presenter's bind calls receive null instead of the
                        // launch brand.
                        brandParam = null;//清理上次传递过来的参数
                    }
                }
            } else if (action == 1065) {
                // Action 1065 with a series model returns the selected brand and the series as
                // Gson JSON under the caller's keys, then closes the screen.
                if (model != null && model instanceof TaoCheFilterSerialBean) {
                    Intent intent = new Intent();
                    Gson gson = GsonFactory.createGson();
                    String brandJson = gson.toJson(selectedBrand);
                    String serialJson = gson.toJson(model);
                    intent.putExtra(serialParamKey, serialJson);
                    intent.putExtra(brandParamKey, brandJson);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else if (action == 1021) {

                // Action 1021 returns only the brand JSON with no series extra, whatever the model
                // is.
                Intent intent = new Intent();
                Gson gson = GsonFactory.createGson();
                String brandJson = gson.toJson(selectedBrand);
                intent.putExtra(brandParamKey, brandJson);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        }
    };
}
