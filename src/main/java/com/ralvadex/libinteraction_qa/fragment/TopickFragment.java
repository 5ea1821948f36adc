/*
 * Shows one topic's question list: a header with the topic's title, description and cover image,
 * an optional car footer, and a paged list of Q&A items filled by TopickPresenter. The arguments
 * give the topic id and a source type, "0" or "1", which picks the adapter mode, whether the ask
 * button shows, and which header extras appear. Presenter results come back through callbacks
 * keyed by tag: topicListTag for the first page, moreTopicTag for load-more pages, and
 * answerStateTag plus ",position" for checks on a single item. Login, answering and asking go
 * through Observables, and the pending action resumes when the other screen sends back a result.
 * The static sourceType is shared by every instance: newInstance sets it and the constructor reads
 * it.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.EventBuilder;
import core.LoginHelper;
import common.ShareRequestFactory;
import core.TopicListView;
import core.TopickPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.Eventor;
import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.model.AskTopickCarBean;
import com.ralvadex.libinteraction_qa.model.AskTopickStateBean;
import com.ralvadex.libinteraction_qa.model.AskTopictTitleBean;
import com.ralvadex.libinteraction_qa.model.AskUserTopick;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtil;
import com.ralvadex.libinteraction_qa.view.TextMostLineUtil;
import com.ralvadex.libinteraction_qa.widgets.AppBarStateChangedListener;
import com.ralvadex.libinteraction_qa.widgets.CropTransformation;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Acts as the presenter's view callback, the Loading reload target, the adapter's item-action
 * listener and the load-more listener, so almost all work is driven from these callbacks.
 */
public class TopickFragment extends BaseInteractionFragment<TopickPresenter> implements TopicListView.Callback, Loading.OnReloadListener, QAListAdapter.QaActionListener, OnLoadmoreListener {
    /**
     * Bundle key for the topic id, written by newInstance and read by initArguments.
     */
    public static String topicIdKey = "topicId";
    public static final String topicListTag = "tagtopicklist";
    public static final String moreTopicTag = "tagmoretopick";
    /**
     * Requests append ",position" to this tag, so callbacks match it with contains rather than
     * equals.
     */
    public static final String answerStateTag = "taganserstate";
    /**
     * Static, so it is shared across instances. newInstance writes it before calling the
     * constructor, onDestroyView sets it to null, and initArguments sets it again from the
     * arguments.
     */
    private static String sourceType = "0";
    /**
     * Per-instance copy of the source type. It is taken from the static when the field initializer
     * runs and reassigned in initArguments, so later reads do not follow changes to the static.
     */
    private String pageSourceType = sourceType;
    private QAListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Loading loading;
    /**
     * Kept as a string and parsed with Long.parseLong on every request. It is "-1" when the
     * argument is empty.
     */
    private String topicId;
    private int mode;
    /**
     * Null until the first page's topic arrives through showTopicTitle. The ask button and share
     * do nothing while it is null.
     */
    private AskTopictTitleBean topicTitle;
    /**
     * Set by showCar and null when the topic has no car. It decides whether the footer click does
     * anything and what car fields go to SaveQuestionActivity.
     */
    private AskTopickCarBean carBean;
    private String topicTitleText;
    @BindView(R2.id.interaction_qa_empty_footer)
    LinearLayout interactionQaEmptyFooter;
    @BindView(R2.id.ll_topic)
    LinearLayout mLlTopic;
    @BindView(R2.id.iv_head_content)
    ImageView ivHeadContent;
    @BindView(R2.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R2.id.tv_head_content)
    TextView tvHeadContent;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R2.id.tv_car_name)
    TextView tvCarName;
    @BindView(R2.id.iv_car_iamge)
    ImageView ivCarImage;
    @BindView(R2.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R2.id.rl_fragment_main)
    BPRefreshLayout mYcRefreshLayout;
    @BindView(R2.id.nav_view)
    BPNavigationView mNavigationView;
    @BindView(R2.id.reward_time)
    TextView rewardTime;
    @BindView(R2.id.iv_ask_repley)
    ImageView ivAskRepley;
    @BindView(R2.id.fl_title)
    FrameLayout mFlTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_topick_detail_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVisible(true);
        // The order matters. The presenter must exist before the load. initArguments must run
        // before initRecyclerView, which calls pageSourceType.equals. initRecyclerView creates the
        // Loading that requestTopicList sets, so all of these must run before loadTopicIfNeeded.
        createPresenter();
        initArguments();
        initRecyclerView();
        initAppBarListener();
        loadTopicIfNeeded();
    }

    /**
     * Writes the static sourceType before `new`, so the constructor can pick the page title from
     * it. The value is also stored in the arguments so initArguments can restore it. For example,
     * newInstance(ctx, "42", "1") sets sourceType to "1", and the constructor takes the second
     * title.
     */
    public static TopickFragment newInstance(Context context, String topicId, String from) {
        sourceType = from;
        TopickFragment interactiontopickfragment = new TopickFragment();
        Bundle bundle = new Bundle();
        bundle.putString(topicIdKey, topicId);
        bundle.putString("from",from);
        interactiontopickfragment.setArguments(bundle);
        return interactiontopickfragment;
    }

    /**
     * Chooses the page title from the static sourceType. Any other value, including the null left
     * by onDestroyView, leaves the title unset.
     */
    public TopickFragment() {
        if ("0".equals(sourceType)) {
            setPtitle("wentihuatiye");
        } else if ("1".equals(sourceType)) {
            setPtitle("xuanshanghuatiye");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared static, so a later constructor call without newInstance sets no page
        // title.
        sourceType = null;
    }

    /**
     * Turns an empty "from" into "0" and an empty topic id into "-1", so the first load still runs
     * and parseLong gets a valid number. With no arguments, every field keeps its current value.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getString(topicIdKey);
            sourceType = bundle.getString("from");
            if (StringUtils.isEmpty(sourceType)) {
                sourceType = "0";
            }
            pageSourceType = sourceType;
            if (StringUtils.isEmpty(topicId)) {
                topicId = "-1";
            }
        }
    }

    /**
     * Puts the Loading state view on the empty footer. Its reload button calls back into reload().
     */
    private void initLoading() {
        loading = Loading.create(activity, interactionQaEmptyFooter);
        loading.setOnReloadListener(this);
    }

    private void initAppBarListener() {
        // Controls the title bar's alpha and style from the app bar's collapse state and its
        // offset.
        mAppbarLayout.addOnOffsetChangedListener(new AppBarStateChangedListener() {

            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, State state) {
                // A fully collapsed bar makes the title frame transparent. Every other state makes
                // it fully opaque.
                if (state == State.COLLAPSED) {
                    mFlTitle.setAlpha(0);
                } else if (state == State.EXPANDED) {
                    mFlTitle.setAlpha(1);
                } else {
                    mFlTitle.setAlpha(1);
                }


            }

            @Override
            protected void onOffset(int verticalOffset) {

            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                super.onOffsetChanged(appBarLayout, verticalOffset);

                // Returns early when the refresh layout field is unset, so none of the views below
                // are touched.
                if (mYcRefreshLayout == null) {
                    return;
                }

                // The offset is 0 when the header is fully expanded and goes negative as it
                // scrolls up. Alpha is then -offset / totalScrollRange: an offset of -150 with a
                // range of 300 gives 0.5. This runs after super.onOffsetChanged, so it is the last
                // alpha written for each offset change.
                if (verticalOffset >= 0) {
                    showTransparentTitle();
                } else {
                    showOpaqueTitle();
                    mFlTitle.setAlpha(-verticalOffset * 1.0f / appBarLayout.getTotalScrollRange());
                }

            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Title style used while the header is fully expanded over the cover image: the nav back icon,
     * a transparent background and the light status bar flag.
     */
    private void showTransparentTitle() {
        mNavigationView.setLeftIcon(R.drawable.interaction_qa_icon_nav_back);
        mFlTitle.setBackgroundResource(R.color.transparent);
        setStatusBarLight(true);
    }

    /**
     * Title style used once the header has scrolled: the black back icon, a white background and
     * the status bar flag cleared.
     */
    private void showOpaqueTitle() {
        mNavigationView.setLeftIcon(R.drawable.interaction_base_ic_black_back);
        mFlTitle.setBackgroundResource(R.color.white);
        setStatusBarLight(false);
    }

    public void setStatusBarLight(boolean lightStatusBar) {
        // Skips only API 21 exactly. Every other API level passes the flag to ScreenUtils.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP) {
            ScreenUtils.setStatusBarLight(activity, lightStatusBar);
        }
    }

    private void loadTopicIfNeeded() {
        // After initArguments this is empty only when there were no arguments, because an empty id
        // was already replaced by "-1".
        if (!StringUtils.isEmpty(topicId)) {
            requestTopicList();
        }
    }

    /**
     * Sets the footer to START before the request so it shows progress. It asks for 15 items, and
     * the answer arrives in onTopicResult, onEmpty or onRequestFailed with topicListTag. reload()
     * also calls it.
     */
    public void requestTopicList() {
        loading.setStatus(Loading.Status.START);
        if (!StringUtils.isEmpty(topicId)) {
            presenter.loadTopic(topicListTag, Long.parseLong(topicId), 15, pageSourceType);
        }
    }

    /**
     * Binds the adapter and its listener before the mode is chosen. Source "0" uses mode 5 and
     * shows the ask button. Source "1" uses mode 6 and hides it. Any other value leaves both as
     * the adapter and layout set them. Loading is created last.
     */
    private void initRecyclerView() {

        layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new QAListAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        adapter.setListMode(1, activity);
        adapter.setListener(this);

        if (pageSourceType.equals("0")) {
            adapter.setMode(5);
            ivAskRepley.setVisibility(View.VISIBLE);
        } else if (pageSourceType.equals("1")) {
            adapter.setMode(6);
            ivAskRepley.setVisibility(View.GONE);
        }

        initRefreshLayout();

        mNavigationView.getNavBar().setBackgroundColor(ResourceUtils.getColor(R.color.transparent)).setLeftIcon(R.drawable.interaction_qa_icon_nav_back);
        showTransparentTitle();
        initLoading();
    }

    /**
     * Pull-to-refresh is turned off and only load-more stays on. Load-more starts finished, so it
     * cannot fire until the first page reports a full page.
     */
    private void initRefreshLayout() {
        mYcRefreshLayout.initHeader();
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        mYcRefreshLayout.setEnableOverScrollBounce(true);
        mYcRefreshLayout.setEnableOverScrollDrag(true);
        mYcRefreshLayout.setLoadmoreFinished(true);


        ((YCRefreshHeader) mYcRefreshLayout.getRefreshHeader()).setBackgroundColor(ResourceUtils.getColor(R.color.transparent));

        // From KitKat on, the nav view is pushed below the status bar by its height, and the topic
        // header is pulled up by the same amount. With a 72px status bar, the nav gets a 72px top
        // margin and the header's top margin drops by 72.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) mNavigationView.getLayoutParams();
            mLayoutParams.setMargins(0, ResourceUtils.getStatusBarHeight(), 0, 0);
            mNavigationView.setLayoutParams(mLayoutParams);
            AppBarLayout.LayoutParams mLayoutTopicParams = (AppBarLayout.LayoutParams) mLlTopic.getLayoutParams();
            mLayoutTopicParams.setMargins(mLayoutTopicParams.leftMargin, mLayoutTopicParams.topMargin - ResourceUtils.getStatusBarHeight(), mLayoutTopicParams.rightMargin, mLayoutTopicParams.bottomMargin);
            mLlTopic.setLayoutParams(mLayoutTopicParams);
        }
    }

    @Override
    public void onMoreTopicResult(Object object, String tag, boolean isRefresh) {
        if (tag.equals(moreTopicTag)) {
            if (object instanceof AskTopickStateBean) {
                ArrayList<SummaryQA> list = ((AskTopickStateBean) object).list;
                mYcRefreshLayout.finishLoadmore();
                if (list == null) {
                    mYcRefreshLayout.finishLoadmore(0, true, true);
                } else if (list != null && list.size() < TopickPresenter.PAGE_SIZE) {
                    if (isRefresh) {
                        adapter.refreshItems(list);
                    } else {
                        adapter.appendItems(list);
                    }
                    adapter.notifyDataSetChanged();
                    mYcRefreshLayout.finishLoadmore(0, true, true);
                } else if (list != null && list.size() == TopickPresenter.PAGE_SIZE) {
                    if (isRefresh) {
                        adapter.refreshItems(list);
                    } else {
                        adapter.appendItems(list);
                    }
                    adapter.notifyDataSetChanged();
                    mYcRefreshLayout.setLoadmoreFinished(false);
                }
            }
        }
    }

    @Override
    public void onTopicResult(Object object, String tag) {
        if (tag.equals(topicListTag)) {
            if (object instanceof AskTopickStateBean) {
                AskTopickStateBean bean = (AskTopickStateBean) object;
                ArrayList<SummaryQA> list = bean.list;
                showTopicTitle(bean.topic);
                // An empty first page does not use the EMPTY state. Instead the adapter gets one
                // SummaryQA with type 0, so the list shows that single entry, and load-more is
                // turned off.
                if (list == null || list.size() == 0) {
                    ArrayList<SummaryQA> mList = new ArrayList<SummaryQA>();

                    SummaryQA summa = new SummaryQA();
                    summa.type = 0;
                    mList.add(summa);

                    loading.setStatus(Loading.Status.SUCCESS);
                    adapter.refreshItems(mList);
                    adapter.notifyDataSetChanged();

                    mYcRefreshLayout.setLoadmoreFinished(true);

                    return;
                }

                // A page shorter than PAGE_SIZE is treated as the last page. A full page leaves
                // load-more open for the next request.
                if (list != null && (list.size() < TopickPresenter.PAGE_SIZE)) {
                    loading.setStatus(Loading.Status.SUCCESS);
                    adapter.refreshItems(list);
                    adapter.notifyDataSetChanged();
                    mYcRefreshLayout.setLoadmoreFinished(true);
                } else if (list != null && list.size() == TopickPresenter.PAGE_SIZE) {
                    loading.setStatus(Loading.Status.SUCCESS);
                    adapter.refreshItems(list);
                    adapter.notifyDataSetChanged();
                    mYcRefreshLayout.setLoadmoreFinished(false);

                }
            }
        } else if (tag.contains(answerStateTag)) {
            showLoading(false);
            // the tag carries the item position after the comma
            String[] tagStrings = tag.split(",");
            if (object instanceof AskUserTopick) {
                AskUserTopick userTopick = (AskUserTopick) object;

                int position = Integer.parseInt(tagStrings[1]);
                SummaryQA item = (SummaryQA) adapter.getItems().get(position);

                if (userTopick.isAnswered) {
                    item.question.info.isAnswered = userTopick.isAnswered;
                    adapter.notifyItemChanged(position);
                } else {
                    startSaveAnswer(Integer.parseInt(item.question.info.questionId), item.question.info.title, position);
                }
            }
        }
    }


    /**
     * Reads bean.title before any null check, so callers must pass a non-null bean. The cover is
     * cropped to the screen width by the x360 dimension, keeping the bottom part. Source "0" hides
     * the reward time and shows the car footer only when a car exists. Source "1" shows the
     * remaining days, such as 3, only when remainTime is above 0.
     */
    public void showTopicTitle(AskTopictTitleBean bean) {
        topicTitle = bean;
        TextMostLineUtil.addTopcikTitle(tvHeadTitle, HtmlUtils.decode(bean.title));
        tvHeadContent.setText(HtmlUtils.decode(bean.describe));

        float deviceWidth = getResources().getDisplayMetrics().widthPixels;
        float coverHeight = ResourceUtils.getDimen(R.dimen.x360);
        ImageLoader.load(bean.coverImage)
                .transform(new CropTransformation((int) deviceWidth, (int) coverHeight, CropTransformation.CropType.BOTTOM))
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                .into(ivHeadContent);
        topicTitleText = HtmlUtils.decode(bean.title);

        if (pageSourceType.equals("0")) {
            rewardTime.setVisibility(View.GONE);
            if (bean != null && bean.car != null) {
                showCar(bean.car);
            } else {
                rlFooter.setVisibility(View.GONE);
            }
        } else if (pageSourceType.equals("1") && bean.remainTime > 0) {
            rewardTime.setVisibility(View.VISIBLE);
            rewardTime.setText("悬赏剩余时间  " + bean.remainTime + "天");
        } else {
            rewardTime.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the car for the footer click and shows its name and an image URL built by
     * ImageUrlUtil.buildSizedUrl. A null bean clears carBean and hides the footer.
     */
    public void showCar(AskTopickCarBean bean) {
        carBean = bean;
        if (bean != null) {
            rlFooter.setVisibility(View.VISIBLE);
            tvCarName.setText(bean.serialName);
            ImageLoader.load(ImageUrlUtil.buildSizedUrl(bean.whiteImg,
                    "{0}", "4"))
                    .into(ivCarImage);
        } else {
            rlFooter.setVisibility(View.GONE);
        }
    }

    /**
     * The footer opens the car's page through a Router service call, but only when both a car and
     * a parent activity exist. The ask button always sends the click event, then does nothing
     * until the topic is loaded.
     */
    @OnClick({R2.id.rl_footer, R2.id.iv_ask_repley})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_footer) {
            if (carBean != null && getParentActivity() != null) {
                Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/automodel.core")
                        .setMethodValue("openIntroduceActivityWithTag")
                        .addMethodParams("key_activity", getParentActivity())
                        .addMethodParams("key_serialId", carBean.serialId + "")
                        .addMethodParams("key_serialName", carBean.serialName + "")
                        .addMethodParams("key_chooseTag", "CarModel_Question")
                        .addMethodParams("key_pfrom_rgn", "")
                        .execute();
            }
        } else if (id == R.id.iv_ask_repley) {
            new EventBuilder.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setEventName("wendatiwen")
                    .build().send();

            // A logged-in user goes straight to SaveQuestionActivity, with empty car fields when
            // the topic has no car. Otherwise login runs first, and a null login Observable ends
            // the click.
            if (topicTitle != null) {
                if (LoginHelper.isLogin()) {
                    if (carBean != null) {
                        SaveQuestionActivity.start(activity, carBean.serialId + "", carBean.serialName, topicTitle.id + "", HtmlUtils.decode(topicTitle.title));
                    } else {
                        SaveQuestionActivity.start(activity, "", "", topicTitle.id + "", HtmlUtils.decode(topicTitle.title));
                    }
                } else {
                    Observable<Intent> actObservable = LoginHelper.login(activity);
                    if (actObservable == null) {
                        return;
                    }
                    actObservable.subscribe(new Observer<Intent>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Intent value) {
                            onActivityResult(value);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        // Called for every result the login screen emits. It opens the same
                        // question screen as the logged-in path, reading carBean and topicTitle at
                        // that moment.
                        public void onActivityResult(Intent result) {
                            if (carBean != null) {
                                SaveQuestionActivity.start(activity, carBean.serialId + "", carBean.serialName, topicTitle.id + "", HtmlUtils.decode(topicTitle.title));
                            } else {
                                SaveQuestionActivity.start(activity, "", "", topicTitle.id + "", HtmlUtils.decode(topicTitle.title));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * A failed first page shows ERROR only when the list is empty, so a list that already has
     * items stays as it is. A failed answer check only closes the dialog.
     */
    @Override
    public void onRequestFailed(String tag) {
        if (tag.equals(topicListTag)) {
            mYcRefreshLayout.finishLoadmore();
            if (adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0) {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else if (tag.equals(moreTopicTag)) {
            mYcRefreshLayout.finishLoadmore();
        } else if (tag.contains(answerStateTag)) {
            showLoading(false);
        }
    }


    /**
     * Like failure, EMPTY is shown only when the list has no items.
     */
    @Override
    public void onEmpty(String tag) {
        if (tag.equals(topicListTag)) {
            if (adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0) {
                loading.setStatus(Loading.Status.EMPTY, "暂无数据", "");
            }
        }
    }


    @Override
    public boolean isActive() {
        // True only while attached to an activity that is not finishing.
        return (activity != null) && !activity.isFinishing() && isAdded();
    }

    @Override
    public void createPresenter() {
        presenter = new TopickPresenter(this);
    }

    /**
     * Makes a new Loading if none exists yet, then repeats the first-page request whatever the
     * status.
     */
    @Override
    public void reload(Loading.Status status) {
        if (loading == null) {
            loading = Loading.create(activity, interactionQaEmptyFooter);
        }
        requestTopicList();

    }

    /**
     * Sends the id as a string and the decoded title. When the answer screen returns a non-null
     * result, the item at pos is marked answered and its row is redrawn.
     */
    private void startSaveAnswer(int questionId, String questionTitle, int pos) {
        Intent intent = new Intent(activity, SaveAnswerActivity.class);
        intent.putExtra("questionId", questionId + "");
        intent.putExtra("questionTitle", HtmlUtils.decode(questionTitle));
        Observable<Intent> actObservable = ActivityResultHelper.startForResult(activity, intent);

        if (actObservable != null) {
            // Copied into a final local so the anonymous observer can read it.
            final int position = pos;
            actObservable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Intent value) {
                    onActivityResult(value);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                public void onActivityResult(Intent result) {
                    if (result != null) {
                        if (presenter != null) {
                            SummaryQA item = (SummaryQA) adapter.getItems().get(position);
                            item.question.info.isAnswered = true;
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onQaAction(int position, final SummaryQA item, int type) {
        final Question question = item.question;
        if ((question != null) && (question.info != null)) {
            if (question.info.isAnswered) {
                if (question.info.veryfyStatus != -1) {
                    if (LoginHelper.isLogin()) {
                        if (type == 0) {
                            if (!StringUtils.isEmpty(question.info.questionId)) {
                                // The result comes back to onTopicResult under answerStateTag.
                                // That handler marks the row or opens the answer screen.
                                presenter.loadAnswerState(answerStateTag + "," + position, Integer.parseInt(question.info.questionId));
                            }
                        } else {
                            startActivity
                                    (QuestionDetailActivity.buildIntent(activity, question.info.questionId, 1, item.question, item.answer));
                        }
                    } else {
                        if (type == 0) {
                            return;
                        }
                        Observable<Intent> actObservable = LoginHelper.login(activity);
                        if (actObservable == null) {
                            return;
                        }

                        // Final copy so the observer can build the tag once login returns.
                        final int actposition = position;
                        actObservable.subscribe(new Observer<Intent>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Intent value) {
                                onActivityResult(value);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            public void onActivityResult(Intent result) {
                                if (!StringUtils.isEmpty(question.info.questionId)) {
                                    showLoading(true);
                                    presenter.loadAnswerState(answerStateTag + "," + actposition, Integer.parseInt(question.info.questionId));
                                }
                            }
                        });
                    }
                }
            } else {
                // An unanswered question always goes through the answer check with the dialog
                // showing. The result decides whether to open the answer screen.
                if (LoginHelper.isLogin()) {
                    if (!StringUtils.isEmpty(question.info.questionId)) {
                        showLoading(true);
                        presenter.loadAnswerState(answerStateTag + "," + position, Integer.parseInt(question.info.questionId));
                    }
                } else {
                    if (type == 0) {
                        return;
                    }
                    Observable<Intent> actObservable = LoginHelper.login(activity);
                    if (actObservable == null) {
                        return;
                    }

                    final int actposition = position;
                    actObservable.subscribe(new Observer<Intent>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Intent value) {
                            onActivityResult(value);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        public void onActivityResult(Intent result) {
                            if (!StringUtils.isEmpty(question.info.questionId)) {
                                showLoading(true);
                                presenter.loadAnswerState(answerStateTag + "," + actposition, Integer.parseInt(question.info.questionId));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Does nothing until the topic is loaded. A missing image, title or description becomes an
     * empty string. The statistics carry the topic id with "ask".
     */
    public void share() {
        ShareRequest request = ShareRequestFactory.create();
        if (topicTitle != null) {
            String link = topicTitle.coverImage;
            String imgUrl = !StringUtils.isEmpty(topicTitle.coverImage)
                    ? ImageUrlUtil.getShareImageUrl(activity,
                    topicTitle.coverImage) : "";
            String rawTitle = HtmlUtils.decode(topicTitle.title);
            String title = !StringUtils.isEmpty(rawTitle) ? rawTitle : "";
            String content = !StringUtils.isEmpty(topicTitle.describe) ? HtmlUtils.decode(topicTitle.describe) : "";
            StaticsInfo staticsInfo = new StaticsInfo(topicId, "ask");
            request.title(title).content(content).link(link).imgUrl(imgUrl).staticsInfo(staticsInfo)
                    .excute(activity);
        }
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void onLoadingDismissed() {

    }

    /**
     * Shows or dismisses a modal progress dialog. The answer-state paths rely on it, and their
     * results always dismiss it.
     */
    public void showLoading(boolean isShow) {
        if (isShow) {
            LoadingDialogs.show(activity, "加载中...");
        } else {
            LoadingDialogs.dismiss(activity);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (presenter != null) {
            if (!StringUtils.isEmpty(topicId)) {
                presenter.loadMore(moreTopicTag, Long.parseLong(topicId),
                        15, pageSourceType);
            }
        }
    }
}
