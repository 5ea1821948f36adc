/*
 * A FrameLayout that shows a five-column grid of service entries followed by a row of order
 * entries, and sends each tap either to a service link or to the order screen. Callers push data
 * through setService and setOrders, and each path rebuilds one shared list of CollectOrOrderBean
 * for the adapter. Order lists first go through a config request that may drop the entry with id
 * 5. The result then becomes either the displayed five-slot row or the full list handed to the
 * order screen. Pending subscriptions are kept in a list and released by disposeSubscriptions.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.AccountManager;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.libcommon.tools.CollectionUtil;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.activity.PersonalMyOrderActivity;
import com.ralvadex.personalcenter.adapter.CollectAndOrderAdapter;
import com.ralvadex.personalcenter.model.CollectOrOrderBean;
import com.ralvadex.personalcenter.model.LoanShownBean;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.FullyGridLayoutManager;
import com.ralvadex.personalcenter.widgets.RowItemDecoration;
import com.ralvadex.personalcenter.widgets.supperadapter.OnItemClickListener;
import com.ralvadex.personalcenter.R2;
import com.drarono.router.Router;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class CandyFiveView extends FrameLayout {

    /**
     * Number of order slots in the row; pickFiveOrders always returns exactly this many, so at
     * most four real orders are shown.
     */
    private static final int itemCount = 5;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    private CollectAndOrderAdapter adapter;
    /**
     * The five-slot order row currently fed to the adapter.
     */
    private ArrayList<MyOrder.OrderItem> displayOrders;
    /**
     * Full order list passed to PersonalMyOrderActivity on click; replaced when its filtered
     * request completes.
     */
    private ArrayList<MyOrder.OrderItem> orderItems;
    private List<SuggerBeanItem> serviceItems;

    /**
     * Subscriptions from fetchOrderList, pruned before each new request and released by
     * disposeSubscriptions.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * One instance reused by refreshItems: cleared, refilled and handed to adapter.setData each
     * time.
     */
    private List<CollectOrOrderBean> items = new ArrayList<>();

    public CandyFiveView(Context context) {
        super(context);
        initViews(context);
    }

    public CandyFiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setService(List<SuggerBeanItem> items) {
        this.serviceItems = items;
        refreshItems();
    }

    /**
     * An empty or null orders list leaves the displayed row unchanged. A null or empty allOrders
     * becomes a new empty list, so orderItems is non-null as soon as this returns. The two
     * requests are independent and may finish in either order.
     */
    public void setOrders(@Nullable ArrayList<MyOrder.OrderItem> orders, @Nullable ArrayList<MyOrder.OrderItem> allOrders) {
        if (!CollectionUtil.isEmpty(orders)) {
            fetchOrderList(orders, false);
        }
        this.orderItems = allOrders;
        if (CollectionUtil.isEmpty(this.orderItems)) {
            this.orderItems = new ArrayList<>();
        }
        fetchOrderList(this.orderItems, true);
    }

    private void fetchOrderList(final ArrayList<MyOrder.OrderItem> orders, final boolean isAll) {
        // Walks backwards so remove(i) does not shift indices that are still to be visited.
        for (int i = disposables.size() - 1; i >= 0; i--) {
            Disposable old = disposables.get(i);
            if (old == null || old.isDisposed()) {
                disposables.remove(i);
            }
        }
        // The map step removes the first item with id 5 from the passed list itself unless the
        // config's iOSLoan.shown is true. The break stops the for-each right after the removal, so
        // iteration never continues over the modified list.
        disposables.add(ApiRequest.request("iOSAppStore", LoanShownBean.class)
                .map(bean -> {
                    // drop the loan entry (id 5) unless the config marks it as shown
                    if (bean == null || bean.iOSLoan == null || !bean.iOSLoan.shown) {
                        for (MyOrder.OrderItem item : orders) {
                            if (item.id == 5) {
                                orders.remove(item);
                                break;
                            }
                        }
                    }
                    return orders;
                })
                .compose(SchedulerUtils.applySchedulers())
                .subscribe((Consumer<ArrayList<MyOrder.OrderItem>>) orderItems -> {
                    // Only the display path refreshes the adapter; the full list is read only when
                    // an order is clicked.
                    if (isAll) {
                        CandyFiveView.this.orderItems = orderItems;
                    } else {
                        CandyFiveView.this.displayOrders = pickFiveOrders(orderItems);
                        refreshItems();
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // If the request fails, the list as passed in is used, so orders still appear
                    // without the config.
                    if (isAll) {
                        CandyFiveView.this.orderItems = orders;
                    } else {
                        CandyFiveView.this.displayOrders = pickFiveOrders(orders);
                        refreshItems();
                    }
                }));
    }

    /**
     * Example: two orders give [o0, o1, blank, blank, blank]; six orders give [o0, o1, o2, o3,
     * blank].
     */
    private ArrayList<MyOrder.OrderItem> pickFiveOrders(ArrayList<MyOrder.OrderItem> orders) {
        ArrayList<MyOrder.OrderItem> items = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            // the last slot is always an empty item
            if (i == (itemCount - 1)) {
                items.add(new MyOrder.OrderItem());
            } else {
                if (!CollectionUtil.isEmpty(orders) && orders.size() > i) {
                    items.add(orders.get(i));
                } else {
                    items.add(new MyOrder.OrderItem());
                }
            }
        }
        return items;
    }

    private void refreshItems() {
        // Services are added before orders, and this order fixes the positions the click listener
        // reads back through adapter.getData().
        items.clear();

        if (!CollectionUtil.isEmpty(serviceItems)) {
            for (SuggerBeanItem item : serviceItems) {
                CollectOrOrderBean data = new CollectOrOrderBean();
                data.collectItem = item;
                data.type = CollectOrOrderBean.Type.TYPE_COLLECT;
                items.add(data);
            }
        }

        if (!CollectionUtil.isEmpty(displayOrders)) {
            for (MyOrder.OrderItem item : displayOrders) {
                CollectOrOrderBean data = new CollectOrOrderBean();
                data.orderItem = item;
                data.type = CollectOrOrderBean.Type.TYPE_ORDER;
                items.add(data);
            }
        }

        adapter.setData(items);
    }

    public CandyFiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        ButterKnife.bind(ResourceUtils.inflate(context,
                com.ralvadex.personalcenter.R.layout.personcenter_view_service_with_order, this, true));
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 5);
        // Each size the layout manager reports is written into the RecyclerView's height.
        layoutManager.setSizeListener((width, height) -> {
            ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
            lp.height = height;
            mRecyclerView.setLayoutParams(lp);
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // Rows are spaced 24dp apart, converted to pixels.
        mRecyclerView.addItemDecoration(new RowItemDecoration(ResourceUtils.dp2px(24.0F)));
        adapter = new CollectAndOrderAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener((OnItemClickListener) (itemView, viewType, position) -> {
            // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
            if (position < 0) {
                return;
            }
            CollectOrOrderBean bean = (CollectOrOrderBean) adapter.getData().get(position);
            if (bean.type == CollectOrOrderBean.Type.TYPE_COLLECT) {
                onServiceClick(bean);
            } else {
                onOrderClick(bean);
            }
        });
    }

    private void onOrderClick(CollectOrOrderBean bean) {
        MyOrder.OrderItem item = bean.getOrderItem();
        // An id of 0 opens the order screen on tab 0, waiting for login first if needed. Other
        // ids, when logged out, only start login without navigating afterwards, and only when the
        // context is an Activity.
        if (item.id == 0) {
            if (LoginHelper.isLoggedIn()) {
                PersonalMyOrderActivity.startWithItems(getContext(), 0, orderItems);
            } else {
                LoginHelper.login((Activity) getContext(), data -> {
                    PersonalMyOrderActivity.startWithItems(getContext(), 0, orderItems);
                });
            }
        } else {
            // Tracked before the login check, so clicks are counted whether or not the user is
            // logged in.
            AccountManager.trackOrderClick(item.id, item.button);
            if (LoginHelper.isLoggedIn()) {
                int tab = item.tab;
                PersonalMyOrderActivity.startWithItems(getContext(), tab, orderItems);
            } else {
                if (getContext() instanceof Activity) {
                    LoginHelper.login((Activity) getContext());
                }
            }
        }
    }

    private void onServiceClick(CollectOrOrderBean bean) {
        SuggerBeanItem item = bean.getCollectItem();
        AccountManager.trackServiceClick(item.getButton());
        String url = item.getUrlschema();
        // The regex-escaped "?" splits off the query, so only the part before it is compared with
        // the personal homepage link.
        String[] split = url.split("\\?");
        if (split[0].equals("ralvadex.yicheapp://drarono.app/personalhomepage")) {
            if (LoginHelper.isLoggedIn()) {
                routeWithUserId(url);
            } else {
                LoginHelper.login((Activity) getContext(), data -> {
                    routeWithUserId(url);
                });
            }
        } else {
            Router.buildWithUri(url)
                    .go(getContext());
        }
    }

    /**
     * Every "id=" gets the user id appended, e.g. "...?id=" with user 42 becomes "...?id=42".
     */
    private void routeWithUserId(String url) {
        Router.buildWithUri(url.replace("id=", "id=" + LoginHelper.getUserId()))
                .go(getContext());
    }

    /**
     * Only live subscriptions are disposed; the list is then cleared and stays usable for later
     * fetchOrderList calls.
     */
    public void disposeSubscriptions() {
        if (!CollectionUtil.isEmpty(disposables)) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }
}
