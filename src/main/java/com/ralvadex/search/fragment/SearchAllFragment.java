/*
 * Runs the combined search results tab. A keyword comes from the fragment arguments or from
 * search(), and a ForumPresenter is asked for paged results under request code "0004". The results
 * fill a RecyclerView whose adapter is wrapped so a quick-car view sits as a header above the
 * result items. Replies to every presenter call return through onRequestStart, onRequestSuccess
 * and onRequestFail, which branch on the request code string. The page, keyword, keywordChanged
 * and emptyShown fields are shared between search(), the load-more callback and those handlers.
 * EventBus events carrying user or follow beans update the user card, and a bottom float view
 * offers actions for the matched car series.
 */
package com.ralvadex.search.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import core.LocationHelper2;
import carmodel.presenter.ResultConsumer;
import presenter.ForumPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.adapter.SearchInformationAdapter;
import com.ralvadex.search.bean.CarModelIntelligentLoanBean;
import com.ralvadex.search.bean.GloalBean;
import com.ralvadex.carmodel.bean.ReduceNotifyBean;
import com.ralvadex.carmodel.bean.ReduceSubscribeBean;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.bean.SearchResltGZBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.bean.UsedCarBean;
import com.ralvadex.search.common.BaseSearchFragment;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.FollowStateStore;
import carmodel.presenter.GsonProvider;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.view.SearchBottomFloatView;
import com.ralvadex.search.view.SearchCorrectionWordView;
import com.ralvadex.search.view.SearchFastCarView;
import com.ralvadex.search.view.SearchForumView;
import com.ralvadex.search.view.SearchMasterCardView;
import com.ralvadex.search.view.SearchNewPrefectureView;
import com.ralvadex.search.view.SearchSerialCardView;
import com.ralvadex.search.view.SearchUserCardView;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for its own adapter, float view, correction view, quick-car header, user
 * card and refresh layout, so all their callbacks land here. The host context must implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
public class SearchAllFragment extends BaseSearchFragment implements Loading.OnReloadListener, SearchInformationAdapter.ItemActionListener, SearchBottomFloatView.OnButtonClickListener, SearchCorrectionWordView.CorrectionListener, SearchFastCarView.CarClickListener, SearchUserCardView.OnConcernClickListener, OnRefreshLoadmoreListener {
    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String KEY_SEARCH_NAME = "searchName";
    private static final String KEY_PFROM_RGN = "pfrom_rgn";
    private static final String KEY_KEYWORD_TYPE = "srh_keyword_type";

    /**
     * ButterKnife fills these view fields in onCreateView and unbinds them in onDestroyView, so
     * outside that window they can be null, which is why several methods null-check them.
     */
    @BindView(R.layout.carmodel_item_car_price)
    BPRefreshLayout searchContainerSmart;
    @BindView(R.layout.carmodel_empty_view)
    LinearLayout llBottom;

    @BindView(R.layout.carmodel_fragment_car_buy_dealer_list)
    SearchBottomFloatView llOther;

    @BindView(R.layout.carmodel_item_red_packet_dialog)
    RecyclerView newssearchType;

    /**
     * Shared with the exposure scroll listener that is built after the first successful search.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created only once, on the first "0004" success. A non-null value means the scroll listeners
     * are already attached, so later results do not add duplicates.
     */
    private ExposuredScrollListener scrollListener;
    // 全局搜索变量

    private String searchName = "";
    /**
     * 1-based page number. It is reset to 1 by search() and reload(), incremented by onLoadmore()
     * and stepped back when a load-more request fails.
     */
    private int page = 1;
    /**
     * -1 means no keyword type was given. onSearchResult only reports load-more pages when this is
     * not -1.
     */
    private int keywordType = -1;
    /**
     * Set by search() when the keyword differs from the current one and cleared by requestData().
     * While it is set, an empty first page does not show the empty view.
     */
    private boolean keywordChanged;// 文本变化
    /**
     * True when the most recent first-page result was empty. A "0008" success shows the empty view
     * again only while this holds.
     */
    private boolean emptyShown;// 已显示空界面
    private Unbinder unbinder;

    //综合查询
    private SearchInformationAdapter informationAdapter;
    /**
     * Every adapter position seen by the RecyclerView is shifted by the wrapper's header count
     * relative to informationAdapter's item index.
     */
    private HeaderAndFooterWrapper headerWrapper;//封装headview与底部view


    private Loading loading;
    private OnFragmentInteractionListener fragmentListener;
    private SearchNewPrefectureView prefectureView;
    private SearchForumView forumView;
    private SearchFastCarView fastCarView; // 快抢车型
    private SearchUserCardView userCardView;
    private SearchMasterCardView masterCardView;
    private SearchSerialCardView serialCardView;
    private SearchCorrectionWordView correctionWordView;//搜索纠正词
    /**
     * Kept so onDetach can dismiss it if it is still open.
     */
    private Dialog shareDialog;
    /**
     * Passed through to the search-click reports.
     */
    private String pfromRgn;


    /**
     * Builds a new ForumPresenter through createRequester() on each call.
     */
    @Override
    public SearchPresenter createPresenter() {
        return createRequester();
    }

    /**
     * Returns a freshly built ForumPresenter on every call, not the presenter field that
     * requestData and the click handlers cast and use.
     */
    @Override
    public Object getPresenter() {
        return this.createRequester();
    }

    /**
     * The page title is looked up by this class's simple name. It is later read by getPtitle()
     * when building the enquiry URL in onButtonClick.
     */
    public SearchAllFragment() {
        setPtitle(SearchFragmentEvent.getValueByKey(SearchAllFragment.class.getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout from the search module's own R class, not the app-level R used by
        // the @BindView ids.
        View v = inflater.inflate(com.ralvadex.search.R.layout.search_all, container, false);
        // onCreateView can run again on the same instance after its view is destroyed, while
        // unregistering only happens in onDestroy. EventBus throws when an object registers twice,
        // so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Packs the keyword, source region and keyword type into arguments, so onViewCreated can start
     * the first search after the views exist.
     */
    public static SearchAllFragment newInstance(String searchName, int keywordType, String pfromRgn) {
        Bundle args = new Bundle();
        args.putString(KEY_SEARCH_NAME, searchName);
        args.putString(KEY_PFROM_RGN, pfromRgn);
        args.putInt(KEY_KEYWORD_TYPE, keywordType);
        SearchAllFragment fragment = new SearchAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 搜索点击pv
     */
    public void reportSearchClick(String category, int showRank, int finalRank, String actionType) {
        // Reports under the same fixed category string that requestData sends as the search
        // category.
        SearchStatistics.trackSearchClick("quanbu", category, showRank, finalRank, actionType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newssearchType.setNestedScrollingEnabled(true);
        newssearchType.setHasFixedSize(true);
        // This must run before any search. search() calls headerWrapper.notifyDataSetChanged and
        // bindCarAndSerials writes into fastCarView, and both are created here.
        setupRecyclerView();

        // The loading overlay is hosted in llBottom, and its retry button calls reload().
        loading = Loading.create(getParentActivity(), llBottom);
        loading.setReloadListener(this);
        setupRefresh();

        // A missing or empty keyword starts no request. If the argument is absent, getInt returns
        // 0 rather than -1.
        if (getArguments() != null) {
            String searchName1 = getArguments().getString(KEY_SEARCH_NAME);
            int keywordType = getArguments().getInt(KEY_KEYWORD_TYPE);
            if (!TextUtils.isEmpty(searchName1)) {
                search(searchName1, true, keywordType, getArguments().getString(KEY_PFROM_RGN));
            }
        }
    }


    /**
     * Creates the loading overlay lazily if it is still null and llBottom is bound. The call does
     * nothing when the fragment has no activity, or when both the overlay and llBottom are null.
     */
    public void updateLoadingState(int state) {
        if (getParentActivity() == null) {
            return;
        }
        if (loading == null) {
            if (llBottom != null) {
                loading = Loading.create(getParentActivity(), llBottom);
                setLoadingState(state);
            }
        } else {
            setLoadingState(state);
        }
    }

    /**
     * 1 maps to START, 2 to SUCCESS and 3 to ERROR, and any other value is ignored. Callers must
     * make sure loading is non-null first; updateLoadingState does this.
     */
    public void setLoadingState(int state) {
        if (state == 1) {
            loading.setStatus(Loading.Status.START);
        } else if (state == 2) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (state == 3) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    /**
     * Only beans whose isFlag equals 2 are copied onto the user card.
     */
    @Subscribe
    public void onEventMainThread(SearchResultUserBean bean) {
        if (bean != null && 2 == bean.isFlag) {
            applyUserBean(bean);
        }
    }

    @Subscribe
    public void onEventMainThread(GloalBean bean) {
        if (bean != null) {
            updateAttentionState(bean);
        }
    }

    /**
     * Matches the event's id string against the card user's uid turned into a string, so uid 42
     * matches id "42". A true status sets followType to 1 and a false one sets it to 0, and then
     * the card is redrawn. Events with a blank id or no data are ignored.
     */
    public void updateAttentionState(GloalBean bean) {
        if (userCardView == null) {
            return;
        }
        SearchResultUserBean userBean = userCardView.getUserBean();
        if (userBean == null || bean.data == null) {
            return;
        }
        if ( !TextUtils.isEmpty(bean.data.id) && bean.data.id.equals(String.valueOf(userBean.uid))) {
            if (bean.data.status) {
                userBean.followType = 1;
                userCardView.setConcernState(true);
            } else {
                userBean.followType = 0;
                userCardView.setConcernState(true);
            }
        }
    }

    /**
     * Copies the follow type, the animation flag and the single state from the event bean onto the
     * bean the card already holds, then redraws it. Nothing happens if no card or card bean
     * exists.
     */
    public void applyUserBean(SearchResultUserBean bean) {
        if (userCardView == null) {
            return;
        }
        SearchResultUserBean userBean = userCardView.getUserBean();
        if (userBean == null) {
            return;
        }
        userBean.followType = bean.followType;
        userBean.isAddAnimation = bean.isAddAnimation;
        userBean.singleState = bean.singleState;
        userCardView.setConcernState(true);
    }

    /**
     * Releases the float view and drops the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (llOther != null) {
            llOther.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Pull-to-refresh is switched off in setupRefresh, so this callback has nothing to do.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Both refresh and load-more start disabled. onSearchResult enables load-more once a result
     * arrives.
     */
    private void setupRefresh() {
        searchContainerSmart.initRefreshViews();
        searchContainerSmart.setEnableRefresh(false);
        searchContainerSmart.setEnableLoadmore(false);
        searchContainerSmart.setOnRefreshLoadmoreListener(this);
    }

    /**
     * initFastCarView must run before addHeaderView, because the header field is null until then.
     * This single header is why item positions are offset by the wrapper's header count.
     */
    public void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false);
        newssearchType.setLayoutManager(layoutManager);
        informationAdapter = new SearchInformationAdapter(getParentActivity());
        informationAdapter.setItemActionListener(this);
        headerWrapper = new HeaderAndFooterWrapper(informationAdapter);
        initFastCarView();
        headerWrapper.addHeaderView(fastCarView);

        newssearchType.setAdapter(headerWrapper);
    }

    /**
     * With shouldRequest true, page 1 is always fetched, even for the same keyword. With false, a
     * request goes out only when the keyword changes, and the list is redrawn either way. For
     * example, search("suv", false, ...) while "suv" is shown only calls notifyDataSetChanged. The
     * keyword type and source region are stored in both modes, even when nothing is requested.
     */
    public void search(String searchName, boolean shouldRequest, int keywordType, String pfromRgn) {
        emptyShown = false;
        this.pfromRgn = pfromRgn;
        this.keywordType = keywordType;
        // Compared before searchName is overwritten. requestData clears the flag again once the
        // new keyword is asked for.
        if (!this.searchName.equals(searchName)) {
            keywordChanged = true;
        }
        if (shouldRequest) {
            this.searchName = searchName;
            page = 1;
            // The loading overlay goes to START before the request, and onSearchResult or
            // onRequestFail later sets SUCCESS or ERROR.
            updateLoadingState(1);

            if (newssearchType != null) {
                //搜索第一页回到顶部
                newssearchType.scrollToPosition(0);
            }
            loadPage(page);
        } else {
            if (!this.searchName.equals(searchName)) {
                this.searchName = searchName;
                page = 1;
                updateLoadingState(1);
                if (newssearchType != null) {
                    //搜索第一页回到顶部
                    newssearchType.scrollToPosition(0);
                }
                loadPage(page);
            }
            // headerWrapper is only non-null after setupRecyclerView has run in onViewCreated.
            headerWrapper.notifyDataSetChanged();
        }
    }

    private void initFastCarView() {
        fastCarView = new SearchFastCarView(getParentActivity());
        fastCarView.setMOnClickListener(this);
    }

    /**
     * The message embeds the current keyword, so it shows whichever keyword was searched last.
     */
    public void showEmptyState() {
        loading.setStatus(Loading.Status.EMPTY, "未找到\"" + searchName + "\"相关内容", null);
    }

    /**
     * The page argument goes into the request, but the click report uses the page field. sortType
     * is 1 from loadPage and 0 from onSearchAgain. If the presenter is null, nothing is sent and
     * keywordChanged stays set.
     */
    private void requestData(int page, int sortType) {
        if (presenter == null) {
            return;
        }
        // Clearing the flag here lets the reply for this keyword show the empty view if it comes
        // back empty.
        keywordChanged = false;
        reportSearchClick(searchName, keywordType, this.page, pfromRgn);
        ((ForumPresenter) presenter)
                .newSearchRequest("0004", this)
                .setLocation(LocationHelper2.getLocation())
                .setKeyword(searchName)
                .setPage(page)
                .setCategory("quanbu")
                .setSubType(0)
                .setSortType(sortType)
                .execute();
    }

    /**
     * Normal paging always uses sort type 1.
     */
    private void loadPage(int page) {
        requestData(page, 1);
    }

    public ForumPresenter createRequester() {
        return new ForumPresenter();
    }

    /**
     * Codes starting with "0005" mark the list item's follow state as pending with -1. "0006" does
     * the same for the user card and redraws it as not followed. "0004" on page 1 hides the bottom
     * float view until the new result rebinds it.
     */
    @Override
    public void onRequestStart(String requestCode) {
        if (requestCode.startsWith("0005")) {
            updateItemFollow(requestCode, -1, 0);
        } else if ("0006".equals(requestCode)) {
            updateFollowState(false, -1, 0);
        } else if ("0004".equals(requestCode)) {
            if (page == 1) {
                llOther.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Load-more is enabled and its spinner stopped before the result is read. The && terms bind
     * tighter than ||, so a result counts as empty when it is null or when every listed section is
     * empty or null. relateSerials, videoInstructions and words are not part of that check.
     */
    public void onSearchResult(Object result) {
        if (searchContainerSmart == null) {
            return;
        }
        this.searchContainerSmart.setEnableLoadmore(true);
        this.searchContainerSmart.finishLoadmore();

        SearchResultBean searchBeans = (SearchResultBean) result;

        if (searchBeans == null || CollectionUtils.isEmpty(searchBeans.informationData)
                && CollectionUtils.isEmpty(searchBeans.carData) && searchBeans.forumData == null
                && searchBeans.masterData == null
                && searchBeans.serialData == null && CollectionUtils.isEmpty(searchBeans.photoData)
                && searchBeans.ychUserData == null) { //全部没数据才判断为空界面
            // Only a first page can mark the result as empty. An empty page 3, for example, leaves
            // emptyShown false, shows nothing, and keeps load-more enabled from the line above.
            this.emptyShown = page == 1;
            // The empty view is skipped while keywordChanged is set, that is, while a new keyword
            // has not yet been requested.
            if (page == 1 && !keywordChanged) {
                showEmptyState();
            }
        } else {
            if (page > 1) {
                //上拉加载更多
                if (searchBeans.informationData != null && searchBeans.informationData.size() > 0) {
                    updateLoadingState(2);
                    informationAdapter.appendItems(searchBeans.informationData);
                    if (keywordType != -1) {
                        reportSearchClick(searchName, keywordType, page, pfromRgn);
                    }
                }
            } else if (page == 1) {
                updateLoadingState(2);
                // First-page order: the search context goes into the adapter, then the quick-car
                // header and bottom float view, the master used-car block, related series, videos,
                // and finally the items.
                informationAdapter.setSearchInfo("quanbu", searchName, searchBeans.words);
                bindCarAndSerials(searchBeans);
                if (searchBeans.masterData != null) {
                    // The used-car block is assembled from the top-level words and list plus the
                    // master's id and name.
                    UsedCarBean masterModel = new UsedCarBean();
                    masterModel.words = searchBeans.words;
                    masterModel.masterUsedCarList = searchBeans.masterUsedCarList;
                    masterModel.masterId = searchBeans.masterData.id;
                    masterModel.masterName = searchBeans.masterData.name;
                    informationAdapter.setUsedCar(masterModel);
                }

                informationAdapter.setCarList(searchBeans.relateSerials);
                // addCarModelHeader inserts into informationData, so this branch relies on that
                // list being present whenever relateSerials is non-empty.
                if (!CollectionUtils.isEmpty(searchBeans.relateSerials)) {
                    addCarModelHeader(searchBeans);
                }
                informationAdapter.setVideoInstruction(searchBeans.videoInstructions);
                informationAdapter.setItems(searchBeans.informationData);
            }
            headerWrapper.notifyDataSetChanged();
            // Load-more stays on when this page brought information items. Otherwise it is turned
            // off only if the adapter holds no items at all, so an empty later page keeps it on.
            if (searchBeans.informationData != null && searchBeans.informationData.size() > 0) {
                this.searchContainerSmart.setEnableLoadmore(true);
            } else {
                if (this.informationAdapter.sizeOfItems() == 0) {
                    //上次信息与动态数据为空，这次也为空的时候，不显示加载更多
                    this.searchContainerSmart.setEnableLoadmore(false);
                }
            }
            searchContainerSmart.finishLoadmore();
        }
    }



    /**
     * Puts a type-48 title row at index 0 of the result list in place, so it is drawn above the
     * items passed to setItems right after.
     */
    private void addCarModelHeader(SearchResultBean searchBeans) {
        SearchInformationBean information = new SearchInformationBean();
        information.type = 48;
        information.title = "相关车型";
        searchBeans.informationData.add(0, information);
    }

    /**
     * Fills the quick-car header and hands the matched series to the bottom float view, whose
     * buttons call back into onButtonClick.
     */
    private void bindCarAndSerials(SearchResultBean searchBeans) {
        fastCarView.setData(searchBeans.carData, searchName, "quanbu", searchBeans.words);  //处理快抢车型
        llOther.setBottomLayout(searchBeans.serialData);
        llOther.setOnItemClickListener(this);
    }

    @Override
    public void onRequestSuccess(String requestCode, Object result) {
        if ("0004".equals(requestCode)) {
            onSearchResult(result);
            // Scroll listeners are wired only on the first successful search. The header count is
            // captured at that moment, so headers added later would not be counted by the exposure
            // listener.
            if (scrollListener == null) {
                scrollListener = new ExposuredScrollListener(informationAdapter, layoutManager, searchName, "quanbu");
                scrollListener.attachTo(newssearchType);
                scrollListener.setHeaderCount(headerWrapper.getHeadersCount());
                setupRecyclerView(newssearchType, scrollListener);
                newssearchType.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only scrolls of more than 6 pixels in either direction change the float
                        // view, and only when both views exist. Its visibility then follows
                        // serialCardView.shouldShow().
                        if (Math.abs(dy) > 6 && serialCardView != null && llOther != null) {
                            llOther.setVisibility(serialCardView.shouldShow());
                        }
                    }
                });
            }
        } else if ("0010".equals(requestCode)) {
            // A null bean or loan does nothing. Otherwise the click is tracked, then the loan
            // schema is opened with the page, button and region parameters appended.
            CarModelIntelligentLoanBean carModelIntelligentLoanBean = (CarModelIntelligentLoanBean) result;
            if (carModelIntelligentLoanBean != null) {
                CarModelIntelligentLoanBean.Loan loan = carModelIntelligentLoanBean.getLoan();
                if (loan != null) {
                    String url = loan.getSchema();
                    SearchStatistics.trackButtonClick(searchName, "quanbu", "yipaidaikuanmaiche", llOther.getSerialId(), 1, DTypeEnum.getValueByKey(10002));
                    UrlRouter.build(url + "&ctitle=yipaidaikuanmaiche&ptitle=sousuoquanbu&crgn=difu").go(getParentActivity());
                }
            }

        } else if (requestCode.startsWith("0005")) {
            // attentionType 1 or 2 counts as followed and sets followType 1 with animation. Any
            // other value sets 0 with no animation.
            SearchResltGZBean data = (SearchResltGZBean) result;
            if (data.attentionType == 1 || data.attentionType == 2) {
                updateItemFollow(requestCode, 1, 1);
            } else {
                updateItemFollow(requestCode, 0, 0);
            }
        } else if ("0006".equals(requestCode)) {
            SearchResltGZBean data = (SearchResltGZBean) result;
            if (data != null) {
                // The same 1-or-2 rule applies to the user card. A not-followed reply, such as
                // attentionType 0, goes through updateFollowState's failure branch with 0 and 0.
                boolean followed = data.attentionType == 1 || data.attentionType == 2;
                updateFollowState(followed, followed ? 1 : 0, followed ? 1 : 0);
            }
        } else if ("0011".equals(requestCode)) {
            ReduceSubscribeBean message = (ReduceSubscribeBean) result;
            // With status 0, fewer than two vendors only shows a toast. Two or more vendors are
            // serialized to JSON for the reduce dialog, which is shown only while the activity is
            // alive.
            if (message.status == 0) {
                if (CollectionUtils.isEmpty(message.vendorList) || message.vendorList.size() < 2) {
                    ToastUtils.show("降价订阅成功");
                } else {
                    String json = GsonProvider.getGson().toJson(message);
                    shareDialog = SearchNavigator.createReduceDialog(getParentActivity(), llOther.getSerialId(), json);
                    if (shareDialog != null && isActivityAlive()) {
                        shareDialog.show();
                    }
                }
            }
            // The float view is marked subscribed whatever status came back.
            llOther.setSubscribeStatus(true);
        } else if ("0012".equals(requestCode)) {
            ReduceNotifyBean message = (ReduceNotifyBean) result;
            if (message.status == 0) {
                ToastUtils.show("取消订阅成功");
            }
            // The float view is marked unsubscribed whatever status came back.
            llOther.setSubscribeStatus(false);
        } else if ("0008".equals(requestCode)) {
            // Shows the empty view again only if the last first page was empty and no newer
            // keyword is waiting to be requested.
            if (!keywordChanged && emptyShown) {
                showEmptyState();
            }
        }
    }

    /**
     * Used for the pending, success and failure paths of "0006". Only the success path sets
     * singleState and isFlag to 1 and saves the bean through FollowStateStore. The other paths
     * just redraw the card as not followed.
     */
    private void updateFollowState(boolean attentionSuccess, int followType, int isAddAnimation) {
        if (userCardView == null) {
            return;
        }
        SearchResultUserBean userBean = userCardView.getUserBean();
        if (userBean == null) {
            return;
        }
        userBean.followType = followType;
        userBean.isAddAnimation = isAddAnimation;
        if (attentionSuccess) {
            userBean.singleState = 1;
            userBean.isFlag = 1;
            userCardView.setConcernState(true);
            FollowStateStore.update(userBean);
        } else {//关注失败
            userCardView.setConcernState(false);
        }
    }

    @Override
    public void onRequestFail(String requestCode, Throwable e) {
        if ("0004".equals(requestCode)) {
            // Only a first-page failure replaces the list with the error view. A failed load-more
            // stops the spinner and steps the page counter back.
            if (page == 1) {
                updateLoadingState(3);
            } else {
                // For example, a failed page 3 sets page back to 2, so the next onLoadmore asks
                // for page 3 again.
                page--;
            }
            // Views may already be unbound when a late reply arrives.
            if (searchContainerSmart != null) {
                searchContainerSmart.finishLoadmore();
            }
        } else if ("0010".equals(requestCode)) {
            ToastUtils.showRes(com.ralvadex.search.R.string.search_net_error);
        } else if (requestCode.startsWith("0005")) {
            // A failed follow request sets the item back to not followed.
            updateItemFollow(requestCode, 0, 0);
        } else if ("0006".equals(requestCode)) {
            updateFollowState(false, 0, 0);
        } else if (requestCode.equals("0011") || requestCode.equals("0012")) {
            ToastUtils.showRes(com.ralvadex.search.R.string.search_net_error);
        }
    }

    /**
     * The request code must carry "A" followed by an integer index into informationAdapter's
     * items; "0005A3", for example, selects item 3. The index is shifted by the header count for
     * the wrapper and passes the "guanzhu" payload, so only the follow part of that row rebinds.
     */
    private void updateItemFollow(String requestCode, int followType, int addAnimation) {
        int position = Integer.parseInt(requestCode.split("A")[1]);
        SearchInformationBean itemData = informationAdapter.getItems().get(position);  //取数据对应的位置
        itemData.user.followType = followType;
        itemData.user.isAddAnimation = addAnimation;
        headerWrapper.notifyItemChanged(position + headerWrapper.getHeadersCount(), "guanzhu");
    }

    /**
     * The float view is disposed here and again in onDestroy. After unbind, the bound view fields
     * are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (llOther != null) {
            llOther.dispose();
        }
        unbinder.unbind();
    }

    /**
     * The page is incremented before the request is sent. onRequestFail steps it back if that
     * request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        loadPage(page);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 关注
     */
    @Override
    public void onConcernClick(final SearchResultUserBean user) {
        if (SearchNavigator.isLoggedIn()) {
            //已登录状态直接取消/关注
            ((ForumPresenter) presenter).toggleFollow("0006", this, user.getUid());
        } else {
            SearchNavigator.login(getParentActivity(), new SearchNavigator.LoginCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    ((ForumPresenter) presenter).addDisposable(d);
                }

                @Override
                public void onLoginSuccess(Intent intent) {
                    ((ForumPresenter) presenter).toggleFollow("0006", SearchAllFragment.this, user.getUid());
                }
            });
        }
    }

    /**
     * Retrying from the error or empty overlay fetches page 1 of the current keyword again.
     */
    @Override
    public void reload(Loading.Status status) {
        updateLoadingState(1);
        this.page = 1;
        loadPage(page);
    }

    @Override
    public void onArticleClick(int type, int showRank, long id, int pickupType) {
        // Type 38 is routed with the article id and a fixed sourceRequest of 0, without checking
        // whether the activity is alive. Every other type opens through SearchNavigator, and only
        // while the activity is alive.
        if (type == 38) {
            String param = "newsId=" + id + "&sourceRequest=" + 0;
            UrlRouter.build("ralvadex.yicheapp://drarono.app/xuanche.cardescription.detail?" + param).go(getContext());
        } else if (isActivityAlive()) {
            SearchNavigator.openNews(getParentActivity(), type, showRank, id, pickupType);
        }
    }

    @Override
    public void onVideoPlay(int showRank, String category, int type, String actionType, long... id) {
        if (isActivityAlive()) {
            // Only actionType and the ids reach the navigator; the other arguments are fixed
            // values.
            SearchNavigator.openTag(getParentActivity(), 0, "5", 0, actionType, id);
        }
    }

    @Override
    public void onVideoClick(int type, int itemId, int showRank, long messageId, int isFollow, int index) {
        if (isActivityAlive()) {
            SearchNavigator.openTrack(getParentActivity(), type, itemId, showRank, messageId, isFollow, index);
        }
    }

    @Override
    public void onImageClick(String kind, String carLevel, int isShow, int isSale, String word, String data) {
        if (isActivityAlive()) {
            // isShow is turned into a series type code by getSerialTypeCode, and isSale is passed
            // on as text.
            SearchNavigator.openSerial(getParentActivity(), kind, carLevel, getSerialTypeCode(isShow), String.valueOf(isSale), word, data);
        }
    }

    @Override
    public void onUrlClick(String url) {
        if (url == null || !isActivityAlive()) {
            return;
        }
        WebViewLauncher.open(getParentActivity(), url, 1);
    }

    /**
     * Maps the display flag to a code string: 2 gives "7", 3 gives "8", 4 gives "11", 5 gives
     * "12", and anything else, including 0 or 1, gives "6".
     */
    @NonNull
    private String getSerialTypeCode(int isShow) {
        String serialTypeCode;
        switch (isShow) {
            case 2:
                serialTypeCode = "7";
                break;
            case 3:
                serialTypeCode = "8";
                break;
            case 4:
                serialTypeCode = "11";
                break;
            case 5:
                serialTypeCode = "12";
                break;
            default:
                serialTypeCode = "6";
                break;
        }
        return serialTypeCode;
    }

    @Override
    public void onSearchAgain() {
        // Asks for the current page with sort type 0, then switches the overlay to loading.
        requestData(page, 0);
        updateLoadingState(1);
    }

    //相关车型底部浮层事件
    @Override
    public void onButtonClick(SearchSerialBean serialBean, int choice) {
        // Does nothing when the series has no car data. Choices outside 1 to 5 are ignored.
        SearchCarBean serialInWordsBean = serialBean.carData;
        if (serialInWordsBean == null) {
            return;
        }
        switch (choice) {
            case 1: //预约咨询二手车
                SearchNavigator.openUsedCar(getParentActivity(), "brandid", String.valueOf(serialBean.carData.serialId), serialInWordsBean.serialName);
                SearchStatistics.trackUsedCarClick(searchName, "quanbu", String.valueOf(serialInWordsBean.serialId), 1, DTypeEnum.getValueByKey(10002), "ershoucheyuyuekanche", null);
                break;
            case 2:
                SearchNavigator.openSerialPage(getParentActivity(), String.valueOf(serialInWordsBean.serialId), "");
                SearchStatistics.trackSerialClick(serialInWordsBean.serialId, 1, searchName, "quanbu", DTypeEnum.getValueByKey(10002));
                break;
            case 3: //智能贷款
                ((ForumPresenter) presenter).requestLoan("0010", this, serialInWordsBean.serialId);
                break;

            case 4:
                SearchStatistics.trackButtonClick(searchName, "quanbu", "xundijia", String.valueOf(serialInWordsBean.serialId), 1, DTypeEnum.getValueByKey(10002));
                UrlRouter.build(serialInWordsBean.enquirySchema + "&ptitle=" + getPtitle() + "&ctitle=xundijia&crgn=difu").go(this.getParentActivity());
                break;
            case 5:
                // A logged-in user subscribes at once. Otherwise the login observable runs and
                // handleSubscribe follows on success, while login errors are dropped.
                if (SearchNavigator.isLoggedIn()) {
                    handleSubscribe(serialBean, serialInWordsBean);
                    return;
                }
                //登录
                Observable source = SearchNavigator.requestLogin(getParentActivity());
                // No login observable means nothing further happens.
                if (source == null) {
                    return;
                }
                ((ForumPresenter) presenter).addDisposable(source.subscribe((ResultConsumer<Intent>) resultCode -> handleSubscribe(serialBean, serialInWordsBean), (ResultConsumer<Throwable>) throwable -> {}));
                break;
        }
    }

    /**
     * subscribeStatus 0 sends a subscribe request as "0011", and any other value sends an
     * unsubscribe request as "0012". Each is tracked first, and the replies update the float
     * view's subscribed state.
     */
    private void handleSubscribe(SearchSerialBean serialBean, SearchCarBean serialInWordsBean) {
        if (serialBean.subscribeStatus == 0) {
            //点击统计
            SearchStatistics.builder().setName("jiangjiatixing")
                    .setId(serialInWordsBean.serialId).setType("car_model").send();
            ((ForumPresenter) presenter).subscribeReduce("0011", SearchAllFragment.this, serialInWordsBean.serialId);
        } else {
            //点击统计
            SearchStatistics.builder().setName("yidingyue")
                    .setId(serialInWordsBean.serialId).setType("car_model").send();
            ((ForumPresenter) presenter).unsubscribeReduce("0012", SearchAllFragment.this, serialInWordsBean.serialId);
        }
    }

    //快抢车型点击
    @Override
    public void onCarClick(SearchCarBean car, int position) {
        // Clicks arriving after the activity is gone are ignored, so no navigation or tracking
        // happens.
        if (!isActivityAlive()) {
            return;
        }
        SearchStatistics.trackCarClick(searchName, "quanbu", String.valueOf(car.serialId), DTypeEnum.getValueByKey(10002), "gengduochexing", position, "search");
        SearchNavigator.openMoreModels(getParentActivity(), String.valueOf(car.getSerialId()), car.serialName);
    }


    @Override
    public boolean canReceive() {
        // Always reports that it can receive.
        return true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement OnFragmentInteractionListener fail here with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            fragmentListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the host, and the reduce dialog is
        // dismissed if one was created.
        fragmentListener = null;
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * The host contract checked in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onPageRequested(int page);
    }
}
