/*
 * Shows a paginated list of transaction-price tickets for one car series, filtered by city and
 * sort order, with a bottom price bar and a popup city picker. Every network call goes through the
 * presenter with a string tag, and the results come back through onRequestStart, onRequestSuccess
 * and onRequestFail, which switch on that tag. The fields page, cityId, carId and selectedOrder
 * together hold the current query, so each filter change resets page to 1 and calls loadData,
 * which is what makes the next result replace the list instead of extending it. Scrolling shows or
 * hides the bottom bar, but only when the bottom-price response has enabled that.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ItemClickListener;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.ResultObserver;
import shared.TransactionPriceTicketPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CommonRecycleViewAdapter;
import com.ralvadex.carmodel.adapter.CommonRecyclerViewHolder;
import com.ralvadex.carmodel.adapter.TransactionPriceTicketAdapter;
import com.ralvadex.carmodel.bean.BottomPriceBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketCityResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the ticket adapter's click listener and the refresh layout's load-more listener;
 * refresh itself is disabled in initViews.
 */
public class TransactionPriceTicketActivity extends BaseCarModelActivity implements TransactionPriceTicketAdapter
        .OnTicketClickListener, OnRefreshLoadmoreListener {
    /**
     * Result dispatch relies on these tags: the first page uses the refresh tag and later pages
     * use the load-more tag, and the two are handled differently on success and failure.
     */
    private static final String TAG_TICKET_LIST_REFRESH = "TAG_TICKET_LIST_REFRESH";
    private static final String TAG_TICKET_LIST_LOAD_MORE = "TAG_TICKET_LIST_LOAD_MORE";
    private static final String TAG_CITY_LIST = "cityList";
    private static final String TAG_TICKET_DETAIL = "ticketDetail";
    private static final String METHOD_CITY_LIST = "drarono.app.carprice.citylist";
    private static final String METHOD_TICKET_LIST = "drarono.app.carprice.ticket.list";
    /**
     * Page size that updateLoadMore compares each returned page against to decide whether another
     * page may exist.
     */
    private static final int PAGE_SIZE = 20;
    private static final String METHOD_TICKET_GET = "drarono.app.carprice.ticket.get";
    /**
     * onActivityResult reacts to this request code only when it comes with RESULT_OK and non-null
     * data.
     */
    private static final int REQUEST_CODE_SELECT_CAR = 1000;
    /**
     * Overlay inflated once in initViews; it is added to mLoadingFl while the order popup is open
     * and removed when that popup is dismissed.
     */
    View shadowView;
    private Unbinder unbinder;
    @BindView(2131493144)
    ViewGroup mOrderCl;
    @BindView(2131493126)
    CheckBox mCbOrder;
    @BindView(2131493803)
    TextView mAreaTv;
    @BindView(2131493666)
    RecyclerView mTpModelRv;
    @BindView(2131493795)
    BPRefreshLayout mRefreshView;
    @BindView(2131493818)
    TextView mCarModelTv;
    @BindView(2131493810)
    TextView mTvBottomDesc;
    @BindView(2131493811)
    TextView mTvBottomPrice;
    @BindView(2131493517)
    LinearLayout mLlXundijia;
    @BindView(2131493503)
    ViewGroup mLoadingFl;
    private PopupWindow orderPopupWindow;
    private PopupWindow cityPopupWindow;
    private Loading loading;
    private Loading cityLoading;
    private TransactionPriceTicketAdapter ticketAdapter;
    private RecyclerView cityRecyclerView;
    /**
     * Index into orderTitles (0 or 1); it is also passed to the presenter as the sort parameter
     * for ticket requests.
     */
    private int selectedOrder;
    /**
     * Stays false until a bottom-price response with priceType 1 arrives; while it is false,
     * scrolling never animates the bottom bar.
     */
    private boolean bottomBarToggleEnabled;
    private final String bottomPriceTag = "BOTTOM_PRICE";
    /**
     * Held as a string because the presenter takes it that way; a city chosen from the picker is
     * converted with "" + int, so the prepended entry becomes "0".
     */
    private String cityId;
    private String cityName;
    /**
     * 1-based page number; it is set back to 1 on every filter change, and onLoadmore moves it
     * forward.
     */
    private int page = 1;
    private Integer[] orderTitles = {R.string.carmodel_s_tp_default_order, R.string.carmodel_s_tp_date_order};
    /**
     * Holds the accumulated tickets shown by ticketAdapter; on page 1 showTickets replaces the
     * reference with the response list, so it can become null.
     */
    private List<TransactionPriceTicketBean> tickets = new ArrayList();
    /**
     * These fields are filled from extras whose keys match the names putExtra uses in
     * createIntent.
     */
    @IntentParam(name = "carId")
    String carId;
    @IntentParam(name = "serialid")
    String serialId;
    @IntentParam(name = "serial_name")
    String serialName;
    @IntentParam(name = "targetName")
    String targetName;

    /**
     * Each call builds a new presenter bound to this activity; no instance is cached here.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static Intent createIntent(Context context, String serialId, String serialName, String carId, String
            carName) {
        Intent intent = new Intent(context, TransactionPriceTicketActivity.class);
        intent.putExtra("serialid", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("targetName", carName);
        return intent;
    }

    /**
     * Also returns a new instance per call, like getPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * initViews runs before loadData because onRequestStart for the refresh tag calls
     * loading.show, and loading is created in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_transaction_price_car_model);
        this.unbinder = ButterKnife.bind(this);
        initViews();
        // The city comes from shared preferences, with fixed fallbacks when nothing is stored; the
        // name is shown at once in the area label.
        this.cityId = AutoEasyPrefs.getDefaultInstance().getString("cityid", "201");
        this.cityName = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
        this.mAreaTv.setText(this.cityName);
        loadData();
        // Page parameters for event tracking use the series id both as the reference id and as the
        // page id.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("refid", this.serialId);
        hashMap.put("dtype", "car_price");
        hashMap.put("pid", this.serialId);
        Eventor.setPageParams(hashMap);
    }

    /**
     * Sends the ticket request for the current page and filters, then always sends a bottom-price
     * request as well.
     */
    private void loadData() {
        // With page 1 the request is tagged as a refresh, which shows the full loading state; with
        // a higher page, for example a reload after an error while on page 3, it is tagged as
        // load-more.
        if (this.page == 1) {
            ((TransactionPriceTicketPresenter) this.presenter).requestTicketList(TAG_TICKET_LIST_REFRESH, this.page, this
                    .serialId, this.carId, this.cityId, this.selectedOrder, true);
        } else {
            ((TransactionPriceTicketPresenter) this.presenter).requestTicketList(TAG_TICKET_LIST_LOAD_MORE, this.page, this
                    .serialId, this.carId, this.cityId, this.selectedOrder, false);
        }
        ((TransactionPriceTicketPresenter) this.presenter).requestBottomPrice(this.bottomPriceTag, this.serialId);
    }

    /**
     * The handler opens the sort popup only when the id matches the order checkbox and the box has
     * just become checked; unchecking, which the popup's dismiss listener does, has no effect.
     */
    @OnCheckedChanged({2131493126})
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (buttonView.getId() == R.id.carmodel_cb_order && checked) {
            showOrderPopup();
        }
    }

    /**
     * Configures the refresh layout for load-more only, creates the main Loading view with its
     * retry actions, and attaches the scroll listener that drives the bottom bar.
     */
    private void initViews() {
        titleStyle().defaultStyle().setTitle(this.serialName);
        this.mRefreshView.initRefreshViews();
        this.mRefreshView.setEnableLoadmore(true);
        this.mRefreshView.setEnableRefresh(false);
        this.mRefreshView.setOnRefreshLoadmoreListener(this);
        // The null check keeps a single Loading instance and reload listener.
        if (this.loading == null) {
            this.loading = Loading.create(this, this.mLoadingFl);
            this.loading.setReloadListener(new Loading.OnReloadListener() {

                @Override
                public void reload(Loading.Status status) {
                    // Retrying from the error state repeats loadData with the current page and
                    // filters.
                    if (status == Loading.Status.ERROR) {
                        TransactionPriceTicketActivity.this.loadData();
                    } else if (status == Loading.Status.EMPTY) {
                        TransactionPriceTicketActivity.this.loading.show(Loading.Status.EMPTY, TransactionPriceTicketActivity.this.getString(R.string.carmodel_tp_no_ticket_prices, TransactionPriceTicketActivity.this.cityName), TransactionPriceTicketActivity.this.getString(R.string.carmodel_tp_change_city));
                        TransactionPriceTicketActivity.this.showCityPopup();
                    }
                }
            });
        }
        this.mTpModelRv.setLayoutManager(new LinearLayoutManager(this));
        // Scroll deltas within the touch slop are ignored. For example, with a slop of 24 px a dy
        // of 10 changes nothing, a dy of 30 hides the bar and a dy of -30 shows it.
        final int scaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        this.mTpModelRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < (-scaledTouchSlop)) {
                    TransactionPriceTicketActivity.this.toggleBottomBar(false);
                } else if (dy > scaledTouchSlop) {
                    TransactionPriceTicketActivity.this.toggleBottomBar(true);
                }
            }
        });
        // Inflated without attaching (the last argument is false), so showOrderPopup can add and
        // remove it as needed.
        this.shadowView = LayoutInflater.from(this).inflate(R.layout.carmodel_tp_ticket_shadow, this.mLoadingFl, false);
        // The car model label keeps its layout text when no target name was passed in.
        if (!StringUtils.isEmpty(this.targetName)) {
            this.mCarModelTv.setText(this.targetName);
        }
    }

    // Hides the ask-price bar when scrolling down and shows it again when scrolling up
    private void toggleBottomBar(boolean hide) {
        Animation loadAnimation;
        // Nothing happens while toggling is disabled, so the bar stays as the bottom-price handler
        // left it.
        if (this.bottomBarToggleEnabled) {
            if (hide) {
                // Checking the current visibility first keeps each scroll event from starting the
                // animation again when the bar is already in the target state.
                if (this.mLlXundijia.getVisibility() == View.VISIBLE) {
                    loadAnimation = AnimationUtils.loadAnimation(this.mLlXundijia.getContext(), R.anim.carmodel_anim_pk_out);
                    this.mLlXundijia.startAnimation(loadAnimation);
                    this.mLlXundijia.setVisibility(View.GONE);
                    this.mLlXundijia.setEnabled(false);
                }
            } else if (this.mLlXundijia.getVisibility() == View.GONE) {
                loadAnimation = AnimationUtils.loadAnimation(this.mLlXundijia.getContext(), R.anim.carmodel_anim_pk_in);
                this.mLlXundijia.startAnimation(loadAnimation);
                this.mLlXundijia.setVisibility(View.VISIBLE);
                this.mLlXundijia.setEnabled(true);
            }
        }
    }

    /**
     * Passes this activity to the presenter, which reports back through the onRequest callbacks.
     */
    public TransactionPriceTicketPresenter newPresenter() {
        return new TransactionPriceTicketPresenter(this);
    }

    /**
     * Only a first-page request resets the presenter's loaded flag and shows the full-screen
     * loading state; load-more requests show nothing here.
     */
    @Override
    public void onRequestStart(String tag) {
        if (TAG_TICKET_LIST_REFRESH.equals(tag)) {
            ((TransactionPriceTicketPresenter) this.presenter).setDataLoaded(false);
            this.loading.show(Loading.Status.START);
        }
    }

    /**
     * Branches on the request tag. The refresh result arrives as a CacheResult that wraps an
     * HttpResult, whereas the load-more, city and bottom-price results are cast directly to their
     * bean types.
     */
    @Override
    public void onRequestSuccess(String tag, Object object) {
        // The load-more footer is finished here too, so a pending footer state is cleared when a
        // refresh ends.
        if (TAG_TICKET_LIST_REFRESH.equals(tag)) {
            if (this.mRefreshView != null) {
                this.mRefreshView.finishLoadmore();
            }
            if (this.loading != null) {
                this.loading.show(Loading.Status.SUCCESS);
            }
            // If the wrapped payload is missing or is of another type, the loading view still
            // switches to SUCCESS but the list is not changed.
            if (object != null && object instanceof CacheResult && ((CacheResult) object).getData() != null
                    && ((CacheResult) object).getData() instanceof HttpResult) {
                Object data = ((HttpResult) ((CacheResult) object).getData()).data;
                if (data != null && (data instanceof TransactionPriceTicketResponseBean)) {
                    ((TransactionPriceTicketPresenter) this.presenter).setDataLoaded(true);
                    List<TransactionPriceTicketBean> list = ((TransactionPriceTicketResponseBean) data).getList();
                    // Clears the old list in place before showTickets swaps in the new one, so an
                    // adapter still holding the old reference sees it empty.
                    if (this.tickets != null) {
                        this.tickets.clear();
                    }
                    showTickets(list);
                }
            }
        } else if (TAG_TICKET_LIST_LOAD_MORE.equals(tag)) {
            // The footer is finished before the checks below, so it stops spinning even when
            // nothing new arrived.
            if (this.mRefreshView != null) {
                this.mRefreshView.finishLoadmore();
            }
            // A null, mistyped or empty page means there is nothing more, so load-more is turned
            // off and the current list stays as it is.
            if (object == null || !(object instanceof TransactionPriceTicketResponseBean) || ((TransactionPriceTicketResponseBean) object).getList() == null || ((TransactionPriceTicketResponseBean) object).getList().size() == 0) {
                this.mRefreshView.setEnableLoadmore(false);
                return;
            }
            // Appends to tickets because page is greater than 1 on this path.
            showTickets((ArrayList) ((TransactionPriceTicketResponseBean) object).getList());
        } else if (TAG_CITY_LIST.equals(tag)) {
            // Without a city response bean the picker's loading area shows its empty state, with
            // no retry text.
            if (object == null || !(object instanceof TransactionPriceTicketCityResponseBean)) {
                if (this.cityLoading != null) {
                    this.cityLoading.show(Loading.Status.EMPTY, "暂无城市信息", "");
                    return;
                }
                return;
            }
            showCityList(((TransactionPriceTicketCityResponseBean) object).getList());
        } else if (TAG_TICKET_DETAIL.equals(tag)) {
            // A null detail bean gives an empty URL, so no gallery opens.
            String str = ((TransactionPriceTicketDetailBean) object) != null ? ((TransactionPriceTicketDetailBean) object).invoiceImageUrl : "";
            if (!StringUtils.isEmpty(str)) {
                ArrayList arrayList = new ArrayList();
                // The URL template's numbered placeholders are filled with fixed values before the
                // single image is opened in the gallery at index 0.
                arrayList.add(str.replace("{0}", "616").replace("{1}", "0").replace("{2}", "80").replace("{3}", "0"));
                NativeFeatures.openGalleryWithOptions(this, arrayList, 0, false);
            }
        } else if (this.bottomPriceTag.equalsIgnoreCase(tag) && object != null && (object instanceof BottomPriceBean)) {
            // priceType 0 hides the bar and keeps it hidden while scrolling.
            if (((BottomPriceBean) object).priceType == 0) {
                this.bottomBarToggleEnabled = false;
                this.mLlXundijia.setVisibility(View.GONE);
            } else if (((BottomPriceBean) object).priceType == 1) {
                // Only type 1 enables scroll toggling; the price is shown in the green colour
                // resource with a down icon placed at the start.
                this.bottomBarToggleEnabled = true;
                this.mLlXundijia.setVisibility(View.VISIBLE);
                this.mTvBottomDesc.setText("本地最高优惠");
                this.mTvBottomPrice.setText(((BottomPriceBean) object).price);
                this.mTvBottomPrice.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_18BE6A));
                Drawable drawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_xuanche_ico_down);
                // The relative-drawable setter is only called on API 17 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    this.mTvBottomPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    this.mTvBottomPrice.setCompoundDrawables(drawable, null, null, null);
                }
            } else {
                // Any other type shows the bar with the guide-price label in red and with no icon;
                // toggling is disabled, so scrolling never hides it.
                this.bottomBarToggleEnabled = false;
                this.mLlXundijia.setVisibility(View.VISIBLE);
                this.mTvBottomDesc.setText("指导价");
                this.mTvBottomPrice.setText(((BottomPriceBean) object).price);
                this.mTvBottomPrice.setTextColor(ResourceUtils.getColor(R.color.carmodel_c_FE4B3A));
                this.mTvBottomPrice.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    private void showCityList(final List<TransactionPriceTicketCityBean> list) {
        // A null or empty city list gives the picker's empty state, and no adapter is set.
        if (list == null || list.size() < 1) {
            if (this.cityLoading != null) {
                this.cityLoading.show(Loading.Status.EMPTY, "暂无城市信息", "");
                return;
            }
            return;
        }
        if (this.cityLoading != null) {
            this.cityLoading.show(Loading.Status.SUCCESS);
        }
        // Prepend the "all cities" entry
        TransactionPriceTicketCityBean transactionPriceTicketCityBean = new TransactionPriceTicketCityBean();
        // The synthetic first entry has id 0 and count 0, so its count text stays blank and
        // picking it sends city id "0".
        transactionPriceTicketCityBean.cityId = 0;
        transactionPriceTicketCityBean.cityName = "全部城市";
        transactionPriceTicketCityBean.carPriceCount = 0;
        // This inserts into the response's own list, so the item positions used by the click
        // listener below include the extra entry at index 0.
        list.add(0, transactionPriceTicketCityBean);
        CommonRecycleViewAdapter<TransactionPriceTicketCityBean> cityAdapter = new CommonRecycleViewAdapter<TransactionPriceTicketCityBean>(this, list) {

            @Override
            public void bindData(CommonRecyclerViewHolder holder, int position, TransactionPriceTicketCityBean bean) {
                TextView cityNameText = (TextView) holder.getView(R.id.carmodel_tv_tp_city_name);
                TextView cityCountText = (TextView) holder.getView(R.id.carmodel_tv_tp_city_count);
                cityNameText.setText(bean.cityName);
                int count = bean.carPriceCount;
                if (count >= 10000) {
                    // Counts of 10000 and up are shown in units of ten thousand, one decimal,
                    // rounded up. 12345 gives 1.2345 and shows
                    // "1.3万条"; 15000 shows "1.5万条"; 10000 shows "1.0万条".
                    cityCountText.setText(new BigDecimal(((double) count) / 10000.0d).setScale(1, BigDecimal.ROUND_UP).doubleValue() + "万条");
                } else if (count == 0) {
                    // A zero count, such as the prepended entry's, shows no text at all.
                    cityCountText.setText("");
                } else {
                    // Counts from 1 to 9999 go into a formatted string resource.
                    cityCountText.setText(TransactionPriceTicketActivity.this.getString(R.string.carmodel_tp_number_of_bars, Integer.valueOf(count)));
                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.carmodel_tp_city_item;
            }
        };
        // A new adapter is set on every load, replacing the previous list in the same popup.
        this.cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter shows, including the entry
                // prepended at index 0.
                TransactionPriceTicketActivity.this.cityId = "" + ((TransactionPriceTicketCityBean) list.get(position)).cityId;
                // Dismissal is posted with a 10 ms delay, so it runs after this click callback
                // returns.
                TransactionPriceTicketActivity.this.cityRecyclerView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        TransactionPriceTicketActivity.this.dismissCityPopup();
                    }
                }, 10);
                TransactionPriceTicketActivity.this.cityName = ((TransactionPriceTicketCityBean) list.get(position)).cityName;
                TransactionPriceTicketActivity.this.mAreaTv.setText(TransactionPriceTicketActivity.this.cityName);
                // Going back to page 1 makes loadData send a refresh request, and the result
                // replaces the list.
                TransactionPriceTicketActivity.this.page = 1;
                TransactionPriceTicketActivity.this.loadData();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    /**
     * On page 1 the response list becomes tickets and the view scrolls to the top; later pages are
     * appended, and a null later page is skipped.
     */
    private void showTickets(List<TransactionPriceTicketBean> list) {
        if (this.page == 1) {
            this.tickets = list;
            this.mTpModelRv.scrollToPosition(0);
        } else if (list != null) {
            // Appending requires tickets to be non-null, which a null first page would break.
            this.tickets.addAll(list);
        }
        updateLoadMore(list);
        // An empty result shows the empty state for the current city; its action text leads to the
        // reload listener's city-picker branch.
        if (this.tickets == null || this.tickets.size() < 1) {
            this.loading.show(Loading.Status.EMPTY, getString(R.string.carmodel_tp_no_ticket_prices, this.cityName), getString(R.string.carmodel_tp_change_city));
            LoadingDialogs.dismiss(this);
            return;
        }
        this.loading.show(Loading.Status.SUCCESS);
        LoadingDialogs.dismiss(this);
        // The adapter is created once and given the new list reference on later calls, because
        // page 1 replaces tickets with a different list object.
        bindTicketAdapter();
        this.ticketAdapter.setListener(this);
    }

    // Load more stays enabled only while a full page came back
    private void updateLoadMore(List<TransactionPriceTicketBean> list) {
        // PAGE_SIZE is 20, so a page of 20 keeps load-more on, while a page of 19 or a null list
        // turns it off.
        if (list == null || list.size() < PAGE_SIZE) {
            this.mRefreshView.setEnableLoadmore(false);
        } else {
            this.mRefreshView.setEnableLoadmore(true);
        }
    }

    private void bindTicketAdapter() {
        if (this.ticketAdapter == null) {
            this.ticketAdapter = new TransactionPriceTicketAdapter(this, this.tickets);
            this.mTpModelRv.setAdapter(this.ticketAdapter);
            return;
        }
        // setData is needed because tickets may now be a different list object from the one the
        // adapter was created with.
        this.ticketAdapter.setData(this.tickets);
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Failures of the ticket-detail request are ignored, so tapping an invoice then does
        // nothing.
        if (!TAG_TICKET_DETAIL.equals(tag)) {
            if (TAG_TICKET_LIST_REFRESH.equals(tag)) {
                // The presenter's flag is reset at each refresh start and set on success, so the
                // error screen appears only if no successful result came first for this refresh.
                if (!((TransactionPriceTicketPresenter) this.presenter).isDataLoaded()) {
                    this.loading.show(Loading.Status.ERROR, "网络错误", "");
                    this.mRefreshView.setEnableLoadmore(false);
                }
            } else if (TAG_CITY_LIST.equals(tag)) {
                if (this.cityLoading != null) {
                    this.cityLoading.show(Loading.Status.ERROR);
                }
            } else if (TAG_TICKET_LIST_LOAD_MORE.equalsIgnoreCase(tag)) {
                // Undoes the increment from onLoadmore. For example, a failed request for page 3
                // leaves page at 2, so the next load-more asks for page 3 again.
                if (this.page > 1) {
                    this.page--;
                }
                if (this.mRefreshView != null) {
                    this.mRefreshView.finishLoadmore();
                }
            }
        }
    }

    /**
     * Builds the sort popup each time it opens, with new content in a reused PopupWindow, and lays
     * the shadow over the content until the popup is dismissed.
     */
    private void showOrderPopup() {
        View inflate = getLayoutInflater().inflate(R.layout.carmodel_tp_drop_order_item, null);
        if (this.orderPopupWindow == null) {
            this.orderPopupWindow = new PopupWindow(this);
        }
        this.orderPopupWindow.setContentView(inflate);
        // The popup spans the width and drops below the order bar.
        this.orderPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.orderPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.orderPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000)));
        this.orderPopupWindow.setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        // The popup takes focus, so it receives input while open; its dismiss listener then
        // unchecks the order box.
        this.orderPopupWindow.setOutsideTouchable(false);
        this.orderPopupWindow.setFocusable(true);
        final RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.carmodel_rv_rank);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list items are the string resource ids in orderTitles, so the position equals the
        // sort index stored in selectedOrder.
        final CommonRecycleViewAdapter<Integer> orderAdapter = new CommonRecycleViewAdapter<Integer>(this, Arrays.asList(this.orderTitles)) {

            @Override
            public void bindData(CommonRecyclerViewHolder holder, int position, Integer bean) {
                TextView textView = (TextView) holder.getView(R.id.carmodel_tv_content);
                textView.setText(bean.intValue());
                // The selected entry is drawn in the highlight colour with fake bold; the return
                // skips the reset to normal styling below.
                if (TransactionPriceTicketActivity.this.selectedOrder == position) {
                    textView.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    textView.getPaint().setFakeBoldText(true);
                    return;
                }
                textView.setTextColor(CommonUtils.getResources().getColor(R.color.carmodel_c_222222));
                textView.getPaint().setFakeBoldText(false);
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.carmodel_tp_order_item;
            }
        };
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Choosing the current order again does nothing, and the popup stays open.
                if (TransactionPriceTicketActivity.this.selectedOrder != position) {
                    TransactionPriceTicketActivity.this.selectedOrder = position;
                    orderAdapter.notifyDataSetChanged();
                    // Closing is posted 10 ms later, so it runs after this callback has returned.
                    recyclerView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            TransactionPriceTicketActivity.this.dismissOrderPopup();
                        }
                    }, 10);
                    // A new sort order restarts from page 1, so loadData sends a refresh request.
                    TransactionPriceTicketActivity.this.page = 1;
                    TransactionPriceTicketActivity.this.loadData();
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // The dismiss listener unchecks the order box and removes the shadow overlay; the overlay
        // must be detached before the next showOrderPopup adds it again, because Android rejects
        // adding a view that already has a parent.
        this.orderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                TransactionPriceTicketActivity.this.mCbOrder.setChecked(false);
                TransactionPriceTicketActivity.this.mLoadingFl.removeView(TransactionPriceTicketActivity.this.shadowView);
            }
        });
        // The shadow is added to the content area first, and then the popup drops down beneath the
        // order bar.
        this.mLoadingFl.addView(this.shadowView);
        this.orderPopupWindow.showAsDropDown(this.mOrderCl);
    }

    private void dismissOrderPopup() {
        if (this.orderPopupWindow != null) {
            this.orderPopupWindow.dismiss();
        }
    }

    /**
     * Each opening inflates new content, rebinds cityRecyclerView and cityLoading to it, and
     * starts a new city-list request.
     */
    private void showCityPopup() {
        View inflate = getLayoutInflater().inflate(R.layout.carmodel_tp_pop_city_item, null);
        if (this.cityPopupWindow == null) {
            this.cityPopupWindow = new PopupWindow(this);
        }
        this.cityPopupWindow.setContentView(inflate);
        this.cityPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The city picker fills the screen and is centred.
        this.cityPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.cityPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000)));
        this.cityPopupWindow.setAnimationStyle(R.style.carmodel_input_car_price_pop_style);
        this.cityPopupWindow.setOutsideTouchable(false);
        this.cityPopupWindow.setFocusable(true);
        // showCityList uses this field, so the city response has to arrive while this popup
        // content is the current one.
        this.cityRecyclerView = (RecyclerView) inflate.findViewById(R.id.carmodel_rv_tp_city);
        ((ImageView) inflate.findViewById(R.id.carmodel_iv_tp_close)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TransactionPriceTicketActivity.this.dismissCityPopup();
            }
        });
        this.cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // A separate Loading inside the popup reports city-list progress without affecting the
        // ticket list's loading state.
        this.cityLoading = Loading.create(this, (ViewGroup) inflate.findViewById(R.id.carmodel_tp_city_container));
        this.cityLoading.setReloadListener(new Loading.OnReloadListener() {

            @Override
            public void reload(Loading.Status status) {
                // Only the error state retries; the empty state's reload does nothing here.
                if (status == Loading.Status.ERROR) {
                    if (TransactionPriceTicketActivity.this.cityLoading != null) {
                        TransactionPriceTicketActivity.this.cityLoading.show(Loading.Status.START);
                    }
                    TransactionPriceTicketActivity.this.loadCityList();
                }
            }
        });
        // The popup is shown before the loading state starts and the request is sent, so the
        // spinner appears inside the visible picker.
        this.cityPopupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        this.cityLoading.show(Loading.Status.START);
        loadCityList();
    }

    /**
     * Requests cities for the current series and car; the answer arrives under TAG_CITY_LIST.
     */
    private void loadCityList() {
        ((TransactionPriceTicketPresenter) this.presenter).requestCityList(TAG_CITY_LIST, this.serialId, this.carId);
    }

    private void dismissCityPopup() {
        if (this.cityPopupWindow != null) {
            this.cityPopupWindow.dismiss();
        }
    }

    /**
     * One handler serves several clickable views, and the branch is chosen by comparing the view
     * id with the R ids below.
     */
    @OnClick({2131493803, 2131493818, 2131493433, 2131493805})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_tv_area) {
            showCityPopup();
        } else if (id == R.id.carmodel_tv_car_model) {
        } else {
            // Publishing first records a click event and then opens only after the login check
            // passes.
            if (id == R.id.carmodel_iv_tp_add) {
                EventorUtils2.trackClick("fabufuqiu");
                if (CarModuleRouter.checkLoginOrGuide(this)) {
                    startActivity(new Intent(this, InvoicePublishActivity.class));
                }
            } else if (id == R.id.carmodel_tv_ask_price) {
                // The price-ask screen is opened for this series with fixed source labels, after a
                // click event that refers to the series.
                EventorUtils2.trackClickWithRef("xundijia", this.serialId);
                startActivity(PriceAskIntents.createPriceAskIntent(this, this.serialId, "", "xundijia", "chengjiaochexiliebiaoye", "difu"));
            }
        }
    }

    /**
     * The ButterKnife bindings are released after the superclass has handled destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    /**
     * Ticket-row taps record a click event and then request that row's detail by position; a
     * success opens the invoice image in the gallery.
     */
    @Override
    public void onPrimaryClick(int position) {
        EventorUtils2.trackClickWithRegionRef("fapiao", "", this.serialId);
        ((TransactionPriceTicketPresenter) this.presenter).requestTicketDetail(TAG_TICKET_DETAIL, METHOD_TICKET_GET, position);
    }

    /**
     * Sends the user through a login flow first; a null observable means nothing happens.
     */
    @Override
    public void onSecondaryClick(final int position) {
        Observable<Intent> goLoginGuideForResult = CarModuleRouter.goLoginGuideForResult(this);
        if (goLoginGuideForResult != null) {
            goLoginGuideForResult.subscribe(new ResultObserver() {

                public void onLoginChecked(Intent intent) {
                    // The detail is requested only if the user is logged in once the flow reports
                    // back, and errors from the flow are ignored.
                    if (CarModuleRouter.isLoggedIn()) {
                        TransactionPriceTicketActivity.this.onPrimaryClick(position);
                    }
                }

                @Override
                public void handleError(Throwable e) {
                }

                @Override
                public void handleSuccess(Object result) {
                    onLoginChecked((Intent) result);
                }
            });
        }
    }

    /**
     * A car selection updates carId and the model label, and then reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is handled. A missing car id extra becomes "0".
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_CAR && data != null) {
            // The car id arrives as an int extra and is kept as a string, like cityId.
            this.carId = String.valueOf(data.getIntExtra("carid", 0));
            this.targetName = data.getStringExtra("targetName");
            this.mCarModelTv.setText(this.targetName);
            this.page = 1;
            loadData();
        }
    }

    /**
     * Left empty because initViews disables pull-to-refresh; only load-more calls into this
     * listener.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    /**
     * Unlike loadData, this sends only the ticket request and does not refresh the bottom price.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, and it is stepped back if the request
        // fails.
        this.page++;
        ((TransactionPriceTicketPresenter) this.presenter).requestTicketList(TAG_TICKET_LIST_LOAD_MORE, this.page, this.serialId, this.carId, this.cityId, this.selectedOrder, false);
    }
}
