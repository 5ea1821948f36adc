/*
 * Shows a car series summary as four swipeable pages (introduce, news, appraise, buy) under a
 * custom tab row in the title bar, with favourite, ask-price, contact and share actions in a
 * bottom bar. onCreate must run in order: bind views, validate the intent id (which may finish the
 * activity), build the pager, then the tabs, then the listeners, because the listeners use the
 * fragments the pager step creates. Title bar alpha and visibility are shared state, driven by the
 * introduce fragment's PageListener, the pager scroll callbacks and the lifecycle methods, all
 * keyed on currentTab and titleAlpha. Presenter results come back through onRequestSuccess and
 * onRequestFail and are told apart by tag. String events from EventDispatcher switch pages, share,
 * close, or reopen the screen for another car.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.EventDispatcher;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.SummarizePresenter2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.bean.CarSummarizeDetailBean;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.delegate.SummarizeVoiceDelegate;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.view.fragment.SummarizeBuyFragment;
import com.ralvadex.carmodel.view.fragment.SummarizeIntroduceFragment;
import com.ralvadex.carmodel.view.fragment.CarmodelIntroduceNewsTabFragment;
import com.ralvadex.carmodel.widget.BpTabItem;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialog;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class SummarizeActivity extends BaseCarModelActivity<SummarizePresenter2> implements View.OnClickListener, Observer {
    /**
     * Request tags handed to the presenter and matched in onRequestSuccess and onRequestFail to
     * tell which request finished.
     */
    public static final String ADD_FAVOURITE_CAR_TAG = "S_TAG_ADD_FAVOURITE_CAR";
    public static final String DELETE_FAVOURITE_CAR_TAG = "S_TAG_DELETE_FAVOURITE_CAR";
    public static final String CHECK_FAVOURITE_CAR_TAG = "S_TAG_CHECK_FAVOURITE_CAR";
    public static final String SHARE_CAR_TAG = "S_TAG_SHARE_CAR";
    public static final String SERIAL_ID_KEY = "serialId";
    public static final String MASTER_ID_KEY = "master_id";
    public static final String SERIAL_NAME_KEY = "serialName";
    public static final String SKIP_LAZY_KEY = "skip_lazy";
    public static final String CITY_ID_KEY = "cityId";
    public static final String HEADER_TYPE_KEY = "headerType";
    public static final String SOURCE_KEY = "source";
    public static final String USER_ID_KEY = "userId";
    public static String FILTER_TYPE_KEY = "filter_type";
    @BindView(R2.id.carmodel_title_bar_back)
    ImageView mTitleBack;
    @BindView(R2.id.ll_title_content)
    FrameLayout mTitleContent;
    @BindView(R2.id.carmodel_title_share)
    ImageView mTitleShare;
    @BindView(R2.id.title_tab)
    TabLayout mTitleTab;
    /**
     * Looked up by hand in initTitleBar rather than bound, and made visible by the introduce load
     * listener when loading succeeds.
     */
    RelativeLayout bottomLayout;

    @BindView(R2.id.back_top)
    ImageView backTop;
    @BindView(R2.id.vp_content)
    ViewPager mViewpager;
    @BindView(R2.id.carmodel_icon_bar_liked_big)
    ImageView ivLike;
    @BindView(R2.id.tv_reduced_price)
    TextView tvReducedPrice;
    @BindView(R2.id.tv_kefu)
    TextView tvKefu;
    @BindView(R2.id.tv_ask_price)
    TextView tvAskPrice;

    @BindView(R2.id.tv_like_big)
    TextView tvBigLike;
    @BindView(R2.id.tv_like)
    TextView tvLike;
    /**
     * Read from the "type" extra; the value 2 opens the pager on the appraise page and installs
     * the appraise completion callback.
     */
    @IntentParam("type")
    public int pageType;
    private float scrollOffset;
    private SummarizeIntroduceFragment introduceFragment;
    private boolean isIntroduceScrolled;//默认详情页没有滚动可以点击tab
    private boolean isBuyEnabled;//是否是在售的，非在售不能购买，没参加只在售就隐藏了购买
    public boolean isTabClickable = false;//默认详情页没有数据可以跳到其他tab但是不显示tab，有数据可以跳转，且显示tab
    /**
     * Index of the shown page, 0 to 3. selectTab compares against it, so it must be assigned only
     * after selectTab has run.
     */
    private int currentTab = 0;
    private SummarizeBuyFragment buyFragment;
    private CarAppraiseFragment appraiseFragment;
    private CarmodelIntroduceNewsTabFragment newsFragment;
    private AskSellerDialog askSellerDialog;
    /**
     * Decides what toggleFavourite sends: true sends a delete request, false an add request; it
     * changes only in the request callbacks.
     */
    private boolean isFavourite = false;
    /**
     * Stays null until the SHARE_CAR_TAG request succeeds; shareContent then falls back to a plain
     * share without applet fields.
     */
    private ShareBean shareBean;
    /**
     * Last alpha reported by the introduce fragment; restored whenever page 0 is shown again and
     * saved under "alpha".
     */
    private float titleAlpha;
    @IntentParam(value = "headerType")
    public int headerType;
    @IntentParam("id")
    public String carId;
    /**
     * When empty, checkParams replaces it with ConfigStrings.getFirstConfig() before any fragment
     * is built.
     */
    @IntentParam(value = "cityid")
    public String cityId;

    /**
     * The index comes from the tag initTabs sets on each tab's parent view. A click is ignored
     * only while page 0 is shown and the introduce page has not made tabs clickable. selectTab
     * runs before currentTab is updated because it does nothing when the two are equal.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (isTabClickable || currentTab != 0) {
                selectTab(position);
                currentTab = position;
                mViewpager.setCurrentItem(position, true);
                // Page 0 brings back the introduce-driven alpha; every other page shows the title
                // fully opaque.
                if (position == 0)
                    mTitleContent.setAlpha(titleAlpha);
                else
                    mTitleContent.setAlpha(1);
                // Click tracking is sent only for pages 1 to 3; page 0 sends nothing.
                switch (position) {
                    case 1:
                        EventorUtils2.trackClick("xiangjie");
                        break;
                    case 2:
                        EventorUtils2.trackClick("pingjia");
                        break;
                    case 3:
                        EventorUtils2.trackClick("goumai");
                        break;
                }
            }
        }
    };


    @Override
    public SummarizePresenter2 createPresenter() {
        return newPresenter();
    }

    @Override
    public SummarizePresenter2 getPresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context, String cityId, String serialId) {
        // the extras the ParamInjector reads into cityId and carId
        return new Intent(context, SummarizeActivity.class).putExtra("cityid", cityId).putExtra("id", serialId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window is created with this pixel
        // format.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_summarize);
        // Binding must come before initTitleBar, which already touches mTitleContent.
        ButterKnife.bind(this);
        initTitleBar();
        checkParams();
        // checkParams finishes on a missing or non-numeric id; returning here skips building the
        // pages and registering with EventDispatcher.
        if (isFinishing()) {
            return;
        }
        // The pager has to be built before initListeners, which dereferences introduceFragment and
        // appraiseFragment.
        initViewPager();
        initTabs();
        initListeners();
        // Registration for update(); it is removed again in onDestroy.
        EventDispatcher.getInstance().addObserver(this);
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    private void initTitleBar() {
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        mTitleContent.setVisibility(View.VISIBLE);
        // Starts visible and opaque; the introduce PageListener later overrides this with its own
        // alpha and clickability.
        mTitleContent.setAlpha(1);
    }

    /**
     * Wires the pager callbacks that fade the title and sync tabs, the three introduce fragment
     * callbacks, the appraise callback when opened on that page, and the six bottom-bar click
     * targets.
     */
    private void initListeners() {
        //下拉导航栏滑动淡入、淡出
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Kept only while the introduce page is unscrolled, so delta is measured against the
            // last swipe that affected the title.
            int lastScrollOffset = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A non-negative delta means the pixel offset is not growing, i.e. the swipe heads
                // back toward page 0; e.g. last 300, now 200 gives delta 100.
                int delta = lastScrollOffset - positionOffsetPixels;
                if (!isIntroduceScrolled) {//详情页没有滚动才能跳到其他tab,且对详情的滚动有效果
                    if (position == 0) {
                        //alpha从当前值渐变到1
                        mTitleContent.setVisibility(View.VISIBLE);
                        // Fades from titleAlpha toward 1 as the swipe to page 1 progresses; e.g.
                        // titleAlpha 0.2 at offset 0.5 gives 0.2 + 0.8 * 0.5 = 0.6, and offset 0
                        // gives exactly titleAlpha.
                        mTitleContent.setAlpha(titleAlpha + (1 - titleAlpha) * positionOffset);
                        // The bar is hidden only when the alpha has reached 0 and the swipe is not
                        // moving toward page 1, such as titleAlpha 0 at offset 0.
                        if (delta >= 0 && mTitleContent.getAlpha() <= 0) {//向左滑动alpha减小
                            mTitleContent.setVisibility(View.GONE);
                        }
                    }
                    lastScrollOffset = positionOffsetPixels;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // selectTab must see the old currentTab, otherwise it would skip the update.
                selectTab(position);
                currentTab = position;
                //标题栏的显示和隐藏
                int visibility = mTitleContent.getVisibility();
                float alpha = mTitleContent.getAlpha();
                // Page 0 calls onSafeDialogDismissed on the introduce fragment; every other page
                // calls resetSafeDialog.
                switch (position) {
                    case 0:
                        if (introduceFragment != null) {
                            introduceFragment.onSafeDialogDismissed();
                        }
                        break;
                    default:
                        if (introduceFragment != null) {
                            introduceFragment.resetSafeDialog();
                        }
                        break;
                }
                // Each page other than 0 gets its own notification on selection; the three
                // fragments exist once initViewPager has run.
                if (2 == position) {
                    appraiseFragment.onLoadFinished();
                    EventorUtils2.trackCarClickWithType("dianpingtatb", carId, getString(R.string.carmodel_eventor_dtype));
                } else if (3 == position) {
                    buyFragment.onHiddenChanged(false);
                } else if (1 == position) {
                    newsFragment.onLoadFinished();
                }
                // Back on page 0 the alpha the title already has is kept, and an alpha of 0 hides
                // the bar; other pages force it visible and opaque.
                if (position == 0) {
                    if (alpha > 0) {
                        mTitleContent.setAlpha(alpha);
                        mTitleContent.setVisibility(View.VISIBLE);
                    } else {
                        mTitleContent.setVisibility(View.GONE);
                    }
                } else {
                    mTitleContent.setAlpha(1);
                    mTitleContent.setVisibility(View.VISIBLE);
                }
                // Any page change stops playback in every KoBeiVoiceView found in the introduce
                // page's recommendation cards.
                if (introduceFragment.adapter != null) {
                    SummarizeVoiceDelegate voiceDelegate = introduceFragment.adapter.recommendDelegate;
                    if (voiceDelegate != null) {
                        List<View> cardViews = voiceDelegate.cardViews;
                        if (!CollectionUtils.isEmpty(cardViews))
                            for (int i = 0; i < cardViews.size(); i++) {
                                KoBeiVoiceView voiceView = (KoBeiVoiceView) cardViews.get(i).findViewById(R.id.voice_view);
                                if (voiceView != null)
                                    voiceView.stopPlayback();
                            }
                    }
                }


                // Clears the isPlay flag of each playing ConditionBeen in the appraise list and
                // notifies that item with the "voice" payload, so only that part is rebound.
                if (appraiseFragment != null && appraiseFragment.getAdapter() != null) {
                    MultiTypeAdapter adapter = appraiseFragment.getAdapter();
                    List<?> items = adapter.getItems();
                    if (!CollectionUtils.isEmpty(items)) {
                        for (int j = 0; j < items.size(); j++) {
                            Object o = items.get(j);
                            if (o instanceof ConditionBeen) {
                                ConditionBeen b = (ConditionBeen) o;
                                if (b.isPlay) {
                                    b.isPlay = false;
                                    adapter.notifyItemChanged(j, "voice");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        introduceFragment.setPageListener(new SummarizeIntroduceFragment.PageListener() {
            @Override
            public void onStateChanged(boolean isTabClickable, boolean isSrolled, float alpha) {
                // Copies the introduce page's state into the activity; these flags gate tab clicks
                // and the scroll-driven fade.
                SummarizeActivity.this.isTabClickable = isTabClickable;
                isIntroduceScrolled = isSrolled;
                if (isSrolled) {
                    introduceFragment.resetSafeDialog();
                } else {
                    introduceFragment.onSafeDialogDismissed();
                }
                titleAlpha = alpha;
                // Title visibility follows tab clickability, but the alpha is applied only on page
                // 0 so other pages stay opaque.
                if (isTabClickable) {
                    mTitleContent.setVisibility(View.VISIBLE);
                } else {
                    mTitleContent.setVisibility(View.GONE);
                }
                if (currentTab == 0)
                    mTitleContent.setAlpha(alpha);
            }
        });
        introduceFragment.setLoadListener(new SummarizeIntroduceFragment.LoadListener() {
            @Override
            public void onLoadResult(boolean isSuccess) {
                // The load can finish after the activity has begun finishing, when touching the
                // views is pointless.
                if (isFinishing()) {
                    return;
                }
                if (isSuccess) {
                    backTop.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    // Off-market series hide the buy-related buttons and keep only the large
                    // favourite label.
                    isBuyEnabled = introduceFragment.isOnMarket();
                    if (!isBuyEnabled) {
                        tvBigLike.setVisibility(View.VISIBLE);
                        tvLike.setVisibility(View.GONE);
                        ivLike.setVisibility(View.GONE);
                        tvAskPrice.setVisibility(View.GONE);
                        tvKefu.setVisibility(View.GONE);
                        tvReducedPrice.setVisibility(View.GONE);
                    }
                } else {
                    // On failure backTop is shown, and tapping it finishes the activity.
                    backTop.setVisibility(View.VISIBLE);
                }
            }
        });
        introduceFragment.setRefreshCallback(new SummarizeIntroduceFragment.RefreshCallback() {
            @Override
            public void onRefresh() {
                // A refresh from the introduce page moves the pager to page 1.
                mViewpager.setCurrentItem(1, true);
            }
        });
        // Only set when opened on page 2: once appraise content completes, the title is shown
        // opaque, tab 2 is marked and tab clicks are allowed.
        if (2 == pageType)
            appraiseFragment.setCallback(new CarAppraiseFragment.ResultCallback() {
                @Override
                public void onComplete() {
                    backTop.setVisibility(View.GONE);
                    mTitleContent.setVisibility(View.VISIBLE);
                    mTitleContent.setAlpha(1);
                    selectTab(2);
                    currentTab = 2;
                    isTabClickable = true;
                }
            });

        // All six bottom-bar views share onClick, which tells them apart by id.
        tvLike.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        tvBigLike.setOnClickListener(this);
        tvReducedPrice.setOnClickListener(this);
        tvKefu.setOnClickListener(this);
        tvAskPrice.setOnClickListener(this);
    }


    /**
     * carId must be non-null and parse as an int; e.g. "abc" or "12.5" finishes the activity. The
     * parsed value only serves as that check.
     */
    private void checkParams() {
        if (carId == null) {
            finish();
            return;
        }
        try {
            int id = Integer.parseInt(carId);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = ConfigStrings.getFirstConfig();
        }
        // Both requests start once the id is valid; their results arrive under
        // CHECK_FAVOURITE_CAR_TAG and SHARE_CAR_TAG.
        presenter.checkFavouriteSerial(CHECK_FAVOURITE_CAR_TAG, this, carId);
        presenter.shareSerial(SHARE_CAR_TAG, this, carId);
    }

    /**
     * Pages go in at indices 0 introduce, 1 news, 2 appraise, 3 buy; this order must match the
     * tabs in initTabs and every position switch in this class.
     */
    private void initViewPager() {
        // The limit exceeds the four pages, so the pager keeps all of them alive.
        mViewpager.setOffscreenPageLimit(5);
        List<BaseCarModelFragment> fragments = new ArrayList<>();
        //介绍页
        introduceFragment = SummarizeIntroduceFragment.newInstance(carId, cityId, headerType);
        fragments.add(introduceFragment);
        //详解页
        newsFragment = CarmodelIntroduceNewsTabFragment.newInstance(carId);
        fragments.add(newsFragment);
        appraiseFragment = CarAppraiseFragment.newInstanceWithSerial(cityId, carId, "", "0");
        // The appraise page sits at index 2 either way; only pageType 2 also marks it
        // user-visible.
        if (2 == pageType) {
            fragments.add(appraiseFragment);
            appraiseFragment.setUserVisible(true);
        } else {
            fragments.add(appraiseFragment);
        }
        //购买页
        buyFragment = SummarizeBuyFragment.newInstance(carId);
        fragments.add(buyFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        if (2 == pageType) {
            // This jump happens before initListeners adds the page listener, so onPageSelected
            // does not run for it; the appraise callback later syncs tab 2 and currentTab.
            mViewpager.setCurrentItem(2, false);
        }
    }

    /**
     * Builds the four custom tabs. The parent of each custom view carries its index as a tag and
     * the shared tabClickListener.
     */
    private void initTabs() {
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = mTitleTab.newTab();
            tab.setCustomView(R.layout.carmodel_item_summarize_tab);
            if (tab != null) {
                BpTabItem tvTab = (BpTabItem) tab.getCustomView().findViewById(R.id.carmodel_summarize_tab_text);
                switch (i) {
                    case 0:
                        setTabText(tvTab, 0);
                        break;
                    case 1:
                        setTabText(tvTab, 1);
                        break;
                    case 2:
                        setTabText(tvTab, 2);
                        break;
                    case 3:
                        setTabText(tvTab, 3);
                        break;
                }
                mTitleTab.addTab(tab);
                if (tab.getCustomView() != null) {
                    View parent = (View) tab.getCustomView().getParent();
                    parent.setTag(i);
                    parent.setOnClickListener(tabClickListener);
                }
            }
        }
    }

    /**
     * Only the first label is drawn fake-bold at size 24; the other labels keep the layout's
     * styling.
     */
    private void setTabText(BpTabItem tvTab, int type) {
        if (type == 0) {
            tvTab.setText("介绍");
            tvTab.getPaint().setFakeBoldText(true);
            tvTab.setTextSize(24);
        }
        if (1 == type)
            tvTab.setText("详解");
        if (2 == type) {
            tvTab.setText("点评");
        }
        if (3 == type) {
            tvTab.setText("购买");
        }
    }

    /**
     * Applies bold and size directly on the main thread; from any other thread it posts the change
     * to the view's queue.
     */
    private void setBoldAndSize(final TextView textView, final boolean isBold, final int size) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            textView.getPaint().setFakeBoldText(isBold);
            textView.setTextSize(size);
        } else {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.getPaint().setFakeBoldText(isBold);
                    textView.setTextSize(size);
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int visibility = mTitleContent.getVisibility();
        float alpha = mTitleContent.getAlpha();
        // When focus returns on a page other than 0, the title is made visible again.
        if (currentTab != 0)
            mTitleContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On page 0 the introduce fragment's dialog state is reapplied from the last reported
        // scroll state.
        if (introduceFragment != null && currentTab == 0) {
            if (isIntroduceScrolled) {
                introduceFragment.resetSafeDialog();
            } else {
                introduceFragment.onSafeDialogDismissed();
            }
        }
        // Pages other than 0 get an opaque title; page 0 gets back the last alpha the introduce
        // fragment reported.
        if (currentTab != 0) {
            mTitleContent.setVisibility(View.VISIBLE);
            mTitleContent.setAlpha(1);
        } else {
            mTitleContent.setAlpha(titleAlpha);
        }
        int visibility = mTitleContent.getVisibility();
        float alpha = mTitleContent.getAlpha();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing always calls resetSafeDialog, whatever page is shown.
        if (introduceFragment != null) {
            introduceFragment.resetSafeDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public SummarizePresenter2 newPresenter() {
        // The presenter is created with this activity.
        return new SummarizePresenter2(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Results are routed by the tag each request was started with; unknown tags are ignored.
        switch (tag) {
            case SHARE_CAR_TAG://本次请求失败不影响使用，影响分享
                if (result != null && result instanceof ShareBean) {
                    ShareBean bean = (ShareBean) result;
                    shareBean = bean;
                }
                break;
            case ADD_FAVOURITE_CAR_TAG:
                // The add result is read as a JSON string. A missing "code" defaults to -1, which
                // neither branch handles, so nothing on screen changes.
                String response = (String) result;
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (null != jsonObj) {
                        int code = jsonObj.optInt("code", -1);//返回结果  1：成功    0：收藏夹已满
                        if (code == 1) {//成功
                            isFavourite = true;
                            ToastUtils.showToast("收藏成功");
                            // On-market pages update the small icon and label; off-market pages
                            // show only tvBigLike.
                            if (isBuyEnabled) {
                                updateFavouriteButtons(true);
                            } else
                                tvBigLike.setText("已收藏");
                        } else if (code == 0) {
                            showFavouriteLimitToast();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case DELETE_FAVOURITE_CAR_TAG:
                isFavourite = false;
                tvBigLike.setText("已删除收藏");
                // Off-market pages show only tvBigLike, so its text is set again to the plain
                // label.
                if (isBuyEnabled)
                    updateFavouriteButtons(false);
                else
                    tvBigLike.setText("收藏");
                break;
            case CHECK_FAVOURITE_CAR_TAG:
                // An Integer result of 1 means the series is a favourite; any other integer means
                // not, and a non-Integer result is ignored.
                if (result != null && result instanceof Integer) {
                    if (1 == (int) result) {
                        isFavourite = true;
                        updateFavouriteButtons(true);
                        tvBigLike.setText("已收藏");
                    } else {
                        isFavourite = false;
                        tvBigLike.setText("收藏");

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the small icon and label; callers set tvBigLike's text themselves.
     */
    private void updateFavouriteButtons(boolean isFavourite) {
        if (isFavourite) {
            ivLike.setImageResource(R.drawable.carmodel_zongshu_bar_like_press);
            tvLike.setText("已收藏");
        } else {
            ivLike.setImageResource(R.drawable.carmodel_icon_zongshu_collect_black);
            tvLike.setText("收藏");
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only a failed add is reported to the user; other failed requests show nothing.
        switch (tag) {
            case ADD_FAVOURITE_CAR_TAG:
                isFavourite = false;
                ToastUtils.showToast("添加车型收藏失败");
                break;
            default:
                break;
        }
    }


    /**
     * 提醒用户收藏列表已达到收藏上限
     */
    private void showFavouriteLimitToast() {
        ToastUtils.showToast("无法添加该车型,收藏夹最多添加40个");
    }


    @OnClick(R2.id.carmodel_title_bar_back)
    public void back() {
        // Both the title back button and backTop simply close the screen.
        finish();
    }

    @OnClick(R2.id.back_top)
    public void backTop() {
        finish();
    }

    @OnClick(R2.id.carmodel_title_share)
    public void share() {
        shareContent();
    }

    /**
     * Needs share data from the introduce page and does nothing while it is null. With a loaded
     * shareBean, its cover image, applet id and path are used and the share is flagged as a
     * lite-app share; otherwise the image comes from the page's share data.
     */
    private void shareContent() {
        CarSummarizeDetailBean.ShareData info = getShareData();
        if (info != null) {
            String title = info.getTitle();
            String content = info.getContent();
            String link = info.getLink();
            if (shareBean == null) {
                NativeFeatures.newShareRequest().title(title).content(content).link(link).imgUrl(info.getImg()).excute(this);
            } else {
                NativeFeatures.newShareRequest().title(title).content(content).link(link).imgUrl(shareBean.getWhiteCoverImg()).appletId(shareBean.getAppletId()).setLitePath(shareBean.getAppletUrl()).setLiteApp(true).excute(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back is passed to ListVideoPlayManager instead of closing; either way the
        // key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//是否横屏
                ListVideoPlayManager.getInstance().handleKeyDown(keyCode, event);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing when position equals currentTab; otherwise only the tab at position is marked
     * selected, assuming all four tabs exist.
     */
    public void selectTab(int position) {
        if (currentTab != position) {
            for (int i = 0; i < 4; i++) {
                TabLayout.Tab tab = mTitleTab.getTabAt(i);
                View customView = tab.getCustomView();
                BpTabItem item = (BpTabItem) customView.findViewById(R.id.carmodel_summarize_tab_text);
                if (position == i) item.setSelected(true);
                else item.setSelected(false);
            }
        }
    }

    //关闭
    @Override
    protected void onDestroy() {
        // Teardown releases the shared video manager, stops observing EventDispatcher, dismisses
        // any open seller dialog and clears the presenter's pending requests.
        super.onDestroy();
        ListVideoPlayManager.getInstance().release();
        EventDispatcher.getInstance().deleteObserver(this);
        if (askSellerDialog != null) {
            if (askSellerDialog.isShowing()) {
                askSellerDialog.dismiss();
            }
            askSellerDialog = null;
        }
        //清空请求
        presenter.clearDisposables();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // All three favourite views trigger the same toggle; tv_reduced_price has no action.
        if (id == R.id.tv_like) {
            toggleFavourite();
        }
        if (id == R.id.carmodel_icon_bar_liked_big) {
            toggleFavourite();
        }
        if (id == R.id.tv_like_big) {
            toggleFavourite();
        }
        if (id == R.id.tv_reduced_price) {
        }
        if (id == R.id.tv_ask_price) {//询底价
            EventorUtils2.trackClick("xundijia");
            startActivity(PriceAskIntents.createPriceAskIntent(this, carId, "",
                    "xundijia", "chexizongshuyejieshao", "difu"));
        }
        if (id == R.id.tv_kefu) { //联系销售
            EventorUtils2.trackClick("lianxixiaoshou");
            // The dialog is created once with the default city and reused; each later tap toggles
            // it between shown and dismissed.
            if (askSellerDialog == null) {
                askSellerDialog = new AskSellerDialog(this, "", ConfigStrings
                        .getFirstConfig(), 1, carId);
            }
            if (askSellerDialog.isShowing()) {
                askSellerDialog.dismiss();
            } else {
                askSellerDialog.show();
            }
        }
    }

    private void toggleFavourite() {
        // Any tap before a response arrives sends the same request again, because isFavourite
        // changes only in the callbacks.
        if (isFavourite) {
            presenter.deleteFavoriteCar(DELETE_FAVOURITE_CAR_TAG, carId);
        } else {
            EventorUtils2.trackClick("shoucang");
            presenter.checkLoginThenFavorite(this, ADD_FAVOURITE_CAR_TAG, carId);
        }
    }


    public CarSummarizeDetailBean.ShareData getShareData() {
        // Null while the introduce fragment does not exist, which makes shareContent a no-op.
        return introduceFragment != null ? introduceFragment.getShareData() : null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each event string is checked on its own, so one argument can match more than one branch.
        if ("kobeiMore".equals(arg)) {
            EventorUtils2.trackClick("koubeigengduo");
            EventorUtils2.trackCarClickWithType("gengduo", carId, getString(R.string.carmodel_eventor_dtype));
            mViewpager.setCurrentItem(2, true);
        }
        if ("xiangjiegengduo".equals(arg)) {
            EventorUtils2.trackClick("xiangjiegengduo");
            mViewpager.setCurrentItem(1, true);
        }
        if ("goumai".equals(arg)) {
            EventorUtils2.trackClick("youhui");
            mTitleContent.setVisibility(View.VISIBLE);
            mViewpager.setCurrentItem(3, true);
        }
        if ("share".equals(arg)) {
            shareContent();
        }
        if ("back".equals(arg)) {
            finish();
        }
        // A payload like "openSummarizeActivity123" yields the id "123"; the screen reopens for
        // that series with the default city and this one finishes.
        if (arg.toString().contains("openSummarizeActivity")) {
            String carId = arg.toString().replace("openSummarizeActivity", "");
            Intent intent = newIntent(this, ConfigStrings.getFirstConfig(), carId);
            this.startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the buy page, which may have started the activity that returned
        // them.
        if (buyFragment != null) {
            buyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // On page 0 the alpha comes back from the value onSaveInstanceState stored under "alpha";
        // other pages get an opaque title.
        if (currentTab != 0) {
            mTitleContent.setAlpha(1);
        } else {
            mTitleContent.setAlpha(savedInstanceState.getFloat("alpha"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves titleAlpha, the introduce-driven value, not the alpha the title currently shows.
        outState.putFloat("alpha", titleAlpha);
    }
}
