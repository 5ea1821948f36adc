/*
 * Shows the user's orders as tabbed pages over a ViewPager. Tab entries come from the list passed
 * to startWithItems, or from the order repository when that list is empty. A fetched list is then
 * checked against the "iOSAppStore" loan config, which may drop the page with id 5. setupViews
 * then builds one title and one fragment per entry, binds them to the pager and title bar, and
 * moves to the tab from the "tab" extra. A failed fetch or an unsuccessful result closes the
 * activity.
 */
package com.ralvadex.personalcenter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import common.AccountManager;
import common.OrderRepository;
import carmodel.presenter.ResultObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.MyPagerAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.LoanShownBean;
import com.ralvadex.personalcenter.model.MyOrder;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单页面
 */
@ActivityRouter(path = "myorder", interceptor = "uri_login_interceptor", scheme = "", host = "user")
public class PersonalMyOrderActivity extends BasePersonalCenterActivity {

    /**
     * Set from the "tab" extra by the param injector; it is only read in selectInitialTab, after
     * the pages exist.
     */
    @IntentParam(key = "tab")
    int tabIndex;

    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    String[] tabTitles;
    private List<Fragment> fragments;
    private TitleBar tabNavigator;
    /**
     * Tab entries in display order; tabTitles is sized from it, and the tab listener indexes it by
     * position to find the clicked item.
     */
    private List<MyOrder.OrderItem> orderItems;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, PersonalMyOrderActivity.class);
        intent.putExtra("tab", index);
        context.startActivity(intent);
    }

    /**
     * A non-empty list skips the network fetch in onCreate; it travels as a Serializable extra, so
     * every OrderItem in it must be serializable at runtime.
     */
    public static void startWithItems(Context context, int index, ArrayList<MyOrder.OrderItem> orderItems) {
        Intent intent = new Intent(context, PersonalMyOrderActivity.class);
        intent.putExtra("tab", index);
        intent.putExtra("title", orderItems);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_my_order);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Reads back the list stored by startWithItems under the same "title" key.
            orderItems = (ArrayList<MyOrder.OrderItem>) getIntent().getSerializableExtra("title");
        }
        if (CollectionUtils.isEmpty(orderItems)) {
            loadOrderTabs();
        } else {
            setupViews();
        }
    }

    private void loadOrderTabs() {
        // Either callback path ends in setupViews or finish, so the page never stays open without
        // tabs being built.
        new OrderRepository().getMyOrder()
                .subscribe(new ResultObserver<CacheResult<HttpResult<MyOrder>>>() {
                    @Override
                    public void handleSuccess(CacheResult<HttpResult<MyOrder>> data) {
                        onOrderResult(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        finish();
                    }
                });
    }

    private void onOrderResult(CacheResult<HttpResult<MyOrder>> data) {
        // The response can arrive after the user has left; returning here avoids building
        // fragments on a finishing activity.
        if (data == null || isFinishing()) {
            return;
        }
        HttpResult<MyOrder> result = data.getData();
        // Only a successful result reaches the loan filter; any other result closes the page.
        if (result.isSuccess()) {
            filterOrderItems(result.data.orderTabs);
        } else {
            finish();
        }
    }

    /**
     * 贷款展示未开启时移除 id 为 5 的订单页
     */
    @SuppressLint("CheckResult")
    private void filterOrderItems(final ArrayList<MyOrder.OrderItem> orderItems) {
        // Inside map, a null bean, a missing iOSLoan or shown == false all count as off. In that
        // case the first item with id 5 is removed from the very list passed in, and that same
        // list is returned.
        ApiRequest.request("iOSAppStore", LoanShownBean.class)
                .map(loanShownBean -> {
                    if (loanShownBean == null || loanShownBean.iOSLoan == null || !loanShownBean.iOSLoan.shown) {
                        for (MyOrder.OrderItem orderItem : orderItems) {
                            if (orderItem.id == 5) {
                                // The break right after remove matters: moving on in the for-each
                                // after a removal can make the iterator throw
                                // ConcurrentModificationException.
                                orderItems.remove(orderItem);
                                break;
                            }
                        }
                    }
                    return orderItems;
                }).compose(SchedulerUtils.applySchedulers())
                .subscribe(filteredItems -> {
                    // The filtered list replaces the field only here, just before the pages are
                    // built from it.
                    this.orderItems = filteredItems;
                    setupViews();
                }, throwable -> {
                    // No "iOSAppStore" config cached yet: the loan flag counts as off, as for a
                    // config without it.
                    for (MyOrder.OrderItem orderItem : orderItems) {
                        if (orderItem.id == 5) {
                            orderItems.remove(orderItem);
                            break;
                        }
                    }
                    this.orderItems = orderItems;
                    setupViews();
                });
    }

    /**
     * The order is required: buildPages fills tabTitles and fragments, which initViewPager
     * consumes, and selectInitialTab needs the adapter and page listener already in place.
     */
    private void setupViews() {
        buildPages();
        initViewPager();
        selectInitialTab();
    }

    private void buildPages() {
        // Example: items [A(id 3, empty subtitle), B(id 1, subtitle "x")] give titles [A.title,
        // "x"]. A's fragment comes from getInsuranceFragment, or is a web page of A.url when that
        // returns null. A null item leaves a null title and adds no fragment, so fragments can end
        // up shorter than tabTitles.
        int size = orderItems.size();
        tabTitles = new String[size];
        fragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            MyOrder.OrderItem item = orderItems.get(i);
            if (item != null) {
                if (!StringUtils.isEmpty(item.subtitle)) {
                    tabTitles[i] = item.subtitle;
                } else {
                    tabTitles[i] = item.title;
                }
                // Ids 3 and 6 use native fragments from LoginHelper when one is returned.
                // Otherwise, and for every other id, the page is a web fragment loading item.url.
                if (item.id == 3) {
                    Fragment insuranceFragment = LoginHelper.getInsuranceFragment();
                    if (insuranceFragment != null) {
                        fragments.add(insuranceFragment);
                    } else {
                        fragments.add(WebViewLauncher.newFragment(item.url));
                    }
                } else if (item.id == 6) {
                    Fragment dInsureFragment = LoginHelper.getDInsureFragment();
                    if (dInsureFragment != null) {
                        fragments.add(dInsureFragment);
                    } else {
                        fragments.add(WebViewLauncher.newFragment(item.url));
                    }
                } else {
                    fragments.add(WebViewLauncher.newFragment(item.url));
                }
            }
        }
    }

    private void selectInitialTab() {
        // tabIndex is 0 when no "tab" extra was injected. Because the page listener is already
        // attached, this also moves the tab strip.
        mViewPager.setCurrentItem(tabIndex);
    }

    private void initViewPager() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        mViewPager.setAdapter(adapter);
        // Builds the title bar's tab strip from tabTitles and ties it to the pager.
        tabNavigator = tabStyle()
                .defaultStyle()
                .title("订单")
                .viewPager(mViewPager)
                .tabTitles(java.util.Arrays.asList(tabTitles))
                .build(false);
        // A tap reports the item's button click only when position is inside orderItems, then
        // jumps to that page without animation. selectTab(0) gives the first tab as the starting
        // highlight.
        tabNavigator.setOnTabSelectListener(position -> {
            if (!CollectionUtils.isEmpty(orderItems) && orderItems.size() > position) {
                MyOrder.OrderItem orderItem = orderItems.get(position);
                if (orderItem != null) {
                    AccountManager.reportButtonClick(orderItem.button);
                }
            }
            mViewPager.setCurrentItem(position, false);
        }).selectTab(0);
        // Keeps the tab strip in step with swipes and with the later setCurrentItem call in
        // selectInitialTab.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabNavigator.selectTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
