/*
 * Shows a paged list of reviews in one of three modes picked by the source argument: "1" lists a
 * user's own reviews, "4" lists browsing history, and any other value shows a car model's rating
 * header, a trim picker row and tag-filtered comments. The presenter created in onActivityCreated
 * fetches data and calls back into this fragment, which turns each returned ConditionBeen into a
 * row of dataList, stamps its position, type, cPos and source, notifies the adapter, advances
 * pageIndex when a full page arrives and tells the refresh layout whether more can be loaded. Tag
 * clicks, a trim chosen in another screen, and retries from the Loading overlay reset pageIndex to
 * 1 and ask for the first page again. Scroll callbacks report exposure of visible rows and show or
 * hide a floating copy of the trim picker. onCreate must run before onActivityCreated, because the
 * presenter and adapter are built from the serialId it reads.
 */
package com.ralvadex.interaction_evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import core.EvaluationContract;
import core.EvaluationPresenter;
import core.LoginHelper;
import bdp.ResultCallback;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseDetailActivity;
import com.ralvadex.interaction_evaluation.activity.CarAppraiseModelSortActivity;
import com.ralvadex.interaction_evaluation.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.interaction_evaluation.adapter.EvaluationListAdapter;
import com.ralvadex.interaction_evaluation.bean.CarVideoBean;
import com.ralvadex.interaction_evaluation.bean.ChangeCityBean;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.EmptyEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.IEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.MyKobeiAndKobeiList;
import com.ralvadex.interaction_evaluation.bean.MyKobeiListBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.bean.TagInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.VideoPlayEnd;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.interaction_evaluation.utils.NumberUtils;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interaction_evaluation.utils.video.ListVideoPlayManager;
import com.ralvadex.interaction_evaluation.utils.video.VideoPlayHelper;
import com.ralvadex.interaction_evaluation.widget.AdViewContainer;
import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.filecache.rxcache.CacheManager;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.drarono.autofast.R;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 车型口碑
 */
public class CarEvaluationFragment extends BaseInteractionFragment<EvaluationPresenter>
        implements View.OnClickListener,
        EvaluationContract.ItemLongClickListener,
        EvaluationListAdapter.OnEvaluationActionListener, OnItemClickListener, Loading.ReloadListener , OnRefreshLoadmoreListener {
    /**
     * The list whose adapter renders dataList; its layoutManager is also read by the scroll
     * listener, exposure tracking and the video lookups.
     */
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_list_rv)
    RecyclerView mEvaluationRv;
    /**
     * initViews turns both pull-to-refresh and load-more off; history mode turns both on, and the
     * other modes enable load-more once a callback receives a full page.
     */
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_bp_refresh)
    BPRefreshLayout mRefreshView;
    /**
     * Floating copy of the trim picker, shown by the scroll listener once the in-list
     * ChooseCarBean row reaches the top; its height is the threshold for that check.
     */
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_choose_car_fl)
    FrameLayout mChooseCarFl;
    /**
     * Clicking it opens trim selection through onClick; onActivityResult writes the chosen trim
     * name into it.
     */
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_choose_car_tv)
    TextView mChooseCarTv;
    /**
     * Built in initViews over dataList; every load callback changes dataList first and then
     * notifies this adapter.
     */
    private EvaluationListAdapter adapter;
    /**
     * Filled from the arguments in onCreate; the three-argument newInstance stores no serial id or
     * name, so in personal and history modes serialId and serialName are null.
     */
    private String serialId, userId, skipLazy, source, serialName;
    /**
     * Full-page status overlay (START, SUCCESS, EMPTY, ERROR) drawn into mLoadingView; its retry
     * action calls reload with the status shown at the time.
     */
    private Loading loading;
    /**
     * The rows of the list. In car-model mode index 0 holds the RatingResultBeen header and index
     * 1 the ChooseCarBean picker row; clearListKeepHeader, updateChooseCarVisibility, onTagClick
     * and onActivityResult all rely on those two positions.
     */
    private List<IEvaluationBean> dataList = new ArrayList<>();
    /**
     * pageIndex is the 1-based page to request next; tagId and cTagId are the ids of the tag
     * picked last, and which of the two is sent depends on isCTag.
     */
    private int pageIndex = 1, tagId, cTagId;
    /**
     * Trim chosen in the selection screen; 0 means all trims. Requests send it as an empty string
     * when it is not positive, and getCarIdParam drops it for tag types above 1.
     */
    private int carId;
    /**
     * tagType as it was before the latest tag click; onTagClick compares it with the new value to
     * decide whether the picker row must be redrawn.
     */
    private int previousTagType;
    /**
     * The pos of the clicked TagBean, 0 by default after the rating header loads. Value 1 selects
     * the login-aware comment request and the "111" argument; values above 1 build a TagInfoBean
     * from selectedTag, ignore carId and keep the picker hidden.
     */
    private int tagType;
    /**
     * Source of the name and ids copied into the TagInfoBean that loadFirstPage, onCommentsError,
     * onLoadError and onLoadMoreCompleted send when tagType is above 1.
     */
    private TagBean selectedTag;
    /**
     * When true, loadComments and onLoadmore query by cTagId instead of tagId, and the picker row
     * stays hidden.
     */
    private boolean isCTag;
    /**
     * Keys of the arguments bundle written by newInstance and read back in onCreate.
     */
    public static final String KEY_SERIAL_ID = "serialId";
    public static final String KEY_CITY_ID = "cityId";
    public static final String KEY_HEADER_TYPE = "headerType";
    public static final String KEY_MASTER_ID= "master_id";
    public static final String KEY_SKIP_LAZY = "skip_lazy";
    public static final String KEY_SERIAL_NAME= "serialName";
    public static final String KEY_SOURCE= "sSource";
    public static String filterTypeKey= "filter_type";
    public static final  String KEY_USER_ID= "userId";
    /**
     * Request tags handed to the presenter for history loads and echoed back to onHistoryLoaded
     * and onRequestComplete, which tell a first-page result from a load-more result by them.
     * onActivityCreated and onRefresh pass a literal of the same value, so their results take the
     * first-page branch.
     */
    public static final String TAG_GET_HISTORY = "S_TAG_GET_HISTORY";
    public static final String TAG_SHARE_CAR = "S_TAG_SHARE_CAR";
    public static final String TAG_DELETE_FAVOURITE_CAR = "S_TAG_DELETE_FAVOURITE_CAR";
    public static final String TAG_LOAD_MORE_HISTORY = "S_TAG_LOAD_MORE_HISTORY";
    /**
     * Lottie asset played over the video row while a list video auto-plays.
     */
    private String videoAnimFile = "carmodel_kobei_video.json";
    /**
     * Views found inside the row that is playing; releaseVideo hides them and drops the
     * references.
     */
    private ImageView videoTopIv;
    private LottieAnimationView videoAnim;
    /**
     * Updated on every scroll event; findFirstVideoPosition and findFirstVideoUrl scan the rows
     * from firstVisiblePos to lastVisiblePos.
     */
    public int firstVisiblePos;
    public int lastVisiblePos;
    public int visibleCount;
    /**
     * Cached by getAdContainer once the header row's view has been laid out.
     */
    private AdViewContainer adContainer;
    private LinearLayoutManager layoutManager;
    /**
     * Static, so newInstance can set it before the constructor runs; it is shared by every
     * instance, and the value from the most recent newInstance call is the one the constructor
     * sees.
     */
    public static String staticSource;
    /**
     * Host view for the Loading overlay created in initViews.
     */
    @BindView(com.ralvadex.interaction_evaluation.R2.id.interaction_evaluation_loading_view)
    NestedScrollView mLoadingView;
    /**
     * Arguments are attached only after construction, so the mode is read from the static
     * staticSource here to set the page title for history mode.
     */
    public CarEvaluationFragment() {
        if ("4".equals(staticSource)){
            setPtitle("zujikoubeiye");
        }
    }

    /**
     * @param serialId 车型Id
     * @param cityId   城市Id
     * @return 车型口碑fragment
     */
    public static CarEvaluationFragment newInstance(String cityId, String serialId,String serialName, String skipLazy,String source,String userId) {
        // Set before construction because the constructor reads it.
        staticSource = source;
        CarEvaluationFragment carEvaluationFragment = new CarEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SERIAL_ID, serialId);
        bundle.putString(KEY_CITY_ID, cityId);
        bundle.putString(KEY_SERIAL_NAME, serialName);
        bundle.putString(KEY_SKIP_LAZY, skipLazy);
        bundle.putString(KEY_SOURCE, source);
        bundle.putString(KEY_USER_ID, userId);
        carEvaluationFragment.setArguments(bundle);
        return carEvaluationFragment;
    }


    /**
     * @return 个人口碑和足迹口碑页fragment
     */
    public static CarEvaluationFragment newInstance(String skipLazy, String source, String userId) {
        // No serial id is stored, so serialId stays null; onMyKobeiLoaded and onPraiseListLoaded
        // then mark items with from = 2, and openDetail tracks those clicks as personal ones.
        staticSource = source;
        CarEvaluationFragment carEvaluationFragment = new CarEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SKIP_LAZY, skipLazy);
        bundle.putString(KEY_SOURCE, source);
        bundle.putString(KEY_USER_ID, userId);
        carEvaluationFragment.setArguments(bundle);
        return carEvaluationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the @Subscribe handlers onPlayEnd and onHandleGlobalEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Read here so serialId is known before onActivityCreated builds the presenter and adapter
        // from it.
        Bundle bundle = getArguments();
        if (null != bundle) {
            serialId = bundle.getString(KEY_SERIAL_ID);
            skipLazy = bundle.getString(KEY_SKIP_LAZY);
            source = bundle.getString(KEY_SOURCE);
            userId = bundle.getString(KEY_USER_ID);
            serialName= bundle.getString(KEY_SERIAL_NAME);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.ralvadex.interaction_evaluation.R.layout.interaction_evaluation_fragment_car_evaluation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the scroll listener reads layoutManager, which initViews creates, and
        // every branch below uses presenter and loading.
        createPresenter();
        initViews();
        setupListeners();
        //个人口碑
        if ("1".equals(source)) {
            // Only skipLazy "1" loads right away; otherwise nothing is requested here, and a later
            // refreshUser or reloadKobei call starts the load.
            if ("1".equals(skipLazy)) {
                loading.setStatus(Loading.Status.START);
                presenter.loadUserKobei("", "", userId);
            }
        }
        //足迹口碑
        else if ("4".equals(source)){
            // History mode turns on the pull and load-more gestures that initViews switched off.
            mRefreshView.setEnableRefresh(true);
            mRefreshView.setEnableLoadmore(true);
            // With a valid cache entry under that key, the first page of 20 is requested directly;
            // otherwise the layout's auto refresh starts the load through onRefresh, which resets
            // pageIndex and asks for the same page.
            if (CacheManager.getInstance().isValid("com.ralvadex.libinteraction_qa.fragment.qafragment_getSummaryQuestionList")) {
                presenter.loadHistory("S_TAG_GET_HISTORY", pageIndex, 20);
            }else {
                mRefreshView.autoRefresh();
            }
            mRefreshView.setOnRefreshListener(this);
        }else {
            if ("1".equals(skipLazy)) {
                loading.setStatus(Loading.Status.START);
                // First car-model page; carId 0 is sent as an empty string, meaning no trim
                // filter.
                presenter.loadKobeiList(pageIndex, serialId, carId > 0 ? carId + "" : "", false, true, "", "", null, null);
                presenter.refresh();
            }
        }
    }

    private void setupListeners() {
        mChooseCarTv.setOnClickListener(this);
        mEvaluationRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // total adds up dy over all scroll events; lastTotal takes a snapshot of it when
            // scrolling settles.
            int total = 0, lastTotal = 0, delta = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read on every state change because the floating bar's height is only known after
                // layout; the onScrolled check below compares row tops against it.
                if (mChooseCarFl != null) {
                    chooseCarHeight = mChooseCarFl.getHeight();
                }
                switch (newState) {
                    // When scrolling stops, each comment row now on screen is reported as exposed.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        lastTotal = total;
                        trackVisibleItems();
                        bindAd(false,getAdContainer());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 1) {
                    isDragging = false;
                }
                delta = total - lastTotal;
                total = total + dy;
                // Kept in fields so the video lookups can scan the same range later.
                firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                // One less than the number of rows on screen: rows 3 to 7 visible gives 4.
                visibleCount = lastVisiblePos - firstVisiblePos;
                if (VideoPlayHelper.getCurrentPosition() >= 0
                        && VideoPlayHelper.getCurrentPosition() >= firstVisiblePos) {
                    int lastPosition = lastVisiblePos;
                }

                // The floating picker is managed only in car-model mode, with the rating header at
                // index 0 and a tag type of 0 or 1, the cases where a trim filter applies.
                if (!"4".equals(source) && !"1".equals(source) && tagType <= 1 && dataList != null && dataList.size() > 0 && (dataList.get(0) instanceof RatingResultBeen)) {
                    // If the row last checked is the picker row, the floating bar shows once that
                    // row's top reaches the bar's height: with a bar 120 px tall, a top at 100
                    // shows it and a top at 300 hides it. The row's index is remembered in
                    // chooseCarShownPosition.
                    if (chooseCarPosition>=0 && chooseCarPosition < layoutManager.getItemCount()) {
                        if(dataList.get(chooseCarPosition) instanceof ChooseCarBean) {
                            View chooseCarView = layoutManager.findViewByPosition(chooseCarPosition);
                            chooseCarShownPosition = chooseCarPosition;
                            if (chooseCarView != null) {
                                if (chooseCarView.getTop() <= chooseCarHeight) {
                                    mChooseCarFl.setVisibility(View.VISIBLE);
                                } else {
                                    mChooseCarFl.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // When the first visible row changes, it becomes the next row to check, and
                    // the bar stays visible while that row is at or past where the picker was last
                    // seen: picker seen at 1 and first visible 4 shows the bar; scrolling back to
                    // first visible 0 hides it.
                    if (chooseCarPosition != firstVisiblePos) {
                        chooseCarPosition = firstVisiblePos;
                        if (chooseCarShownPosition <= chooseCarPosition) {
                            mChooseCarFl.setVisibility(View.VISIBLE);
                        } else {
                            mChooseCarFl.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    public void refreshUser(String userId) {
        // Does nothing when dataList is null or userId is empty; otherwise remembers the user and
        // requests that user's reviews for the current serialId.
        if (dataList == null) return;
        if (!TextUtils.isEmpty(userId)) {
            this.userId = userId;
            presenter.loadUserKobei("", serialId, userId);
        }
    }

    public void reloadKobei() {
        // The same first-page request as the car-model branch of onActivityCreated, for hosts that
        // skipped the lazy load; before onActivityCreated the presenter is null and nothing
        // happens.
        if (presenter != null) {
            loading.setStatus(Loading.Status.START);
            presenter.loadKobeiList(pageIndex, serialId, carId > 0 ? carId + "" : "", false, true, "", "", null, null);
            presenter.refresh();
        }
    }

    protected void initViews() {
        layoutManager = new LinearLayoutManager(getParentActivity());
        mEvaluationRv.setLayoutManager(layoutManager);
        // A new list replaces any earlier one before the adapter is built over it, so rows added
        // before this point are dropped.
        dataList = new ArrayList<>();

        adapter = new EvaluationListAdapter(getParentActivity(), serialId, dataList);
        adapter.setActionListener(this);

        adapter.setOnItemClickListener(this);
        mEvaluationRv.setAdapter(adapter);

        //设置刷新
        mRefreshView.setupRefresh();
        //是否开启下拉刷新功能
        mRefreshView.setEnableRefresh(false);
        //是否开启加载功能
        mRefreshView.setEnableLoadmore(false);
        // This fragment answers both refresh and load-more; onRefresh always requests history,
        // which is why refresh stays off outside history mode.
        mRefreshView.setOnRefreshLoadmoreListener(this);
        mRefreshView.finishRefresh();
        mRefreshView.setEnableOverScrollBounce(false);
        mRefreshView.setEnableOverScrollDrag(false);
        // The overlay lives inside mLoadingView; on retry it calls reload(Status) with the current
        // status.
        loading = Loading.create(getParentActivity(), mLoadingView);
        loading.setReloadListener(this);
    }

    @Override
    public boolean isAlive() {
        // True only while the parent activity exists, is not finishing and the fragment is
        // attached.
        return parentActivity != null && !parentActivity.isFinishing() && isAdded();
    }

    @Override
    public void createPresenter() {
        // Built with the serialId read in onCreate; a later change to the field does not reach
        // this presenter.
        presenter = new EvaluationPresenter(this, serialId);
    }

    /**
     * @param ratingResultBeen 评分数据
     * @description 评分数据回调
     */
    @Override
    public void onRatingLoaded(RatingResultBeen ratingResultBeen) {
        // A null result only switches the overlay to ERROR; the rows already present are kept.
        if (ratingResultBeen != null) {
            if (loading!=null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            //清空数据
            if (!CollectionUtils.isEmpty(dataList)) {
                dataList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            List<TagBean> tags = ratingResultBeen.tagList;
            //默认加载首个分类下的点评
            if (!CollectionUtils.isEmpty(tags)) {
                // The first tag becomes the default filter: page 1, tag type 0 so the chosen trim
                // is sent, and a page of 10 comments.
                pageIndex = 1;
                TagBean tag = tags.get(0);
                tagId = tag.tagId;
                tagType = 0;
                presenter.loadComments("", serialId, tagId, cTagId, pageIndex, 10, getCarIdParam());
            }
            // The header is added at index 0 and, outside personal mode, an all-trims picker row
            // with carId 0 at index 1; the later callbacks keep these two rows and append comments
            // after them.
            dataList.add(ratingResultBeen);
            if (!"1".equals(source)) {
                ChooseCarBean bean = new ChooseCarBean();
                bean.carId = 0;
                bean.carName = "全部车款";
                bean.isShow = false;
                dataList.add(bean);
            }
            if (adapter != null) {
                adapter.setDataList(dataList);
            }
        }
        else {
            if (loading!=null) {
                loading.setStatus(Loading.Status.ERROR);
            }
        }
    }

    @Override
    public void loadFirstPage() {
        if (loading!=null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        TagInfoBean tag=null;
        // Only tag types above 1 send a tag object; its name is the tag name with a "#" in front,
        // so "Space" becomes "#Space".
        if (tagType != 0 && tagType !=1 && selectedTag!=null) {
            tag= new TagInfoBean();
            tag.name = "#" + selectedTag.tagName;
            tag.cTagString = selectedTag.cTagName;
            tag.cTagId = selectedTag.cTagId;
            tag.tagId = selectedTag.tagId;
        }
        presenter.loadKobeiList(1, serialId, carId > 0 ? carId + "" : "", false, false, "", "", tagType == 1 ? "111" : "", tag);
    }

    /**
     * @param tag         源tag
     * @param kobeiListBean 评论数据
     * @description 分类评论数据回调
     */
    @Override
    public void onCommentsLoaded(String tag, KobeiListBean kobeiListBean) {
        // A null result replaces the comment rows with a failure row that has a retry button.
        if (kobeiListBean == null) {
            //加载失败
            showEmptyState("加载失败，请重试", 1, true);
        } else {
            //清除一些原来数据，刷新成功清空列表重新加载
            clearListKeepHeader();
            // Taken after the header rows are kept, so with header and picker present the first
            // new comment gets position 2.
            int currentSize = dataList.size();
            List<ConditionBeen> list = kobeiListBean.list;
            // Removes from list every item already in dataList and returns how many, so
            // list.size() below counts only new items.
            int removeCount = removeDuplicates(dataList, list);
            if (!CollectionUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    ConditionBeen item = list.get(i);
                    // Entries with informationType 1 become CarVideoBean rows that open a video
                    // player on click; they carry only the video fields.
                    if (item.informationType==1){
                        CarVideoBean bean = new CarVideoBean();
                        bean.title = item.title;
                        bean.videoDuration = item.videoDuration;
                        bean.videoImage = item.videoImage;
                        bean.videoId = item.videoId;
                        bean.videoType = item.videoType;
                        dataList.add(bean);
                    }else {
                        // Each entry adds exactly one row, so currentSize + i is the item's index
                        // in dataList; cPos is its 1-based place within this page.
                        item.position = currentSize + i;
                        item.type = 1;
                        item.cPos = i + 1;
                        item.source = source;
                        dataList.add(item);
                    }
                }
                if (presenter != null) {
                    presenter.cacheList(list);
                }
                // The range matches the rows just added, one per entry.
                adapter.notifyItemRangeInserted(currentSize, list.size());
                updateChooseCarVisibility();
                // The page size is 10, and removed duplicates still count toward a full page: 8
                // new plus 2 duplicates makes 10, so pageIndex advances and load-more stays open;
                // 7 plus 2 marks the list as finished.
                if (list.size() + removeCount >= 10) {
                    pageIndex += 1;
                    if (mRefreshView != null) {
                        mRefreshView.setEnableLoadmore(true);
                        // Arguments are delay, success and no-more-data; false keeps further loads
                        // allowed.
                        mRefreshView.finishLoadmore(0, true, false);
                    }
                } else {
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadmore(0, true, true);
                    }
                }
            } else {
                //没有点评
                showEmptyState("暂时没有点评哦", 2, false);
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);

                }
            }
        }
    }

    /**
     * @param text        展示文字
     * @param state       空状态类型 1：加载失败，2：没有点评
     * @param showRefresh 是否显示点击刷新按钮
     */
    private void showEmptyState(String text, int state, boolean showRefresh) {
        // The rows after the header and picker are removed, then one EmptyEvaluationBean is
        // appended; state 1 is a failure with a retry button, state 2 means no comments.
        clearListKeepHeader();
        if (dataList != null) {
            int currentSize = dataList.size();
            EmptyEvaluationBean bean = buildEmptyBean(text, state, showRefresh);
            dataList.add(bean);
            if (adapter != null) {
                adapter.setDataList(dataList);
            }
        }
    }

    private EmptyEvaluationBean buildEmptyBean(String text, int state, boolean showRefresh) {
        EmptyEvaluationBean bean = new EmptyEvaluationBean();
        bean.content = text;
        bean.isShowButton = showRefresh;
        bean.buttonTips = "点击重试";
        bean.state = state;
        return bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindAd(true,getAdContainer());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs when the page becomes visible to the user, so rows already on screen are
            // reported then. Before initViews layoutManager is null, and trackVisibleItems' catch
            // block absorbs the error, so nothing is reported.
            trackVisibleItems();
            bindAd(true,getAdContainer());
        }
    }

    /**
     * @description 分类评论加载失败回调
     */
    @Override
    public void onCommentsError(String requestTag, Throwable e) {
        // For tag types 0 and 1 both tag ids are sent as empty strings; for higher types they go
        // as text, for example tagId 35 becomes "35".
        int cTType = tagType == 0 || tagType == 1 ? 0 : tagId;
        int cCTagId = tagType == 0 || tagType == 1 ? 0 : cTagId;
        TagInfoBean tag = null;
        if (tagType != 0 && tagType != 1 && selectedTag!=null) {
            tag= new TagInfoBean();
            tag.name = "#" + selectedTag.tagName;
            tag.cTagString = selectedTag.cTagName;
            tag.cTagId = selectedTag.cTagId;
            tag.tagId = selectedTag.tagId;
        }
        if (presenter != null) {
            presenter.loadKobeiList(pageIndex, serialId, carId > 0 ? carId + "" : "", false, false, formatPosition(cTType), formatPosition(cCTagId), tagType == 1 ? "111" : "", tag);
        }
    }

    /**
     * @param myKobeiAndKobeiList 个人口碑及口碑列表
     * @description 个人口碑回调
     */
    @Override
    public void onMyKobeiLoaded(MyKobeiAndKobeiList myKobeiAndKobeiList) {
        // The argument itself must not be null; each of its two lists may be null.
        MyKobeiListBean myKobeiListBean = myKobeiAndKobeiList.getMyKobeiListBean();
        KobeiListBean kobeiListBean = myKobeiAndKobeiList.getKobeiListBean();
        //清除一些原来数据，刷新成功清空列表重新加载
        clearListKeepHeader();
        // myKobeiSize is where both sections start; the final notify covers the rows of both from
        // there.
        int myKobeiSize = dataList.size(), myKobeiCount = 0, kobeiCount = 0;
        if (myKobeiListBean != null) {
            int currentSize = dataList.size();
            List<ConditionBeen> list = myKobeiListBean.list;
            removeDuplicates(dataList, list);
            if (!CollectionUtils.isEmpty(list)) {
                myKobeiCount = list.size();
                for (int i = 0; i < list.size(); i++) {
                    ConditionBeen item = list.get(i);
                    // With no serialId, the page is in personal mode: items are marked from = 2
                    // and given the signed-in user's id, which openDetail uses for its tracking.
                    if (TextUtils.isEmpty(serialId)) {
                        item.from = 2;
                        item.DraronoHaoId = "" + LoginHelper.getUserId();
                    }
                    item.source = source;
                    item.position = currentSize + i;
                    // The item's checkStatus becomes its type, and onItemClick routes by that
                    // type: 1 opens the tracked detail, 0 and 2 open the detail screen directly.
                    item.type = item.checkStatus;
                    item.cPos = i + 1;
                    dataList.add(item);
                }
            }
        }
        if (kobeiListBean != null) {
            List<ConditionBeen> list = kobeiListBean.list;
            // Duplicates are checked against the user's own items just added as well as the header
            // rows.
            int removeCount = removeDuplicates(dataList, list);
            int currentSize = dataList.size();
            if (!CollectionUtils.isEmpty(list)) {
                kobeiCount = list.size();
                for (int i = 0; i < list.size(); i++) {
                    ConditionBeen item = list.get(i);
                    if (item.informationType==1){
                        CarVideoBean bean = new CarVideoBean();
                        bean.title = item.title;
                        bean.videoDuration = item.videoDuration;
                        bean.videoImage = item.videoImage;
                        bean.videoId = item.videoId;
                        bean.videoType = item.videoType;
                        dataList.add(bean);
                    }else {
                        item.position = currentSize + i;
                        item.type = 1;
                        item.cPos = i + 1;
                        item.source = source;
                        dataList.add(item);
                    }
                }
                if (presenter != null) {
                    presenter.cacheList(list);
                }

                // Only the general list decides paging; the user's own items never advance
                // pageIndex.
                if (list.size() + removeCount >= 10) {
                    pageIndex += 1;
                    if (mRefreshView != null) {
                        mRefreshView.setEnableLoadmore(true);
                        mRefreshView.finishLoadmore(0, true, false);
                    }
                } else {
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadmore(0, true, true);
                    }
                }
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);
                }
            }
        } else {
            if (mRefreshView != null) {
                // With no general list, only the load-more animation is ended; the no-more-data
                // state is left as it was.
                mRefreshView.finishLoadmore(0);
            }
        }
        updateChooseCarVisibility();
        if (adapter != null) {
            // With a header and picker at the top, 3 own items and 10 general items, rows 2 to 14
            // are reported as inserted.
            adapter.notifyItemRangeInserted(myKobeiSize, myKobeiCount + kobeiCount);
        }
    }

    @Override
    public void onLoadError() {
        // Same fallback as onCommentsError: the current page and filter are requested again
        // through loadKobeiList.
        int cTType = tagType == 0 || tagType == 1 ? 0 : tagId;
        int cCTagId = tagType == 0 || tagType == 1 ? 0 : cTagId;
        TagInfoBean tag = null;
        if (tagType != 0 && tagType != 1 && selectedTag!=null) {
            tag= new TagInfoBean();
            tag.name = "#" + selectedTag.tagName;
            tag.cTagString = selectedTag.cTagName;
            tag.cTagId = selectedTag.cTagId;
            tag.tagId = selectedTag.tagId;
        }
        if (presenter != null) {
            presenter.loadKobeiList(pageIndex, serialId, carId > 0 ? carId + "" : "", false, false, formatPosition(cTType), formatPosition(cCTagId), tagType == 1 ? "111" : "", tag);
        }
    }

    /**
     * @param tag         tag
     * @param kobeiListBean 评论列表
     * @description 加载更多评论回调
     */
    @Override
    public void onLoadMoreLoaded(String tag, KobeiListBean kobeiListBean) {
        // kobeiListBean must not be null. Unlike onCommentsLoaded, every entry is appended as a
        // comment row, with no video conversion, and cPos starts again at 1 for each page.
        List<ConditionBeen> list = kobeiListBean.list;
        int removeCount = removeDuplicates(dataList, list);
        int currentSize = dataList.size();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ConditionBeen item = list.get(i);
                item.position = currentSize + i;
                item.type = 1;
                item.cPos = i + 1;
                item.source = source;
                dataList.add(item);
            }
            if (presenter != null) {
                presenter.cacheList(list);
            }

            if (adapter != null) {
                adapter.notifyItemRangeInserted(currentSize, list.size());
            }

            if (list.size() + removeCount >= 10) {
                pageIndex += 1;
                if (mRefreshView != null) {
                    mRefreshView.setEnableLoadmore(true);
                    mRefreshView.finishLoadmore(0, true, false);
                }
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);
                }
            }
        } else {
            if (mRefreshView != null) {
                mRefreshView.finishLoadmore(0, true, true);
            }
        }
    }

    @Override
    public void onLoadMoreCompleted() {
        // The animation ends first; the current page is then requested again through loadKobeiList
        // with the same filter as onLoadError.
        if (mRefreshView != null) {
            mRefreshView.finishLoadmore(0);
        }
        int cTType = tagType == 0 || tagType == 1 ? 0 : tagId;
        int cCTagId = tagType == 0 || tagType == 1 ? 0 : cTagId;
        TagInfoBean tag = null;
        if (tagType != 0 && tagType != 1 && selectedTag!=null) {
            tag= new TagInfoBean();
            tag.name = "#" + selectedTag.tagName;
            tag.cTagString = selectedTag.cTagName;
            tag.cTagId = selectedTag.cTagId;
            tag.tagId = selectedTag.tagId;
        }
        if (presenter != null) {
            presenter.loadKobeiList(pageIndex, serialId, carId > 0 ? carId + "" : "", true, false, formatPosition(cTType), formatPosition(cCTagId), tagType == 1 ? "111" : "", tag);
        }
    }

    @Override
    public void onPraiseListLoaded(String tag, MyKobeiListBean praiseListBean) {
        // On a null result, rows already shown stay with the overlay set to SUCCESS; an empty list
        // is cleared and shows ERROR.
        if (praiseListBean == null) {
            if (loading!=null) {
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                    loading.setStatus(Loading.Status.SUCCESS);
                } else {
                    dataList.clear();
                    loading.setStatus(Loading.Status.ERROR);
                }
            }


            // Every exit from this method, and from onPraiseListError, calls finishRequest with
            // this key.
            LoginHelper.finishRequest("praiselist");
            return;
        }
        if (!CollectionUtils.isEmpty(dataList)) {
            dataList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        List<ConditionBeen> list = praiseListBean.list;
        if (!CollectionUtils.isEmpty(list)) {
            if (loading!=null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            for (int i = 0; i < list.size(); i++) {
                ConditionBeen item = list.get(i);
                if (TextUtils.isEmpty(serialId)) {
                    item.from = 2;
                    item.DraronoHaoId = userId;
                }
                // The list was cleared above, so positions start at 0; with no serialId, items get
                // from = 2 and the viewed user's id rather than the signed-in one.
                item.position = i;
                item.source = source;
                item.type = item.checkStatus;
                item.cPos = i + 1;
                dataList.add(item);
            }
            if (adapter != null) {
                adapter.setDataList(dataList);
            }
        } else {
            if (loading!=null) {
                loading.setStatus(Loading.Status.EMPTY, "还没有点评内容", "");
            }
        }
        LoginHelper.finishRequest("praiselist");
    }

    @Override
    public void onPraiseListError() {
        // Keeps any rows already shown and sets the overlay to SUCCESS; with no rows it shows
        // ERROR and its retry.
        LoginHelper.finishRequest("praiselist");
        if (loading!=null) {
            if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                loading.setStatus(Loading.Status.SUCCESS);
            }  else {
                loading.setStatus(Loading.Status.ERROR);
            }
        }

    }

    /**
     * @description 获取足迹列表回调
     */
    @Override
    public void onHistoryLoaded(String tag, int pageNo, KobeiListBean historyListBean) {
        //刷新
        if (TAG_GET_HISTORY.equals(tag)) {
            // First-page result: the rows are replaced. historyListBean must not be null in either
            // branch.
            if (mRefreshView != null) {
                mRefreshView.finishRefresh();
            }
            if (!CollectionUtils.isEmpty(dataList)) {
                dataList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            List<ConditionBeen> list = historyListBean.list;
            if (!CollectionUtils.isEmpty(list)) {
                if (loading!=null) {
                    loading.setStatus(Loading.Status.SUCCESS);
                }
                dataList.clear();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ConditionBeen item = list.get(i);
                    // History items are all type 1 with from = 3, so a click opens the tracked
                    // detail and is tracked under the generic car-model label.
                    item.position = i;
                    item.type = 1;
                    item.isFromHistory = 1;
                    item.cPos = i + 1;
                    item.source = source;
                    item.from = 3;
                    dataList.add(item);
                }

                // The history page size is 20. A full first page moves pageIndex to 2 only when
                // pageNo is 1, whatever pageIndex held before.
                if (size >= 20) {
                    if (pageNo == 1) {
                        pageIndex += 1;
                    }
                    if (mRefreshView != null) {
                        mRefreshView.setEnableLoadmore(true);
                        mRefreshView.finishLoadmore(0, true, false);
                    }
                } else {
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadmore(0, true, true);
                    }
                }
                if (adapter != null) {
                    adapter.setDataList(dataList);
                }
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);
                }
                if (loading!=null) {
                    loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
                }
            }
        }
        //加载更多
        else if (TAG_LOAD_MORE_HISTORY.equals(tag)) {
            List<ConditionBeen> list = historyListBean.list;
            int currentSize = dataList.size();
            if (!CollectionUtils.isEmpty(list)) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ConditionBeen item = list.get(i);
                    item.position = currentSize + i;
                    item.type = 1;
                    item.isFromHistory = 1;
                    item.cPos = i + 1;
                    item.source = source;
                    dataList.add(item);
                }

                if (size >= 20) {
                    // pageIndex advances only when the result is for the page currently expected:
                    // with pageIndex 3, a full page 3 moves it to 4, while a late page-2 result
                    // leaves it at 3.
                    if (pageNo == pageIndex) {
                        pageIndex += 1;
                    }
                    if (mRefreshView != null) {
                        mRefreshView.setEnableLoadmore(true);
                        mRefreshView.finishLoadmore(0, true, false);
                    }
                } else {
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadmore(0, true, true);
                    }
                }
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(currentSize, size);
                }
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);
                }
            }
        }
    }

    /**
     * @param tag
     * @description 刷新完毕，内部做各种状态判断
     */
    @Override
    public void onRequestComplete(String tag) {
        // A first-page history request that completes with no rows shows ERROR so the retry can
        // reload; both refresh and load-more indicators are stopped for either tag.
        if (TAG_GET_HISTORY.equals(tag)) {
            if (loading!=null) {
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                    loading.setStatus(Loading.Status.SUCCESS);
                } else {
                    loading.setStatus(Loading.Status.ERROR);
                }
            }
            if (mRefreshView != null) {
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadmore();
            }
        } else if (TAG_LOAD_MORE_HISTORY.equals(tag)) {
            if (mRefreshView != null) {
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadmore();
            }
        }
    }

    @Override
    public void onConcernChanged(int status, String userId, int positon) {
        // userId must be numeric; Long.parseLong throws NumberFormatException otherwise. An empty
        // id sends nothing.
        if (presenter != null && !TextUtils.isEmpty(userId)) {
            presenter.updateFollow("", Long.parseLong(userId), positon);
        }
    }

    /**
     * @param position 位置
     * @param conditionBeen       BeanModel
     * @description 详情页
     */
    @Override
    public void onConditionClick(int position, ConditionBeen conditionBeen) {
        // Passes true as isComment; a plain row click in onItemClick passes false.
        openDetail(true, conditionBeen);
    }

    /**
     * @param tagBean 选中的tag
     * @description 选中的tag
     */
    @Override
    public void onTagClick(TagBean tagBean) {
        // The new filter is stored and paging restarts at page 1; the header's dataType is set to
        // -1 before the reload.
        previousTagType = tagType;
        selectedTag = tagBean;
        tagType = tagBean.pos;
        tagId = tagBean.tagId;
        cTagId = tagBean.cTagId;
        pageIndex = 1;
        isCTag = tagBean.isCTag;
        if (!CollectionUtils.isEmpty(dataList) && dataList.get(0) instanceof RatingResultBeen) {
            RatingResultBeen bean = (RatingResultBeen) dataList.get(0);
            bean.dataType = -1;
            dataList.set(0, bean);
        }
        if (mRefreshView != null) {
            // Clears the no-more-data flag that the last filter may have set, so load-more can run
            // again.
            mRefreshView.setLoadmoreFinished(false);
        }
        loadComments();
        if (mChooseCarFl != null) {
            mChooseCarFl.setVisibility(View.GONE);
        }
        // The in-list picker row is redrawn when moving to or from a tag type above 1, because
        // updateChooseCarVisibility hides it for those types.
        if (previousTagType > 1 || tagType > 1) {
            updateChooseCarVisibility();
        }
    }

    /**
     * The head's "write a review" button: opens the review form (after signing in).
     */
    @Override
    public void onAppraiseClick(int position, String serialId, int score) {
        // The publish action is tracked with the signed-in user's id before sign-in is checked in
        // openPublish.
        TrackUtils.trackPublish(LoginHelper.getUserId() + "");
        openPublish();
    }

    /**
     * @description 车型口碑空状态
     */
    @Override
    public void onEmptyClick() {
        // The empty-state row's action opens trim selection.
        openCarSelect();
    }


    @Override
    public void onItemClick(int id) {
        // Ids 0 and 1 both reload the current tag's comments; any other id is ignored.
        if (id == 1) {
            if (presenter != null) {
                loadComments();
            }
        } else if (id == 0) {
            if (presenter != null) {
                loadComments();
            }
        }
    }


    @Override
    public void onVideoClick(CarVideoBean bean) {
        // videoType 37 sends type 1 and any other value sends 0. userId is parsed as an int, so a
        // non-numeric id throws; an empty one sends 0.
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/news.core")
                .setMethodValue("openVideoDetailActivity")
                .addMethodParams("context",getContext())
                .addMethodParams("from",0)
                .addMethodParams("type", bean.videoType == 37 ? 1 : 0)
                .addMethodParams("videoId",String.valueOf(bean.videoId))
                .addMethodParams("clickType",0)
                .addMethodParams("videoType",bean.videoType)
                .addMethodParams("userId", !TextUtils.isEmpty(userId) ? Integer.parseInt(userId) : 0)
                .execute();
    }

    private void loadComments() {
        // Does nothing before onActivityCreated has created the presenter.
        if (presenter == null) {
            return;
        }
        // Three request shapes, all for pageIndex with 10 items: tag type 1 uses the overload that
        // takes the signed-in user's id when there is one; a C tag sends tagId 0 and cTagId; any
        // other tag sends tagId with cTagId 0.
        if (1 == tagType) {
            if (LoginHelper.isLogin()) {
                presenter.loadComments(serialId, tagId, 0, pageIndex, 10, getCarIdParam(), LoginHelper.getUserId() + "");
            } else {
                presenter.loadComments("", serialId, tagId, 0, pageIndex, 10, getCarIdParam());
            }
        } else if (isCTag) {
            presenter.loadComments("", serialId, 0, cTagId, pageIndex, 10, getCarIdParam());
        } else {
            presenter.loadComments("", serialId, tagId, 0, pageIndex, 10, getCarIdParam());
        }

    }


    private void updateChooseCarVisibility() {
        // Only car-model mode has a picker row, and it needs at least the header and the picker.
        if ("1".equals(source) || "4".equals(source) || adapter==null || adapter.getDataList().size()<2) {
            return;
        }
        IEvaluationBean iConditionBean = (IEvaluationBean) adapter.getDataList().get(1);
        if (iConditionBean instanceof ChooseCarBean) {
            ChooseCarBean bean = (ChooseCarBean) iConditionBean;
            // Shown only for tag types 0 and 1, outside C tags, and when a third row exists that
            // is not an empty state: header, picker, comment shows it; header, picker, empty row
            // hides it.
            bean.isShow = tagType <= 1 && !isCTag && dataList.size() > 2 && !(dataList.get(2) instanceof EmptyEvaluationBean);
            adapter.notifyItemChanged(1);
        }
    }

    private boolean isDragging;
    /**
     * Height of the floating picker, read on each scroll state change.
     */
    private int chooseCarHeight;
    /**
     * The adapter position the scroll listener checks for the picker row; it follows the first
     * visible row.
     */
    private int chooseCarPosition;
    /**
     * Where the picker row was last seen; the floating bar shows when the first visible row is at
     * or past it.
     */
    private int chooseCarShownPosition;

    /**
     * @description 点评item点击
     */
    @Override
    public void onItemClick(View view, int position) {
        // Out-of-range positions and non-comment rows (header, picker, videos, empty state) are
        // ignored.
        if (dataList==null || dataList.size()<=position) {
            return;
        }
        if (!(dataList.get(position) instanceof ConditionBeen)) return;
        ConditionBeen item= (ConditionBeen) dataList.get(position);
        if (item.type == 1) {
            openDetail(false, item);
        }
        else if (item.type == 0) {
            Intent intent = CarAppraiseDetailActivity.createIntent(getParentActivity(), false, item.id);
            // The "from" extra is 0 when the item has any origin set and 1 when from is 0: from 2
            // gives 0, from 0 gives 1.
            intent.putExtra("from",item.from!=0?0:1);
            startActivity(intent);
        } else if (2 == item.type) {
            if ("1".equals(source)) {
                Intent intent = CarAppraiseDetailActivity.createIntent(getParentActivity(), false, item.id);
                intent.putExtra("from",item.from!=0?0:1);
                startActivity(intent);
            }
            //足迹口碑不跳转
            else if (!"4".equals(source)) {
                // For type 2 the detail opens in every mode except history.
                Intent intent = CarAppraiseDetailActivity.createIntent(getParentActivity(), false, item.id);
                intent.putExtra("from",item.from!=0?0:1);
                startActivity(intent);
            }
        }
    }

    private void openCarSelect() {
        try {
            // serialId must be numeric; when it is null or not a number, Integer.parseInt throws,
            // the catch block drops it and no screen opens, but the filter click is still tracked.
            // The chosen trim returns through onActivityResult with request code 777.
            Intent intent = CarAppraiseModelSortActivity.createIntent(getParentActivity(), serialName, Integer.parseInt(serialId), carId);
            startActivityForResult(intent, 777);
        } catch (Exception e) {
        }
        trackFilterClick();
    }

    private int getCarIdParam() {
        // The trim filter applies only to tag types 0 and 1: tagType 3 with carId 120 sends 0.
        return tagType <= 1 ? carId : 0;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Personal mode never loads more. History asks for the next 20 items; car-model mode asks
        // for the next 10 comments, with tag ids chosen by isCTag.
        if (presenter != null && !"1".equals(source)) {
            if ("4".equals(source)) {
                presenter.loadMoreHistory(TAG_LOAD_MORE_HISTORY, pageIndex, 20);
            } else {
                presenter.loadMoreComments("", serialId, isCTag ? 0 : tagId, isCTag ? cTagId : tagId, pageIndex, 10, getCarIdParam());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter!=null) {
            // Refresh always restarts history at page 1, whatever the mode; only history mode
            // enables the gesture.
            pageIndex = 1;
            presenter.loadHistory("S_TAG_GET_HISTORY", pageIndex, 20);
        }
    }



    /**
     * 清除一些原来数据，保留打分列表跟热门标签
     */
    private void clearListKeepHeader() {
        // Nothing to do before the adapter exists or when the list is empty.
        if (adapter == null || CollectionUtils.isEmpty(dataList)) {
            return;
        }
        if (dataList.size() > 1) {
            if (dataList.get(0) instanceof RatingResultBeen) {
                int offset = 0;
                if (dataList.get(1) instanceof ChooseCarBean) {
                    offset = 1;
                }
                // Walks down from the end and stops above the kept rows: [header, picker, a, b, c]
                // becomes [header, picker], and [header, a, b] becomes [header].
                for (int i = dataList.size() - 1; i > offset; i--) {
                    if (i< dataList.size()){
                        dataList.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                dataList.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            // A single row is cleared even when it is the header.
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isCurrentUser(int id) {
        // Compares a numeric user id with the signed-in user's id.
        return id == LoginHelper.getUserId();
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            if ("1".equals(source)) {
                // In personal mode, retrying from EMPTY shows the empty text again and, when the
                // list belongs to the signed-in user, opens the publish form; userId must then be
                // numeric. Retrying from ERROR reloads the list.
                if (status == Loading.Status.EMPTY) {
                    if (loading!=null) {
                        loading.setStatus(Loading.Status.EMPTY, "还没有点评内容", "");
                    }
                    if (!TextUtils.isEmpty(userId) && isCurrentUser(Integer.parseInt(userId))) {
                        TrackUtils.trackPublish(LoginHelper.getUserId() + "");
                        CarPublishAppraiseNewActivity.openFromPersonal(parentActivity, this, 1);
                    }
                } else if (status == Loading.Status.ERROR) {
                    pageIndex = 1;
                    presenter.loadUserKobei("", serialId, userId);
                }
            } else if ("4".equals(source)) {
                pageIndex = 1;
                presenter.loadHistory(TAG_GET_HISTORY, pageIndex, 20);
            } else {
                // Car-model mode shows the loading state and asks the presenter to refresh;
                // history mode reloads its first page.
                pageIndex = 1;
                loading.setStatus(Loading.Status.START);
                presenter.refresh();
            }
        }
    }

    private void trackVisibleItems() {
        try {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int size = lastVisibleItemPosition - firstVisibleItemPosition;
            // Nothing is reported when no row is on screen, which the layout manager signals with
            // negative positions.
            if (size>=0 && firstVisibleItemPosition >= 0) {
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    if (i < dataList.size() && dataList.get(i) instanceof ConditionBeen) {
                        ConditionBeen iConditionBean = (ConditionBeen) dataList.get(i);
                        if (iConditionBean != null) {
                            if ("4".equals(source)) {
                                // The reported rank is the 1-based index in dataList, so visible
                                // rows 2 to 4 report "3", "4" and "5". The labels and the id
                                // reported depend on the mode; car-model mode reports each item's
                                // serialId.
                                TrackUtils.trackKobeiExpose(iConditionBean.id, "koubei", "zuji", (i + 1) + "", userId, "yichehao");
                            } else if ("1".equals(source)) {
                                TrackUtils.trackKobeiExpose(iConditionBean.id, "koubei", "gerendianping", (i + 1) + "", userId, "yichehao");
                            } else {
                                TrackUtils.trackKobeiExpose(iConditionBean.id, "koubei", "chexing", (i + 1) + "", iConditionBean.serialId, "car_model");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void autoPlayVideo(RecyclerView recyclerView) {
        // autoplay only for network type 4
        if (4 != NetworkUtils.getNetworkType(getParentActivity())) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstVideoPosition = findFirstVideoPosition(layoutManager);
        String firstVideoUrl = findFirstVideoUrl(layoutManager);

        if (firstVideoPosition >= 0) {
            if (!VideoPlayHelper.isVideoPlaying()) {
                releaseVideo();
                if (layoutManager.findViewByPosition(firstVideoPosition) != null) {
                    View firstView = layoutManager.findViewByPosition(firstVideoPosition);
                    if (firstView != null) {
                        FrameLayout layout = (FrameLayout) firstView.findViewById(com.ralvadex.interaction_evaluation.R.id.interaction_evaluation_fl_image1);
                        videoAnim = (LottieAnimationView) firstView.findViewById(com.ralvadex.interaction_evaluation.R.id.interaction_evaluation_lottie_anim_view);
                        videoTopIv = (ImageView) firstView.findViewById(com.ralvadex.interaction_evaluation.R.id.interaction_evaluation_iv_video_top);
                        if (videoTopIv != null) {
                            videoTopIv.setVisibility(View.VISIBLE);
                        }
                        if (videoAnim != null) {
                            videoAnim.setVisibility(View.VISIBLE);
                            videoAnim.loop(true);
                            videoAnim.setAnimation(videoAnimFile);
                            videoAnim.playAnimation();
                        }
                        if (layout != null) {
                            VideoPlayHelper.play(ListVideoPlayManager.VideoType.YC, layout, firstVideoUrl, firstVideoPosition, ListVideoPlayManager.Position.CARTYPE);
                        }
                    }
                }
            }
        } else {
            releaseVideo();
        }

    }


    public int findFirstVideoPosition(RecyclerView.LayoutManager layoutManager) {
        // Returns the index of the first row in the stored visible range that has a view and a
        // ConditionBeen with a non-empty videoUrl, or -1 when there is none.
        int firstVideoPosition = -1;
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            if (CollectionUtils.isEmpty(dataList)) {
                break;
            }
            if (i>=dataList.size()) {
                break;
            }
            if (layoutManager != null && layoutManager.findViewByPosition(i) != null && dataList.get(i) instanceof ConditionBeen
                    && !TextUtils.isEmpty(((ConditionBeen) dataList.get(i)).videoUrl)) {
                firstVideoPosition = i;
                break;
            }
        }
        return firstVideoPosition;
    }

    public String findFirstVideoUrl(RecyclerView.LayoutManager layoutManager) {

        // Uses the same rule as findFirstVideoPosition, so the URL belongs to the row it returns;
        // "" when none is found.
        String firstVideoUrl = "";
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            if (CollectionUtils.isEmpty(dataList)) {
                break;
            }
            if (i>=dataList.size()) {
                break;
            }
            if (layoutManager != null && layoutManager.findViewByPosition(i) != null && dataList.get(i) instanceof ConditionBeen) {
                String videoUrl = ((ConditionBeen) dataList.get(i)).videoUrl;
                if (!TextUtils.isEmpty(videoUrl)) {
                    firstVideoUrl = videoUrl;
                    break;
                }
            }
        }
        return firstVideoUrl;
    }

    private void releaseVideo() {
        // Stops playback, then hides the animation and cover of the row that was playing and drops
        // both references, so a later call only stops playback.
        VideoPlayHelper.stop();
        if (videoAnim != null) {
            if (videoAnim.isAnimating()) {
                videoAnim.cancelAnimation();
            }
            videoAnim.setVisibility(View.GONE);
            videoAnim = null;
        }
        if (videoTopIv != null) {
            videoTopIv.setVisibility(View.GONE);
            videoTopIv = null;
        }
    }

    @Subscribe
    public void onPlayEnd(VideoPlayEnd videoPlayEnd){
        // Sent through EventBus when a list video finishes; the row's overlay views are hidden.
        releaseVideo();
    }

    @Subscribe
    public void onHandleGlobalEvent(ChangeCityBean changeCityBean) {
    }
    public void refreshAd() {
        bindAd(false,getAdContainer());
    }

    private void bindAd(boolean isShow,AdViewContainer container) {
        if (!"1".equals(source) && !"4".equals(source)) {
            return;
        }
    }


    private AdViewContainer getAdContainer(){
        if (adContainer == null) {
            try {
                // No container when the list is empty, when index 0 is not the rating header, or
                // before initViews.
                if (CollectionUtils.isEmpty(dataList) || !(dataList.get(0) instanceof RatingResultBeen) || layoutManager==null) {
                    return null;
                }
                View firstView = layoutManager.findViewByPosition(0);
                if (firstView!=null){
                    // If the header row is not laid out yet, null is returned and the lookup is
                    // tried again on the next call; once found, the container is cached.
                    adContainer = (AdViewContainer) firstView.findViewById(com.ralvadex.interaction_evaluation.R.id.interaction_evaluation_ll_intercept_ad);
                }
                return adContainer;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adContainer;
    }

    public int removeDuplicates(List targetList, List<ConditionBeen> sourceList) {
        // Removes from sourceList every item that targetList contains (by equals) and returns how
        // many: target [A, B] and source [A, C, B] leave [C] and return 2. An empty target removes
        // nothing and returns 0; a null source is caught and returns 0.
        int removeCount = 0;
        if (!CollectionUtils.isEmpty(targetList)) {
            try {
                Iterator<ConditionBeen> iterator = sourceList.iterator();
                while (iterator.hasNext()) {
                    ConditionBeen item = iterator.next();
                    if (targetList.contains(item)) {
                        iterator.remove();
                        removeCount += 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return removeCount;
    }

    @Override
    public void onLoadMoreDone() {
        // Ends the load-more animation without changing the no-more-data state.
        if (mRefreshView != null) {
            mRefreshView.finishLoadmore();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        if (mRefreshView != null) {
            // Marks no more data, so load-more stays closed until onTagClick or a trim selection
            // clears the flag.
            mRefreshView.finishLoadmore(0, true, true);
        }
    }

    @Override
    public void onLoadFailed() {
        // Car-model mode only: a failure row with retry replaces the comments and the picker row
        // is hidden.
        if(!"4".equals(source) && !"1".equals(source)) {
            showEmptyState("加载失败，请重试", 1, true);
            updateChooseCarVisibility();
            if (mRefreshView != null) {
                mRefreshView.finishLoadmore();

            }
        }
    }

    @Override
    public void onShowEmpty() {
        // Shows the overlay's default empty state over the whole page.
        if (loading!=null) {
            loading.setStatus(Loading.Status.EMPTY);
        }
    }

    @Override
    public void onNoComments() {
        //没有点评
        showEmptyState("暂时没有点评哦", 2, false);
        // The third row is now an empty state, so the picker row becomes hidden.
        updateChooseCarVisibility();
        if (mRefreshView != null) {
            mRefreshView.finishLoadmore(0, true, true);

        }
    }

    @Override
    public void onLoadMoreStopped() {
        if(mRefreshView!=null){
            mRefreshView.finishLoadmore();
        }
    }

    @Override
    public void onMoreCommentsLoaded(List<ConditionBeen> list) {
        // Appends the next page like onLoadMoreLoaded: duplicates count toward a full page of 10,
        // and only a full page advances pageIndex.
        int removeCount = removeDuplicates(dataList, list);
        int currentSize = dataList.size();
        if (!CollectionUtils.isEmpty(list)) {
            if (loading!=null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ConditionBeen item = list.get(i);
                item.position = currentSize + i;
                item.type = 1;
                item.cPos = i + 1;
                item.source = source;
                dataList.add(item);
            }

            if (list.size() + removeCount >= 10) {
                pageIndex += 1;
                if (mRefreshView != null) {
                    mRefreshView.setEnableLoadmore(true);
                    mRefreshView.finishLoadmore();
                }
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);
                }
            }
            if (adapter != null) {
                adapter.notifyItemRangeInserted(currentSize, size);
            }
        }
    }

    @Override
    public void onCommentsPageLoaded(boolean refresh, List<ConditionBeen> list) {
        if (loading!=null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        // Here pageIndex moves with every call, full page or not: a refresh sets it to 1 and any
        // other page adds one.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // The rows after the header are cleared, so each call replaces the comment rows rather
        // than adding to them.
        clearListKeepHeader();
        int currentSize = dataList.size();
        if (!CollectionUtils.isEmpty(list)) {
            int size = list.size();
            int removeCount = removeDuplicates(dataList, list);
            for (int i = 0; i < size; i++) {
                ConditionBeen item = list.get(i);
                item.position = currentSize + i;
                item.type = 1;
                item.cPos = i + 1;
                dataList.add(item);
            }
            if (adapter != null) {
                adapter.setDataList(dataList);
            }

            if (size + removeCount >= 10) {
                if (mRefreshView != null) {
                    mRefreshView.setEnableLoadmore(true);
                    mRefreshView.finishLoadmore();
                }
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadmore(0, true, true);
                }
            }
            if (adapter != null) {
                adapter.notifyItemRangeChanged(currentSize, size);
            }
        }
        // Runs whether or not any comments arrived, so an empty result hides the picker row.
        updateChooseCarVisibility();
    }

    @Override
    public void onLoadingSuccess() {
        // Only switches the overlay to SUCCESS; the rows are left as they are.
        if (loading!=null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    private String formatPosition(int position) {
        // 0 means no tag and becomes an empty string; 42 becomes "42".
        if (position == 0) {
            return "";
        } else {
            return position + "";
        }
    }

    /**
     * @description 打开详情页
     */
    private void openDetail(boolean isComment, ConditionBeen item) {
        // Null items are ignored.
        if (item == null) return;
        // The click is tracked by origin: from 1 and from 2 (personal, tagged with DraronoHaoId)
        // each have their own label; anything else is tracked as a car-model click.
        if (1==item.from) {
            TrackUtils.trackKobeiClick(item.id, "", "chexingzongshu", item.cPos + "", item.serialId, "koubei", "car_model");
        }else if(2==item.from){
            TrackUtils.trackKobeiClick(item.id, "", "gerendianping", item.cPos + "", item.DraronoHaoId, "koubei", "yichehao");
        }else {
            TrackUtils.trackKobeiClick(item.id, "", "chexing", item.cPos + "", item.serialId, "koubei", "car_model");
        }
        Activity activity = getParentActivity();
        if (activity != null) {
            // The detail screen gets a copy of the list item's fields under "prestrainData", along
            // with the item's id and serialId.
            Intent intent = CarAppraiseDetailActivity.createIntentWithSerial(getParentActivity(), isComment, item.id,item.serialId);
            ConditionBeenComment comment = new ConditionBeenComment();
            TopicInfo topicInfo = new TopicInfo();
            topicInfo.checkStatus = item.checkStatus;
            topicInfo.serialId = item.serialId;
            topicInfo.purchasePrice = item.purchasePrice;
            topicInfo.fuelValue = item.fuelValue;
            topicInfo.purchaseCityId = NumberUtils.parseCityId(item.purchaseCityId);
            topicInfo.useTime = item.useTime;
            topicInfo.carType = item.carType;
            topicInfo.isDigest = item.isDigest;
            topicInfo.isRecommend = item.isRecommend;
            topicInfo.carName = item.carName;
            topicInfo.postCount = item.postCount;
            topicInfo.ding = item.ding;
            topicInfo.isDing = item.isDing;
            topicInfo.rating = item.rating;
            topicInfo.purchaseDate = item.purchaseDate;
            topicInfo.createTime = item.createTime;
            topicInfo.tagInfoList = item.tagInfoList;
            topicInfo.content = item.content;
            topicInfo.metaDuration = item.metaDuration;
            topicInfo.metaUrl = item.metaUrl;
            topicInfo.isAuthen = item.isAuthen;
            comment.topicInfo = topicInfo;
            comment.user = item.user;
            comment.title = item.title;
            intent.putExtra("prestrainData", comment);
            // Any nonzero origin sends 0, the default origin sends 1, the same rule onItemClick
            // uses.
            int headType = 1;
            if (item.from!=0){
                headType = 0;
            }
            intent.putExtra("from",headType);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trim selection result: a missing carId means 0, all trims. The picker row and the
        // floating text take the new name, and comments restart from page 1 with load-more
        // reopened.
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            if (data != null) {
                carId = data.getIntExtra("carId", 0);
                String carName=data.getStringExtra("carName");
                if (adapter!=null && adapter.getDataList()!=null && adapter.getDataList().size()>1) {
                    IEvaluationBean iConditionBean = (IEvaluationBean) adapter.getDataList().get(1);
                    if (iConditionBean instanceof ChooseCarBean) {
                        ChooseCarBean bean = (ChooseCarBean) iConditionBean;
                        bean.carName = carName;
                        bean.carId = carId;
                        adapter.notifyItemChanged(1);
                        mChooseCarTv.setText(carName);
                    }
                }

                pageIndex = 1;
                if (presenter != null) {
                    presenter.loadComments("", serialId, tagId, cTagId, pageIndex, 10, getCarIdParam());
                }
                if (mRefreshView != null) {
                    mRefreshView.setLoadmoreFinished(false);
                }
            }
        } else if (requestCode == 201 && resultCode == 202) {
            //发布口碑成功回来刷新页面
            if (data != null) {
                // After a successful publish, personal mode reloads the user's list and history
                // mode does nothing. Car-model mode sets the header's dataType to 1, redraws it
                // and reloads page 1 of the current tag, using the login-aware overload when
                // signed in.
                boolean success = data.getBooleanExtra("publishSuccess", false);
                if (success) {
                    if ("1".equals(source)) {
                        refreshUser(userId);
                    } else if (!"4".equals(source)) {
                        if (!CollectionUtils.isEmpty(dataList) && adapter!=null) {
                            if (dataList.get(0) instanceof RatingResultBeen) {
                                RatingResultBeen ratingResultBeen= (RatingResultBeen) dataList.get(0);
                                ratingResultBeen.dataType = 1;
                                dataList.set(0,ratingResultBeen);
                                adapter.notifyItemChanged(0);
                            }
                        }
                        pageIndex = 1;
                        if (LoginHelper.isLogin()) {
                            if (presenter != null) {
                                presenter.loadComments(serialId, tagId, cTagId, pageIndex, 10, getCarIdParam(), LoginHelper.getUserId() + "");
                            }
                        } else {
                            if (presenter != null) {
                                presenter.loadComments("", serialId, tagId, cTagId, pageIndex, 10, getCarIdParam());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 2001 && resultCode == 2002 && data != null) {
            // Reloads the personal list whenever this request returns with data.
            refreshUser(userId);
        }
    }
    @Override
    public void onClick(View view) {
        // Only the trim text view is handled; other clicks are ignored.
        final int id = view.getId();
        if (com.ralvadex.interaction_evaluation.R.id.interaction_evaluation_choose_car_tv==id) {
            openCarSelect();
        }
    }


    /**
     * @description 打点
     */
    private void trackFilterClick() {
        // serialId + "" turns a null serialId into the text "null".
        new TrackUtils.TrackBuilder().setEvent("chekuanshaixuan").setSerialId(serialId + "").setType("car_model").build().track();
    }

    /**
     * @description 页面打点
     */
    public void onPageShown() {
        // For the host to call when this page comes into view; reports the rows on screen.
        trackVisibleItems();
    }

    /**
     * @description 打开发布点评
     */
    public void openPublish() {
        // Signed-in users go straight to the form. Otherwise the login flow runs first, and the
        // form opens only if the user is signed in when it succeeds; login errors are ignored, and
        // a null login observable means nothing happens.
        if (LoginHelper.isLogin()) {
            CarPublishAppraiseNewActivity.openFromCarList(getParentActivity(), this, serialId, serialName, 1);
        } else {
            Observable<Intent> loginObservable = LoginHelper.login(getParentActivity());
            if (loginObservable != null) {
                loginObservable.subscribe(new ResultCallback() {
                    @Override
                    public void handleError(Throwable e) {
                    }

                    @Override
                    public void handleSuccess(Object result) {
                        onLoginSuccess((Intent) result);
                    }

                    public void onLoginSuccess(Intent loginIntent) {
                        if (LoginHelper.isLogin()) {
                            CarPublishAppraiseNewActivity.openFromCarList(getParentActivity(), CarEvaluationFragment.this, serialId, serialName, 1);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the EventBus subscription from onCreate and any video still playing in the list.
        EventBus.getDefault().unregister(this);
        releaseVideo();
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }


}
