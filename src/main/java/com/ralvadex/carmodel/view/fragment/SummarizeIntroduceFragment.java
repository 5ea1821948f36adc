/*
 * Shows the summary page of one car serial as a single RecyclerView list. A lazy load reads the
 * serial id from the arguments and asks the SummarizePresenterConstructor for the data. The answer
 * comes back through onRequestSuccess or onRequestFail, picked by request key; the success path
 * rebuilds itemList in a fixed order and hands it to the adapter, which shares the same list
 * instance. Ads are then loaded and inserted into that list. The fragment also observes
 * EventDispatcher and reacts to string or object events from list rows. It must be hosted in
 * SummarizeActivity, and the dialogs exist only after the first serial-info response.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.EventDispatcher;
import presenter.SummarizePresenterConstructor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SummarizeIntroduceAdapter;
import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarSelectConditonTagsBean;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.CarSummarizeImageAdBean;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarPriceList;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeInfoAll;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.LikeInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.GuideDialogHelper;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.RedPointFlyAnimator;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.dialog.H5BottomDialog;
import com.ralvadex.carmodel.widget.dialog.SafeBottomDialog;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.param.CarParamFilterView;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SummarizeIntroduceFragment extends BaseLazyFragment implements Loading.ReloadListener, Observer {

    /**
     * Request keys passed to the presenter; the same strings choose the branch in onRequestSuccess
     * and onRequestFail.
     */
    public static final String CAR_SERIAL_INFO_KEY = "CarSerialInfo";
    public static final String CAR_SAFE_INFO_KEY = "CarSafeInfo";
    public static final String LIKE_INFO_AD_KEY = "likeInfoAdSerialInfo";

    public static final int TYPE_SERIAL = 100;
    public static final int TYPE_SAFE = 200;


    private Loading loading;
    private String serialId;
    private String cityId;
    private int lastPosition;
    /**
     * Set in onViewCreated; the presenter uses it to locate rows and the ad code posts list
     * changes to it.
     */
    RecyclerView recyclerView;
    public SummarizeIntroduceAdapter adapter;
    /**
     * This same instance is handed to the adapter in initListeners and is changed in place by this
     * class and the presenter. Keep it and the adapter's items in step whenever a row is added,
     * set or removed.
     */
    private List<IBaseBean> itemList = new ArrayList<IBaseBean>();

    private SafeBottomDialog safeDialog;
    private H5BottomDialog h5Dialog;

    private SummarizeIntroduceFragment.LoadListener loadListener;
    private SerialInfo serialInfo;
    private SummarizeActivity summarizeActivity;

    /**
     * Like-info rows that the presenter fills and rotates. The ad branch in onRequestSuccess
     * expects both lists to hold exactly three entries before it swaps in an ad.
     */
    private List<LikeInfo> likeCache = new ArrayList<>();
    private List<LikeInfo> likeSelected = new ArrayList<>();
    /**
     * The like-info list from the last serial response, or null when that response had no
     * introduce bean.
     */
    private List<LikeInfo> likeInfos;
    private CarSummarizeDetailBean.ShareData shareData;
    private View rootView;
    private RelativeLayout contentLayout;
    private SummarizeIntroduceFragment.RefreshCallback refreshCallback;
    public static final String FOOT_PRINT_KEY = "ADD_FOOT_PRINT";
    private int headerType;
    private CarParamFilterView priceFilterView;
    RelativeLayout carPkLayout;
    ImageView carPkImage;
    private RedPointFlyAnimator floatHelper;
    /**
     * Window coordinates of the last view passed to showFloatingView, refreshed on every call.
     */
    private int[] location;
    ImageView redPoint;
    private SummarizeIntroduceFragment.PageListener pageListener;
    /**
     * Ad for place id 34112, kept so the ad-built LikeInfo can carry it once the serial info for
     * that ad arrives.
     */
    private AdBean adBean;
    /**
     * Stays true until a response carrying serialInfo sets it. It is kept from the previous
     * response when a later one lacks serialInfo.
     */
    private boolean onMarket = true;

    /**
     * Each call returns a new presenter built around this fragment, as does getPresenter.
     */
    @Override
    public Object providePresenter() {
        return createPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Sets the page title by looking up the class's simple name in FragmentEvent.
     */
    public SummarizeIntroduceFragment() {
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    /**
     * The arguments are read back in loadLazyData. The serial id is also put into the inherited
     * mapData under "pid", with "car_model" under "dtype".
     */
    public static SummarizeIntroduceFragment newInstance(String serialId, String cityId, int headerType) {
        SummarizeIntroduceFragment fragment = new SummarizeIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putString("cityId", cityId);
        args.putInt("headerType", headerType);
        fragment.setArguments(args);
        fragment.mapData.put("pid", serialId);
        fragment.mapData.put("dtype", "car_model");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Forces portrait on the hosting activity each time the view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.carmodel_fragment_summarize_introduce, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_list);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.fl_content);
        priceFilterView = (CarParamFilterView) rootView.findViewById(R.id.fv_car_price_filter);
        carPkImage = (ImageView) rootView.findViewById(R.id.iv_car_pk);
        carPkLayout = (RelativeLayout) rootView.findViewById(R.id.rl_car_pk);
        redPoint = (ImageView) rootView.findViewById(R.id.tv_red_point);
        // initRecycler and initListeners both use summarizeActivity, set in onAttach, and the
        // views found just above. The adapter built in initListeners must exist before any
        // response reaches onRequestSuccess.
        initRecycler();
        initListeners();
        // Registered here and removed in onDestroyView, so events only arrive while the view
        // exists.
        EventDispatcher.getInstance().addObserver(this);

    }

    @Override
    public void loadInitialData() {

    }

    /**
     * With no arguments, serialId stays null. loadData then shows the loading state but sends no
     * request.
     */
    @Override
    public void loadLazyData() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            cityId = getArguments().getString("cityId");
            headerType = getArguments().getInt("headerType");
        }

        loadData();
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is placed in any other activity.
        summarizeActivity = (SummarizeActivity) getActivity();
    }

    /**
     * Lazily creates both bottom dialogs once per view. onDestroyView nulls them, so the next
     * response after a view is recreated builds new ones.
     */
    private void initDialogs() {
        if (safeDialog == null) {
            safeDialog = ((SummarizePresenterConstructor) presenter).createSafeBottomDialog(summarizeActivity);
        }

        if (h5Dialog == null) {
            h5Dialog = ((SummarizePresenterConstructor) presenter).createH5BottomDialog(summarizeActivity);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d("FragmentTest", "onHiddenChanged" + hidden);
        super.onHiddenChanged(hidden);
    }

    /**
     * The compare button uses request code 101, which onActivityResult matches.
     */
    private void initListeners() {
        carPkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClick("duibi");
                startActivityForResult(CarCompareActivity.newIntent(summarizeActivity, 0), 101);
            }
        });
        // The adapter gets the shared itemList and the price filter view, so filter changes and
        // list rebuilds act on the same data.
        adapter = ((SummarizePresenterConstructor) presenter).setupAdapter(recyclerView, summarizeActivity, itemList, priceFilterView);
        priceFilterView.setSource("car_price_source");
        priceFilterView.setOnFilterChangeListener(new CarParamFilterView.OnFilterChangeListener() {

            // First scrolls so the year title sits 44dp from the top. A non-empty filter then
            // passes only its first comma-separated part as the keyword: "a,b" gives "a". An empty
            // filter only scrolls and leaves the keyword as it was.
            @Override
            public void onFilterChanged(String filter) {
                ((SummarizePresenterConstructor) presenter).scrollToYearTitle(recyclerView, CarModelUtils.dipToPx(44));
                if (!TextUtils.isEmpty(filter)) {
                    String[] split = filter.split(",");
                    if (split != null && split.length > 0) {
                        ((SummarizePresenterConstructor) presenter).setFilterKeyword(split[0]);
                    }
                }
            }

        });
    }

    public void setLoadListener(SummarizeIntroduceFragment.LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Never returns null. Before a response has been handled, or when buildShareData gave null, it
     * returns an empty ShareData.
     */
    public CarSummarizeDetailBean.ShareData getShareData() {
        return shareData != null ? shareData : new CarSummarizeDetailBean.ShareData();
    }

    /**
     * Called by the Loading view's reload action. It reuses the Loading built in loadData, so
     * loadData must have run first. With an empty serialId nothing is shown or requested.
     */
    @Override
    public void reload(Loading.Status status) {
        if (!TextUtils.isEmpty(serialId)) {
            loading.show(Loading.Status.START);
            ((SummarizePresenterConstructor) presenter).loadSummarizeIntroduce(serialId, CAR_SERIAL_INFO_KEY, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only stops playback here. Players are released in onDestroyView, so cards can play again
     * after resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // stop any voice review that is still playing
        if (adapter != null && adapter.recommendDelegate != null) {
            List<View> cardViews = adapter.recommendDelegate.cardViews;
            if (!CollectionUtils.isEmpty(cardViews)) {
                for (int i = 0; i < cardViews.size(); i++) {
                    KoBeiVoiceView coBeiVoiceView = (KoBeiVoiceView) cardViews.get(i).findViewById(R.id.voice_view);
                    if (coBeiVoiceView != null) {
                        coBeiVoiceView.stopPlayback();
                    }
                }
            }
        }
    }


    public void setRefreshCallback(SummarizeIntroduceFragment.RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public interface RefreshCallback {
        void onRefresh();
    }

    public void setPageListener(SummarizeIntroduceFragment.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Passed to the header scroll listener in initRecycler during onViewCreated. A listener set
     * after that point does not reach the presenter.
     */
    public interface PageListener {
        void onStateChanged(boolean isExpanded, boolean isAnimating, float expandRatio);
    }

    private void initRecycler() {
        ((SummarizePresenterConstructor) presenter).setupHeaderScrollListener(recyclerView, summarizeActivity, pageListener);
    }

    /**
     * Builds a new Loading over contentLayout on each call, with this fragment as its reload
     * listener. The loading state shows even when serialId is empty and no request follows.
     */
    public void loadData() {
        loading = Loading.create(summarizeActivity, contentLayout);
        loading.setReloadListener(this);
        loading.show(Loading.Status.START);

        if (!TextUtils.isEmpty(serialId)) {
            ((SummarizePresenterConstructor) presenter).loadSummarizeIntroduce(serialId, CAR_SERIAL_INFO_KEY, this);
        }

    }

    public SummarizePresenterConstructor createPresenter() {
        return new SummarizePresenterConstructor(this);
    }

    @Override
    public void onRequestStart(String requestKey) {
    }

    /**
     * Results are matched by the key given when the request was sent; unknown keys fall to default
     * and are ignored.
     */
    @Override
    public void onRequestSuccess(String requestKey, Object obj) {
        switch (requestKey) {
            case CAR_SERIAL_INFO_KEY:
                // Any result that is not a CarSummarizeInfoAll takes the else branch and shows the
                // error state.
                if (obj != null && obj instanceof CarSummarizeInfoAll) {
                    CarSummarizeInfoAll carSummarizeInfo = (CarSummarizeInfoAll) obj;
                    CarSummarizeIntroduce mCarSummarizeIntroduce = carSummarizeInfo.mCarSummarizeIntroduce;
                    List<CarPriceList> carPriceLists = carSummarizeInfo.carPriceLists;
                    // Both the list and the adapter's main items are cleared first, so a reload
                    // rebuilds the page instead of appending to it.
                    itemList.clear();
                    adapter.clearMainItems();

                    if (mCarSummarizeIntroduce != null) {
                        if (mCarSummarizeIntroduce.serialInfo != null) {
                            serialInfo = mCarSummarizeIntroduce.serialInfo;
                            // Marks the header row with type id 11 and the header style from the
                            // arguments, so the adapter can pick its delegate.
                            mCarSummarizeIntroduce.type_id = 11;
                            mCarSummarizeIntroduce.headerType = headerType;
                            itemList.add(mCarSummarizeIntroduce);
                            addFootPrint(mCarSummarizeIntroduce);
                            onMarket = mCarSummarizeIntroduce.serialInfo.onMarket;
                            shareData = ((SummarizePresenterConstructor) presenter).buildShareData(mCarSummarizeIntroduce);
                            // Promotions are added only for a serial on the market, right after
                            // the header row.
                            if (onMarket) {
                                ((SummarizePresenterConstructor) presenter).addDraroNoHuiPromotion(mCarSummarizeIntroduce, itemList);
                                ((SummarizePresenterConstructor) presenter).addSalesPromotion(mCarSummarizeIntroduce, itemList);
                            }
                        }
                    }

                    // Rows are appended in this order: header, promotions, car prices,
                    // discussions, evaluation, unlisted cars, like infos, then a spacer title. The
                    // ad placement in handleAd counts on this layout.
                    if (!CollectionUtils.isEmpty(carPriceLists)) {
                        ((SummarizePresenterConstructor) presenter).buildCarListBySaleState(carPriceLists, itemList, onMarket, serialInfo);
                    }

                    if (carSummarizeInfo != null) {
                        ((SummarizePresenterConstructor) presenter).addDiscuss(carSummarizeInfo, itemList);
                    }

                    if (mCarSummarizeIntroduce != null && mCarSummarizeIntroduce.evaluateInfo != null) {
                        ((SummarizePresenterConstructor) presenter).addEvaluate(mCarSummarizeIntroduce, itemList);
                    }

                    if (mCarSummarizeIntroduce != null && mCarSummarizeIntroduce.unlistedCar != null) {
                        ((SummarizePresenterConstructor) presenter).addUnlistedCars(mCarSummarizeIntroduce.unlistedCar, itemList);
                    }

                    likeInfos = mCarSummarizeIntroduce != null ? mCarSummarizeIntroduce.likeInfo : null;
                    // Like-info rows are added only when exactly six came back. The presenter
                    // returns the new rotation position, which update reuses for event "3".
                    if (!CollectionUtils.isEmpty(likeInfos) && likeInfos.size() == 6) {
                        lastPosition = ((SummarizePresenterConstructor) presenter).addLikeInfo(lastPosition, itemList, likeInfos, likeCache, likeSelected);
                    }

                    ((SummarizePresenterConstructor) presenter).addSpacerTitle(itemList);

                    adapter.setItems(itemList);
                    loading.show(Loading.Status.SUCCESS);

                    // Ads load only after setItems, because handleAd looks up indices in the
                    // finished list.
                    loadAds();

                    if (loadListener != null) {
                        loadListener.onLoadResult(true);
                    }

                    // Passes a null second argument and the key "CarModelParamDeploy" to
                    // GuideDialogHelper.showGuideOnce.
                    GuideDialogHelper.showGuideOnce(getContext(), null, "CarModelParamDeploy");

                } else {
                    loading.show(Loading.Status.ERROR);
                    if (loadListener != null) {
                        loadListener.onLoadResult(false);
                    }
                }
                // Runs on both success and error results, so the dialogs exist after any
                // serial-info reply that reaches this method.
                initDialogs();
                break;
            // The NCAP result from event "4" is passed straight to the safe dialog.
            case CAR_SAFE_INFO_KEY:
                showSafeDialog((NcapDataBeen) obj);
                break;
            // Answer to the request sent in handleAd for place 34112. Only the first ad serial is
            // used.
            case LIKE_INFO_AD_KEY:
                if (obj != null && obj instanceof List) {
                    List<AdSerialCarBean> beans = (List<AdSerialCarBean>) obj;
                    if (!CollectionUtils.isEmpty(beans)) {
                        AdSerialCarBean adSerialCarBean = beans.get(0);
                        // Counts like infos whose serial differs from the ad's, stopping at four.
                        // The swap goes ahead only if four are found, for example when the ad
                        // serial appears in at most two of the six.
                        if (!CollectionUtils.isEmpty(likeInfos) && likeInfos.size() == 6) {
                            String id = "" + adSerialCarBean.getSerialId();
                            List<LikeInfo> tempInfos = new ArrayList<>();
                            for (int i = 0; i < likeInfos.size(); i++) {
                                LikeInfo likeInfo = likeInfos.get(i);
                                if (!id.equals(likeInfo.serialId) && tempInfos.size() < 4) {
                                    tempInfos.add(likeInfo);
                                }
                            }
                            if (tempInfos.size() == 4 && adSerialCarBean != null) {
                                LikeInfo likeInfo = new LikeInfo();
                                likeInfo.serialId = "" + adSerialCarBean.getSerialId();
                                likeInfo.serialName = adSerialCarBean.getSerialName();
                                likeInfo.image = adSerialCarBean.getImageUrl();
                                likeInfo.dealerCount = adSerialCarBean.getReducePrice();
                                likeInfo.referPriceRange = adSerialCarBean.getPriceRange();
                                // Type id 10 together with isAd and isEnd marks the row as an ad
                                // closing the like group.
                                likeInfo.type_id = 10;
                                likeInfo.likeAbBean = adBean;
                                AdSerialCarBean.CarMarket carMarket = adSerialCarBean.getCarMarket();
                                if (carMarket != null) {
                                    SummarizeBeen summarizeBeen = new SummarizeBeen();
                                    summarizeBeen.value = carMarket.getValue();
                                    summarizeBeen.type = "" + carMarket.getType();
                                    likeInfo.carMarket = summarizeBeen;
                                }
                                List<CarSelectConditonTagsBean> tags = adSerialCarBean.getModelTags();
                                if (!CollectionUtils.isEmpty(tags)) {
                                    List<SummarizeBeen> carTags = new ArrayList<>();
                                    for (int i = 0; i < tags.size(); i++) {
                                        CarSelectConditonTagsBean tag = tags.get(i);
                                        SummarizeBeen been = new SummarizeBeen();
                                        been.value = tag.value;
                                        been.type = "" + tag.type;
                                        been.id = "" + tag.id;
                                        carTags.add(been);
                                    }
                                    likeInfo.modelTags = carTags;
                                }
                                likeInfo.isEnd = true;
                                likeInfo.isAd = true;
                                // the ad serial takes the last slot of the shown like-info group
                                if (3 == likeCache.size() && 3 == likeSelected.size()) {
                                    likeCache.set(2, likeInfo);
                                    likeSelected.set(2, likeInfo);
                                    // The row is replaced only when the presenter finds the
                                    // group's end row at an index above 0 and inside the list;
                                    // otherwise only the cached lists change.
                                    int index = ((SummarizePresenterConstructor) presenter).findLikeEndIndex(recyclerView);
                                    if (index > 0 && index < itemList.size()) {
                                        itemList.set(index, likeInfo);
                                        adapter.updateItem(index, likeInfo);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Requests are built by the presenter from the serial id. Only code 2000 is handled, and each
     * returned ad goes to handleAd. Failures are ignored, and the page stays as it was.
     */
    private void loadAds() {
        AdLoader.loadAdList(((SummarizePresenterConstructor) presenter).buildAdRequests(serialId), new AdCallback() {
            @Override
            public void onAdLoaded(int code, List<AdBean> adBeans) {
                if (code == 2000) {
                    if (adBeans != null && adBeans.size() > 0) {
                        for (int i = 0; i < adBeans.size(); i++) {
                            AdBean adBean = adBeans.get(i);
                            handleAd(adBean);
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(int code, String message) {

            }

        });
    }

    /**
     * The branch is chosen by the ad's place id; other place ids are ignored.
     */
    private void handleAd(AdBean adBean) {
        int placeId = adBean.getPid();
        if (placeId == 34091) {
            final CarSummarizeImageAdBean imageAd = ((SummarizePresenterConstructor) presenter).toImageAdBean(adBean);
            final int index = ((SummarizePresenterConstructor) presenter).findSectionTitleIndex(recyclerView);
            // The image ad is inserted at the section title row and pushes that row down. The
            // index must be above 0 and inside the list.
            if (index > 0 && index < itemList.size() && imageAd != null) {
                // Ad callbacks may arrive off the main thread. In that case the list and adapter
                // changes are posted to the RecyclerView.
                if (!CarModelUtils.isMainThread()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again when the post runs, because the list may have been
                            // cleared or rebuilt in the meantime.
                            if (index < itemList.size()) {
                                itemList.add(index, imageAd);
                                adapter.insertItem(index, imageAd);
                            }
                        }
                    });
                } else {
                    itemList.add(index, imageAd);
                    adapter.insertItem(index, imageAd);
                }
            }
        } else if (placeId == 34105) {
            final CarSummarizeImageAdBean imageAd = ((SummarizePresenterConstructor) presenter).toImageAdBean(adBean);
            // Inserts two rows before the end, so the last two rows stay after the ad: with 10
            // rows it goes in at index 8. When posted, the index is taken at run time from the
            // list as it is then.
            if (itemList.size() > 1 && imageAd != null) {
                if (!CarModelUtils.isMainThread()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            int bottomIndex = itemList.size() - 2;
                            itemList.add(bottomIndex, imageAd);
                            adapter.insertItem(bottomIndex, imageAd);
                        }
                    });
                } else {
                    int bottomIndex = itemList.size() - 2;
                    itemList.add(bottomIndex, imageAd);
                    adapter.insertItem(bottomIndex, imageAd);
                }
            }
        } else if (placeId == 34112) {
            if (adBean != null) {
                // This local holds the ad's serial id and hides the page's serialId field. The
                // result returns under LIKE_INFO_AD_KEY.
                int serialId = adBean.getSerialId();
                this.adBean = adBean;
                ((SummarizePresenterConstructor) presenter).loadCsInfo(LIKE_INFO_AD_KEY, String.valueOf(serialId), this);
            }
        }
    }


    /**
     * The footprint is recorded only for a logged-in user and a non-empty serial id, under
     * FOOT_PRINT_KEY.
     */
    private void addFootPrint(CarSummarizeIntroduce mCarSummarizeIntroduce) {
        if (CarModuleRouter.isLoggedIn() && mCarSummarizeIntroduce.serialInfo != null && !TextUtils.isEmpty(mCarSummarizeIntroduce.serialInfo.serialId)) {
            ((SummarizePresenterConstructor) presenter).recordFootPrint(FOOT_PRINT_KEY, mCarSummarizeIntroduce.serialInfo.serialId, this);
        }
    }

    /**
     * Only serial-info failures change the page. Other keys, such as NCAP data, the like ad,
     * footprints or follows, fail without any visible effect.
     */
    @Override
    public void onRequestFail(String requestKey, Throwable e) {
        switch (requestKey) {
            case CAR_SERIAL_INFO_KEY:
                if (loadListener != null) {
                    loadListener.onLoadResult(false);
                }
                loading.show(Loading.Status.ERROR);
                break;
            default:
                break;
        }
    }

    /**
     * Each check below runs on its own, so one event could match more than one of them. The only
     * early exit is the return under "openKobei".
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("3".equals(arg)) {
            // A negative result leaves lastPosition unchanged.
            int rotatePosition = ((SummarizePresenterConstructor) presenter).rotateLikeItems(recyclerView, likeInfos, itemList, likeCache, likeSelected, serialId, adapter, lastPosition);
            if (rotatePosition >= 0) {
                lastPosition = rotatePosition;
            }
        }

        if ("4".equals(arg)) {
            if (!TextUtils.isEmpty(serialId)) {
                ((SummarizePresenterConstructor) presenter).loadNcapData(Integer.parseInt(serialId), CAR_SAFE_INFO_KEY, this);
            }
        }

        if ("5".equals(arg)) {
            showH5Dialog("5");
        }

        if ("10".equals(arg)) {
            showH5Dialog("10");
        }

        if ("openKobei".equals(arg)) {

            // Shows a toast and returns, skipping the remaining checks for this event.
            if (TextUtils.isEmpty(serialId)) {
                ToastUtils.show("数据异常");
                return;
            }
            EventorUtils2.trackCarClickWithType("dianping", serialId, getString(R.string.carmodel_eventor_dtype));
            ((SummarizePresenterConstructor) presenter).openAppraise(summarizeActivity, serialId);
        }

        if (arg instanceof DiscussInfo) {
            DiscussInfo discussInfo = (DiscussInfo) arg;
            // Follows the discussion's author only after the login check passes. The request key
            // carries the row position, for example "concernUser2".
            if (CarModuleRouter.checkLoginOrGuide(summarizeActivity) && discussInfo.user != null) {
                ((SummarizePresenterConstructor) presenter).followUser("concernUser" + discussInfo.position, discussInfo.user.getUid(), summarizeActivity, this);
            }
        }

        if (arg.toString().contains("SUMMARIZE_CAR_PRICE_4")) {
            // The text after the marker is read as the row position: "SUMMARIZE_CAR_PRICE_43"
            // gives changeSaleState(4, 3).
            int position = Integer.parseInt(arg.toString().replace("SUMMARIZE_CAR_PRICE_4", ""));
            ((SummarizePresenterConstructor) presenter).changeSaleState(4, position);
        }

        if (arg.toString().contains("SUMMARIZE_CAR_PRICE_1")) {
            int position = Integer.parseInt(arg.toString().replace("SUMMARIZE_CAR_PRICE_1", ""));
            ((SummarizePresenterConstructor) presenter).changeSaleState(1, position);

        }

        if (arg.toString().contains("SUMMARIZE_CAR_FILTER_CONDITION")) {
            // Expects "<int>:<text>" after the marker. "SUMMARIZE_CAR_FILTER_CONDITION2:abc"
            // applies "abc" with index 2; text with no colon or more than one colon is ignored.
            String message = arg.toString().replace("SUMMARIZE_CAR_FILTER_CONDITION", "");
            if (message.contains(":")) {
                String[] split = message.split(":");
                if (split.length == 2) {
                    String s = split[1];
                    int i = Integer.parseInt(split[0]);
                    ((SummarizePresenterConstructor) presenter).applyFilter(itemList, s, i);
                }
            }
        }

        // A View event starts the dot animation from that view's position.
        if (arg instanceof View) {
            showFloatingView((View) arg);
        }
    }

    /**
     * The animator is built once and reused. Its end callback makes the red point on the compare
     * button visible.
     */
    @NonNull
    private void showFloatingView(View selectedView) {
        location = new int[2];
        selectedView.getLocationInWindow(location);
        if (floatHelper == null) {
            floatHelper = new RedPointFlyAnimator();
            floatHelper.setAnimEndCallback(new RedPointFlyAnimator.AnimEndCallback() {
                @Override
                public void onFlyEnd() {
                    showRedPoint();
                }
            });
        }

        floatHelper.flyDotFromPoint(location, redPoint, summarizeActivity, contentLayout, 1);
    }


    private void showRedPoint() {
        if (redPoint != null) {
            redPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Event "5" loads the popular list URL and "10" the sale list URL. Nothing is shown before
     * serialInfo arrives. Uses the h5Dialog created by initDialogs.
     */
    private void showH5Dialog(String s) {
        if (serialInfo != null) {

            if ("5".equals(s)) {
                h5Dialog.setUrl(serialInfo.popularListUrl);
                h5Dialog.show();
            }

            if ("10".equals(s)) {
                h5Dialog.setUrl(serialInfo.saleListUrl);
                h5Dialog.show();

            }
        }
        h5Dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    public void onSafeDialogDismissed() {
        if (presenter != null) {
        }
    }

    public void resetSafeDialog() {
        if (presenter != null) {
        }
    }

    /**
     * Uses the safeDialog created by initDialogs on the first serial-info response.
     */
    private void showSafeDialog(NcapDataBeen ncapDataBeen) {
        resetSafeDialog();
        safeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onSafeDialogDismissed();
            }
        });
        safeDialog.setData(ncapDataBeen);
        safeDialog.show();
    }

    /**
     * Receives true once the list has been built and shown, and false on an error result or a
     * failed serial-info request.
     */
    public interface LoadListener {
        void onLoadResult(boolean succ);
    }

    public boolean isOnMarket() {
        return onMarket;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code from the compare button. On result 102 the red point is hidden
        // again and the presenter highlights the compare state in the list.
        if (requestCode == 101 && 102 == resultCode) {
            redPoint.setVisibility(View.INVISIBLE);
            ((SummarizePresenterConstructor) presenter).highlightCompare(itemList);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every voice player and empties the card list, so the next view starts with no
        // cards.
        if (adapter != null && adapter.recommendDelegate != null) {
            List<View> cardViews = adapter.recommendDelegate.cardViews;
            if (!CollectionUtils.isEmpty(cardViews)) {
                for (int i = 0; i < cardViews.size(); i++) {
                    KoBeiVoiceView coBeiVoiceView = (KoBeiVoiceView) cardViews.get(i).findViewById(R.id.voice_view);
                    if (coBeiVoiceView != null) {
                        coBeiVoiceView.releasePlayer();
                    }
                }
                cardViews.clear();
            }
        }
        if (safeDialog != null) {
            if (safeDialog.isShowing()) {
                safeDialog.dismiss();
            }
            // Set to null so initDialogs builds new dialogs for a recreated view.
            safeDialog = null;
        }

        if (h5Dialog != null) {
            if (h5Dialog.isShowing()) {
                h5Dialog.dismiss();
            }
            h5Dialog = null;
        }


        // Matches the addObserver call in onViewCreated.
        EventDispatcher.getInstance().deleteObserver(this);
    }
}
