/*
 * Shows a page of invoice-price tickets in a RecyclerView and opens a ticket's invoice image when
 * a row child is clicked. Construction inflates the layout, builds the list and adapter, and
 * attaches a Loading overlay. loadTickets asks TransactionPriceModel for a page with this view as
 * the RequestListener. The shared callbacks are routed by tag: listTag drives the overlay and
 * rebuilds the shared items list, and detailTag opens the gallery. After a failure, reload retries
 * the last page.
 */
package com.ralvadex.carmodel.widget;

import carmodel.presenter.NativeFeatures;
import carmodel.presenter.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.InvoiceHomeItemBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.InvoceListResponseBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketBean;
import com.ralvadex.carmodel.bean.TransactionPriceTicketDetailBean;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeItemBean;
import com.ralvadex.carmodel.model.TransactionPriceModel;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHomeBottomView extends FrameLayout
        implements RequestListener, ScrollableHelper.ScrollableViewProvider,
        Loading.OnReloadListener {

    public static final String TICKET_GET_TYPE = "drarono.app.carprice.ticket.get";
    /**
     * Rows for the adapter: one title bean followed by one InvoiceHomeItemBean per ticket.
     */
    private List items = new ArrayList<>();
    private View mainView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter multiTypeAdapter;
    private String detailTag = "S_TAG_TICKETS_DETAIL";
    private String listTag = "S_TAG_TICKETS_LIST_INIT";
    /**
     * Last page requested, kept so reload can retry the same page.
     */
    private int pageNo;
    private Loading loadingView;

    public InvoiceHomeBottomView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * getRLV runs first, so the layout is inflated before the Loading overlay looks up its
     * container in it.
     */
    private void init() {
        getRLV();
        setupLoading();
    }

    public InvoiceHomeBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InvoiceHomeBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setupLoading() {
        loadingView = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.carmodel_loading_content));
        loadingView.setReloadListener(this);
    }

    /**
     * The page is stored before the request so that a failure followed by reload retries it.
     * Results come back under listTag.
     */
    public void loadTickets(int pageNo) {
        this.pageNo = pageNo;
        TransactionPriceModel.getsInstance().getTicketsPriceList(listTag, pageNo, this);
    }

    /**
     * Lazily finds the list and gives it a wrap-content linear layout manager and the adapter.
     * Later calls return the same instance.
     */
    public RecyclerView getRLV() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.carmodel_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            recyclerView.setAdapter(getMultiTypeAdapter());
        }
        return recyclerView;
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_invoice_item_view, this);
        }
        return mainView;
    }

    /**
     * Built once. Title beans go to CommonTitleBinder and ticket rows to InvoiceHomeItemBinder
     * with itemClickListener. That field is already set here because field initializers run before
     * the constructor body calls init.
     */
    public MultiTypeAdapter getMultiTypeAdapter() {
        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(CommonTitleHeight_70_Mar_20_TextBean.class, new CommonTitleBinder(getContext()));
            multiTypeAdapter.register(InvoiceHomeItemBean.class, new InvoiceHomeItemBinder(getContext(), itemClickListener));
            multiTypeAdapter.setItems(items);
        }
        return multiTypeAdapter;
    }

    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int viewType, Object item, View childView, int childPosition) {
            // Only a child click with view type 20190404 and an Integer payload starts a detail
            // request. The Integer is passed on as the ticket argument, and the reply arrives
            // under detailTag.
            if (viewType == 20190404
                    && item != null
                    && item instanceof Integer) {
                TransactionPriceModel.getsInstance().getTPTicketDetail(detailTag, TICKET_GET_TYPE, (Integer) item, InvoiceHomeBottomView.this);
            }
        }
    };

    @Override
    public void onRequestStart(String tag) {
        // Only list requests drive the overlay; detail requests show no loading state.
        if (listTag.equalsIgnoreCase(tag)){
            if (loadingView != null) {
                loadingView.show(Loading.Status.START);
            }
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (tag.equalsIgnoreCase(detailTag)) {
            if (object != null && object instanceof TransactionPriceTicketDetailBean) {
                TransactionPriceTicketDetailBean detailBean = (TransactionPriceTicketDetailBean) object;
                // A missing or empty URL opens nothing. Otherwise the four placeholders are filled
                // with fixed values. The cast requires the context to be an Activity.
                if (detailBean != null && !StringUtils.isEmpty(detailBean.invoiceImageUrl)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(detailBean.invoiceImageUrl.replace("{0}", "616").replace("{1}", "0").replace("{2}", "80").replace("{3}", "0"));
                    NativeFeatures.openGalleryWithOptions((Activity) getContext(), urls, 0, false);
                }
            }
        } else if (tag.equalsIgnoreCase(listTag)) {
            // SUCCESS is shown first and is then replaced by EMPTY below if nothing usable came
            // back.
            if (loadingView != null) {
                loadingView.show(Loading.Status.SUCCESS);
            }
            if (object != null && object instanceof InvoceListResponseBean &&
                    !StringUtils.isEmpty(((InvoceListResponseBean) object).getList())) {
                // The list arrives as a string. It goes through CipherUtils.decryptSecondary and
                // is then parsed as a JSON array of tickets. An empty result leaves tickets null.
                String inString = CipherUtils.decryptSecondary(((InvoceListResponseBean) object).getList());
                List<TransactionPriceTicketBean> tickets = null;
                if (!StringUtils.isEmpty(inString)) {
                    tickets = GsonProvider.getGson().fromJson(inString, new TypeToken<List<TransactionPriceTicketBean>>() {
                    }.getType());
                }
                // Old rows are cleared only when the new page has tickets, so an empty page keeps
                // the previous rows behind the EMPTY overlay. For example, 3 tickets give 4 rows:
                // the title, then 3 items.
                if (tickets != null && tickets.size() > 0) {
                    items.clear();
                    CommonTitleHeight_70_Mar_20_TextBean titleBean = new CommonTitleHeight_70_Mar_20_TextBean();
                    titleBean.title = "最新发布";
                    items.add(titleBean);
                    for (int i = 0; i < tickets.size(); i++) {
                        InvoiceHomeItemBean ticketBean = new InvoiceHomeItemBean();
                        ticketBean.setTicketBean(tickets.get(i));
                        items.add(ticketBean);
                    }
                    getMultiTypeAdapter().notifyDataSetChanged();
                } else {
                    if (loadingView != null) {
                        loadingView.show(Loading.Status.EMPTY, "暂无发票价", "");
                    }
                }
            } else {
                if (loadingView != null) {
                    loadingView.show(Loading.Status.EMPTY, "暂无发票价", "");
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Detail failures are ignored. A list failure shows FAILURE, whose retry comes back
        // through reload.
        if (listTag.equalsIgnoreCase(tag)){
            if (loadingView != null) {
                loadingView.show(Loading.Status.FAILURE);
            }
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the context is an Activity that is not finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    @Override
    public View getScrollableView() {
        return getRLV();
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a retry from the FAILURE state reloads, using the page stored in pageNo.
        if (Loading.Status.FAILURE == status) {
            loadTickets(pageNo);
        }
    }
}
