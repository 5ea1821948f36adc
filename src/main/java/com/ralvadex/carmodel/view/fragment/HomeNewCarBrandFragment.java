/*
 * Shows the new-car home tab: a vertical list of master brands under four header rows, an alphabet
 * index bar that jumps within the list, and pull-to-refresh. Views are built in loadInitialData,
 * then loadLazyData asks the presenter for the head page and the brand list under two tags.
 * Results come back through onRequestSuccess as CacheResult values from disk or network and are
 * routed by tag. Head data fills the header widgets and starts ad requests whose results feed the
 * hot brand row and the featured car row. The brand list is shared with the adapter and supplies
 * the index bar's letters, and scroll-idle events report ad exposure based on which row is first
 * fully visible.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.HomeBrandPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelIndexFragment;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.HomeNewNewCarsAdapter;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.HomeMaster;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.inc.TrackHistoryCallback;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.CarModelTrackStorage;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.SerialListActivity;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.home.FavoriteView;
import com.ralvadex.carmodel.widget.home.FeaturedCarView;
import com.ralvadex.carmodel.widget.home.NewCarBrandView;
import com.ralvadex.carmodel.widget.home.NewCarJellyBeanView;
import com.ralvadex.carmodel.widget.home.SelectCarView;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.DeviceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback: the presenter is handed this fragment for both requests,
 * and the fragment also listens to index-bar letters and to refresh gestures.
 */
public class HomeNewCarBrandFragment extends BaseLazyFragment<HomeBrandPresenter> implements QuickIndexBar.OnLetterChangeListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R2.id.quickindex)
    QuickIndexBar mQuickindex;
    @BindView(R2.id.tv_float_tip)
    TextView mTvFloatTip;
    @BindView(R2.id.main_content)
    FrameLayout mMainContent;
    @BindView(R2.id.refresh_view)
    BPRefreshLayout mRefreshView;

    private Unbinder unbinder;
    /**
     * The tag strings are matched again as literals in onRequestSuccess and onRequestFail, so a
     * change here must be made in those switch cases too.
     */
    private final String headTag = "TAG_GET_HEAD";
    private final String brandTag = "TAG_GET_MASTER_BRAND";
    /**
     * Created once and handed to the adapter in initRecyclerView; setMasterBrands refills this
     * same list instead of replacing it, so the adapter keeps seeing the current brands.
     */
    private List<HomeMaster> masters = new ArrayList<>();
    /**
     * Holds the featured ads in display order, or null after a failed load; exposeAds reports each
     * non-null entry.
     */
    private List<AdBean> featuredAds;
    private LinearLayoutManager layoutManager;
    private HeaderAndFooterWrapper headerWrapper;
    private View headerView;
    private View brandHeaderView;
    private View featuredHeaderView;
    private FavoriteView favoriteView;
    private CarModelIndexFragment indexFragment;
    private SelectCarView selectCarView;
    private HomeNewNewCarsAdapter brandAdapter;
    private NewCarHomePage homePage;
    private FeaturedCarView featuredCarView;
    private View selectCarHeaderView;
    /**
     * Built from the hot-brand ad response: always two entries, either of which may be null when
     * no ad with that pid arrived.
     */
    private List<NewCarHomePage.HotMasterBean> hotBrands;
    private ViewStub brandViewStub;
    private NewCarJellyBeanView jellyBeanView;
    private LayoutInflater inflater;

    public HomeNewCarBrandFragment() {
        // The title comes from FragmentEvent, looked up by this class's simple name, and the
        // fragment starts marked as not selected in its parent.
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
        setParentFragmentSelected(false);
    }

    /**
     * Only the search hint uses indexFragment; without it the hint is still saved to preferences.
     */
    public void setIndexFragment(CarModelIndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public HomeBrandPresenter createPresenter() {
        return new HomeBrandPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated views, and unbinder is kept so onDestroyView can release them. The
        // inflater stored here is used later by initHeaderViews, so header rows can only be built
        // after this runs.
        View view = inflater.inflate(R.layout.carmodel_fragment_home_new_new_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.inflater = LayoutInflater.from(activity);
        return view;
    }

    @Override
    public void loadInitialData() {
        // Builds views only; no request is made until loadLazyData. initRecyclerView creates
        // layoutManager, brandAdapter and the header widgets that later callbacks use.
        initRecyclerView();
        initRefreshLayout();
        initQuickIndex();
    }

    private void initRefreshLayout() {
        mRefreshView.initRefreshViews();
        mRefreshView.setEnableRefresh(true);
        // Only pull-down refresh is on, which is why onLoadmore stays empty.
        mRefreshView.setEnableLoadmore(false);
        mRefreshView.setOnRefreshLoadmoreListener(this);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setNestedScrollingEnabled(true);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setNestedScrollingEnabled(true);
        mRecyclerview.setHasFixedSize(true);
        brandAdapter = new HomeNewNewCarsAdapter(activity, masters);
        // A click records a click event and then opens the serial list for that brand, passing the
        // id as a string and the fixed value 1; a null master is ignored.
        brandAdapter.setListener(new HomeNewNewCarsAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(HomeMaster master) {
                if (master != null) {
                    int masterId = master.getMasterId();
                    String name = master.getName();

                    EventorUtils2.trackCarClick(masterId + "", "brand");
                    startActivity(SerialListActivity.newIntent(activity, String.valueOf(masterId), name, 1));
                }
            }
        });
        // The wrapper, not brandAdapter, is set on the RecyclerView, so header rows come first and
        // brand items follow them; headers are added before setAdapter is called.
        headerWrapper = new HeaderAndFooterWrapper(brandAdapter);
        initHeaderViews();

        mRecyclerview.setAdapter(headerWrapper);

        // Exposure is reported each time scrolling settles, so an ad row brought back into view is
        // reported again.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    exposeAds(true);
                }
            }
        });
    }

    private void initHeaderViews() {
        headerView = inflater.inflate(R.layout.carmodel_home_newcar_header, mRecyclerview, false);
        brandHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_header_brand, mRecyclerview, false);
        selectCarHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_header_selcar, mRecyclerview, false);
        featuredHeaderView = inflater.inflate(R.layout.carmodel_home_newcar_header_featurecar, mRecyclerview, false);

        // Each widget is looked up inside its own header row; the brand row holds only a ViewStub
        // until bindBrandView inflates it.
        favoriteView = headerView.findViewById(R.id.carmodel_home_favorite);
        jellyBeanView = headerView.findViewById(R.id.carmodel_home_newcar_jekky_bean);
        brandViewStub = brandHeaderView.findViewById(R.id.carmodel_viewstub_brand);
        selectCarView = selectCarHeaderView.findViewById(R.id.carmodel_home_newcar_scv);
        featuredCarView = featuredHeaderView.findViewById(R.id.carmodel_home_newcar_featured);

        // Add order sets wrapper positions: head 0, brand 1, select-car 2, featured 3. exposeAds
        // relies on these positions.
        headerWrapper.addHeaderView(headerView);
        headerWrapper.addHeaderView(brandHeaderView);
        headerWrapper.addHeaderView(selectCarHeaderView);
        headerWrapper.addHeaderView(featuredHeaderView);
    }

    private void initQuickIndex() {
        // Pressed and default colors are the same, so touching a letter does not change its color.
        mQuickindex.setColorPressed(getResources().getColor(R.color.carmodel_c_646464));
        mQuickindex.setColorDefault(getResources().getColor(R.color.carmodel_c_646464));
        mQuickindex.setTextSize((int) getResources().getDimension(R.dimen.s13));
        mQuickindex.setOnLetterChangeListener(this);
    }

    @Override
    public void loadLazyData() {
        // Both requests use the fragment as callback; responses arrive in onRequestSuccess or
        // onRequestFail keyed by these tags.
        presenter.loadNewCarHead(headTag, ConfigStrings.getFirstConfig(), this);
        presenter.loadMasterBrands(brandTag, this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        // After onDestroyView, ButterKnife's unbind sets bound views to null, so a late response
        // is dropped here. Any other response stops the refresh spinner, even one whose payload is
        // then ignored.
        if (mRefreshView == null) {
            return;
        }
        mRefreshView.finishRefresh();
        switch (tag) {
            case "TAG_GET_HEAD":
                if (obj instanceof CacheResult) {
                    handleHeadResult(obj);
                }
                break;
            case "TAG_GET_MASTER_BRAND":
                if (obj instanceof CacheResult) {
                    handleBrandResult(obj);
                }
                break;
        }

    }

    private void handleBrandResult(Object obj) {
        // Used only when the payload is an HttpResult with status 1 and a List. A null or empty
        // list returns early, so earlier brands stay on screen. Disk results fill the list without
        // preloading; network results also preload brand introductions.
        CacheResult objCache = (CacheResult) obj;
        ResultFrom from = objCache.getFrom();
        Object brands = objCache.getData();
        if (brands == null || !(brands instanceof HttpResult)) {
            return;
        }
        HttpResult brandResult = (HttpResult) brands;
        List<HomeMaster> homeMasters = null;
        if (1 == brandResult.status && brandResult.data != null && brandResult.data instanceof List) {
            homeMasters = (List<HomeMaster>) brandResult.data;
        }
        if (homeMasters == null || homeMasters.size() == 0) {
            return;
        }
        switch (from) {
            case Disk:
                setMasterBrands(homeMasters, false);
                break;
            case Remote:
                setMasterBrands(homeMasters, true);
                break;
        }
    }

    private void handleHeadResult(Object obj) {
        // homePage is replaced only by a valid status-1 NewCarHomePage; otherwise the previous
        // page, if any, is bound again. Disk and Remote sources are handled the same way.
        CacheResult cacheResult = (CacheResult) obj;
        ResultFrom from = cacheResult.getFrom();
        Object result = cacheResult.getData();
        if (result == null || !(result instanceof HttpResult)) {
            return;
        }
        HttpResult httpResult = (HttpResult) result;
        if (1 == httpResult.status && httpResult.data != null && httpResult.data instanceof NewCarHomePage) {
            homePage = (NewCarHomePage) httpResult.data;
        }
        switch (from) {
            case Disk:
                refreshHeadViews();
                break;
            case Remote:
                refreshHeadViews();
                break;
        }

    }

    private void refreshHeadViews() {
        if (null != homePage) {
            bindHeadData();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (mRefreshView == null) {
            return;
        }
        // Failures only stop the refresh spinner; what is already shown is kept.
        mRefreshView.finishRefresh();
        switch (tag) {
            case "TAG_GET_HEAD":
                break;
            case "TAG_GET_MASTER_BRAND":
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorites are reloaded from stored history on every resume, and a letter tip left from
        // an unfinished touch is hidden.
        loadTrackInfo();
        if (mTvFloatTip != null) {
            mTvFloatTip.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void exposeAds(boolean refreshOrNot) {
        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row
        // is fully visible, which passes both checks. With the header order from initHeaderViews,
        // a value of 0 or 1 reports the hot-brand ads and 0 to 3 reports the featured ads; for
        // example 3 reports only the featured ones. Passing false does nothing.
        if (refreshOrNot && layoutManager != null) {
            int curPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (curPosition < 2 && hotBrands != null) {
                for (NewCarHomePage.HotMasterBean hotBrand : hotBrands) {
                    if (hotBrand != null && hotBrand.adBean != null) {
                        AdManager.getInstance().reportExposure(hotBrand.adBean);
                    }
                }
            }
            if (curPosition < 4 && featuredAds != null) {
                for (AdBean featuredAd : featuredAds) {
                    if (featuredAd != null) {
                        AdManager.getInstance().reportExposure(featuredAd);
                    }
                }
            }
        }
    }

    private void loadTrackInfo() {
        // Loaded history replaces the favorites row; empty or failed loads leave it as it was,
        // including any network list set by bindHeadData.
        CarModelTrackStorage.loadTrackList(getContext(), new TrackHistoryCallback() {
            @Override
            public void onTracksLoaded(ArrayList<CarModelTrackBeen> list) {
                favoriteView.setDataToView(list);
            }

            @Override
            public void onTracksEmpty() {

            }

            @Override
            public void onTracksFailed() {

            }
        });
    }

    private void bindHeadData() {
        // Fills each header widget from homePage and starts both ad loads, so every head response,
        // from disk and then from the network, requests the ads again.
        if (homePage != null) {
            bindBrandView(homePage.getHotCarBrand());

            // Network hot series are shown in favorites only when no history string is stored
            // under this key; otherwise the history loaded in onResume is left in place.
            String trackStr = AutoEasyPrefs.getDefaultInstance().getString("carmodel_track.txt", "");
            if (StringUtils.isEmpty(trackStr)) {
                favoriteView.setNetDataToView(homePage.getHotCarSerial());
            }
            jellyBeanView.setData(homePage.getCarIcon());
            selectCarView.setSelectCars(homePage.getCarPrice(), homePage.getCarLevel());
            loadFeaturedAds();
            loadHotBrandAds();
            try {
                // Returns the list to its top after new header data; an exception from the cast or
                // a missing layout manager is ignored.
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerview.getLayoutManager();
                manager.scrollToPositionWithOffset(0, 0);
            } catch (Exception e) {

            }
        }
    }

    private void loadHotBrandAds() {
        // Requests the two pids listed at the end of the call. Each ad becomes a HotMasterBean
        // with its first picture URL, or an empty string, and keeps its AdBean for exposure
        // reporting.
        AdLoader.loadAds(new AdCallback() {
            @Override
            public void onAdLoaded(int adId, List<AdBean> adBean) {
                if (adBean == null || adBean.size() == 0) {
                    return;
                }
                hotBrands = new ArrayList<>();
                NewCarHomePage.HotMasterBean htAd1 = null;
                NewCarHomePage.HotMasterBean htAd2 = null;
                for (AdBean bean : adBean) {
                    if (bean == null) {
                        continue;
                    }
                    String[] picUrls = bean.getPicUrls();
                    String pic = "";
                    if (picUrls != null && picUrls.length > 0) {
                        pic = picUrls[0];
                    }
                    // Ads are matched to the two slots by pid; if a pid comes twice the last one
                    // wins, and any other pid is dropped.
                    if (bean.getPid() == 33958) {
                        htAd1 = new NewCarHomePage.HotMasterBean(bean.getBrandId(), bean.getTitle(), pic);
                        htAd1.adBean = bean;
                    } else if (bean.getPid() == 33965) {
                        htAd2 = new NewCarHomePage.HotMasterBean(bean.getBrandId(), bean.getTitle(), pic);
                        htAd2.adBean = bean;
                    }
                }
                // Both slots are added even when null, so hotBrands keeps slot order and
                // mergeHotBrands skips the null ones.
                hotBrands.add(htAd1);
                hotBrands.add(htAd2);

                // mergeHotBrands edits the list it is given in place; the brand row is then bound
                // again from homePage.getHotCarBrand().
                List<NewCarHomePage.HotMasterBean> hotCarBrand = homePage.getHotCarBrand();
                mergeHotBrands(hotCarBrand, hotBrands);

                bindBrandView(homePage.getHotCarBrand());
            }

            @Override
            public void onAdFailed(int adId, String msg) {

            }
        }, 33958, 33965);
    }

    // Ad brands replace matching hot brands and take the leading slots, keeping the list at most 10 long.
    private void mergeHotBrands(List<NewCarHomePage.HotMasterBean> oldHot, List<NewCarHomePage.HotMasterBean> newHot) {
        if (oldHot == null || newHot == null || oldHot.size() == 0 || newHot.size() == 0) {
            return;
        }
        for (int i = 0; i < newHot.size(); i++) {
            NewCarHomePage.HotMasterBean hot = newHot.get(i);
            if (hot == null) {
                continue;
            }
            // The first pass removes at most one old entry per ad brand, the first with the same
            // master id, so that brand is not listed twice.
            for (int j = 0; j < oldHot.size(); j++) {
                if (oldHot.get(j).getMasterId() == hot.getMasterId()) {
                    oldHot.remove(j);
                    break;
                }
            }
        }
        // The second pass inserts each non-null ad at its own index i, first removing the entry at
        // i when the list has 10 or more items. With 10 old brands and ads A and B: at i=0 the
        // first brand is removed and A inserted, at i=1 the brand now at index 1 is removed and B
        // inserted, giving A, B, then old brands three to ten. If the first slot is null, B alone
        // goes to index 1.
        int maxItemCount = 10;
        for (int i = 0; i < newHot.size(); i++) {
            NewCarHomePage.HotMasterBean hot = newHot.get(i);
            if (hot == null) {
                continue;
            }
            if (oldHot.size() >= maxItemCount) {
                oldHot.remove(i);
            }
            oldHot.add(i, hot);
        }
    }

    private void bindBrandView(List<NewCarHomePage.HotMasterBean> hotMaster) {
        // A ViewStub has a parent only until it is inflated, so the brand layout is inflated on
        // the first call and reused afterwards. A null list leaves the row as it was.
        if (hotMaster != null) {
            if (brandViewStub.getParent() != null) {
                brandViewStub.inflate();
            }
            NewCarBrandView brandView = brandHeaderView.findViewById(R.id.carmodel_home_buybrand);
            brandView.setData(hotMaster, 1);
        }
    }

    private void loadFeaturedAds() {
        AdLoader.loadAds(new AdCallback() {
            @Override
            public void onAdLoaded(int adId, List<AdBean> adBeans) {
                // The result is stored before any checks, so featuredAds can hold a list of any
                // size, but the featured row is updated only when exactly three ads arrive.
                featuredAds = adBeans;
                if (featuredAds != null && featuredAds.size() == 3) {
                    // Reorder the three ads by slot id
                    AdBean ad1 = null, ad2 = null, ad3 = null;
                    // A null ad returns at once, leaving the row untouched while featuredAds holds
                    // the unsorted list. A slot whose pid is absent from the response stays null
                    // in the new order.
                    for (int i = 0; i < featuredAds.size(); i++) {
                        AdBean bean = featuredAds.get(i);
                        if (bean == null) {
                            return;
                        }
                        if (bean.getPid() == 37087) {
                            ad1 = bean;
                        }
                        if (bean.getPid() == 37094) {
                            ad2 = bean;
                        }
                        if (bean.getPid() == 37101) {
                            ad3 = bean;
                        }
                    }
                    // The list from the callback is cleared and refilled in place in the three-pid
                    // order, and the row is reset to its first item.
                    featuredAds.clear();
                    featuredAds.add(ad1);
                    featuredAds.add(ad2);
                    featuredAds.add(ad3);
                    featuredCarView.setData(featuredAds);
                    featuredCarView.setIndex(0);
                }
            }

            @Override
            public void onAdFailed(int adId, String msg) {
                // On failure the row is given null and reset, and exposeAds then reports no
                // featured ads.
                featuredAds = null;
                featuredCarView.setData(featuredAds);
                featuredCarView.setIndex(0);
            }
        }, 37087, 37094, 37101);
    }

    public void setMasterBrands(List<HomeMaster> homeMasters, boolean fromNetwork) {
        // Refills the shared masters list and notifies the wrapper, since that is the
        // RecyclerView's adapter. Only network data preloads brand introductions. The index bar is
        // then shown with the initials the presenter derives from the new list.
        masters.clear();
        masters.addAll(homeMasters);
        brandAdapter.setBrands(masters);
        headerWrapper.notifyDataSetChanged();
        if (fromNetwork) {
            presenter.preloadBrandIntroduction(masters, 1, DeviceUtils.getDeviceInfo(activity));
        }
        mQuickindex.setVisibility(View.VISIBLE);
        mQuickindex.setLetterArr(presenter.getInitials(masters));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; the request callbacks check mRefreshView for
        // that case.
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh repeats both lazy-load requests and also reloads the search hint, which
        // loadLazyData does not do. The spinner is stopped by the request callbacks.
        presenter.loadNewCarHead(headTag, ConfigStrings.getFirstConfig(), this);
        presenter.loadMasterBrands(brandTag, this);
        loadSearchHint();
    }

    private void loadSearchHint() {
        // Uses the title of the first ad returned; a missing list, null first ad, empty title or
        // failed request all set an empty hint.
        AdLoader.loadAdsWithDeviceId(new AdCallback() {
            @Override
            public void onAdLoaded(int adId, List<AdBean> adBean) {
                if (adBean == null || adBean.size() == 0) {
                    updateSearchHint("");
                    return;
                }
                AdBean bean = adBean.get(0);
                if (bean == null) {
                    updateSearchHint("");
                    return;
                }
                String title = adBean.get(0).getTitle();
                if (StringUtils.isEmpty(title)) {
                    updateSearchHint("");
                    return;
                }
                updateSearchHint(title);
            }

            @Override
            public void onAdFailed(int adId, String msg) {
                updateSearchHint("");
            }
        }, 37717);
    }

    public void updateSearchHint(String title) {
        // The hint is saved under a preference key before being passed on, so it is stored even
        // when setIndexFragment was never called.
        AutoEasyPrefs.getDefaultInstance().putString("sp_search_hint_key", title);
        AutoEasyPrefs.getDefaultInstance().release();
        if (indexFragment != null) {
            indexFragment.setSearchHint(title);
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        // Shows the touched letter in the float tip, which onTouchReleased and onResume hide
        // again.
        EventorUtils2.trackClick("new_zimushu");
        mTvFloatTip.setVisibility(View.VISIBLE);
        mTvFloatTip.setText(letter);
        // This special letter scrolls to the very top, above the headers; other letters look up
        // the first brand with that initial.
        if ("热".equals(letter)) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            int position = brandAdapter.getPositionForInitial(letter.charAt(0));
            // A position of 0 or below leaves the list where it is. Otherwise the adapter position
            // is shifted by 3 before scrolling, so position 5 scrolls wrapper item 8 to the top.
            if (position > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerview.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position + 3, 0);
            }
        }
    }

    @Override
    public void onTouchReleased() {
        mTvFloatTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide requests tied to this fragment are paused as it is destroyed.
        Glide.with(this).pauseRequests();
    }
}
