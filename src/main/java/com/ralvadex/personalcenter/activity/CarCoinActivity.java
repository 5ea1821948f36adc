/*
 * Shows the user's car-coin balance and records in one list and loads the records 20 at a time.
 * load fetches a page and changes the list only when the response carries data. Page 1 replaces
 * the whole list with a blank header record followed by that page's records, and later pages are
 * appended. Load-more stays on only while a full page comes back. Pending requests are held in
 * disposables and cleared in onDestroy.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.adapter.CarCoinAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.CarCoinInfo;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The car-coin details (opened from the coin count of the welfare centre): the balance with the
 * coins about to expire, then the records page by page (load more at the end).
 */
@ActivityRouter(host = "user", path = "coinsdetail")
public class CarCoinActivity extends BasePersonalCenterActivity {

    /**
     * Records asked for per request; a response with fewer records than this counts as the last
     * page and turns load-more off.
     */
    public static final int PAGE_SIZE = 20;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_RECORD = 2;

    private BPRefreshLayout refreshLayout;
    private CarCoinAdapter adapter;
    /**
     * Last page that returned data; a failed or empty load leaves it alone, so the next load-more
     * asks for the same page again.
     */
    private int page = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        Intent intent = new Intent(context, CarCoinActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_car_coin);
        titleStyle().setTitle(getString(R.string.personcenter_car_coin_detail));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (BPRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row 0 is the balance (a placeholder record), the others the records.
        adapter = new CarCoinAdapter(this, new ItemTypeSupport<CarCoinInfo.RecordsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return viewType == TYPE_HEADER ? R.layout.personcenter_item_car_coin_header
                        : R.layout.personcenter_item_car_coin_record;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, CarCoinInfo.RecordsBean item) {
                // The type depends only on the position, so load must always put the blank header
                // record at position 0.
                return position == 0 ? TYPE_HEADER : TYPE_RECORD;
            }
        });
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so only load-more drives paging after the first load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        // Asks for the page after the last one that returned data, for example page 3 once page 2
        // has loaded.
        refreshLayout.setOnLoadmoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(final int target) {
        disposables.add(RetrofitProvider.createService(PersonalCenterApi.class)
                .getCoinRecords(LoginHelper.getUserId(), target, PAGE_SIZE)
                .compose(SchedulerUtils.<HttpResult<CarCoinInfo>>applySchedulers())
                .subscribe(result -> {
                    // The spinner is stopped before the null check, so it also stops when the
                    // response has no data.
                    refreshLayout.finishLoadmore();
                    CarCoinInfo info = result == null ? null : result.data;
                    if (info == null) {
                        return;
                    }
                    // Set only after data arrives, so page moves on only on success.
                    page = target;
                    // Missing records count as an empty page, which turns load-more off below
                    // because 0 is less than 20.
                    List<CarCoinInfo.RecordsBean> records = info.records == null ? new ArrayList<>() : info.records;
                    if (target == 1) {
                        adapter.setCoinInfo(info.coins, info.expiringCoins, info.expireDate);
                        // A blank RecordsBean fills position 0 for the header, so record n of the
                        // page sits at position n + 1.
                        List<CarCoinInfo.RecordsBean> rows = new ArrayList<>();
                        rows.add(new CarCoinInfo.RecordsBean());
                        rows.addAll(records);
                        adapter.replaceAll(rows);
                    } else {
                        adapter.addAll(records);
                    }
                    // Counts only this page's records and not the header row: 20 records keep
                    // load-more on, while 7 turn it off.
                    refreshLayout.setEnableLoadmore(records.size() >= PAGE_SIZE);
                }, e -> {
                    // The spinner stops and a toast shows, but page and the list stay as they
                    // were.
                    refreshLayout.finishLoadmore();
                    ToastUtils.show(getString(R.string.personcenter_login_error_net));
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending requests keeps their callbacks from reaching the views after the
        // activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
