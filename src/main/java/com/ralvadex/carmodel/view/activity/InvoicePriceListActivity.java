/*
 * Shows invoice prices for one car series as a paged list. The list can be narrowed to one car and
 * a city and sorted, and the screen also has a row of nearby cities, a full city picker and a
 * bottom price strip. onCreate reads the launch values and starts a merged request that returns
 * both the nearby-city row and page 1 of the invoice list, plus a separate bottom-price request.
 * Every request carries a string tag, and onRequestStart, onRequestSuccess and onRequestFail route
 * each answer by that tag to the matching loading overlay, adapter or view. The presenter holds
 * the page number and the city and invoice item lists. This activity keeps carId, cityId and
 * orderIndex, and changing any of them reloads the list from page 1.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.InvoicePriceListPresenter;
import carmodel.presenter.ItemClickListener;
import carmodel.presenter.NativeFeatures;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoicePriceChooseCityAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoicePriceCityAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceTitleRecommendAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.CarModelInvoicePriceListAllBean;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceChooseCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoicePriceCityBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceTitleRecommendBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.InvoicePriceNoRefreshBottomView;
import com.ralvadex.carmodel.widget.InvoicePriceRefreshBottomView;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.sudi.route.annotation.IntentParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InvoicePriceListActivity extends BaseCarModelActivity implements View.OnClickListener, OnLoadmoreListener {

    /**
     * Type codes that the list binders pass to itemClickListener.onItemChildClick as its first
     * argument. Each selects one branch of that switch, so a binder and the switch must use the
     * same value.
     */
    public static final int TICKET_DETAIL_CLICK = 20190404;
    public static final int CITY_ITEM_SELECT = 4508;
    public static final int CITY_SWITCH = 4509;
    /**
     * Filled from the intent extra of the same key, like the other IntentParam fields; buildIntent
     * and buildIntentWithCity write exactly these keys. initParams needs serialId or carId to be
     * non-empty.
     */
    @IntentParam(value = "serialId")
    String serialId;
    private ViewGroup choiceContainer;
    private CheckBox orderCheckBox;
    private PopupWindow orderPopup;
    /**
     * String resource ids of the two sort choices. An option's position in this array is the
     * orderIndex sent to the presenter, so position 0 is the default sort.
     */
    private Integer[] orderItems = {R.string.carmodel_s_tp_default_order, R.string.carmodel_s_tp_date_order};
    private PopupWindow cityPopup;
    private RecyclerView invoiceRecycler;
    private BPRefreshLayout refreshLayout;
    private TextView bottomPriceView;
    private TextView bottomDescView;
    private RecyclerView cityChooseRecycler;
    private RecyclerView cityPopupRecycler;
    private InvoicePriceNoRefreshBottomView noRefreshBottomView;
    private InvoicePriceRefreshBottomView refreshBottomView;
    /**
     * Each presenter or model call passes one of these tags, and the callbacks compare the
     * returned tag with them to decide which view to update. cityListTag is matched
     * case-sensitively and the others ignore case; ticketDetailTag and bottomPriceTag below work
     * the same way.
     */
    String invoiceListTag = "S_TAG_GET_INVOICE_PRICE_LIST";
    String loadMoreTag = "S_TAG_GET_INVOICE_LOAD_MORE_PRICE_LIST";
    String mergeApiTag = "S_TAG_MERAGE_API";
    String cityListTag = "S_TAG_CITY_LIST";
    @IntentParam(value = "carId")
    String carId;
    @IntentParam(value = "carName")
    String carName;
    @IntentParam(value = "cityId")
    String cityId;
    @IntentParam(value = "cityName")
    String cityName;
    @IntentParam(value = "serialName")
    String serialName;
    private MultiTypeAdapter invoiceAdapter;
    private MultiTypeAdapter cityAdapter;
    private LinearLayout bottomContent;
    private View shadowView;

    /**
     * Looked up once and cached. It is shown while the order popup is open and hidden again by the
     * popup's dismiss listener.
     */
    private View getShadowView() {
        if (shadowView == null) {
            shadowView = findViewById(R.id.carmodel_shadow_view);
        }
        return shadowView;
    }

    private TextView titleView;
    private TextView carModelView;
    private CarModelNotDragViewPager notDragViewPager;
    private FrameLayout loadingContent;
    private Loading mainLoading;
    private Loading innerLoading;
    private FrameLayout innerLoadingContent;
    /**
     * Request code of the car picker opened from the car label; onActivityResult acts only on this
     * code.
     */
    private static final int REQUEST_SELECT_CAR = 1001;

    /**
     * Index into orderItems of the active sort, sent to the server as a decimal string, for
     * example "1" after the second choice is picked.
     */
    private int orderIndex = 0;

    private String ticketDetailTag = "S_TAG_TICKETS_DETAIL";

    private final String bottomPriceTag = "S_TAG_BOTTOM_PRICE";

    /**
     * Text for the car label when carName is empty, used both at start and after a car is picked.
     */
    private String allCarsText = "全部车款";

    /**
     * Builds an intent with no city, so initParams falls back to the city from ConfigStrings. The
     * extra keys must match the IntentParam values.
     */
    public static Intent buildIntent(Context context, String serailId, String serialName, String carId, String carName) {
        Intent intent = new Intent(context, InvoicePriceListActivity.class);
        intent.putExtra("serialId", serailId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("carName", carName);
        return intent;
    }

    /**
     * Same extras plus the city, so initParams keeps this city instead of the configured one.
     */
    public static Intent buildIntentWithCity(Context context, String serailId, String serialName, String carId, String carName, String cityId, String cityName) {
        Intent intent = new Intent(context, InvoicePriceListActivity.class);
        intent.putExtra("serialId", serailId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("carName", carName);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        return intent;
    }

    /**
     * Both presenter hooks build a new InvoicePriceListPresenter on each call. The rest of the
     * class casts presenter to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return createInvoicePriceListPresenter();
    }

    @Override
    public Object providePresenter() {
        return createInvoicePriceListPresenter();
    }

    /**
     * initParams must run before loadData, because those requests read the cityId it may fill in.
     * initViews creates the lists and adapters that the first answers update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_price_list);
        initParams();
        initViews();
        loadData();

    }

    private void initParams() {
        // At least one of serialId or carId is required; when both are empty a toast is shown and
        // the activity finishes.
        if (TextUtils.isEmpty(serialId) && TextUtils.isEmpty(carId)) {
            ToastUtils.show("未获取到车型或车款信息");
            finish();
            return;
        }
        // Sets page-wide tracking values for Eventor; refid and pid both carry serialId.
        HashMap<String, Object> globalParams = new HashMap<>();
        globalParams.put("refid", serialId);
        globalParams.put("dtype", "car_price");
        globalParams.put("pid", serialId);
        Eventor.setPageParams(globalParams);
        // Without a city from the intent, the configured city id and name become the starting
        // filter.
        if (TextUtils.isEmpty(cityId)) {
            cityId = ConfigStrings.getCityId();
            cityName = ConfigStrings.getCityName();
        }
    }

    /**
     * The three getters at the end are called for their side effects: each finds its view once and
     * wires its layout manager, adapter or load-more listener.
     */
    private void initViews() {
        bottomContent = findViewById(R.id.carmodel_bottom_content);
        bottomDescView = findViewById(R.id.carmodel_tv_bottom_desc);
        bottomPriceView = findViewById(R.id.carmodel_tv_bottom_price);
        findViewById(R.id.carmodel_tv_ask_price).setOnClickListener(this);
        findViewById(R.id.carmodel_back).setOnClickListener(this);
        findViewById(R.id.carmodel_iv_tp_add).setOnClickListener(this);
        getCarModelView().setText(StrUtils.defaultIfEmpty(carName, allCarsText));
        getTitleView().setText(StrUtils.orEmpty(serialName));
        //init check box
        findViewById(R.id.carmodel_cb_order).setOnClickListener(this);
        // The order box gets this activity as its click listener before it is stored; the order
        // popup's dismiss listener unchecks it.
        orderCheckBox = findViewById(R.id.carmodel_cb_order);
        choiceContainer = findViewById(R.id.carmodel_cl_choice);

        getRefreshLayout();
        getInvoiceList();
        getCityChooseList();

    }

    /**
     * The refresh layout and the invoice list are looked up inside this view, so getRefreshLayout
     * and getInvoiceList go through it.
     */
    public InvoicePriceRefreshBottomView getRefreshBottomView() {
        if (refreshBottomView == null) {
            refreshBottomView = findViewById(R.id.carmodel_invoice_price_refresh_view);
        }
        return refreshBottomView;
    }

    /**
     * Starts the two initial requests: the merged city and invoice list, and the bottom price for
     * serialId in cityId, which answers under bottomPriceTag.
     */
    private void loadData() {
        loadInvoiceList();
        TransactionPriceModel.getsInstance().getSerialPrices(bottomPriceTag, cityId, serialId, this);
    }

    /**
     * Full reload from page 1 through the merged API, which returns both the nearby-city row and
     * the first invoice page. It runs at start, after a car pick, after a pick in the city popup
     * and on a retry from the main overlay.
     */
    private void loadInvoiceList() {
        ((InvoicePriceListPresenter) presenter).setPage(1);
        ((InvoicePriceListPresenter) presenter).mergeCityAndInvoicePriceList(mergeApiTag, StrUtils.orEmpty(serialId), StrUtils.orEmpty(carId), cityId, "" + orderIndex);
    }

    /**
     * Loads one invoice page without the city row. The page number comes from the presenter:
     * refreshInvoiceList resets it to 1 first, while load-more sends whatever page the presenter
     * holds.
     */
    private void requestWithTag(String tag) {
        ((InvoicePriceListPresenter) presenter).loadInvoicePriceList(tag, StrUtils.orEmpty(serialId), StrUtils.orEmpty(carId), StrUtils.orEmpty(cityId), StrUtils.orEmpty("" + orderIndex), StrUtils.orEmpty("" + ((InvoicePriceListPresenter) presenter).getPage()));
    }

    public InvoicePriceListPresenter createInvoicePriceListPresenter() {
        return new InvoicePriceListPresenter(this);
    }

    /**
     * Only the merged and refresh requests show a START overlay and clear the presenter's
     * no-more-data state. A load-more start changes nothing here.
     */
    @Override
    public void onRequestStart(String tag) {
        if (mergeApiTag.equalsIgnoreCase(tag)) {
            getMainLoading().show(Loading.Status.START);
            ((InvoicePriceListPresenter) presenter).resetNoMoreData();
        } else if (invoiceListTag.equalsIgnoreCase(tag)) {
            ((InvoicePriceListPresenter) presenter).resetNoMoreData();
            getInnerLoading().show(Loading.Status.START);
        } else if (loadMoreTag.equalsIgnoreCase(tag)) {
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // A merged answer counts as a success only when it is a CarModelInvoicePriceListAllBean.
        // It counts as empty only when both its city part and its invoice part are null. Any other
        // object shows the failure overlay, whose listener retries.
        if (mergeApiTag.equalsIgnoreCase(tag)) {
            if (o != null && o instanceof CarModelInvoicePriceListAllBean) {
                getMainLoading().show(Loading.Status.SUCCESS);
                List<InvoiceAroundCityBean> aroundCity = ((CarModelInvoicePriceListAllBean) o).getAroundCity();
                InvoicePriceListResponseBean invoicePriceList = ((CarModelInvoicePriceListAllBean) o).getInvoicePriceList();
                // The presenter rebuilds the nearby-city items and the invoice items from the two
                // parts, and the city row adapter is then redrawn.
                if (aroundCity != null || invoicePriceList != null) {
                    ((InvoicePriceListPresenter) presenter).buildCityList(aroundCity);
                    ((InvoicePriceListPresenter) presenter).onInvoicePriceListLoaded(invoicePriceList);
                    getCityAdapter().notifyDataSetChanged();
                } else {
                    getMainLoading().show(Loading.Status.EMPTY, "发票飞到外太空了", "");
                }
            } else {
                getMainLoading().show(Loading.Status.FAILURE);
            }

            // for city list
        } else if (cityListTag.equals(tag)) {
            // Fills the city popup. A missing or wrong-typed answer shows the empty state, but
            // only when a popup overlay exists.
            if (o != null && o instanceof TransactionPriceTicketCityResponseBean) {
                showCityList(((TransactionPriceTicketCityResponseBean) o).getList());
            } else if (cityLoading != null) {
                cityLoading.show(Loading.Status.EMPTY, "暂无城市信息", "");
            }

            //  for refresh invoice list
        } else if (invoiceListTag.equalsIgnoreCase(tag)) {
            // A refresh replaces the invoice items through the presenter. A null or wrong-typed
            // answer shows EMPTY over the list, which innerLoadingListener does not retry because
            // it acts only on FAILURE.
            if (o != null && o instanceof InvoicePriceListResponseBean) {
                getInnerLoading().show(Loading.Status.SUCCESS);
                ((InvoicePriceListPresenter) presenter).refreshInvoicePriceList((InvoicePriceListResponseBean) o);
            } else {
                getInnerLoading().show(Loading.Status.EMPTY);
            }

        } else if (loadMoreTag.equalsIgnoreCase(tag)) {
            // Appends the next page and redraws the list. A null or wrong-typed answer marks the
            // list as having no more data and shows the empty overlay.
            if (o != null && o instanceof InvoicePriceListResponseBean) {
                getInnerLoading().show(Loading.Status.SUCCESS);
                ((InvoicePriceListPresenter) presenter).loadMoreInvoicePriceList((InvoicePriceListResponseBean) o);
                getInvoiceAdapter().notifyDataSetChanged();
            } else {
                ((InvoicePriceListPresenter) presenter).finishLoadmoreWithNoData();
                getInnerLoading().show(Loading.Status.EMPTY);
            }

        } else if (tag.equalsIgnoreCase(ticketDetailTag)) {
            // The invoice image URL holds the placeholders {0} to {3}. They are filled with fixed
            // values and the single image opens in the gallery at index 0; without an image URL
            // nothing happens.
            if (o != null && o instanceof TransactionPriceTicketDetailBean) {
                TransactionPriceTicketDetailBean bean = (TransactionPriceTicketDetailBean) o;
                if (bean != null && !StringUtils.isEmpty(bean.invoiceImageUrl)) {
                    ArrayList<String> bigImages = new ArrayList<>();
                    bigImages.add(bean.invoiceImageUrl.replace("{0}", "616").replace("{1}", "0").replace("{2}", "80").replace("{3}", "0"));
                    NativeFeatures.openGalleryWithOptions(this, bigImages, 0, false);
                }

            }
        } else if ((bottomPriceTag).equalsIgnoreCase(tag) && o != null && o instanceof BottomPriceBean) {
            if (((BottomPriceBean) o).priceType == 0) {
                bottomContent.setVisibility(View.GONE);
            }
            else if (((BottomPriceBean) o).priceType == 1) {
                bottomContent.setVisibility(View.VISIBLE);
                bottomDescView.setText("本地最高优惠");
                bottomPriceView.setText(((BottomPriceBean) o).price);
                bottomPriceView.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_18BE6A));
                Drawable drawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_xuanche_ico_down);
                // Relative compound drawables need API 17, so older versions place the icon on the
                // left instead of at the start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    bottomPriceView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    bottomPriceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
            else {
                bottomContent.setVisibility(View.VISIBLE);
                bottomDescView.setText("指导价");
                bottomPriceView.setText(((BottomPriceBean) o).price);
                bottomPriceView.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_FE4B3A));
                bottomPriceView.setCompoundDrawables(null, null, null, null);
            }

        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Each tag has its own failure handling. Overlays show FAILURE so their reload listeners
        // can retry, a failed load-more only ends the footer's loading, and failures of the ticket
        // detail and bottom price requests are ignored.
        if (mergeApiTag.equalsIgnoreCase(tag)) {
            getMainLoading().show(Loading.Status.FAILURE);
        } else if (cityListTag.equals(tag)) {
            if (cityLoading != null) {
                cityLoading.show(Loading.Status.FAILURE);
            }
        } else if (invoiceListTag.equalsIgnoreCase(tag)) {
            getInnerLoading().show(Loading.Status.FAILURE);
        } else if (loadMoreTag.equalsIgnoreCase(tag)) {
            ((InvoicePriceListPresenter) presenter).finishLoadmore();
        }
    }


    /**
     * Lazy lookup that also makes the car label clickable; onClick opens the car picker from it.
     */
    public TextView getCarModelView() {
        if (carModelView == null) {
            carModelView = findViewById(R.id.carmodel_tv_car_model);
            carModelView.setOnClickListener(this);
        }
        return carModelView;
    }


    public FrameLayout getInnerLoadingContent() {
        if (innerLoadingContent == null) {
            innerLoadingContent = findViewById(R.id.carmodel_inner_loading_content);
            innerLoadingContent.setOnClickListener(this);
        }
        return innerLoadingContent;
    }


    private TextView getTitleView() {
        if (titleView == null) {
            titleView = findViewById(R.id.carmodel_title);
            titleView.setOnClickListener(this);
        }
        return titleView;
    }


    /**
     * Configured once: pull-to-refresh is off, and load-more is on only when the list fills the
     * screen. The footer's all-loaded text is set here. Reaching the end calls onLoadmore on this
     * activity.
     */
    public BPRefreshLayout getRefreshLayout() {
        if (refreshLayout == null) {
            refreshLayout = getRefreshBottomView().findViewById(R.id.carmodel_refresh_layout);
            refreshLayout.initRefreshViews();
            refreshLayout.setEnableHeaderTranslationContent(false);
            refreshLayout.getFooterView().setRefreshFooterAllloaded("没有更多啦");
            refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadmoreListener(this);
        }
        return refreshLayout;
    }

    /**
     * Horizontal row of nearby cities backed by getCityAdapter.
     */
    private RecyclerView getCityChooseList() {
        if (cityChooseRecycler == null) {
            cityChooseRecycler = findViewById(R.id.carmodel_city_choose_rlv);
            cityChooseRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            cityChooseRecycler.setAdapter(getCityAdapter());
        }
        return cityChooseRecycler;
    }

    /**
     * Vertical invoice list inside the refresh bottom view, backed by getInvoiceAdapter.
     */
    public RecyclerView getInvoiceList() {
        if (invoiceRecycler == null) {
            invoiceRecycler = getRefreshBottomView().findViewById(R.id.carmodel_invoice_list_rlv);
            invoiceRecycler.setLayoutManager(new LinearLayoutManager(this));
            invoiceRecycler.setAdapter(getInvoiceAdapter());
        }
        return invoiceRecycler;
    }

    /**
     * Reloads page 1 of the invoice list only and leaves the nearby-city row as it is. It runs
     * after sort changes, nearby-city taps and a retry from the inner overlay.
     */
    private void refreshInvoiceList() {
        ((InvoicePriceListPresenter) presenter).setPage(1);
        requestWithTag(invoiceListTag);
    }

    /**
     * Sends the presenter's current page under loadMoreTag; this method does not change the page
     * itself.
     */
    private void loadMoreInvoiceList() {
        requestWithTag(loadMoreTag);
    }

    /**
     * Adapter for the nearby-city row, built once. Its binders for the city item and the
     * choose-city item both report taps to itemClickListener, and its items come from the
     * presenter's getCities.
     */
    public MultiTypeAdapter getCityAdapter() {
        if (invoiceAdapter == null) {
            invoiceAdapter = new MultiTypeAdapter();
            invoiceAdapter.register(InvoicePriceCityBean.class, new InvoicePriceCityAdapter(this, itemClickListener));
            invoiceAdapter.register(InvoicePriceChooseCityBean.class, new InvoicePriceChooseCityAdapter(this, itemClickListener));
            invoiceAdapter.setItems(((InvoicePriceListPresenter) presenter).getCities());
        }
        return invoiceAdapter;
    }

    /**
     * Adapter for the invoice list, built once. It has title rows, invoice items that get serialId
     * and report taps to itemClickListener, and recommend titles with no listener; its items come
     * from the presenter's getItems.
     */
    public MultiTypeAdapter getInvoiceAdapter() {
        if (cityAdapter == null) {
            cityAdapter = new MultiTypeAdapter();
            cityAdapter.register(CommonTitleHeight_70_Mar_20_TextBean.class, new CommonTitleBinder(this));
            cityAdapter.register(InvoiceHomeItemBean.class, new InvoiceHomeAdapter(this, itemClickListener, serialId));
            cityAdapter.register(InvoiceTitleRecommendBean.class, new InvoiceTitleRecommendAdapter(this, null));
            cityAdapter.setItems(((InvoicePriceListPresenter) presenter).getItems());
        }
        return cityAdapter;
    }

    /**
     * The car label opens the car picker, whose answer arrives in onActivityResult. The order box
     * opens the sort popup, ask-price opens the price-ask screen, and add opens the publish screen
     * only when checkLoginOrGuide returns true. Back finishes the activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.carmodel_tv_car_model == id) {
            // carId is passed as an int: 0 when it is empty, otherwise parsed with
            // Integer.valueOf, which throws NumberFormatException on a non-numeric string.
            startActivityForResult(TransactionPriceAllCarsActivity.newIntent(this, serialId, serialName, cityId, TextUtils.isEmpty(carId) ? 0 : Integer.valueOf(carId), StrUtils.orEmpty(cityName)), REQUEST_SELECT_CAR);
        } else if (R.id.carmodel_cb_order == id) {
            showOrderPopup();
            EventorUtils2.trackClickWithRefType("shaixuantiaojian", serialId, "car_model");
        } else if (id == R.id.carmodel_tv_ask_price) {
            EventorUtils2.trackClickWithRef("xundijia", serialId);
            startActivity(PriceAskIntents.createPriceAskIntent(this, serialId, "", "xundijia", "chengjiaochexiliebiaoye", "difu"));
        } else if (id == R.id.carmodel_iv_tp_add) {
            EventorUtils2.trackClick("fabufuqiu");
            if (CarModuleRouter.checkLoginOrGuide(InvoicePriceListActivity.this)) {
                startActivity(new Intent(this, InvoicePublishActivity.class));
            }
        } else if (id == R.id.carmodel_back) {
            finish();
        }
    }

    /**
     * Builds a new content view and adapter on each show but reuses one PopupWindow. The popup is
     * focusable and drops below choiceContainer with the shadow view shown behind it.
     */
    private void showOrderPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.carmodel_tp_drop_order_item, null);
        if (orderPopup == null) {
            orderPopup = new PopupWindow(InvoicePriceListActivity.this);
        }
        orderPopup.setContentView(contentView);
        orderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        orderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable bgDrawable = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        orderPopup.setBackgroundDrawable(bgDrawable);
        orderPopup.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        orderPopup.setOutsideTouchable(false);
        orderPopup.setFocusable(true);

        RecyclerView rankRecycler = contentView.findViewById(R.id.carmodel_rv_rank);
        rankRecycler.setLayoutManager(new LinearLayoutManager(this));
        List<Integer> lists = Arrays.asList(orderItems);
        CommonRecycleViewAdapter<Integer> orderAdapter = new CommonRecycleViewAdapter<Integer>(this, lists) {
            @Override
            public void bindData(CommonRecyclerViewHolder holder, int position, Integer dataBean) {
                TextView tvContent = (TextView) holder.getView(R.id.carmodel_tv_content);
                tvContent.setText(dataBean.intValue());
                // Draws the row at orderIndex bold in carmodel_c_FF4B3B and all other rows plain
                // in carmodel_c_222222. The rows are rebound after a pick through
                // notifyDataSetChanged.
                if (InvoicePriceListActivity.this.orderIndex == position) {
                    tvContent.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    tvContent.getPaint().setFakeBoldText(true);
                } else {
                    tvContent.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
                    tvContent.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.carmodel_tp_order_item;
            }
        };
        rankRecycler.setAdapter(orderAdapter);

        orderAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking the active option does nothing and leaves the popup open. Otherwise
                // orderIndex is set before refreshInvoiceList, which reads it, and the popup
                // closes after 10 ms. For example, picking position 1 from 0 requests order "1" on
                // page 1 and tracks shaixuanfapiaojia.
                if (orderIndex != position) {
                    orderIndex = position;
                    orderAdapter.notifyDataSetChanged();
                    rankRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissOrderPopup();
                        }
                    }, 10);
                    refreshInvoiceList();
                    if (position == 0) {
                        EventorUtils2.trackClickWithRefType("shaixuangoucheshijian", serialId, "car_model");
                    } else {
                        EventorUtils2.trackClickWithRefType("shaixuanfapiaojia", serialId, "car_model");
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });

        getShadowView().setVisibility(View.VISIBLE);
        orderPopup.showAsDropDown(choiceContainer);
        // Any dismissal unchecks the order box and hides the shadow.
        orderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderCheckBox.setChecked(false);
                getShadowView().setVisibility(View.GONE);
            }
        });
    }

    private void dismissOrderPopup() {
        if (orderPopup != null) {
            orderPopup.dismiss();
        }
    }

    /**
     * Only a RESULT_OK answer to REQUEST_SELECT_CAR is handled. With data, the picked car from the
     * carid and targetName extras replaces the filter and a full merged reload runs. An OK result
     * without data opens the city popup instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (REQUEST_SELECT_CAR == requestCode) {
                if (data != null) {
                    carId = data.getStringExtra("carid");
                    carName = data.getStringExtra("targetName");
                    getCarModelView().setText(StrUtils.defaultIfEmpty(carName, allCarsText));
                    loadInvoiceList();
                } else {
                    showCityPopup();
                }
            }
        }
    }

    /**
     * Full-screen popup rebuilt on each show, with a new overlay assigned to cityLoading and a new
     * list in cityPopupRecycler, so city-list answers go to the latest popup. The list is
     * requested right away, and a FAILURE can be retried from the overlay.
     */
    private void showCityPopup() {
        View cityContentView = getLayoutInflater().inflate(R.layout.carmodel_tp_pop_city_item, null);
        if (cityPopup == null) {
            cityPopup = new PopupWindow(InvoicePriceListActivity.this);
        }
        cityPopup.setContentView(cityContentView);
        cityPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        cityPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable bgDrawable = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        cityPopup.setBackgroundDrawable(bgDrawable);
        cityPopup.setAnimationStyle(R.style.carmodel_input_car_price_pop_style);
        cityPopup.setOutsideTouchable(false);
        cityPopup.setFocusable(true);
        cityPopupRecycler = cityContentView.findViewById(R.id.carmodel_rv_tp_city);
        cityContentView.findViewById(R.id.carmodel_iv_tp_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissCityPopup();
            }
        });
        cityPopupRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        cityLoading = Loading.create(InvoicePriceListActivity.this, (ViewGroup) cityContentView.findViewById(R.id.carmodel_tp_city_container));
        cityLoading.setReloadListener(new Loading.OnReloadListener() {

            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.FAILURE) {
                    if (cityLoading != null) {
                        cityLoading.show(Loading.Status.START);
                    }
                    requestCityList();
                }

            }
        });
        cityPopup.showAtLocation(cityContentView, Gravity.CENTER, 0, 0);
        cityLoading.show(Loading.Status.START);
        requestCityList();
    }

    /**
     * Answers come back under cityListTag and are shown by showCityList.
     */
    private void requestCityList() {
        ((InvoicePriceListPresenter) presenter).loadCityList(cityListTag, serialId, carId);
    }

    private void dismissCityPopup() {
        if (cityPopup != null) {
            cityPopup.dismiss();
        }
    }

    /**
     * A non-empty list gets an extra first entry with city id 0 and count 0, inserted into the
     * list passed in. Adapter positions and the cities.get(position) in the click handler both
     * include this entry.
     */
    private void showCityList(List<TransactionPriceTicketCityBean> cities) {
        if (cities != null && cities.size() >= 1) {
            if (cityLoading != null) {
                cityLoading.show(Loading.Status.SUCCESS);
            }
            TransactionPriceTicketCityBean bean = new TransactionPriceTicketCityBean();
            bean.cityId = 0;
            bean.cityName = "全部城市";
            bean.carPriceCount = 0;
            cities.add(0, bean);
            CommonRecycleViewAdapter<TransactionPriceTicketCityBean> adapter = new CommonRecycleViewAdapter<TransactionPriceTicketCityBean>(this, cities) {
                @Override
                public void bindData(CommonRecyclerViewHolder holder, int position, TransactionPriceTicketCityBean dataBean) {
                    TextView cityName = (TextView) holder.getView(R.id.carmodel_tv_tp_city_name);
                    TextView cityCount = (TextView) holder.getView(R.id.carmodel_tv_tp_city_count);
                    cityName.setText(dataBean.cityName);
                    int carPriceCount = dataBean.carPriceCount;
                    // Counts of 10000 or more are shown in units of ten thousand, rounded up to
                    // one decimal: 12345 gives 1.2345, then 1.3, followed by the suffix. A count
                    // of 0, as on the added first entry, shows no text.
                    if (carPriceCount >= 10000) {//大于万
                        double newCarCount = carPriceCount / 10000.0;
                        BigDecimal bd = BigDecimal.valueOf(newCarCount);
                        cityCount.setText(bd.setScale(1, BigDecimal.ROUND_UP).doubleValue() + "万条");
                    } else if (carPriceCount == 0) {
                        cityCount.setText("");
                    } else {
                        cityCount.setText(InvoicePriceListActivity.this.getString(R.string.carmodel_tp_number_of_bars, carPriceCount));
                    }
                }

                @Override
                public int getLayoutId(int i) {
                    return R.layout.carmodel_tp_city_item;
                }
            };
            cityPopupRecycler.setAdapter(adapter);

            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Sets cityId to the entry's id as a string ("0" for the added first entry),
                    // closes the popup after 10 ms and reloads through the merged API from page 1.
                    cityId = "" + cities.get(position).cityId;
                    cityName = cities.get(position).cityName;
                    cityPopupRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissCityPopup();
                        }
                    }, 10);
                    loadInvoiceList();
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
        } else if (cityLoading != null) {
            cityLoading.show(Loading.Status.EMPTY, "暂无城市信息", "");
        }
    }

    /**
     * Load-more callback from the refresh layout wired in getRefreshLayout.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout2) {
        loadMoreInvoiceList();
    }

    /**
     * Null until showCityPopup first runs, which is why the city callbacks check it; it is
     * replaced on each popup show.
     */
    private Loading cityLoading;

    /**
     * Main overlay over the whole content, created on first use, where a FAILURE retry reruns the
     * full merged load. The reload listener fields are assigned during construction, so they are
     * set before onCreate can reach these getters.
     */
    public Loading getMainLoading() {
        if (mainLoading == null) {
            mainLoading = Loading.create(this, getLoadingContent());
            mainLoading.setReloadListener(mainLoadingListener);
        }
        return mainLoading;
    }

    public Loading getInnerLoading() {
        if (innerLoading == null) {
            innerLoading = Loading.create(this, getInnerLoadingContent());
            innerLoading.setReloadListener(innerLoadingListener);
        }
        return innerLoading;
    }

    private FrameLayout getLoadingContent() {
        if (loadingContent == null) {
            loadingContent = findViewById(R.id.carmodel_loading_content);
        }
        return loadingContent;

    }

    /**
     * Receives taps reported by the list binders: type selects the action, and data carries the
     * tapped bean or, for ticket taps, an Integer.
     */
    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int type, Object data, View view, int position) {
            switch (type) {
                case CITY_ITEM_SELECT:
                    if (data != null && data instanceof InvoicePriceCityBean) {
                        // Single selection: every city bean in the presenter's list is cleared,
                        // then the tapped one is set and the row is redrawn. Only a tap whose bean
                        // holds an around-city bean changes the city and refreshes page 1 of the
                        // invoices, without rebuilding the row. The tracking event is skipped for
                        // position 0.
                        for (int i = 0; i < ((InvoicePriceListPresenter) presenter).getCities().size(); i++) {
                            Object goalObj = ((InvoicePriceListPresenter) presenter).getCities().get(i);
                            if (goalObj != null && goalObj instanceof InvoicePriceCityBean) {
                                ((InvoicePriceCityBean) goalObj).setSelected(false);
                            }
                        }
                        ((InvoicePriceCityBean) data).setSelected(true);
                        InvoiceAroundCityBean aroundBean = ((InvoicePriceCityBean) data).getAroundBean();
                        getCityAdapter().notifyDataSetChanged();
                        if (aroundBean != null) {
                            if (position != 0) {
                                EventorUtils2.trackClickWithRefType("tuijianchengshi", serialId, "car_model");
                            }
                            String newCityId = aroundBean.getCityId();
                            String newCityName = aroundBean.getCityName();
                            cityId = newCityId;
                            cityName = newCityName;
                            refreshInvoiceList();
                        }
                    }
                    break;
                // Opens the full city picker, the same popup that an OK result without data from
                // the car picker opens.
                case CITY_SWITCH:
                        showCityPopup();
                        EventorUtils2.trackClickWithRefType("qiehuanchengshi", serialId, "car_model");
                    break;
                case TICKET_DETAIL_CLICK:
                    if (data != null && data instanceof Integer) {
                        // data is the ticket id. The detail response opens the invoice image in the
                        // gallery.
                        TransactionPriceModel.getsInstance().getTPTicketDetail(ticketDetailTag, "drarono.app.carprice.ticket.get", (Integer) data, InvoicePriceListActivity.this);
                        }
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Retries only after FAILURE, reloading page 1 of the invoice list.
     */
    private Loading.OnReloadListener innerLoadingListener = new Loading.OnReloadListener() {
        @Override
        public void reload(Loading.Status status) {
            if (status == Loading.Status.FAILURE) {
                refreshInvoiceList();
                }
            }
        };

    /**
     * Retries only after FAILURE, with the full merged reload.
     */
    private Loading.OnReloadListener mainLoadingListener = new Loading.OnReloadListener() {
        @Override
        public void reload(Loading.Status status) {
            if (Loading.Status.FAILURE == status) {
                loadInvoiceList();
            }
        }
    };
}
