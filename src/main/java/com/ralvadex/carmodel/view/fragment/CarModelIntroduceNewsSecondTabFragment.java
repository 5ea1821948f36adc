/*
 * Shows a paged, scrollable list of content items (videos, news, live, images, VR, car sheets and
 * one ad row) for a single car serial, and reports clicks and on-screen exposures for them. Every
 * presenter call carries a string tag, and every result comes back through onRequestSuccess or
 * onRequestFail, which routes on that tag. Row-specific tags end in the row's list index, so the
 * handler can find the row again. dataList is the adapter's backing list and is shared by paging,
 * ad insertion and exposure reporting; pageIndex, adPosition, adInserted and the last exposed
 * range are the state that reloadData resets. Startup runs initViews, then initArguments,
 * initRefresh and onLazyLoad; each list success binds rows and, for tab type 1, then requests the
 * ad that insertAd places.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelNewsPresenter;
import carmodel.presenter.ItemClickListener;
import carmodel.presenter.LocationListener;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.NativeFeatures;

import android.app.Activity;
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
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarBigImageModeActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.ssp.ad.AdManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Registers itself for location updates, adapter row actions, the loading view's retry and
 * load-more. All presenter results arrive through the two request callbacks below.
 */
public class CarModelIntroduceNewsSecondTabFragment extends BaseWrapperFragment implements
        LocationListener, CarSummarizeDetailsAdapter.OnItemActionListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {
    private static final String TAG = "CarModelIntroduceNewsSe";
    /**
     * Tag for the ad request, which is made only when tabType is 1.
     */
    private static final String AD_TAG = "S_TAG_GET_AD";
    /**
     * Tag for list page requests. Because it is compared with equals, it never clashes with the
     * prefixed per-row tags.
     */
    private static final String LIST_TAG = "carSummerDetail";
    /**
     * The per-row tag prefixes are followed by a row index, as in "carSummerDetailZan3";
     * onRequestSuccess strips the prefix and parses 3 back out.
     */
    private static final String ZAN_TAG_PREFIX = "carSummerDetailZan";
    private static final String UNCONCERN_TAG_PREFIX = "carSummerDetailUnconcern";
    private static final String CONCERN_TAG_PREFIX = "carSummerDetailConcern";
    /**
     * Number of items requested per page on every list load.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;
    BPRefreshLayout refreshLayout;
    FrameLayout emptyContainer;
    private ViewStub emptyViewStub;
    private Loading loading;

    /**
     * Page number sent with the next list request. It starts at 1, updatePaging increments it on
     * every list success, and reloadData sets it back to 1.
     */
    private int pageIndex = 1;
    private int pageCount;
    /**
     * The adapter is built around this same list, so rows added or changed here show only after a
     * matching notify call, which must add adapter.getHeaderCount() to the list index.
     */
    private List<CarSummarizeDetailBean.Infos> dataList = new ArrayList<>();
    private CarSummarizeDetailsAdapter adapter;
    private String serialId;
    private int tabType;

    /**
     * Makes sure insertAd adds the ad row only once until reloadData clears this flag.
     */
    private boolean adInserted = false;
    /**
     * 10 is the start and reset value. insertAd always leaves this at 9 or less, and
     * reportExposureAndAd treats 10 as meaning no ad row is placed yet.
     */
    private int adPosition = 10;
    private CarSummarizeDetailBean.Infos adInfo;
    /**
     * These stay 0.0 until onLocated fires, so any request sent before a location fix carries zero
     * coordinates.
     */
    private double latitude;
    private double longitude;
    /**
     * The visible range recorded at the last ad-show report. reportExposureAndAd uses it to avoid
     * reporting the ad again while it stays in that range.
     */
    private int lastExposeFirst = 0;
    private int lastExposeLast = 0;

    /**
     * Each call builds a new presenter bound to this fragment through newPresenter.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Packs the serial id, the current first config value as "cityId", and the tab type into the
     * arguments. initArguments reads back only the serial id and the tab type.
     */
    public static CarModelIntroduceNewsSecondTabFragment newInstance(String serialId, int tabType) {

        CarModelIntroduceNewsSecondTabFragment details = new CarModelIntroduceNewsSecondTabFragment();

        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId", ConfigStrings.getFirstConfig());
        bundle.putInt(SummarizeActivity.FILTER_TYPE_KEY, tabType);
        details.setArguments(bundle);

        return details;

    }


    /**
     * Handles adapter actions by position in dataList. Types 2, 4 and 37 open the video detail
     * page, with the live flag set only for 37, and types 20 and 21 open the news detail page.
     * Other types do nothing.
     */
    @Override
    public void onItemAction(int position, int type, int extra) {
        if (type == 2 || type == 4 || type == 37) {
            CarSummarizeDetailBean.User user = dataList.get(position).getUser();
            // A row without a user sends uid 0.
            int uId = user != null ? user.getUid() : 0;
            int isLive = type == 37 ? 1 : 0;
            CarModuleRouter.openVideoDetail(hostContext, 0, dataList.get(position).getType(), isLive,
                    dataList.get(position).getId(), 1, uId);
        } else if (type == 20 || type == 21) {
            CarModuleRouter.openNewsDetail(hostContext, dataList.get(position).getType(), 0,
                    dataList.get(position).getId(), 1);
        }
    }

    /**
     * Sends the like/unlike request tagged with the row position and updates the row only when it
     * succeeds. The click event is reported right away, whatever the request outcome.
     */
    @Override
    public void onPraiseClick(int position, int type, int dataId, int supportCount, String extra) {
        String uid = DeviceInfo.getInstance().getSpDeviceId();
        ((CarModelNewsPresenter) presenter).loadSupportContent(ZAN_TAG_PREFIX + position, type, dataId,
                StringUtils.isEmpty(uid) ? "000000" : uid, supportCount, extra);
        // Type 4 rows are labelled "yichehao_video" in the event, and every other type is labelled
        // "video".
        String videoType = type == 4 ? "yichehao_video" : "video";
        new EventorUtils2.EventorBuilder()
                .setEventType(Eventor.Type.CLICK)
                .setFromPosition(videoType)
                .setTitle("dianzan")
                .setFromType(StrUtils.orEmpty(dataId + ""))
                .build()
                .reportEvent();

    }

    /**
     * followType 0 means the user is not followed yet, so the tap follows; any other value
     * unfollows. The tag carries the row position so the success handler can update that row.
     */
    @Override
    public void onFollowClick(int position, int uId, int followType) {
        if (followType == 0) {
            ((CarModelNewsPresenter) presenter).followUser(CONCERN_TAG_PREFIX + position, getActivity(), uId);
        } else {
            ((CarModelNewsPresenter) presenter).unfollowUser(UNCONCERN_TAG_PREFIX + position, getActivity(), uId);
        }
    }

    /**
     * Does nothing when the row has no share data.
     */
    @Override
    public void onShareClick(int position) {
        CarSummarizeDetailBean.Infos data = dataList.get(position);
        CarSummarizeDetailBean.ShareData shareData = data.getShareData();
        if (shareData != null) {
            String title = shareData.getTitle();
            String content = shareData.getContent();
            String link = shareData.getLink();
            ShareRequest shareRequest = NativeFeatures.newShareRequest();
            // A non-empty applet id switches the request to a mini-app share, using the applet
            // link as its path.
            if (!StringUtils.isEmpty(shareData.appletid)) {
                shareRequest.setLiteApp(true);
                shareRequest.appletId(shareData.appletid);
                shareRequest.setLitePath(shareData.appletlink);
            }

            // The share statistic uses the same type-4 label rule as onPraiseClick.
            String videoType = data.getType() == 4 ? "yichehao_video" : "video";

            shareRequest.title(title)
                    .content(content)
                    .link(link)
                    .imgUrl(shareData.getImg())
                    .staticsInfo(new StaticsInfo(data.getId() + "", videoType))
                    .excute(getActivity());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_details;
    }

    /**
     * Builds the views and starts the first load. The order matters: the arguments must be read
     * and the layout manager set before onLazyLoad runs.
     */
    @Override
    protected void initViews() {
        recyclerView = rootView.findViewById(R.id.carmodel_rv_deatils_list);
        refreshLayout = rootView.findViewById(R.id.carmodel_sd_container_smart);

        if (recyclerView != null) {
            // When scrolling settles, visible rows and the ad are reported. Any exception from
            // that reporting is swallowed here so it cannot break scrolling.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        try {
                            reportExposureAndAd();
                        } catch (Exception ignore) {
                        }
                    }
                }
            });
        }
        //prepare empty viewStub
        if (emptyViewStub == null) {
            emptyViewStub = rootView.findViewById(R.id.carmodel_stub_scroll_empty);
        }
        // A ViewStub can be inflated only once; a second attempt throws, and the catch then just
        // makes the stub visible again.
        try {
            emptyViewStub.inflate();
        } catch (Exception e) {
            emptyViewStub.setVisibility(View.VISIBLE);
        }

        // Looked up after the stub inflate attempt.
        emptyContainer = rootView.findViewById(R.id.carmodel_fl_empty_container);
        //need location
        LocationManager2.getInstance().addListener(this);
        // Must run before onLazyLoad so that serialId and tabType are set in the first request.
        initArguments();

        // The exposure and ad code later casts this manager to LinearLayoutManager to get the
        // visible positions.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initRefresh();
        // The loading view and the first load are set up only when the empty container exists.
        if (emptyContainer != null) {
            loading = Loading.create(getContext(), emptyContainer);
            loading.setReloadListener(this);
            loading.show(Loading.Status.START, "加载中...", "");
            setLoadOnShow(true);
            onLazyLoad();
        }
    }

    public CarModelNewsPresenter newPresenter() {
        return new CarModelNewsPresenter(this);
    }

    /**
     * Requests the page in pageIndex, which is 1 on the first call. The result arrives in
     * onRequestSuccess under LIST_TAG.
     */
    @Override
    public void onLazyLoad() {
        Log.e("fragment", "initDatat");
        ((CarModelNewsPresenter) presenter).loadNewsInfo(LIST_TAG, PAGE_SIZE, pageIndex, latitude, longitude,
                ConfigStrings.getFirstConfig(), serialId, tabType);
    }

    private void initArguments() {
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            tabType = getArguments().getInt(SummarizeActivity.FILTER_TYPE_KEY);
        }
    }

    /**
     * Only load-more is enabled. Pull-to-refresh is off, and onRefresh is empty.
     */
    private void initRefresh() {
        refreshLayout.initRefreshViews();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * Reloads from the first page only for position 1004, and only while the fragment is attached
     * and not hidden.
     */
    @Override
    public void onPageChanged(int position) {
        if (position == 1004 && isAdded() && !isHidden()) {
            reloadData();
        }
    }

    /**
     * Clears the list and resets the paging, ad and exposure state before asking for page 1 again.
     * The adapter is notified right after the clear so it does not keep showing rows that are
     * gone. On success, updatePaging moves pageIndex on to 2.
     */
    private void reloadData() {
        dataList.clear();
        adInserted = false;
        adPosition = 10;
        lastExposeFirst = 0;
        lastExposeLast = 0;
        pageIndex = 1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyViewStub != null) {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        loading.show(Loading.Status.START, "加载中...", "");
        ((CarModelNewsPresenter) presenter).loadNewsInfo(LIST_TAG, PAGE_SIZE, 1, latitude, longitude,
                ConfigStrings.getFirstConfig(), serialId, tabType);
    }

    @Override
    public void onError(String locationCity) {
    }

    /**
     * Only stores the coordinates, widened from float to double. They are used by the next list
     * request.
     */
    @Override
    public void onLocated(float lat, float lon, String cityName, String cityId) {
        latitude = lat;
        longitude = lon;
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Routes each result by tag. Per-row tags are parsed back into a dataList index with
     * Integer.valueOf on the text after the prefix.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        // List page: records the page count, appends the rows, stops the load-more spinner and,
        // for tab type 1, asks for the ad again. insertAd still adds the ad only once until a
        // reload.
        if (LIST_TAG.equals(tag)) {
            startStatisticUiTime(ApiStatus.API_SUCCESS);
            CarSummarizeDetailBean bean = (CarSummarizeDetailBean) data;
            if (bean != null) {
                pageCount = bean.getPageCount();
                bindListData(bean);
                refreshLayout.finishLoadmore();
                if (tabType == 1) {
                    ((CarModelNewsPresenter) presenter).loadAdsForPosition(AD_TAG, serialId);
                }
            }
        } else if (tag.startsWith(ZAN_TAG_PREFIX)) {
            // Flips the like state locally once the server accepts it. For example, status 0 and
            // count 5 become status 1 and count 6, while status 1 and count 6 go back to 0 and 5.
            // The "zan"/"unZan" payload lets the adapter redraw only part of the row.
            int position = Integer.valueOf(tag.substring(ZAN_TAG_PREFIX.length()));
            //点赞
            if (dataList.get(position).getSupportStatus() == 0) {
                dataList.get(position).setSupportStatus(1);
                dataList.get(position).setSupportCount(dataList.get(position).getSupportCount() + 1);
                adapter.notifyItemChanged(adapter.getHeaderCount() + position, "zan");
            } else {
                dataList.get(position).setSupportStatus(0);
                dataList.get(position).setSupportCount(dataList.get(position).getSupportCount() - 1);
                adapter.notifyItemChanged(adapter.getHeaderCount() + position, "unZan");
            }

        } else if (AD_TAG.equals(tag)) {
            // A successful ad response always moves the loading view to SUCCESS. The ad row is
            // inserted only when the data is an Infos and the tab type is 1.
            loading.show(Loading.Status.SUCCESS);
            if (data instanceof CarSummarizeDetailBean.Infos) {
                adInfo = (CarSummarizeDetailBean.Infos) data;
                if (tabType == 1) {
                    insertAd();
                }
            }
        } else if (tag.startsWith(CONCERN_TAG_PREFIX)) {
            // On a successful follow, the user's follow type is set to 1, the row is marked as
            // clicked-to-follow, and the row is redrawn with the "concern" payload.
            int position = Integer.valueOf(tag.substring(CONCERN_TAG_PREFIX.length()));
            updateFollowState(position, 1);
            //点击关注过的数据，更新关注状态用
            dataList.get(position).clickConcern = 1;
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "concern");
        } else if (tag.startsWith(UNCONCERN_TAG_PREFIX)) {
            // On a successful unfollow, the follow type is set to 0. The clickConcern flag is not
            // reset here.
            int position = Integer.valueOf(tag.substring(UNCONCERN_TAG_PREFIX.length()));
            updateFollowState(position, 0);

            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "unconcern");
        }
    }

    /**
     * Rows without a user are left unchanged.
     */
    private void updateFollowState(int pickedUserPosition, int type) {
        CarSummarizeDetailBean.User user = dataList.get(pickedUserPosition).getUser();
        if (user != null) {
            user.setFollowType(type);
        }
    }

    /**
     * Puts the fetched ad row into dataList. It returns early when the presenter holds no ad bean,
     * and it can build the adapter itself when an empty first page left none.
     */
    private void insertAd() {
        if (dataList == null || ((CarModelNewsPresenter) presenter).getAdBean() == null) {
            return;
        }
        if (emptyViewStub != null) {
            emptyViewStub.setVisibility(View.GONE);
        }
        if (!adInserted) {
            // The ad is placed once per loaded list. With at least 10 items it goes at index
            // 9, the tenth row: 25 items put it at 9. With fewer it is appended: 6 items put it at
            // index 6. Either way adPosition ends at 9 or less.
            if (dataList.size() >= 10) {
                adPosition = 9;
                dataList.add(adPosition, adInfo);
                adInserted = true;
            } else {
                dataList.add(adInfo);
                adPosition = dataList.size() - 1;
                adInserted = true;
            }
        }
        // If the list was empty, no adapter exists yet, so one is created here around the list
        // that now holds only the ad row.
        if (adapter == null) {
            adapter = new CarSummarizeDetailsAdapter(getActivity(), dataList, tabType);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemActionListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }

        adapter.notifyItemInserted(adPosition);

    }

    /**
     * Runs when scrolling settles. It reports each visible row and then, for tab type 1, the ad,
     * but only when the ad newly comes into view. Visible positions are used directly as dataList
     * indices.
     */
    private void reportExposureAndAd() {
        try {
            int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Reporting is skipped when the list is empty, when the last visible position is past
            // the end of the list, or when the layout reports no visible item (-1).
            if (!CollectionUtils.isEmpty(dataList) && dataList.size() > lastVisiblePosition && (lastVisiblePosition - firstVisiblePosition >= 0) && firstVisiblePosition >= 0) {
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    // Rows whose type has no label, such as 37 or 38, keep "type" and are not
                    // reported.
                    String typeContent = "type";
                    int contentType = dataList.get(i).getType();
                    String id = StrUtils.orEmpty(dataList.get(i).getId() + "");
                    switch (contentType) {
                        case 9:
                            typeContent = "live";
                            break;
                        case 20:
                            typeContent = "news";
                            break;
                        case 21:
                            typeContent = "yichehao_news";
                            break;
                        case 4:
                            typeContent = "yichehao_video";
                            break;
                        case 2:
                            typeContent = "video";
                            break;
                        case 35:
                            typeContent = "vr";
                            break;
                        case 36:
                            typeContent = "image";
                            break;
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                            // Ad rows report the ad's creative id instead of the row id when an ad
                            // bean is held.
                            id = ((CarModelNewsPresenter) presenter).getAdBean() != null ? StrUtils.orEmpty(((CarModelNewsPresenter) presenter).getAdBean().getCreativeId() + "") : id;
                            typeContent = "ad_chexing";
                            break;
                    }
                    if (!typeContent.equals("type")) {
                        // The reported position is 1-based, so list index 0 is sent as "1".
                        EventorUtils2.trackContentWithRef(id, typeContent + "",
                                "chexing" + tabType, (i + 1) + "", serialId, "car_model");
                    }

                }

                // Avoids reporting the same ad twice. For example, with the ad at 9, a stop
                // showing rows 5–12 reports it and records 5–12. A later stop at 7–14 finds 9
                // inside the recorded range, so it only updates the range to 7–14. The first
                // branch never reports; the second needs adPosition != 10, meaning an ad has been
                // placed.
                if (tabType == 1) {
                    //如果曝光过 不再重复曝光
                    if (adPosition >= lastExposeFirst && adPosition <= lastExposeLast) {
                        lastExposeFirst = firstVisiblePosition;
                        lastExposeLast = lastVisiblePosition;
                    } else if (adPosition != 10 && (adPosition >= firstVisiblePosition && adPosition <= lastVisiblePosition)) {
                        lastExposeFirst = firstVisiblePosition;
                        lastExposeLast = lastVisiblePosition;
                        AdManager.getInstance().reportAdShow(((CarModelNewsPresenter) presenter).getAdBean());

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one page and updates the empty or loading state. updatePaging runs first, so
     * pageIndex moves ahead even when the page is empty. The size before appending sets where the
     * inserted range starts.
     */
    private void bindListData(CarSummarizeDetailBean bean) {
        List<CarSummarizeDetailBean.Infos> beanList = bean.getList();
        updatePaging(beanList);
        int adapetrLastPosition = dataList.size();
        if (beanList != null) {
            dataList.addAll(beanList);
        }
        // An empty list after appending shows the empty state. Tab type 2 shows "暂无视频", and every
        // other tab shows "暂无内容".
        if (dataList.size() < 1) {
            if (emptyViewStub != null) {
                emptyViewStub.setVisibility(View.VISIBLE);
            }
            String txt = "暂无内容";
            if (tabType == 2) {
                txt = "暂无视频";
            } else if (tabType == 38) {
                txt = "暂无内容";
            }
            loading.show(Loading.Status.EMPTY, txt, "");

        } else {
            if (emptyViewStub != null) {
                emptyViewStub.setVisibility(View.GONE);
            }
            loading.show(Loading.Status.SUCCESS);
            // The adapter and its click handler are created once, on the first non-empty page.
            // Later pages only notify the new range.
            if (adapter == null) {
                adapter = new CarSummarizeDetailsAdapter(getActivity(), dataList, tabType);
                adapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Routes a row tap by content type. Type 36 opens the big-image screen
                        // using the first image's id. Ad types report the click and open the
                        // fetched ad's url only when the host is an Activity. Type 38 opens the
                        // description list.
                        int type = dataList.get(position).getType();
                        if (type == 2 || type == 4 || type == 37) {
                            int isLive = type == 37 ? 1 : 0;
                            CarSummarizeDetailBean.User user = dataList.get(position).getUser();
                            int uId = user != null ? user.getUid() : 0;
                            CarModuleRouter.openVideoDetail(getActivity(), 0, type, isLive, dataList.get(position).getId(), 0,
                                    uId);
                        } else if (type == 20 || type == 21) {
                            CarModuleRouter.openNewsDetail(hostContext, type, 1, dataList.get(position).getId(), 0);
                        } else if (type == 9) {
                            CarModuleRouter.openLiveDetail(hostContext, 1, dataList.get(position).getId());
                        } else if (type == 36) {

                            startActivity(CarBigImageModeActivity.newIntent(hostContext,
                                    String.valueOf(dataList.get(position).getImages().get(0).getId()),
                                    dataList.get(position).getSerialId()));
                        } else if (type == 35) {
                            WebViewLauncher.open(getActivity(),
                                    dataList.get(position).getUrl(),
                                    1
                            );
                        } else if (type == 104 || type == 103 || type == 102 || type == 101) {
                            AdManager.getInstance().reportAdClick(((CarModelNewsPresenter) presenter).getAdBean());
                            if (hostContext instanceof Activity) {
                                LinkOpener.openLink((Activity) hostContext, adInfo.getUrl());
                            }
                        } else if (type == 38) {
                            startActivity(CarDescriptionListDetailActivity.createIntent(hostContext,
                                    dataList.get(position).getId() + "",
                                    0));
                        }
                        // The click event is reported for every row, including types left as
                        // "type", unlike the exposure methods, which skip those. The position sent
                        // is 1-based.
                        String id = StrUtils.orEmpty(dataList.get(position).getId() + "");
                        String typeContent = "type";
                        switch (type) {
                            case 9:
                                typeContent = "live";
                                break;
                            case 20:
                                typeContent = "news";
                                break;
                            case 21:
                                typeContent = "yichehao_news";
                                break;
                            case 4:
                                typeContent = "yichehao_video";
                                break;
                            case 2:
                            case 37:
                                typeContent = "video";
                                break;
                            case 35:
                                typeContent = "vr";
                                break;
                            case 36:
                                typeContent = "image";
                                break;
                            case 38:
                                typeContent = "car_sheet";
                                break;
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                                id = ((CarModelNewsPresenter) presenter).getAdBean() != null ? StrUtils.orEmpty(((CarModelNewsPresenter) presenter).getAdBean().getCreativeId() + "") : id;
                                typeContent = "ad_chexing";
                                break;
                        }


                        new EventorUtils2.EventorBuilder()
                                .setEventType(Eventor.Type.CLICK)
                                .setProductId("car_model")
                                .setFromId(id)
                                .setRegion("chexing" + tabType)
                                .setPosition(position + 1 + "")
                                .setRefId(serialId)
                                .setRefType(typeContent)
                                .build()
                                .reportEvent();

                    }

                    @Override
                    public boolean onItemLongClick(View view, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);
                adapter.setOnItemActionListener(this);
            } else {
                // With 20 rows already loaded, one header and a new page of 20, this notifies 20
                // rows inserted starting at adapter position 21.
                if (beanList != null)
                    adapter.notifyItemRangeInserted(adapetrLastPosition + adapter.getHeaderCount(), beanList.size());
            }
        }
    }

    /**
     * When the tab becomes visible, the tab click and the current exposures are reported. This can
     * run before initViews has set up the views, so exceptions are swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                trackTabClick();
                reportExposure();
            } catch (Exception ignored) {
            }

        }
    }

    private void trackTabClick() {
        // Tab types 1, 2 and 3 report nothing. Type 4 reports one event, type 6 reports two (the
        // helper call and the built event), and any other type reports none.
        if (tabType == 1 || tabType == 2 || tabType == 3) {
        } else if (tabType == 4) {
            new EventorUtils2.EventorBuilder()
                    .setEventType(Eventor.Type.CLICK)
                    .setTitle("zixundaogoutab")
                    .setProductId("car_model")
                    .setRefId(StrUtils.orEmpty(serialId))
                    .build()
                    .reportEvent();
        } else if (tabType == 6) {
            EventorUtils2.trackClickWithRegionRef("yuanchuangtab", "", serialId);

            new EventorUtils2.EventorBuilder()
                    .setEventType(Eventor.Type.CLICK)
                    .setTitle("yuanchuangtab")
                    .setProductId("car_model")
                    .setRefId(StrUtils.orEmpty(serialId))
                    .build()
                    .reportEvent();
        }
    }

    /**
     * 曝光当前可见项
     */
    private void reportVisibleItems() {
        // Differs from reportExposure only in its loop. For tab type 1 it reports just the first
        // visible row, since visibleMax equals the first position; with rows 3–8 visible, only row
        // 3 is sent, while other tabs send 3–8. The ad is reported whenever its position is
        // visible, with no check against the last exposed range.
        try {
            int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (!CollectionUtils.isEmpty(dataList) && dataList.size() > lastVisiblePosition) {
                int visibleMax = tabType == 1 ? firstVisiblePosition : lastVisiblePosition;
                if ((lastVisiblePosition - firstVisiblePosition >= 0) && firstVisiblePosition >= 0) {
                    for (int i = firstVisiblePosition; i <= visibleMax; i++) {
                        String refType = "type";
                        String id = StrUtils.orEmpty(dataList.get(i).getId() + "");
                        switch (dataList.get(i).getType()) {
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                                id = ((CarModelNewsPresenter) presenter).getAdBean() != null ? StrUtils.orEmpty(((CarModelNewsPresenter) presenter).getAdBean().getCreativeId() + "") : id;
                                refType = "ad_chexing";
                                break;
                            case 20:
                                refType = "news";
                                break;
                            case 21:
                                refType = "yichehao_news";
                                break;
                            case 9:
                                refType = "live";
                                break;
                            case 2:
                                refType = "video";
                                break;
                            case 36:
                                refType = "image";
                                break;
                            case 35:
                                refType = "vr";
                                break;
                            case 4:
                                refType = "yichehao_video";
                                break;
                        }
                        if (!refType.equals("type")) {
                            EventorUtils2.trackContentWithRef(id, "" + refType,
                                    "chexing" + tabType, (i + 1) + "", serialId, "car_model");
                        }
                    }
                    if (tabType == 1 && (adPosition >= firstVisiblePosition && adPosition <= lastVisiblePosition)) {
                        AdManager.getInstance().reportAdShow(((CarModelNewsPresenter) presenter).getAdBean());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the tab becomes visible. It maps types the same way as reportExposureAndAd, but
     * reports the ad whenever adPosition is in the visible range, without the stored-range check
     * or the adPosition != 10 test.
     */
    private void reportExposure() {
        try {
            int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (!CollectionUtils.isEmpty(dataList) && dataList.size() > lastVisiblePosition && (lastVisiblePosition - firstVisiblePosition >= 0) && firstVisiblePosition >= 0) {
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    String typeContent = "type";
                    int contentType = dataList.get(i).getType();
                    String id = StrUtils.orEmpty(dataList.get(i).getId() + "");
                    switch (contentType) {
                        case 9:
                            typeContent = "live";
                            break;
                        case 20:
                            typeContent = "news";
                            break;
                        case 21:
                            typeContent = "yichehao_news";
                            break;
                        case 4:
                            typeContent = "yichehao_video";
                            break;
                        case 2:
                            typeContent = "video";
                            break;
                        case 35:
                            typeContent = "vr";
                            break;
                        case 36:
                            typeContent = "image";
                            break;
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                            id = ((CarModelNewsPresenter) presenter).getAdBean() != null ? StrUtils.orEmpty(((CarModelNewsPresenter) presenter).getAdBean().getCreativeId() + "") : id;
                            typeContent = "ad_chexing";
                            break;
                    }
                    if (!typeContent.equals("type")) {
                        EventorUtils2.trackContentWithRef(id, typeContent + "",
                                "chexing" + tabType, (i + 1) + "", serialId, "car_model");
                    }

                }
                if (tabType == 1 && (adPosition >= firstVisiblePosition && adPosition <= lastVisiblePosition)) {
                    AdManager.getInstance().reportAdShow(((CarModelNewsPresenter) presenter).getAdBean());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called on every list success, before the rows are appended. An empty page turns off further
     * load-more, and a non-empty page turns it back on.
     */
    private void updatePaging(List<CarSummarizeDetailBean.Infos> beanList) {
        pageIndex++;
        if (CollectionUtils.isEmpty(beanList)) {
            refreshLayout.setLoadmoreFinished(true);
        } else {
            refreshLayout.setLoadmoreFinished(false);
        }
    }

    /**
     * Every failed request stops the load-more spinner, but only a failed list load switches to
     * the error state. Retrying from that state goes through reload and then reloadData.
     */
    @Override
    public void onRequestFail(String tag, Throwable ex) {
        refreshLayout.finishLoadmore();
        if (LIST_TAG.equals(tag)) {
            if (emptyViewStub != null) {
                emptyViewStub.setVisibility(View.VISIBLE);
            }
            loading.show(Loading.Status.ERROR);
        }
    }

    /**
     * Clears the host context and stops location callbacks before the base class tears down.
     */
    @Override
    public void onDestroy() {
        hostContext = null;
        if (LocationManager2.getInstance() != null) {
            LocationManager2.getInstance().removeListener(this);
        }
        super.onDestroy();
    }

    /**
     * Only a retry from the error state triggers a full reload from page 1. Other statuses are
     * ignored.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            reloadData();
        }
    }

    /**
     * Uses pageIndex as it is, because the previous success already advanced it to the next page.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((CarModelNewsPresenter) presenter).loadNewsInfo(LIST_TAG, PAGE_SIZE, pageIndex, latitude, longitude,
                ConfigStrings.getFirstConfig(), serialId, tabType);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * On resume, for tab type 1 only, reports the ad again if its position is visible while the
     * fragment is shown and user-visible. Rows are not reported here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            try {
                if (getUserVisibleHint()) {
                    int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if ((lastVisiblePosition - firstVisiblePosition >= 0) && firstVisiblePosition >= 0 && tabType == 1 && adPosition >= firstVisiblePosition && adPosition <= lastVisiblePosition) {
                        AdManager.getInstance().reportAdShow(((CarModelNewsPresenter) presenter).getAdBean());
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 如果卡片可见，上报可见item
     */
    public void reportVisibleItemsIfShown() {
        // Public entry point that reports visible rows only when the fragment is neither hidden
        // nor flagged invisible to the user. Any exception is swallowed.
        if (!isHidden()) {
            try {
                if (getUserVisibleHint()) {
                    reportVisibleItems();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
