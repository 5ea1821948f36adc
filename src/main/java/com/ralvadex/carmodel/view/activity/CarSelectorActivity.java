/*
 * Drives a three-level car picker: a lettered list of brands (masters), a side drawer of series
 * for the chosen brand, and an optional detail screen, returning the choice to the caller as JSON
 * under paramKey. The presenter runs each request and reports back through onRequestStart,
 * onRequestSuccess and onRequestFail, keyed by the two tag strings. Each success is a CacheResult
 * from Disk or Remote, and the presenter's brand and serial flags record whether cached data is
 * already on screen. The shared masters list backs the brand adapter, the sticky title decorations
 * and the index bar, while trackShown shifts list positions by one when the browsing-history
 * header is present.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarSelectorPresenter;
import carmodel.presenter.SerialDao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarModelTrackAdapter;
import com.ralvadex.carmodel.adapter.CarTypesAdapter;
import com.ralvadex.carmodel.adapter.MasterBrandAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.bean.CarSerialBean;
import com.ralvadex.clues.bean.car.Master;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.inc.TrackHistoryCallback;
import com.ralvadex.carmodel.utils.CarModelTrackStorage;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.CommonTitleItemDecoration;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.MasterTitleItemDecoration;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen under a route path and group; the Chinese description reads as a
 * three-level car selection.
 */
@ActivityRouter(
        path = "selectcarbybrand",
        description = "三级选车",
        group = "selectcar"
)
public class CarSelectorActivity extends BaseCarModelActivity<CarSelectorPresenter> implements CarModelTrackAdapter.OnItemSelectListener<CarModelTrackBeen>,
        CarTypesAdapter.OnSerialClickListener, MasterBrandAdapter.OnMasterClickListener {

    /**
     * Selects how far the user drills down: 1 returns a Master from the brand list, 2 returns a
     * Serial from the drawer, and 3 opens the detail screen and forwards whatever it returns.
     */
    @IntentParam(name = "S_KEY_LEVEL")
    int level;//选车级别
    @IntentParam(name = "S_KEY_FROM")
    String fromKey;
    /**
     * Used as the extra key of every result Intent and also handed to the detail screen, so the
     * caller reads back the key it passed in.
     */
    @IntentParam(name = "S_KEY_PARAMKEY")
    String paramKey = "S_KEY_PARAMKEY";//不同的入口，对应呼出的key不同
    /**
     * Passed unchanged with source to every brand and series request and to the detail screen.
     */
    @IntentParam(name = "saleState")
    int saleState;
    @IntentParam(name = "source")
    int source = 1;

    /**
     * When non-empty, the series drawer for this brand opens by itself once the brand list arrives
     * from the network.
     */
    @IntentParam(name = "chooseMasterId")
    String chooseMasterId;

    /**
     * Matched against the literal 10001 in onActivityResult, so both must change together.
     */
    public final int requestCode = 10001;

    private RecyclerView carListView;
    private QuickIndexBar quickIndexBar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView dialogView;

    private RecyclerView detailCarList;
    private CarTypesAdapter carTypesAdapter;
    private Serial selectedSerial;
    private Master selectedMaster;
    /**
     * Both tags are constant variables because onRequestStart and onRequestSuccess use them as
     * switch case labels; giving them a non-constant initializer would stop those switches
     * compiling.
     */
    public final String masterBrandTag = "S_TAG_GET_MASTERBRAND_LIST";
    public final String serialListTag = "S_TAG_GET_SERIAL_LIST";
    private RelativeLayout contentLayout;
    private Loading contentLoading;
    private Loading navLoading;
    private MasterBrandAdapter masterBrandAdapter;
    private RecyclerView trackListView;//最近浏览的车型列表

    private HeaderAndFooterWrapper headerWrapper;


    /**
     * Builds masters here because the field is declared without an initializer and initViews hands
     * this same list to the brand adapter.
     */
    public CarSelectorActivity() {
        masters = new ArrayList<>();
    }


    /**
     * The Loading wrappers must exist before initViews and loadMasterBrands run, because the
     * request callbacks show their states straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_sort_az);
        contentLayout = findViewById(R.id.ll_all);
        navigationView = findViewById(R.id.nav_view);
        navLoading = Loading.create(this, navigationView);
        contentLoading = Loading.create(this, contentLayout);


        initViews();
        loadMasterBrands();

        // Retries the brand list only from the error state, which onRequestFail shows just when no
        // cached brands are displayed.
        contentLoading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.ERROR) {
                    loadMasterBrands();
                }
            }
        });
        // Reuses currentMasterId, so a retry reloads the series of the last brand that loadSerials
        // opened.
        navLoading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (status == Loading.Status.ERROR) {
                    presenter.loadSerialList(serialListTag, source, currentMasterId, saleState, CarSelectorActivity.this);
                }
            }
        });

    }


    private void loadMasterBrands() {
        presenter.loadBrandList(masterBrandTag, source, saleState, this);
    }

    /**
     * Both factory methods return a fresh presenter on every call rather than sharing one.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object providePresenter() {
        return newPresenter();
    }

    public static Intent createIntent(Context context, String from, String paramKey, int level, int saleState, int source) {
        Intent intent = new Intent(context, CarSelectorActivity.class);
        intent.putExtra("S_KEY_FROM", from);
        intent.putExtra("S_KEY_PARAMKEY", paramKey);
        intent.putExtra("S_KEY_LEVEL", level);
        intent.putExtra("saleState", saleState);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * Same as createIntent plus chooseMasterId, which makes handleMasterResult open that brand's
     * series drawer after the remote brand list loads.
     */
    public static Intent createIntentWithMaster(Context context, String from, String paramKey, int level, int saleState, int source, String masterId) {
        Intent intent = new Intent(context, CarSelectorActivity.class);
        intent.putExtra("S_KEY_FROM", from);
        intent.putExtra("S_KEY_PARAMKEY", paramKey);
        intent.putExtra("S_KEY_LEVEL", level);
        intent.putExtra("saleState", saleState);
        intent.putExtra("source", source);
        intent.putExtra("chooseMasterId", masterId);
        return intent;
    }

    public CarSelectorPresenter newPresenter() {
        return new CarSelectorPresenter(this);
    }

    /**
     * Sets up the brand list with its history header, the series list inside the drawer, the
     * drawer's lock behaviour, and the letter index that scrolls the brand list.
     */
    private void initViews() {
        titleStyle().defaultStyle().setTitle("选择车型").setLeftIcon(R.drawable.common_ic_back_cross);
        carListView = findViewById(R.id.carmodel_car_list);
        carListView.setLayoutManager(new LinearLayoutManager(this));
        masterBrandAdapter = new MasterBrandAdapter(this, masters, this);
        // The brand adapter is wrapped so the history header can sit at position 0 without the
        // adapter knowing about it.
        headerWrapper = new HeaderAndFooterWrapper(masterBrandAdapter);
        addTrackHeader();
        carListView.setAdapter(headerWrapper);
        detailCarList = findViewById(R.id.detail_car_list);
        detailCarList.setLayoutManager(new LinearLayoutManager(this));
        carTypesAdapter = new CarTypesAdapter(this, this);
        detailCarList.setAdapter(carTypesAdapter);
        drawerLayout = findViewById(R.id.drawer_layout);
        // A zero colour makes the scrim fully transparent, so the brand list stays undimmed behind
        // the open drawer.
        drawerLayout.setScrimColor(0);
        drawerLayout.setDrawerShadow(R.color.carmodel_c_00_000000, GravityCompat.END);//消除侧滑栏右侧的遮罩。
        // Locked closed, the user cannot swipe the drawer open; only loadSerials opens it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.setFilterTouchesWhenObscured(false);
        drawerLayout.setFocusableInTouchMode(false);
        drawerLayout.setFocusable(false);
        // Unlocks the drawer while it is open so it can be swiped shut, then locks it again once
        // it closes.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        dialogView = findViewById(R.id.dialog);
        quickIndexBar = findViewById(R.id.car_quick_index);
        quickIndexBar.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        quickIndexBar.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        // Shows the touched letter in the overlay; "#" jumps to the top, and any other letter
        // jumps to the first brand in that section.
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String s) {
                dialogView.setText(s);
                dialogView.setVisibility(View.VISIBLE);
                if ("#".equalsIgnoreCase(s)) {//回到最顶部
                    if (carListView != null && carListView.getLayoutManager() != null
                            && carListView.getLayoutManager() instanceof LinearLayoutManager
                            && masterBrandAdapter != null && masterBrandAdapter.getMasterCount() > 0) {
                        ((LinearLayoutManager) carListView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    }
                } else {
                    // A result of -1 means no brand starts with that letter, and then the list
                    // does not move.
                    int position = masterBrandAdapter.getPositionForSection(s.charAt(0));

                    if (position != -1) {
                        // The history header takes list position 0, so an adapter position of 5
                        // for "B" becomes list position 6.
                        if (trackShown)//有我的浏览记录的时候多算一个header
                            position++;

                        ((LinearLayoutManager) carListView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onTouchReleased() {
                dialogView.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Inflates the recently-browsed strip and adds it as a header only when stored history is
     * non-empty; empty history and errors leave the list without a header.
     */
    private void addTrackHeader() {
        final View trackHeader = LayoutInflater.from(this).inflate(R.layout.carmodel_view_track_layout, carListView, false);
        trackListView = trackHeader.findViewById(R.id.rlv_track);
        CarModelTrackStorage.loadTrackListCached(this, new TrackHistoryCallback() {
            @Override
            public void onSuccess(ArrayList<CarModelTrackBeen> fromDB) {
                if (!CollectionUtils.isEmpty(fromDB)) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(CarSelectorActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    trackListView.setLayoutManager(layoutManager);
                    CarModelTrackAdapter adapter = new CarModelTrackAdapter(CarSelectorActivity.this, fromDB, CarSelectorActivity.this);
                    trackListView.setAdapter(adapter);
                    // Setting trackShown here is what makes index scrolling and handleMasterResult
                    // allow for the extra header row.
                    headerWrapper.addHeaderView(trackHeader);
                    trackShown = true;
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * At level 1 the clicked brand is serialised and returned straight away; at deeper levels its
     * series are loaded into the drawer, but only when the brand has a non-empty masterId.
     */
    @Override
    public void onMasterClick(int position) {
        if (level == 1) {
            Master master = masters.get(position);
            Intent intent = new Intent();
            intent.putExtra(paramKey, GsonProvider.getGson().toJson(master));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Kept so that onItemClick can attach the brand to the chosen series.
            selectedMaster = (Master) masterBrandAdapter.getMaster(position);
            if (selectedMaster != null && !TextUtils.isEmpty(selectedMaster.masterId)) {
                loadSerials(selectedMaster.masterId);
            }
        }
    }

    /**
     * Does nothing while the drawer is already open, so repeated taps start no second request;
     * masterId must be a decimal integer or Integer.parseInt throws NumberFormatException.
     */
    private void loadSerials(String masterId) {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                return;
            }
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                return;
            }
            // Clears the previous brand's series before the drawer opens, so stale rows never show
            // while the new list loads.
            carTypesAdapter.clear();
            drawerLayout.openDrawer(GravityCompat.END);
            presenter.loadSerialList(serialListTag, source, Integer.parseInt(masterId), saleState, this);
            // Recorded for the navLoading retry listener set up in onCreate.
            currentMasterId = Integer.parseInt(masterId);
        }
    }

    /**
     * Called when a series row in the drawer is tapped; an index that yields no series is ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (carTypesAdapter != null) {
            selectedSerial = carTypesAdapter.getSerial(position);
            if (selectedSerial != null) {
                // Attaches the selected brand so the JSON returned at level 2 or passed on at
                // level 3 carries its brand.
                selectedSerial.mMaster = selectedMaster;
                handleSerialSelected(selectedSerial);

            }
        }
    }

    /**
     * Only levels 2 and 3 act here; at level 1 a series selection, such as one from the history
     * strip, does nothing.
     */
    private void handleSerialSelected(Serial serial) {
        if (level == 2) {
            Intent intent = new Intent();
            intent.putExtra(paramKey, GsonProvider.getGson().toJson(serial));
            setResult(RESULT_OK, intent);
            // Closes the drawer without animation before the activity finishes.
            drawerLayout.closeDrawer(GravityCompat.END, false);
            finish();
        } else if (level == 3) {
            // Stores the series through SerialDao before the detail screen starts, and the result
            // comes back in onActivityResult under requestCode.
            SerialDao.getInstance().saveSerial(serial);
            startActivityForResult(CarSelectorDetailActivity.newIntent(this, serial.serialId, serial.serialName, serial, fromKey, paramKey, saleState, source), requestCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Numeric id of the brand whose series were last requested; it stays 0 until loadSerials runs.
     */
    private int currentMasterId;

    /**
     * True once the history header has been added; it decides the scroll offset and which title
     * decoration is used.
     */
    private boolean trackShown;


    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case masterBrandTag:

                contentLoading.show(Loading.Status.START);
                break;

            case serialListTag:
                // Clearing the serial flag at each start lets a failure show the error state
                // unless cached series arrive first for this request.
                presenter.setSerialFlag(false);
                navLoading.show(Loading.Status.START);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        switch (tag) {
            case masterBrandTag:
                handleMasterResult(o);
                break;
            case serialListTag:
                handleSerialResult(o);
                break;
        }
    }

    /**
     * Errors are shown only when the presenter's flag says no cached data has been displayed, so a
     * network failure after a disk hit keeps the cached list on screen.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (masterBrandTag.equals(tag)) {
            // The Chinese texts passed here are the error message and the label of the retry
            // button.
            if (!presenter.getBrandFlag())
                contentLoading.show(Loading.Status.ERROR, "网络异常", "重试");
        } else if (serialListTag.equals(tag)) {
            if (!presenter.getSerialFlag())
                navLoading.show(Loading.Status.ERROR);
        }
    }

    /**
     * Fills the drawer from disk or network results alike; anything that is not a CacheResult, or
     * holds no list, is ignored apart from the loading state.
     */
    private void handleSerialResult(Object o) {
        if (o != null && o instanceof CacheResult &&
                ((CacheResult) o).getFrom() == ResultFrom.Disk) {
            navLoading.show(Loading.Status.SUCCESS);
            // Marks cached series as displayed so that a later network failure in onRequestFail
            // does not replace them with an error.
            presenter.setSerialFlag(true);
            HttpResult<List<CarSerialBean>> result = (HttpResult<List<CarSerialBean>>) ((CacheResult) o).getData();
            if (result != null && result.data != null && result.data instanceof List) {
                List<CarSerialBean> serialList = result.data;
                carTypesAdapter.setData(serialList);
            }
        } else if (o != null && o instanceof CacheResult &&
                ((CacheResult) o).getFrom() == ResultFrom.Remote) {
            navLoading.show(Loading.Status.SUCCESS);
            HttpResult<List<CarSerialBean>> result = (HttpResult<List<CarSerialBean>>) ((CacheResult) o).getData();
            if (result != null && result.data != null && result.data instanceof List) {
                List<CarSerialBean> serialList = result.data;
                carTypesAdapter.setData(serialList);
            }
        }


    }

    /**
     * Filled in place with clear and addAll, so the adapter and decorations that receive this list
     * read the same instance.
     */
    private List<Master> masters;


    /**
     * Only one of these is attached at a time: the Master variant when the history header is
     * shown, the Common variant otherwise.
     */
    private MasterTitleItemDecoration masterTitleDecoration;
    private CommonTitleItemDecoration commonTitleDecoration;

    /**
     * Disk and network results both refresh the brand list, its sticky title decoration and the
     * index bar letters; only the network branch acts on chooseMasterId.
     */
    private void handleMasterResult(Object o) {

        if (o != null && o instanceof CacheResult &&
                ((CacheResult) o).getFrom() == ResultFrom.Disk) {
            contentLoading.show(Loading.Status.SUCCESS);
            HttpResult<List<Master>> result = (HttpResult<List<Master>>) ((CacheResult) o).getData();
            if (result != null && result.data != null && result.data instanceof List) {
                // The brand flag is set only when the disk result holds a list, so an empty cache
                // still lets a network failure show the error.
                presenter.setBrandFlag(true);
                List<Master> list = result.data;
                // The list is replaced rather than appended, so a network result arriving after a
                // disk result does not duplicate brands.
                masters.clear();
                masters.addAll(list);
                masterBrandAdapter.setMasters(masters);
                headerWrapper.notifyDataSetChanged();
                // Each pass removes the decoration it is about to rebuild so that titles are not
                // drawn twice over the same rows.
                if (trackShown) {//显示浏览记录
                    carListView.removeItemDecoration(masterTitleDecoration);//先把之前的位置悬停移除。
                    masterTitleDecoration = new MasterTitleItemDecoration(this, masters);
                    carListView.addItemDecoration(masterTitleDecoration);
                } else {
                    carListView.removeItemDecoration(commonTitleDecoration);//先把之前的位置悬停移除。
                    commonTitleDecoration = new CommonTitleItemDecoration(this, masters);
                    carListView.addItemDecoration(commonTitleDecoration);
                }
                if (masters != null && masters.size() > 0) {
                    quickIndexBar.setLetterArr(presenter.toStringArray(masters));
                    quickIndexBar.setVisibility(View.VISIBLE);
                } else {
                    quickIndexBar.setVisibility(View.GONE);
                }
            }
        } else if (o != null && o instanceof CacheResult &&
                ((CacheResult) o).getFrom() == ResultFrom.Remote) {
            contentLoading.show(Loading.Status.SUCCESS);
            HttpResult<List<Master>> result = (HttpResult<List<Master>>) ((CacheResult) o).getData();
            if (result != null && result.data != null && result.data instanceof List) {
                List<Master> list = result.data;
                masters.clear();
                masters.addAll(list);
                masterBrandAdapter.setMasters(masters);
                headerWrapper.notifyDataSetChanged();
                if (trackShown) {//显示浏览记录
                    // Removes both decorations here, covering the case where the history header
                    // was added after a Common decoration had been attached.
                    carListView.removeItemDecoration(commonTitleDecoration);
                    carListView.removeItemDecoration(masterTitleDecoration);//先把之前的位置悬停移除。
                    masterTitleDecoration = new MasterTitleItemDecoration(this, masters);
                    carListView.addItemDecoration(masterTitleDecoration);
                } else {
                    carListView.removeItemDecoration(commonTitleDecoration);//先把之前的位置悬停移除。
                    commonTitleDecoration = new CommonTitleItemDecoration(this, masters);
                    carListView.addItemDecoration(commonTitleDecoration);
                }
                if (masters != null && masters.size() > 0) {
                    quickIndexBar.setLetterArr(presenter.toStringArray(masters));
                    quickIndexBar.setVisibility(View.VISIBLE);
                } else {
                    quickIndexBar.setVisibility(View.GONE);
                }
                // Opens the requested brand's drawer only after the network list is in place;
                // loadSerials then parses this id as an integer.
                if (!StringUtils.isEmpty(chooseMasterId)) {
                    loadSerials(chooseMasterId + "");
                }
            }

        }
    }

    /**
     * Passes the detail screen's result string straight back to this screen's caller under the
     * same paramKey and finishes; cancelled results are ignored and this screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches requestCode, the code loadSerials uses when it launches the detail
                // screen.
                case 10001:
                    String serialParam = data.getStringExtra(paramKey);
                    Intent intent = new Intent();
                    intent.putExtra(paramKey, serialParam);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * Builds a Serial from a history entry's id, name and picture with no brand attached, then
     * treats it like a series picked in the drawer.
     */
    public void onItemSelected(int position, CarModelTrackBeen track) {
        Serial serial = new Serial();
        serial.serialId = track.arg_serial_id;
        serial.serialName = track.arg_serial_name;
        serial.picture = track.arg_serial_icon;
        handleSerialSelected(serial);
    }

}
