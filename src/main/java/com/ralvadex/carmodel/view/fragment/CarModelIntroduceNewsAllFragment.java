/*
 * Shows a paged list of content cards for one car series and handles the like, follow, share and
 * open actions on each card. initViews finds the views, registers for location updates, reads
 * serialId and requests page 1. Each load-more asks for pageIndex, and handleDetailBean appends
 * the returned page to infos, which is the same list the adapter draws. Like and follow requests
 * add the card's list position to their tag, and the callbacks read the position back from the tag
 * to update that card. The latitude and longitude last reported by onLocated go into every page
 * request.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarModelIntroduceNewsAllPresenter;
import carmodel.presenter.ItemClickListener;
import carmodel.presenter.LocationListener;
import carmodel.presenter.LocationManager2;
import carmodel.presenter.NativeFeatures;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarSummarizeDetailsAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarBigImageModeActivity;
import com.ralvadex.carmodel.view.activity.CarDescriptionListDetailActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ShareRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarModelIntroduceNewsAllFragment extends BaseWrapperFragment implements LocationListener, CarSummarizeDetailsAdapter.OnSummaryActionListener, Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * The detail tag is compared with equals, because the other three tags all begin with it and
     * startsWith would match every one of them.
     */
    private static final String SUMMARY_DETAIL_TAG = "carSummerDetail";
    /**
     * The concern, unconcern and like tags get the card position appended, for example
     * "carSummerDetailConcern3" for position 3.
     */
    private static final String SUMMARY_CONCERN_TAG = "carSummerDetailConcern";
    private static final String SUMMARY_UNCONCERN_TAG = "carSummerDetailUnconcern";
    private static final String SUMMARY_ZAN_TAG = "carSummerDetailZan";
    /**
     * A page with fewer items than this marks load-more as finished.
     */
    private static final int PAGE_SIZE = 20;
    RecyclerView recyclerView;
    BPRefreshLayout refreshLayout;
    FrameLayout emptyContainer;
    /**
     * Latitude and longitude stay 0 until onLocated runs, so a request made before the first fix
     * sends 0, 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Set to true when a detail response arrives and to false when a detail request fails.
     */
    private boolean hasLoaded;
    private ViewStub emptyStub;
    private Loading loading;
    private String serialId;
    /**
     * The adapter is built on this same list, so any change here must be followed by a notify call
     * on the adapter.
     */
    private List<CarSummarizeDetailBean.Infos> infos = new ArrayList<>();
    private CarSummarizeDetailsAdapter adapter;
    /**
     * The next page to request; updateLoadmoreState increments it on every detail response,
     * including an empty one.
     */
    private int pageIndex = 1;
    /**
     * Kept so the listener from the last load can be removed before a new one is attached.
     */
    private RecyclerView.OnScrollListener exposureListener;

    /**
     * cityId is stored in the arguments, but readSerialId reads only serialId.
     */
    public static CarModelIntroduceNewsAllFragment newInstance(String serialId) {
        CarModelIntroduceNewsAllFragment fragment = new CarModelIntroduceNewsAllFragment();
        Bundle args = new Bundle();
        args.putString("serialId", serialId);
        args.putString("cityId", ConfigStrings.getFirstConfig());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onPageChanged(int groupId) {
        // Reloads only for this group id, and only while the fragment is attached and not hidden.
        if (groupId == 1004) {
            if (isAdded() && !isHidden()) {
                reloadFirstPage();
            }
        }
    }

    /**
     * Clears the list and sends page 1 again; pageIndex becomes 2 once the response arrives.
     * loading is created in initViews only when the empty container exists, so this call needs
     * that to have happened.
     */
    private void reloadFirstPage() {
        infos.clear();
        pageIndex = 1;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (null != emptyStub)
            emptyStub.setVisibility(View.VISIBLE);
        loading.show(Loading.Status.START, "加载中...", "");
        ((CarModelIntroduceNewsAllPresenter) presenter).loadCarSdInfo(SUMMARY_DETAIL_TAG, PAGE_SIZE, 1, latitude, longitude, ConfigStrings.getFirstConfig(), serialId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_details;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.carmodel_rv_deatils_list);
        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.carmodel_sd_container_smart);
        if (emptyStub == null)
            emptyStub = (ViewStub) rootView.findViewById(R.id.carmodel_stub_scroll_empty);
        // inflate throws if the stub was already inflated (a ViewStub can inflate only once), so
        // the catch just shows it instead.
        try {
            emptyStub.inflate();
        } catch (Exception e) {
            emptyStub.setVisibility(View.VISIBLE);
        }
        emptyContainer = (FrameLayout) rootView.findViewById(R.id.carmodel_fl_empty_container);
        // Removed again in onDestroy.
        LocationManager2.getInstance().addListener(this);

        readSerialId();

        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        initRefreshLayout();
        // The first request goes out only when the empty container is found, because the loading
        // view is attached to it.
        if (emptyContainer != null) {
            loading = Loading.create(getContext(), emptyContainer);
            loading.setReloadListener(this);
            loading.show(Loading.Status.START, "加载中...", "");
            ((CarModelIntroduceNewsAllPresenter) presenter).loadCarSdInfo(SUMMARY_DETAIL_TAG, PAGE_SIZE, pageIndex, latitude, longitude, ConfigStrings.getFirstConfig(), serialId);
        }
    }

    @Override
    public CarModelIntroduceNewsAllPresenter createPresenter() {
        return new CarModelIntroduceNewsAllPresenter(this);
    }

    private void readSerialId() {
        Bundle args = getArguments();
        if (args != null) {
            serialId = args.getString("serialId");
        }
    }

    private void initRefreshLayout() {
        refreshLayout.initRefreshViews();
        // Pull-to-refresh is off; only load-more at the bottom triggers requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);

    }

    @Override
    public void onRequestStart(String tag) {
        // Sets followType to -1 while a follow or unfollow request is running; the success or fail
        // callback sets the final value. The tag "carSummerDetailConcern3" gives position 3, and
        // the adapter row is 3 plus the header count.
        if (tag.startsWith(SUMMARY_CONCERN_TAG)) {
            int position = Integer.valueOf(tag.substring(SUMMARY_CONCERN_TAG.length()));
            updateFollowType(position, -1);
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "concern");
        } else if (tag.startsWith(SUMMARY_UNCONCERN_TAG)) {
            int position = Integer.valueOf(tag.substring(SUMMARY_UNCONCERN_TAG.length()));
            updateFollowType(position, -1);
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "unconcern");
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        if (SUMMARY_DETAIL_TAG.equals(tag)) {
            CarSummarizeDetailBean detailBean = (CarSummarizeDetailBean) response;
            // A null response changes nothing, so the load-more spinner is not finished on that
            // path.
            if (detailBean != null) {
                hasLoaded = true;
                handleDetailBean(detailBean);
                refreshLayout.finishLoadmore();
            }
        } else if (tag.startsWith(SUMMARY_ZAN_TAG)) {

            int position = Integer.valueOf(tag.substring(SUMMARY_ZAN_TAG.length()));
            // Skips positions beyond the list, which can happen if the list was cleared while the
            // request was running.
            if (position >= infos.size())
                return;
            // Toggles the like: a status of 0 with count 5 becomes status 1 with count 6, and a
            // status of 1 with count 6 goes back to 0 and 5.
            if (infos.get(position).getSupportStatus() == 0) {
                infos.get(position).setSupportStatus(1);
                infos.get(position).setSupportCount(infos.get(position).getSupportCount() + 1);
                adapter.notifyItemChanged(adapter.getHeaderCount() + position, "zan");
            } else {
                infos.get(position).setSupportStatus(0);
                infos.get(position).setSupportCount(infos.get(position).getSupportCount() - 1);
                adapter.notifyItemChanged(adapter.getHeaderCount() + position, "unZan");
            }
        } else if (tag.startsWith(SUMMARY_CONCERN_TAG)) {
            int position = Integer.valueOf(tag.substring(SUMMARY_CONCERN_TAG.length()));
            if (position >= infos.size())
                return;
            // A successful follow sets followType to 1 and marks clickConcern on the card.
            updateFollowType(position, 1);
            infos.get(position).clickConcern = 1;
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "concern");
        } else if (tag.startsWith(SUMMARY_UNCONCERN_TAG)) {
            int position = Integer.valueOf(tag.substring(SUMMARY_UNCONCERN_TAG.length()));
            if (position >= infos.size())
                return;
            // A successful unfollow sets followType back to 0.
            updateFollowType(position, 0);
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "unconcern");
        }

    }

    private void handleDetailBean(CarSummarizeDetailBean detailBean) {
        List<CarSummarizeDetailBean.Infos> list = detailBean.getList();
        // Runs before the empty check, so pageIndex advances and the load-more state is updated
        // even when the page is empty.
        updateLoadmoreState(list);
        // The old size is taken before addAll so the inserted range starts where the new items
        // begin. With 20 items, a header count of 1 and 20 new items, it notifies the insert of 20
        // rows from position 21.
        int positionStart = infos.size();
        if (list != null) {
            infos.addAll(list);
        }
        // The empty state shows only when the whole list is empty, so an empty later page keeps
        // the items already shown.
        if (infos.size() < 1) {
            if (null != emptyStub)
                emptyStub.setVisibility(View.VISIBLE);
            loading.show(Loading.Status.EMPTY, "暂无详解", "");
        } else {
            if (null != emptyStub)
                emptyStub.setVisibility(View.GONE);
            loading.show(Loading.Status.SUCCESS);
            // The adapter is built on the first non-empty result; later pages only notify the
            // inserted range.
            if (adapter == null) {
                adapter = new CarSummarizeDetailsAdapter(getActivity(), infos, 0);
                adapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Click positions index infos directly, and the card type picks the
                        // destination.
                        int cardType = infos.get(position).getType();
                        // Types 2, 4 and 37 open the video detail; type 37 passes 1 for the
                        // variant flag, and the author's uid goes into the last argument.
                        if (cardType == 2 || cardType == 4 || cardType == 37) {
                            boolean videoVariant = cardType == 37;
                            CarSummarizeDetailBean.User user = infos.get(position).getUser();
                            int followType = 0;
                            if (user != null) {
                                followType = user.getUid();
                            }
                            CarModuleRouter.openVideoDetail(hostContext, 0, cardType
                                    , videoVariant ? 1 : 0, infos.get(position).getId()
                                    , 0
                                    , followType);
                        } else if (cardType == 20 || cardType == 21) {
                            CarModuleRouter.openNewsDetail(hostContext, cardType, 1, infos.get(position).getId(), 0);
                        } else if (cardType == 9) {
                            CarModuleRouter.openLiveDetail(hostContext, 1, infos.get(position).getId());
                        } else if (cardType == 36) {
                            // Opens the big-image view using the id of the card's first image.
                            startActivity(CarBigImageModeActivity.newIntent(hostContext, String.valueOf(infos.get(position).getImages().get(0).getId()), infos.get(position).getSerialId()));
                        } else if (cardType == 35) {
                            WebViewLauncher.open(getActivity(), infos.get(position).getUrl(), 1);
                        } else if (cardType == 38) {
                            startActivity(CarDescriptionListDetailActivity.createIntent(hostContext, infos.get(position).getId() + "", 0));
                        }
                        // Label sent with the click event; types not listed here, such as 37, are
                        // sent as "type".
                        String type;
                        switch (cardType) {
                            case 2:
                                type = "video";
                                break;
                            case 4:
                                type = "mediahub_video";
                                break;
                            case 9:
                                type = "live";
                                break;
                            case 20:
                                type = "news";
                                break;
                            case 21:
                                type = "mediahub_news";
                                break;
                            case 35:
                                type = "vr";
                                break;
                            case 36:
                                type = "image";
                                break;
                            case 38:
                                type = "car_sheet";
                                break;
                            default:
                                type = "type";
                                break;
                        }
                        // Click event for the card, with its list position and the series id as
                        // the reference.
                        new EventorUtils2.EventorBuilder()
                                .setEventType(Eventor.Type.CLICK)
                                .setFromId(StrUtils.orEmpty(infos.get(position).getId() + ""))
                                .setRegion("chexing")
                                .setPosition(position + "")
                                .setRefId(serialId)
                                .setRefType(type)
                                .build()
                                .reportEvent();
                    }

                    @Override
                    public boolean onItemLongClick(View view, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);
                adapter.setActionListener(this);
            } else {
                if (list != null) {
                    adapter.notifyItemRangeInserted(positionStart + adapter.getHeaderCount(), list.size());
                }
            }
            // Without removing the old listener, each load would attach another one and report the
            // same exposures several times.
            if (exposureListener != null)
                recyclerView.removeOnScrollListener(exposureListener);
            exposureListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    super.onScrollStateChanged(recyclerView, newState);
                    // 当不滚动时，上报可见条目的曝光
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Both positions come from the layout manager, and if no item is visible
                        // they are -1, which the start < 0 check catches.
                        int start = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        int end = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // Stops when the last visible position lies beyond infos, so the loop
                        // below never reads past the end of the list.
                        if (CollectionUtils.isEmpty(infos) || infos.size() <= end) {
                            return;
                        }
                        if (end - start < 0)
                            return;
                        if (start < 0)
                            return;
                        // Reports every visible card. For start 0 and end 5 it reports six cards
                        // with positions "1" to "6".
                        for (int i = start; i <= end; i++) {
                            // Types not listed below, including 37 and 38, are reported with an
                            // empty type.
                            String type = "";
                            switch (infos.get(i).getType()) {
                                case 2:
                                    type = "video";
                                    break;
                                case 4:
                                    type = "mediahub_video";
                                    break;
                                case 9:
                                    type = "live";
                                    break;
                                case 20:
                                    type = "news";
                                    break;
                                case 21:
                                    type = "mediahub_news";
                                    break;
                                case 35:
                                    type = "vr";
                                    break;
                                case 36:
                                    type = "image";
                                    break;
                                default:
                                    break;
                            }
                            EventorUtils2.trackContentWithPos(infos.get(i).getId()+ "", type + "", "chexing", i + 1 + "");
                        }
                    }
                }
            };
            recyclerView.addOnScrollListener(exposureListener);
        }
    }

    /**
     * A full page of 20 leaves load-more on, while a page of 7 or a null list turns it off.
     */
    private void updateLoadmoreState(List<CarSummarizeDetailBean.Infos> list) {
        pageIndex++;
        if (list == null || list.size() < PAGE_SIZE)
            refreshLayout.setLoadmoreFinished(true);
        else
            refreshLayout.setLoadmoreFinished(false);
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        // Stops the load-more spinner for every failed tag, not only page requests.
        refreshLayout.finishLoadmore();
        if (SUMMARY_DETAIL_TAG.equals(tag)) {
            if (null != emptyStub)
                emptyStub.setVisibility(View.VISIBLE);
            // The error view's reload callback comes back with ERROR, and reload then starts over
            // from page 1.
            loading.show(Loading.Status.ERROR);
            hasLoaded = false;
        } else if (tag.startsWith(SUMMARY_CONCERN_TAG)) {
            int position = Integer.valueOf(tag.substring(SUMMARY_CONCERN_TAG.length()));
            if (position >= infos.size())
                return;
            // A failed follow or unfollow resets followType to 0, replacing the -1 set when the
            // request started.
            updateFollowType(position, 0);
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "concern");
        } else if (tag.startsWith(SUMMARY_UNCONCERN_TAG)) {
            int position = Integer.valueOf(tag.substring(SUMMARY_UNCONCERN_TAG.length()));
            if (position >= infos.size())
                return;
            updateFollowType(position, 0);
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), "unconcern");
        }
    }

    /**
     * Values used for followType are -1 while a request runs, 1 when followed and 0 when not; a
     * card with no user is left unchanged.
     */
    private void updateFollowType(int index, int state) {
        CarSummarizeDetailBean.User user = infos.get(index).getUser();
        if (user != null)
            user.setFollowType(state);
    }

    @Override
    public void onDestroy() {
        // hostContext is cleared before super.onDestroy, so any later callback that opens a page
        // gets a null context.
        hostContext = null;
        if (LocationManager2.getInstance() != null)
            LocationManager2.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Opens video and news cards as onItemClick does, but with different flag arguments; other
     * card types do nothing here.
     */
    @Override
    public void onItemAction(int index, int cardType, int extra) {

        if (cardType == 2 || cardType == 4 || cardType == 37) {
            CarSummarizeDetailBean.User user = infos.get(index).getUser();
            int followType = 0;
            if (user != null) {
                followType = user.getUid();
            }
            boolean videoVariant = cardType == 37;
            CarModuleRouter.openVideoDetail(hostContext, 0, infos.get(index).getType(), videoVariant ? 1 : 0, infos.get(index).getId(), 1, followType);

        } else if (cardType == 20 || cardType == 21) {
            CarModuleRouter.openNewsDetail(hostContext, infos.get(index).getType(), 0, infos.get(index).getId(), 1);
        }
    }


    @Override
    public void onZan(int action, int cardType, int supportStatus, int region, String id) {
        // An empty device id is replaced with a fixed string before the like request is sent.
        String deviceId = DeviceInfo.getInstance().getSpDeviceId();
        ((CarModelIntroduceNewsAllPresenter) presenter).loadSupportContent(SUMMARY_ZAN_TAG + action, cardType, supportStatus, StringUtils.isEmpty(deviceId) ? "000000" : deviceId, id, region);
    }

    @Override
    public void onConcern(int action, int uid, int followType) {
        // followType 0 sends a follow request and any other value sends an unfollow, each tagged
        // with the card position.
        if (followType == 0)
            ((CarModelIntroduceNewsAllPresenter) presenter).concernUser(SUMMARY_CONCERN_TAG + action, getActivity(), uid);
        else
            ((CarModelIntroduceNewsAllPresenter) presenter).unConcernUser(SUMMARY_UNCONCERN_TAG + action, getActivity(), uid);
    }

    @Override
    public void share(int action) {
        // action is used as the index into infos; a card without share data shares nothing and
        // reports no event.
        CarSummarizeDetailBean.ShareData shareData = infos.get(action).getShareData();
        if (shareData != null) {
            EventorUtils2.trackClickWithRegionRef("fenxiang", "", serialId);
            String shareTitle = shareData.getTitle();
            String shareContent = shareData.getContent();
            String shareUrl = shareData.getLink();
            ShareRequest request = NativeFeatures.newShareRequest();
            // 分享小程序判断
            if (!StringUtils.isEmpty(shareData.appletid)){
                request.setLiteApp(true);
                request.appletId(shareData.appletid);
                request.setLitePath(shareData.appletlink);
            }
            request.title(shareTitle)
                    .content(shareContent)
                    .link(shareUrl)
                    .imgUrl(shareData.getImg())
                    .excute(getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onLocated(float lat, float lng, String adCode, String cityId) {
        //定位成功
        latitude = lat;
        // The float values are widened to double and go into every later page request.
        longitude = lng;
    }

    @Override
    public void reload(Loading.Status status) {
        // ERROR clears the list and starts over from page 1; any other status retries the current
        // pageIndex.
        if (status == Loading.Status.ERROR) {
            infos.clear();
            pageIndex = 1;
            if (adapter != null) adapter.notifyDataSetChanged();
            if (null != emptyStub)
                emptyStub.setVisibility(View.VISIBLE);
            loading.show(Loading.Status.START, "加载中...", "");
            ((CarModelIntroduceNewsAllPresenter) presenter).loadCarSdInfo(SUMMARY_DETAIL_TAG, PAGE_SIZE, 1, latitude, longitude, ConfigStrings.getFirstConfig(), serialId);
        } else {
            ((CarModelIntroduceNewsAllPresenter) presenter).loadCarSdInfo(SUMMARY_DETAIL_TAG, PAGE_SIZE, pageIndex, latitude, longitude, ConfigStrings.getFirstConfig(), serialId);

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Requests pageIndex, which the previous response already advanced.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((CarModelIntroduceNewsAllPresenter) presenter).loadCarSdInfo(SUMMARY_DETAIL_TAG, PAGE_SIZE, pageIndex, latitude, longitude, ConfigStrings.getFirstConfig(), serialId);
    }
}
