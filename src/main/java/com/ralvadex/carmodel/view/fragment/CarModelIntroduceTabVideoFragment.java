/*
 * Shows one car series' video items as a paged list, loaded through
 * CarModelIntroduceTabVideoPresenter and appended page by page into a RecyclerView. onPageRefresh
 * sets up the views via isUserVisible and then requests page pageIndex. Each DETAIL_TAG response
 * goes through bindData, which advances pageIndex, appends to infoList and creates the adapter on
 * the first non-empty page. Load-more, the error reload and onPageSelected with 1004 all use the
 * same presenter call; the last two first clear infoList and reset pageIndex to 1. Praise requests
 * carry the row position in their tag so the response can toggle that row, and scroll stops and
 * visibility changes report exposure events for the visible rows.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelIntroduceTabVideoPresenter;
import carmodel.presenter.ItemClickListener;
import carmodel.presenter.LocationListener;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.NativeFeatures;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarSummarizeDetailsAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarModelIntroduceTabVideoFragment extends CarModelIntroduceBaseFragment implements LocationListener, CarSummarizeDetailsAdapter.OnItemActionListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * Tag for list page requests; onRequestSuccess and onRequestFail compare against it with
     * equals to tell list responses from praise responses.
     */
    private static final String DETAIL_TAG = "carSummerDetail";
    /**
     * Prefix for praise request tags; onPraise appends the row position, e.g.
     * "carSummerDetailZan3" for row 3, and onRequestSuccess parses the number back after this
     * prefix.
     */
    private static final String ZAN_TAG = "carSummerDetailZan";
    /**
     * Number of items asked for in every loadNewsInfo call.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 日志前缀
     */
    private static final String LOG_TAG = "CarModelIntroduceTabVid";
    /**
     * These three views are looked up in isUserVisible and stay null until it has run.
     */
    RecyclerView recyclerView;
    BPRefreshLayout refreshLayout;
    FrameLayout emptyContainer;
    /**
     * Read from the arguments by readArguments; it is sent with every list request and used as the
     * reference id in exposure and click events.
     */
    private String serialId;
    /**
     * Built in bindData on the first response that leaves the list non-empty; it stays null until
     * then, which is why the reload paths check it.
     */
    private CarSummarizeDetailsAdapter adapter;
    /**
     * Set by onLocated and sent with every list request; both stay 0.0 until a location has
     * arrived.
     */
    private double latitude;
    private double longitude;
    /**
     * 总页数
     */
    private int pageCount;

    /**
     * Set to 2 in the constructor and passed both to the presenter and to the adapter.
     */
    private final int viewType;
    /**
     * Created in isUserVisible only when the empty container is found; it shows the start, empty,
     * error and success states.
     */
    private Loading loading;
    /**
     * Looked up once in isUserVisible and then reused; it is made visible while loading or empty
     * and hidden when rows exist.
     */
    private ViewStub emptyStub;
    /**
     * Holds every loaded item in page order. bindData appends to it and reloadData and reload
     * clear it, but the field is never reassigned, and row clicks, praise, share and exposure
     * events all index into it.
     */
    private List<CarSummarizeDetailBean.Infos> infoList;
    /**
     * Next page to request. It starts at 1 and updateLoadmoreState adds one for each list
     * response, even an empty one, so after pages 1 and 2 have arrived it is 3.
     */
    private int pageIndex;

    /**
     * Both presenter hooks return a new CarModelIntroduceTabVideoPresenter from getPendingIndexes;
     * the casts of presenter in this class rely on that type.
     */
    @Override
    public Object getPresenter() {
        return getPendingIndexes();
    }

    @Override
    public BasePresenter createPresenter() {
        return getPendingIndexes();
    }


    /**
     * 构造函数
     */
    public CarModelIntroduceTabVideoFragment() {
        // pageIndex starts at 1 so the first request from onPageRefresh asks for page 1.
        this.viewType = 2;
        this.infoList = new ArrayList<>();
        this.pageIndex = 1;
    }


    /**
     * Stores serialId and the current ConfigStrings.getFirstConfig() value as cityId; this class
     * reads back only serialId, and each request calls getFirstConfig again.
     */
    public static CarModelIntroduceTabVideoFragment newInstance(String serialId) {
        CarModelIntroduceTabVideoFragment fragment = new CarModelIntroduceTabVideoFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putString("cityId", ConfigStrings.getFirstConfig());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a detail screen for the row at position, chosen by type: 2, 4 and 37 open the video
     * screen, and 20 or 21 open the news screen. Any other type does nothing.
     */
    @Override
    public void onItemAction(int position, int type, int position2) {
        switch (type) {
            case 2:
            case 4:
            case 37:
                // 视频
                int userId = 0;
                CarSummarizeDetailBean.User user = infoList.get(position).getUser();
                if (user != null) {
                    userId = user.getUid();
                }
                // Only type 37 plays with playType 1; types 2 and 4 use 0.
                int playType = type == 37 ? 1 : 0;
                // Passes 1 as the sixth argument, where the plain row click in bindData passes 0.
                CarModuleRouter.openVideoDetail(hostActivity, 0, infoList.get(position).getType(), playType, infoList.get(position).getId(), 1, userId);
                break;
            case 20:
            case 21:
                // 资讯
                CarModuleRouter.openNewsDetail(hostActivity, infoList.get(position).getType(), 0, infoList.get(position).getId(), 1);
                break;
        }
    }

    /**
     * Sends the support toggle with a tag carrying the row position. The row's local status and
     * count change only when onRequestSuccess receives that tag.
     */
    @Override
    public void onPraise(int position, int type, int articleId, int supportStatus, String reType) {
        String tag = ZAN_TAG + position;
        // An empty device id is replaced by a fixed string of six zeros before it is sent.
        String deviceId = DeviceInfo.getInstance().getSpDeviceId();
        ((CarModelIntroduceTabVideoPresenter) presenter).submitSupport(tag, type, articleId, StringUtils.isEmpty(deviceId) ? "000000" : deviceId, supportStatus, reType);
        // Type 4 items report under yichehao_video and all others under video, with the article id
        // sent as the from-type.
        String mPvId = type == 4 ? "yichehao_video" : "video";
        new EventorUtils2.EventorBuilder().setEventType(Eventor.Type.CLICK).setFromPosition(mPvId)
            .setTitle("dianzan").setFromType(StrUtils.orEmpty("" + articleId)).build().reportEvent();
    }

    @Override
    public void onCommentClick(int position, int type, int articleId) {

    }

    /**
     * Shares the row only when it carries share data. A non-empty appletid turns the request into
     * a lite-app share with appletlink as its path; title, content, link and image still come from
     * the share data.
     */
    @Override
    public void onShareClick(int position) {
        CarSummarizeDetailBean.Infos infosEntity = infoList.get(position);
        CarSummarizeDetailBean.ShareData shareData = infosEntity.getShareData();
        if (shareData != null) {
            String title = shareData.getTitle();
            String description = shareData.getContent();
            String shareContentUrl = shareData.getLink();
            ShareRequest shareRequest = NativeFeatures.newShareRequest();
            if (!StringUtils.isEmpty(shareData.appletid)) {
                shareRequest.setLiteApp(true);
                shareRequest.appletId(shareData.appletid);
                shareRequest.setLitePath(shareData.appletlink);
            }
            // Same section choice as in onPraise, but taken from the row's own type.
            String mPvId = infosEntity.getType() == 4 ? "yichehao_video" : "video";
            shareRequest.title(title).content(description).link(shareContentUrl).imgUrl(shareData.getImg())
                .staticsInfo(
                    new StaticsInfo(
                        "" + infosEntity.getId(),//ID
                        mPvId//板块
                    ))
                .excute(getActivity());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_details;
    }


    /**
     * Looks up the views, hooks the exposure scroll listener, shows the empty stub, registers for
     * location and starts the loading view. The page itself is requested by the caller,
     * onPageRefresh.
     */
    protected void isUserVisible() {
        // The view lookups and setup below run on every call; onPageRefresh calls this each time
        // before requesting data.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.carmodel_rv_deatils_list);
        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.carmodel_sd_container_smart);
        if (recyclerView != null) {
            // Each time scrolling stops (state 0, idle) one exposure event is reported per visible
            // row, with position as index plus one, so rows 0 to 2 report positions 1, 2 and 3.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == 0) {
                        try {
                            int firstItem = 0;
                            int lastItem = 0;
                            firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                            // Layout positions are used directly as infoList indexes. Reporting is
                            // skipped when nothing is loaded, the range is inverted or negative,
                            // or the last visible position lies beyond infoList.
                            if (CollectionUtils.isEmpty(infoList) || infoList.size() <= lastItem || lastItem - firstItem < 0 || firstItem < 0) {
                                return;
                            }
                            while (firstItem <= lastItem) {
                                String dataTypeStr = "";
                                // A type not listed below reports an empty section string.
                                switch (infoList.get(firstItem).getType()) {
                                    case 9://直播
                                        dataTypeStr = "live";
                                        break;
                                    case 2://视频
                                        dataTypeStr = "video";
                                        break;
                                    case 4://伊车号视频
                                        dataTypeStr = "yichehao_video";
                                        break;
                                    case 20://资讯
                                        dataTypeStr = "news";
                                        break;
                                    case 21://伊车号资讯
                                        dataTypeStr = "yichehao_news";
                                        break;
                                    case 35://VR
                                        dataTypeStr = "vr";
                                        break;
                                    case 36://看图
                                        dataTypeStr = "image";
                                        break;
                                }
                                EventorUtils2.trackContentWithRef(
                                    "" + infoList.get(firstItem).getId(),//id
                                    dataTypeStr + "",//板块推荐
                                    "chexingshipin",//区域
                                    "" + (firstItem + 1),//位置
                                    serialId,//车系ID
                                    "car_model"//产品，车型
                                );
                                firstItem = firstItem + 1;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
        // The stub is looked up once and kept for later calls.
        if (emptyStub == null) {
            emptyStub = (ViewStub) rootView.findViewById(R.id.carmodel_stub_scroll_empty);
        }
        // A ViewStub can be inflated only once; on later calls inflate throws and the stub is made
        // visible instead.
        try {
            emptyStub.inflate();
        } catch (Exception e) {
            emptyStub.setVisibility(View.VISIBLE);
        }
        emptyContainer = (FrameLayout) rootView.findViewById(R.id.carmodel_fl_empty_container);
        // Registers for location updates here; onDestroy removes the listener.
        LocationManager2.getInstance().addListener(this);
        readArguments();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must follow the lookup of refreshLayout above, which it uses directly.
        setupRefresh();
        // The start state stays on screen until bindData or onRequestFail changes it.
        if (emptyContainer != null) {
            loading = Loading.create(getHostActivity(), emptyContainer);
            loading.setReloadListener(this);
            loading.show(Loading.Status.START, "加载中...", "");
        }
    }

    /**
     * Returns a new presenter bound to this fragment on every call.
     */
    public CarModelIntroduceTabVideoPresenter getPendingIndexes() {
        return (new CarModelIntroduceTabVideoPresenter(this));
    }

    /**
     * Sets up the views first, then requests the current pageIndex, which is 1 until a list
     * response has arrived.
     */
    @Override
    public void onPageRefresh() {
        isUserVisible();
        Log.e("fragment", "initDatat");
        ((CarModelIntroduceTabVideoPresenter) presenter).loadNewsInfo(DETAIL_TAG, PAGE_SIZE, pageIndex, latitude, longitude, ConfigStrings.getFirstConfig(), serialId, viewType);
    }

    /**
     * serialId stays null when no arguments were set.
     */
    private void readArguments() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
        }
    }

    /**
     * Pull-to-refresh is turned off and load-more is turned on, so paging goes through onLoadmore
     * while onRefresh has nothing to do.
     */
    private void setupRefresh() {
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Reloads from page 1 only when the position equals 1004 and the fragment is attached and not
     * hidden.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1004 && isAdded() && !isHidden()) {
            reloadData();
        }
    }

    /**
     * Clears the rows and notifies the adapter before the request, so stale rows disappear while
     * loading, then requests page 1 directly; bindData afterwards moves pageIndex to 2.
     */
    private void reloadData() {
        infoList.clear();
        pageIndex = 1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyStub != null) {
            emptyStub.setVisibility(View.VISIBLE);
        }
        loading.show(Loading.Status.START, "加载中...", "");
        ((CarModelIntroduceTabVideoPresenter) presenter).loadNewsInfo(DETAIL_TAG, PAGE_SIZE, 1, latitude, longitude, ConfigStrings.getFirstConfig(), serialId, viewType);
    }

    @Override
    public void onError(String method) {

    }

    /**
     * The float coordinates are widened to double and used by the next request; a request already
     * sent keeps the old values.
     */
    @Override
    public void onLocated(float latitude, float longitude, String city, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * A list response with a null body leaves the loading view and the load-more indicator as they
     * were.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        if (DETAIL_TAG.equals(tag)) {
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            CarSummarizeDetailBean carSummarizeDetailBean = (CarSummarizeDetailBean) result;
            if (carSummarizeDetailBean != null) {
                // pageCount is stored here; load-more stops instead from an empty page, in
                // updateLoadmoreState.
                pageCount = carSummarizeDetailBean.getPageCount();
                bindData(carSummarizeDetailBean);
                refreshLayout.finishLoadmore();
            }
        } else if (tag.startsWith(ZAN_TAG)) {
            // Parses the row back out of the tag, e.g. "carSummerDetailZan3" gives 3. The row's
            // current state decides the flip: 0 becomes 1 with the count raised by one, and any
            // other value becomes 0 with the count lowered by one.
            int position = Integer.valueOf(tag.substring(ZAN_TAG.length()));
            if (infoList.get(position).getSupportStatus() == 0) {
                infoList.get(position).setSupportStatus(1);
                infoList.get(position).setSupportCount(infoList.get(position).getSupportCount() + 1);
                // The adapter position is the list index plus the header count, and the change
                // carries the payload "zan" or, below, "unZan".
                adapter.notifyItemChanged(position + adapter.getHeaderCount(), "zan");
            } else {
                infoList.get(position).setSupportStatus(0);
                infoList.get(position).setSupportCount(infoList.get(position).getSupportCount() - 1);
                adapter.notifyItemChanged(position + adapter.getHeaderCount(), "unZan");
            }
        }
    }

    /**
     * 追加一页数据并刷新列表
     */
    private void bindData(CarSummarizeDetailBean result) {
        List<CarSummarizeDetailBean.Infos> infosList = result.getList();
        updateLoadmoreState(infosList);
        // The size before appending is where the new rows start; with 20 rows loaded and 20 more
        // arriving, the insertion is reported at 20 plus the header count for 20 rows.
        int startPosition = this.infoList.size();
        if (infosList != null) {
            this.infoList.addAll(infosList);
        }
        // The empty state shows only when nothing at all is loaded; an empty later page keeps the
        // rows already shown.
        if (this.infoList.size() < 1) {
            if (emptyStub != null) {
                emptyStub.setVisibility(View.VISIBLE);
            }
            loading.show(Loading.Status.EMPTY, "暂无视频", "");
        } else {
            if (emptyStub != null) {
                emptyStub.setVisibility(View.GONE);
            }
            loading.show(Loading.Status.SUCCESS);
            // The adapter gets the whole list on the first non-empty response; later pages only
            // notify the inserted range.
            if (adapter == null) {
                adapter = new CarSummarizeDetailsAdapter(getActivity(), this.infoList, viewType);
                // A row click opens the video screen for types 2, 4 and 37, then reports a click
                // event for every type. Position is index plus one and the section names match the
                // exposure switch, plus car_sheet for 38; unlisted types report "type".
                adapter.setOnItemClickListener(new ItemClickListener() {

                    @Override
                    public boolean onItemLongClick(View view, int position) {
                        return false;
                    }

                    @Override
                    public void onItemClick(View view, int position) {
                        int type = infoList.get(position).getType();
                        switch (type) {
                            case 2:
                            case 4:
                            case 37:
                                // 视频
                                int playType = type == 37 ? 1 : 0;
                                int userId = 0;
                                CarSummarizeDetailBean.User user = infoList.get(position).getUser();
                                if (user != null) {
                                    userId = user.getUid();
                                }
                                CarModuleRouter.openVideoDetail(getActivity(), 0, type, playType, infoList.get(position).getId(), 0, userId);
                                break;
                        }
                        String dataTypeStr = "type";
                        switch (type) {
                            case 9://直播
                                dataTypeStr = "live";
                                break;
                            case 2://视频
                                dataTypeStr = "video";
                                break;
                            case 4://伊车号视频
                                dataTypeStr = "yichehao_video";
                                break;
                            case 20://资讯
                                dataTypeStr = "news";
                                break;
                            case 21://伊车号资讯
                                dataTypeStr = "yichehao_news";
                                break;
                            case 35://VR
                                dataTypeStr = "vr";
                                break;
                            case 36://看图
                                dataTypeStr = "image";
                                break;
                            case 38://车单
                                dataTypeStr = "car_sheet";
                                break;
                        }

                        new EventorUtils2.EventorBuilder()
                            .setEventType(Eventor.Type.CLICK)
                            .setProductId("car_model")//产品
                            .setFromId(StrUtils.orEmpty(infoList.get(position).getId() + ""))//ID
                            .setRegion("chexingshipin")//区域
                            .setPosition(position + 1 + "")//位置
                            .setRefId(serialId)//车系ID
                            .setRefType(dataTypeStr + "")//板块推荐
                            .build().reportEvent();
                    }
                });
                recyclerView.setAdapter(adapter);
                // Sends the adapter's item actions to onItemAction, onPraise, onShareClick and
                // onCommentClick in this fragment.
                adapter.setOnItemActionListener(CarModelIntroduceTabVideoFragment.this);
            } else {
                if (infosList != null) {
                    adapter.notifyItemRangeInserted(startPosition + adapter.getHeaderCount(), infosList.size());
                }
            }
        }
    }

    /**
     * Counts each list response as one page consumed. A null or empty list marks load-more
     * finished, and a non-empty list turns it back on.
     */
    private void updateLoadmoreState(List<CarSummarizeDetailBean.Infos> infosList) {
        pageIndex += 1;
        if (CollectionUtils.isEmpty(infosList)) {
            refreshLayout.setLoadmoreFinished(true);
        } else {
            refreshLayout.setLoadmoreFinished(false);
        }
    }


    /**
     * Always ends the load-more indicator. Only list failures switch to the error view, whose
     * reload button calls reload. pageIndex is not advanced, so a later load-more asks for the
     * same page again.
     */
    @Override
    public void onRequestFail(String tag, Throwable ex) {
        refreshLayout.finishLoadmore();
        if (DETAIL_TAG.equals(tag)) {
            if (emptyStub != null) {
                emptyStub.setVisibility(View.VISIBLE);
            }
            loading.show(Loading.Status.ERROR);
        }
    }

    /**
     * Clears hostActivity and removes the location listener before the base class tears down.
     */
    @Override
    public void onDestroy() {
        hostActivity = null;
        if (LocationManager2.getInstance() != null) {
            LocationManager2.getInstance().removeListener(this);
        }
        super.onDestroy();
    }

    /**
     * Only the error state starts a new load; it repeats reloadData's steps and restarts at page
     * 1.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            infoList.clear();
            pageIndex = 1;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (emptyStub != null) {
                emptyStub.setVisibility(View.VISIBLE);
            }
            loading.show(Loading.Status.START, "加载中...", "");
            ((CarModelIntroduceTabVideoPresenter) presenter).loadNewsInfo(DETAIL_TAG, PAGE_SIZE, 1, latitude, longitude, ConfigStrings.getFirstConfig(), serialId, viewType);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Requests pageIndex, which bindData has already moved past the last page received, e.g. 3
     * after pages 1 and 2.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((CarModelIntroduceTabVideoPresenter) presenter).loadNewsInfo(DETAIL_TAG, PAGE_SIZE, pageIndex, latitude, longitude, ConfigStrings.getFirstConfig(), serialId, viewType);
    }

    @Override
    public String getSelectedKey() {
        return "CarModel_Video";
    }

    /**
     * When the page becomes visible, exposure is reported for the rows on screen, with the same
     * guard and section names as the scroll listener. Before the views exist the lookup throws,
     * and the empty catch skips the report.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                int firstItem = 0;
                int lastItem = 0;
                firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                if (CollectionUtils.isEmpty(infoList) || infoList.size() <= lastItem || lastItem - firstItem < 0 || firstItem < 0) {
                    return;
                }
                for (int i = firstItem; i <= lastItem; i++) {
                    String dataTypeStr = "";
                    switch (infoList.get(i).getType()) {
                        case 9://直播
                            dataTypeStr = "live";
                            break;
                        case 2://视频
                            dataTypeStr = "video";
                            break;
                        case 4://伊车号视频
                            dataTypeStr = "yichehao_video";
                            break;
                        case 20://资讯
                            dataTypeStr = "news";
                            break;
                        case 21://伊车号资讯
                            dataTypeStr = "yichehao_news";
                            break;
                        case 35://VR
                            dataTypeStr = "vr";
                            break;
                        case 36://看图
                            dataTypeStr = "image";
                            break;
                    }

                    EventorUtils2.trackContentWithRef(
                        "" + infoList.get(i).getId(),//id
                        dataTypeStr + "",//板块推荐
                        "chexingshipin",//区域
                        "" + (i + 1),//位置
                        serialId,//车系ID
                        "car_model"//产品，车型
                    );
                }
            } catch (Exception e) {

            }
        }
    }
}
