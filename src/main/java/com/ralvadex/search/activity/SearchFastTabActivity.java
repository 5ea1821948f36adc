/*
 * Runs a search screen made of an input box, a history and hot-word list, a suggestion list, and a
 * tab pager of result fragments, and showView decides which of the three areas is visible. Typing
 * asks the presenter for suggestions, and onThinkLoaded shows them while the box is not blank. An
 * IME search, a history or suggestion click, or a bus event all go through doSearch. doSearch
 * stores keyword and searchType, marks every tab as a first load, and reruns onTabSelected on the
 * current tab. loadFragment then polls until that fragment reports its view ready and calls
 * startSearch. The word lists are shared with the presenter, which changes them and calls back
 * here so the adapters are notified.
 */
package com.ralvadex.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.SearchFastView;
import presenter.SearchTabPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.search.adapter.SearchFragmentPageAdapter;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.fast.BaseSearchFastActivity;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.fast.SearchFastPresenter;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.finals.SrhTypeEnum;
import com.ralvadex.search.fragment.SearchAllResultFragment;
import com.ralvadex.search.fragment.SearchNewCarFragment;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.SearchHistoryBinder;
import com.ralvadex.search.multitypeview.SearchThinkBinder;
import com.ralvadex.search.multitypeview.SearchWordBinder;
import com.ralvadex.search.utils.KeyboardHelper;
import com.ralvadex.search.utils.PageTracker;
import com.ralvadex.search.utils.SearchEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.EventRegistry;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索频道的搜索页---高效版
 *
 * 【注意】一确保fragment必须是BaseSearchFastFragment的子类
 */
public class SearchFastTabActivity extends BaseSearchFastActivity implements TextWatcher, View.OnClickListener, SearchFastView, OnTabSelectedListener, SearchWordBinder.OnWordClickListener, SearchHistoryBinder.OnHistoryClickListener, SearchThinkBinder.OnThinkClickListener {
    private static final String TAG = "FastSearchTabActivity";
    /**
     * 来自应用内输入框类型
     */
    public static final int TYPE_INPUT = 1;
    /**
     * 智能联想类型
     */
    private static final int TYPE_THINK = 2;
    /**
     * 切换fragment视图的类型
     */
    private static final int VIEW_FRAGMENT = 3;
    /**
     * 频道点击搜索
     */
    public static final int TYPE_EVENT = 4;

    @BindView(R.id.search_et_word)
    EditText mEditText;
    @BindView(R.id.search_iv_clear)
    ImageView mIvClear;
    @BindView(R.id.search_rv_tab)
    RecyclerView mRvTab;
    @BindView(R.id.search_rv_think)
    RecyclerView mRvThink;
    @BindView(R.id.search_main_tab)
    BpTabIndicator mSearchTab;
    @BindView(R.id.search_main_viewpager)
    ViewPager mVPContainer;
    /**
     * The result area; its visibility decides whether the delayed keyboard in initListeners opens.
     */
    @BindView(R.id.group_fragment)
    Group groupFragment;

    private MultiTypeAdapter tabAdapter;
    private MultiTypeAdapter thinkAdapter;
    /**
     * Tab keys from SrhTypeEnum: their count sets the pager's offscreen limit and the firstLoad
     * indices, and loadFragment hands tabKeys[index] to the fragment at that index.
     */
    private String[] tabKeys;
    private SearchFragmentPageAdapter pageAdapter;
    /**
     * 忽略文字变化
     */
    private boolean suppressTextWatch = false;
    /**
     * Starts at 0 and is written only in onTabSelected, so doSearch always searches on whichever
     * tab was last selected.
     */
    private int currentTab;
    /**
     * Per-tab flag that is true until that tab has run startSearch for the current keyword;
     * resetFirstLoad sets every tab back to true, and get returns false for an index never put.
     */
    private SparseBooleanArray firstLoad = new SparseBooleanArray();
    /**
     * 关键字
     */
    private String keyword;
    /**
     * 搜索类型
     */
    private int searchType;
    /**
     * fragment视图是否已创建
     */
    private boolean fragmentViewCreated;

    /**
     * 路由关键字跳转过来,传过来的关键词
     */
    @IntentParam(key = "key")
    String routeKey;

    /**
     * 搜索的合法类型
     */
    @IntDef({TYPE_INPUT, TYPE_EVENT, VIEW_FRAGMENT, TYPE_THINK})
    public @interface SearchType {
    }

    /**
     * Puts the keyword under "key", the extra name the param injector reads into routeKey; an
     * empty key leads onCreate to show the input view.
     */
    public static void start(Context context, String key) {
        Intent starter = new Intent(context, SearchFastTabActivity.class);
        starter.putExtra("key", key);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the exit posted at the end of onCreate, so the tracked span runs from here
        // until the main queue next runs the posted exit.
        PageTracker.enter(getClass());
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.search.R.layout.search_fast_activity_tab);
        ButterKnife.bind(this);
        initViewPager(savedInstanceState);
        initTabRecycler();
        initThinkRecycler();
        initListeners();
        // Registers on two buses here; onDestroy unregisters from both.
        EventRegistry.getInstance().register(this);
        //  清除windowBackground
        getWindow().setBackgroundDrawable(null);
        EventBus.getDefault().register(this);
        ((SearchTabPresenter) presenter).loadInitData();
        // A routed keyword only shows the result area: the keyword reaches the first fragment
        // through buildFragments, and no doSearch runs here.
        showView(TextUtils.isEmpty(routeKey) ? TYPE_INPUT : VIEW_FRAGMENT);
        mVPContainer.post(() -> PageTracker.exit(getClass()));
    }

    /**
     * 接受搜索事件
     */
    @Subscribe
    public void onEventMainThread(SearchEvent event) {
        if (event == null) return;
        // Event type 1 moves the tab indicator to event.position, and type 2 searches routeKey as
        // TYPE_EVENT; any other type is ignored.
        if (event.getType() == TYPE_INPUT) {
            mSearchTab.setSelection(event.position);
        } else if (event.getType() == 2) {
            doSearch(routeKey, TYPE_EVENT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initViewPager restore these fragments after recreation instead of building new
        // ones.
        pageAdapter.saveFragments(outState);
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager(Bundle savedInstanceState) {
        tabKeys = SrhTypeEnum.getArrayEnumKey();
        pageAdapter = new SearchFragmentPageAdapter(getSupportFragmentManager(), tabKeys);
        if (savedInstanceState != null) {
            // Restored fragments keep their own state, so buildFragments and the routeKey it
            // passes are skipped on this path.
            pageAdapter.restoreFragments(savedInstanceState);
        } else {
            pageAdapter.setFragments(buildFragments());
        }
        // An offscreen limit equal to the tab count keeps every tab's fragment alive, so a search
        // already run on a tab stays loaded when the user switches away.
        mVPContainer.setOffscreenPageLimit(tabKeys.length);
        mVPContainer.setAdapter(pageAdapter);

        mSearchTab.setViewPager(mVPContainer);
        mSearchTab.setPadingWidth(ResourceUtils.dp(6));
        mSearchTab.setPadingLeft(ResourceUtils.dp(14));
        mSearchTab.setOnTabSelectedListener(this);
        mSearchTab.setTabs(tabKeys);
        mSearchTab.setSelection(currentTab);
    }

    /**
     * 重置第一次加载的类型
     */
    private void resetFirstLoad() {
        // Called on each doSearch, so each tab reports a first load once for every new keyword.
        for (int i = 0; i < tabKeys.length; i++) {
            firstLoad.put(i, true);
        }
    }

    /**
     * 构建fragment
     *
     * @return 构建号的fragment
     */
    private List<Fragment> buildFragments() {
        // List order is pager order; loadFragment pairs position 0 with tabKeys[0] and position 1
        // with tabKeys[1].
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SearchAllResultFragment.newInstance(routeKey));
        fragments.add(new SearchNewCarFragment());
        return fragments;
    }

    private void initListeners() {
        mEditText.setOnClickListener(this);
        mEditText.addTextChangedListener(this);
        mIvClear.setOnClickListener(this);
        findViewById(com.ralvadex.search.R.id.search_main_cancel).setOnClickListener(this);
        // After 100 ms the keyboard opens only if the result area is hidden; when onCreate has
        // shown results for a routed keyword, it stays closed.
        mVPContainer.postDelayed(() -> {
            if (groupFragment.getVisibility() != View.VISIBLE) {
                KeyboardHelper.showKeyboard(mEditText, this);
            }
        }, 100);
    }

    private void initTabRecycler() {
        mRvTab.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the presenter's own word list, so onWordUpdated and onItemRemoved only
        // send notifications and never copy data.
        tabAdapter = new MultiTypeAdapter(((SearchTabPresenter) presenter).getWords());

        // 按类型选择历史或热词的绑定器
        tabAdapter.registerOneToMany(SearchWordBean.class).to(new SearchHistoryBinder(this, this),
                new SearchWordBinder(this, this))
                .withLinker((com.ralvadex.search.multitype.ItemTypeSelector<SearchWordBean>) (position, t) -> {
                    // Rows whose type is 1 use the history binder; every other type uses the
                    // hot-word binder.
                    if (t.getType() == 1) {
                        return SearchHistoryBinder.class;
                    } else {
                        return SearchWordBinder.class;
                    }
                });

        mRvTab.setAdapter(tabAdapter);
    }

    private void initThinkRecycler() {
        mRvThink.setLayoutManager(new LinearLayoutManager(this));
        // Shares the presenter's suggestion list; onThinkLoaded and onTextChanged only notify
        // after the presenter changes it.
        thinkAdapter = new MultiTypeAdapter(((SearchTabPresenter) presenter).getThinkWords());

        thinkAdapter.register(SearchThinkBean.class, new SearchThinkBinder(this, this));
        mRvThink.setAdapter(thinkAdapter);
    }

    @Override
    public SearchFastPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Each call builds a new SearchTabPresenter bound to this view; the rest of the class works
     * through the presenter field, cast to SearchTabPresenter.
     */
    public SearchTabPresenter newPresenter() {
        return new SearchTabPresenter(this);
    }

    @Override
    public void onHintChanged(String hint) {
        // A blank hint keeps the current one, but the word list is refreshed in either case.
        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWordUpdated(SearchWordBean word) {
        // Status 1 means the word was inserted and status 2 that it changed, with the bean passed
        // as payload. Its row is found by indexOf in the shared list, and any other status sends
        // no notification.
        if (word.getStatus() == 1) {
            // new
            tabAdapter.notifyItemInserted(((SearchTabPresenter) presenter).getWords().indexOf(word));
        } else if (word.getStatus() == 2) {
            // update
            tabAdapter.notifyItemChanged(((SearchTabPresenter) presenter).getWords().indexOf(word), word);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        tabAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onThinkLoaded(List words) {
        // Suggestions that arrive after the box was cleared are dropped, so a late response cannot
        // cover the history list.
        if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            thinkAdapter.notifyDataSetChanged();
            showView(TYPE_THINK);
        }
    }

    @Override
    public void onHistoryClick(String word) {
        // History clicks pass VIEW_FRAGMENT as the search type, so fragments see 3 rather than an
        // input type.
        doSearch(word, VIEW_FRAGMENT);
    }

    @Override
    public void onThinkClick(String word) {
        doSearch(word, TYPE_THINK);
    }

    @Override
    public void setLoadingError() {
        ((SearchTabPresenter) presenter).clearHistory();
    }

    @Override
    public void searchWithType(String key, int searchType) {
        doSearch(key, searchType);
    }

    @Override
    public void onThinkItemClick(int position, String word, int type) {
        // A suggestion item skips doSearch: it records the click, opens its target directly, and
        // saves the word to history.
        SearchStatistics.trackClick(position, DTypeEnum.getValueByKey(10002),
                word, type, "quanbu");
        SearchNavigator.navigate(this, String.valueOf(position), word);
        ((SearchTabPresenter) presenter).saveHistory(word);
    }

    /**
     * 直接将搜索关键字给fragment搜索
     */
    private void doSearch(String keyword, @SearchType int type) {
        this.keyword = keyword;
        this.searchType = type;
        // Set before setText below, so the next non-empty text change skips the suggestion
        // request; an empty keyword takes the empty branch and leaves the flag set.
        suppressTextWatch = true;
        // Must come before onTabSelected so the current tab receives true as its first-load flag.
        resetFirstLoad();
        // Records the search through SearchStatistics before the current tab is asked to run it.
        SearchStatistics.trackSearch(keyword);
        // 执行搜索
        onTabSelected(currentTab);
        // 设置文字
        mEditText.setText(keyword);
        mEditText.setSelection(mEditText.getText().length());
        // The cursor stays hidden until the box is clicked or cleared.
        mEditText.setCursorVisible(false);
        ((SearchTabPresenter) presenter).saveHistory(keyword);
    }

    private void showView(int type) {
        // TYPE_THINK shows suggestions and VIEW_FRAGMENT shows results; every other value,
        // including TYPE_INPUT and TYPE_EVENT, shows the history and hot-word list.
        if (type == TYPE_THINK) {
            mRvTab.setVisibility(View.INVISIBLE);
            mRvThink.setVisibility(View.VISIBLE);
            groupFragment.setVisibility(View.INVISIBLE);
        } else if (type == VIEW_FRAGMENT) {
            mRvTab.setVisibility(View.INVISIBLE);
            mRvThink.setVisibility(View.INVISIBLE);
            groupFragment.setVisibility(View.VISIBLE);
        } else {
            mRvTab.setVisibility(View.VISIBLE);
            mRvThink.setVisibility(View.INVISIBLE);
            groupFragment.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (!TextUtils.isEmpty(s)) {
            mIvClear.setImageResource(com.ralvadex.search.R.drawable.search_ico_close);
            // Consumes the flag set by doSearch, so only the text that doSearch wrote skips a
            // request; the next edit requests suggestions again.
            if (suppressTextWatch) {
                suppressTextWatch = false;
                return;
            }
            onSearchTextChanged(s);
        } else {
            // Clearing the box empties the suggestion list and returns to the history view.
            mIvClear.setImageDrawable(null);
            ((SearchTabPresenter) presenter).clearThinks();
            thinkAdapter.notifyDataSetChanged();
            showView(TYPE_INPUT);
        }
    }

    /**
     * 搜索文字改变
     */
    private void onSearchTextChanged(CharSequence s) {
        //  更新发送请求
        if (!CollectionUtils.isEmpty(thinkAdapter.getItems()) && thinkAdapter.getItems().get(thinkAdapter.getItemCount() - 1) instanceof SearchThinkBean) {
            ((SearchThinkBean) thinkAdapter.getItems().get(thinkAdapter.getItemCount() - 1)).name = s.toString().trim();
            // The last row has just taken the trimmed input as its name, so only that row redraws
            // while the new suggestion request runs.
            thinkAdapter.notifyItemChanged(thinkAdapter.getItemCount() - 1);
        }
        ((SearchTabPresenter) presenter).requestThink(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ralvadex.search.R.id.search_iv_clear) {
            //  清空文字
            suppressTextWatch = false;
            showView(TYPE_INPUT);
            mEditText.setText("");
            mEditText.setCursorVisible(true);
        } else if (id == com.ralvadex.search.R.id.search_main_cancel) {
            SearchStatistics.trackCancel();
            finish();
        } else if (id == com.ralvadex.search.R.id.search_et_word) {
            // Tapping a non-empty box asks for suggestions again for the text already there.
            if (TextUtils.isEmpty(mEditText.getText().toString())) return;
            onSearchTextChanged(mEditText.getText());
            mEditText.setCursorVisible(true);
        }
    }

    @OnEditorAction(R.id.search_et_word)
    public boolean onEditorAction(TextView v, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // For example, input of "  suv " becomes "suv"; blank input falls back to the
            // presenter's default keyword, and a toast shows only if that is empty too.
            keyword = v.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                keyword = ((SearchTabPresenter) presenter).getDefaultKeyword();
            }
            if (!TextUtils.isEmpty(keyword)) {
                doSearch(keyword, TYPE_INPUT);
            } else {
                ToastUtils.show("请输入搜索内容!");
            }
            // The search action returns false, so the listener does not consume it; every other
            // action returns true.
            return false;
        }
        return true;
    }

    @Override
    public void onTabSelected(int index) {
        // Stored even with no keyword yet, so the next doSearch runs on this tab.
        currentTab = index;
        if (TextUtils.isEmpty(keyword)) return;
        Fragment fragment = pageAdapter.getItem(currentTab);
        if (fragment instanceof BaseSearchFastFragment) {
            loadFragment(currentTab, (BaseSearchFastFragment) fragment);
        }
    }

    /**
     * 加载fragment，视图未创建时每10毫秒重试一次
     */
    private void loadFragment(int index, BaseSearchFastFragment fragment) {
        ((SearchTabPresenter) presenter).addDisposable(Observable.just(fragment)
                .repeatWhen(handler -> handler.filter(obj -> !fragmentViewCreated)
                        .delay(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .subscribe(fmt -> {
                    // The field is shared by all tabs and rewritten on each pass. With the view
                    // not ready, the pass returns and completes, repeatWhen lets the signal
                    // through because the field is false, and the pass repeats 10 ms later on the
                    // main thread. Once viewReady is true, the search runs and the filter drops
                    // the repeat signal.
                    fragmentViewCreated = fmt.viewReady;
                    if (!fragmentViewCreated) {
                        Log.d(TAG, "fragment: not viewCreated: ");
                        return;
                    }
                    // The fragment gets the keyword, the search type, its own tab key and whether
                    // this is its first load for the keyword.
                    fmt.startSearch(keyword, searchType, tabKeys[index], firstLoad.get(index));
                    // Cleared after the first load, so later visits to this tab pass false until
                    // the next doSearch.
                    firstLoad.put(index, false);
                    KeyboardHelper.hideKeyboard(mEditText, SearchFastTabActivity.this);
                    showView(VIEW_FRAGMENT);
                }, throwable -> {
                    Log.e(TAG, "search error: " + throwable.getMessage());
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration on both buses in onCreate.
        EventRegistry.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }
}
