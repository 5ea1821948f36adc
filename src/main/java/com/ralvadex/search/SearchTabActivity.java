/*
 * Runs the search screen: one input box over three panels that it switches between, namely the
 * word panel (mSearchWordContent), live suggestions, and a tab strip with a pager of result
 * fragments. Launch extras set the keyword, the hint and the starting tab. Typing sends suggestion
 * requests through SearchTabPresenter, and the replies come back in onRequestSuccess keyed by
 * request id. Every way of committing a search (the keyboard action, a hot word, a history word or
 * a suggestion) sets the keyword field and calls startSearch. startSearch saves and tracks the
 * word, shows the results panel, and hands the word to the current tab's fragment through
 * onTabSelected, with keyword, currentTab and entryType as the state these paths share.
 */
package com.ralvadex.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import searchcore.KeywordHistory;
import carmodel.presenter.ResultConsumer;
import searchcore.SearchTabPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.RxSchedulers;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.search.adapter.SearchFragmentPageAdapter;
import com.ralvadex.search.adapter.SearchThinkWordAdapter;
import com.ralvadex.search.bean.BpAdBean;
import com.ralvadex.search.bean.SearchPeopleBean;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.common.BaseSearchActivity;
import com.ralvadex.search.common.SearchManager;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.fragment.SearchAllFragment;
import com.ralvadex.search.fragment.SearchArticleFragment;
import com.ralvadex.search.fragment.SearchCarFragment;
import com.ralvadex.search.fragment.SearchForumFragment;
import com.ralvadex.search.fragment.SearchPicFragment;
import com.ralvadex.search.fragment.SearchQaFragment;
import com.ralvadex.search.fragment.SearchUserFragment;
import com.ralvadex.search.fragment.SearchVideoFragment;
import com.ralvadex.search.utils.KeyboardHelper;
import com.ralvadex.search.utils.PageTracker;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.view.SearchHistoryWordView;
import com.ralvadex.search.view.SearchHotWordView;
import com.ralvadex.search.view.SearchInterestView;
import com.ralvadex.search.widget.NoLastDividerDecoration;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ActivityRouter(path = "application.search", alias = "")
public class SearchTabActivity extends BaseSearchActivity implements
        TextWatcher, KeywordHistory.HistoryCallback,
        OnTabSelectedListener, SearchAllFragment.OnFragmentInteractionListener, SearchHistoryWordView.HistoryWordListener {
    /**
     * Position of the car source fragment, which is the eighth one added in createFragments. It is
     * the starting tab when usedCarKey is set, and the only position that the generic
     * BPBaseFragment branch of onTabSelected serves.
     */
    private static final int USED_CAR_TAB_INDEX = 7;
    /**
     * Position of SearchForumFragment in createFragments; it is the starting tab when a forumId is
     * passed.
     */
    private static final int FORUM_TAB_INDEX = 4;
    @BindView(R.id.search_main_et)
    EditText mSearchEditText;
    @BindView(R.id.search_iv_clear)
    ImageView mSearchIvClear;
    @BindView(R.id.search_word_content)
    LinearLayout mSearchWordContent;
    @BindView(R.id.bptabindicator_search)
    BpTabIndicator mSearchTab;
    @BindView(R.id.vp_search_container)
    ViewPager mSearchViewPager;
    @BindView(R.id.hot_search_word_view)
    SearchHotWordView searchHotWordView;
    @BindView(R.id.search_history_word_view)
    SearchHistoryWordView searchHistoryWordView;
    @BindView(R.id.rv_search_think)
    RecyclerView mSearchThink;
    @BindView(R.id.sv_search_content)
    NestedScrollView mScrollView;
    @BindView(R.id.search_car_interest_view)
    SearchInterestView searchInterestView;
    /**
     * These fields are filled by SearchTabActivity$$ActivityRouter$$ParamInjector under the same
     * key names that launchIntent writes.
     */
    @IntentParam(name = "key")
    String keyword;
    @IntentParam(name = "searchWord")
    String searchWord;
    @IntentParam(name = "forumId")
    String forumId;
    @IntentParam(name = "forumName")
    String forumName;
    @IntentParam(name = "usedCarKey")
    boolean usedCarKey;
    /**
     * Selected tab index, set from the launch extras in initData and afterwards by onTabSelected;
     * startSearch reuses it to search on whichever tab is showing.
     */
    private int currentTab;
    /**
     * How the current search began, passed to the fragment searches: 1 for a keyboard search or a
     * suggestion of view type 1, 2 for a history word, 3 for a hot word, 4 for any other
     * suggestion.
     */
    private int entryType = 1;
    private SearchThinkWordAdapter thinkWordAdapter;
    private SearchFragmentPageAdapter fragmentAdapter;
    private String[] tabTitles;
    /**
     * Set true by startSearch before its own setText so onTextChanged skips the suggestion
     * request; a tab branch in onTabSelected that sends a non-empty keyword clears it again.
     */
    private boolean suppressTextWatcher = false;
    /**
     * Stays true until the first startSearch call, so a keyword that came with the launch Intent
     * (which skips startSearch) still counts as a first search for the car source tab.
     */
    private boolean firstSearch = true;

    /**
     * Each call builds a new SearchTabPresenter; the rest of the class casts the base class's
     * presenter field to that type.
     */
    @Override
    public SearchPresenter initSearchPresenter() {
        return createPresenter();
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public SearchTabPresenter createPresenter() {
        return new SearchTabPresenter(this);
    }

    /**
     * The forum extras are null here, so initData chooses the car source tab when usedCarKey is
     * true and otherwise replaces searchWord with the default hint.
     */
    public static void start(Activity activity, String key, String searchWord, boolean usedCarKey) {
        launchIntent(activity, key, searchWord, usedCarKey, null, null);
    }

    /**
     * With a non-null forumId this opens on the forum tab; the empty key means the screen starts
     * on the word panel with the keyboard.
     */
    public static void startWithKeyword(Activity activity, String forumId, String forumName) {
        launchIntent(activity, "", "", false, forumId, forumName);
    }

    private static void launchIntent(Activity activity, String key, String searchWord, boolean usedCarKey, String forumId, String forumName) {
        // A null activity turns the launch into a silent no-op.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SearchTabActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("searchWord", searchWord);
        intent.putExtra("forumId", forumId);
        intent.putExtra("forumName", forumName);
        intent.putExtra("usedCarKey", usedCarKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Timing starts before super.onCreate, so inflation and all the setup below are measured.
        PageTracker.start(getClass());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tab);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        SearchManager.getInstance().register(this);
        // Order matters. initWordViews creates thinkWordAdapter and the hot word listener that
        // createFragments reads. initData sets tabTitles, currentTab and searchWord before
        // initSearchInput and initFragments use them. bindListeners adds the text watcher last, so
        // initSearchInput's setText of a launch keyword sends no suggestion request.
        initWordViews();
        initData();
        initSearchInput();
        loadAdvertise();
        initFragments(savedInstanceState);
        bindListeners();

        // Posted to the view's queue, so the end mark runs only after onCreate has returned.
        mSearchWordContent.post(() -> PageTracker.end(getClass()));
    }

    private void bindListeners() {
        // Any scroll of the word panel or the suggestion list hides the keyboard.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            hideKeyboard();
        });
        mSearchThink.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideKeyboard();
            }
        });
        mSearchEditText.addTextChangedListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the adapter store its fragments so initFragments can restore them instead of
        // building new ones when the activity is recreated.
        fragmentAdapter.saveFragments(outState);
    }

    private void initFragments(Bundle savedInstanceState) {
        fragmentAdapter = new SearchFragmentPageAdapter(getSupportFragmentManager(), tabTitles);
        if (savedInstanceState != null) {
            fragmentAdapter.restoreFragments(savedInstanceState);
        } else { // 不是被强杀，新建Fragments
            fragmentAdapter.setFragments(createFragments());
        }
        // A limit equal to the tab count keeps every result page alive once it is created, so
        // switching tabs reuses fragments instead of rebuilding them.
        mSearchViewPager.setOffscreenPageLimit(tabTitles.length);
        mSearchViewPager.setAdapter(fragmentAdapter);
        mSearchTab.setViewPager(mSearchViewPager);
        mSearchTab.setTabs(tabTitles);
        mSearchTab.setOnTabSelectedListener(this);
        // If this selection reaches onTabSelected before the fragments are attached, the isAdded
        // check there skips the search.
        mSearchTab.setSelection(currentTab);
    }

    private List<Fragment> createFragments() {
        // List order fixes the tab positions: index 4 is the forum tab and index 7 is the car
        // source tab, matching FORUM_TAB_INDEX and USED_CAR_TAB_INDEX.
        List<Fragment> fragments = new ArrayList<>();
        // Only the all-results tab gets the launch keyword when it is created; the other tabs
        // receive a keyword later through onTabSelected.
        fragments.add(SearchAllFragment.newInstance(keyword, entryType, searchHotWordView.getPfrom_rgn()));
        fragments.add(new SearchPicFragment());
        fragments.add(new SearchCarFragment());
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchForumFragment());
        fragments.add(new SearchQaFragment());
        fragments.add(new SearchArticleFragment());
        fragments.add(SearchNavigator.createCarSourceFragment("second"));
        fragments.add(new SearchUserFragment());
        return fragments;
    }

    private void initWordViews() {
        // Tapping a hot word searches it with entry type 3.
        searchHotWordView.setOnHotWordItemClickListener(keyword -> {
            this.keyword = keyword;
            startSearch(3);
        });
        searchHistoryWordView.setHistoryInterface(this);
        mSearchThink.addItemDecoration(new NoLastDividerDecoration(this, 0, 1, ResourceUtils.getColor(R.color.search_c_E6E6E6), 1));
        thinkWordAdapter = new SearchThinkWordAdapter(this);
        mSearchThink.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSearchThink.setAdapter(thinkWordAdapter);
        thinkWordAdapter.setListener(new SearchThinkWordAdapter.ThinkWordClickListener() {
            @Override
            public void onWordClick(String word, int viewType, int type) {
                // Ignores taps once the screen is finishing or the views are unbound.
                if (isFinishing() || mSearchEditText == null) {
                    return;
                }
                if (type == 1) {
                    SearchStatistics.trackEvent("sousuoluntanci");
                }
                // An empty word falls back to the trimmed typed text, and to the hint text when
                // the box is empty.
                if (!TextUtils.isEmpty(word)) {
                    SearchTabActivity.this.keyword = word;
                } else {
                    if (!TextUtils.isEmpty(mSearchEditText.getText())) {
                        SearchTabActivity.this.keyword = mSearchEditText.getText().toString().trim();
                    } else {
                        SearchTabActivity.this.keyword = mSearchEditText.getHint().toString().trim();
                    }
                }
                // View type 1 counts as entry type 1, like a keyboard search; every other view
                // type is entry type 4.
                startSearch(viewType != 1 ? 4 : 1);
            }

            @Override
            public void onSeeCarClick(int carId, String carname, int position) {
                // 保存关键词到搜索历史中
                saveKeyword(carname);
                // A car suggestion opens the car detail page instead of searching, after its name
                // is saved to history; the panels and the keyword field stay unchanged.
                hideKeyboard();
                SearchStatistics.trackCarClick(carId, DTypeEnum.getValueByKey(10002), carname, position, "quanbu");
                SearchNavigator.openCarDetail(SearchTabActivity.this, String.valueOf(carId), carname);
            }
        });
    }

    /**
     * Besides choosing the start tab and hint, this subscribes to the presenter's hot word stream
     * on the main thread, fills searchHotWordView, ignores errors, and registers the subscription
     * with the presenter.
     */
    private void initData() {
        tabTitles = getResources().getStringArray(R.array.search_tab);
        // usedCarKey takes priority over forumId. With neither set, the searchWord extra is
        // discarded so the hint comes from DefaultSearchWords.
        if (usedCarKey) {
            currentTab = USED_CAR_TAB_INDEX;
        } else if (forumId != null) {
            currentTab = FORUM_TAB_INDEX;
        } else {
            searchWord = "";
        }
        // A forum or car source launch with an empty searchWord also falls back to the default
        // hint.
        if (TextUtils.isEmpty(searchWord)) {
            searchWord = DefaultSearchWords.getDefault();
        }
        ((SearchTabPresenter) presenter).addDisposable(((SearchTabPresenter) presenter).getHotWords().compose(RxSchedulers.ioToMain())
                .subscribe((ResultConsumer<Map>) map -> searchHotWordView.setData(map), (ResultConsumer<Throwable>) e -> {
                }));
    }

    public void initSearchInput() {

        if (!TextUtils.isEmpty(searchWord)) {
            mSearchEditText.setHint(searchWord);
        }
        // A launch keyword goes straight to the results panel and is saved to history. Without
        // one, the word panel shows and the keyboard opens 600 ms later.
        if (keyword != null && keyword.length() > 0) {
            mSearchEditText.setText(keyword);
            mSearchEditText.setSelection(mSearchEditText.getText().length());
            saveCurrentKeyword();
            switchPanel(3);
        } else {
            mSearchEditText.postDelayed(this::showKeyboard, 600);
            switchPanel(1);
        }
    }


    private void loadAdvertise() {
        // The reply to request "0003" fills searchInterestView in onRequestSuccess.
        if (presenter != null) {
            ((SearchTabPresenter) presenter).loadInterest("0003", this, "searchadvertise");
        }
    }

    /**
     * Panel 1 shows the word panel, 2 the suggestions, 3 the results. Any other value shows the
     * word panel and removes the tab strip from layout (GONE) instead of only hiding it.
     */
    public void switchPanel(int panel) {
        if (panel == 1) {//搜索热词
            mSearchWordContent.setVisibility(View.VISIBLE);
            mSearchThink.setVisibility(View.GONE);
            mSearchTab.setVisibility(View.INVISIBLE);
            mSearchViewPager.setVisibility(View.INVISIBLE);
        } else if (panel == 2) { //搜索联想词
            mSearchWordContent.setVisibility(View.GONE);
            mSearchThink.setVisibility(View.VISIBLE);
            mSearchTab.setVisibility(View.INVISIBLE);
            mSearchViewPager.setVisibility(View.INVISIBLE);
        } else if (panel == 3) {    //搜索结果页
            mSearchWordContent.setVisibility(View.GONE);
            mSearchThink.setVisibility(View.GONE);
            mSearchTab.setVisibility(View.VISIBLE);
            mSearchViewPager.setVisibility(View.VISIBLE);
        } else {
            mSearchWordContent.setVisibility(View.VISIBLE);
            mSearchThink.setVisibility(View.GONE);
            mSearchTab.setVisibility(View.GONE);
            mSearchViewPager.setVisibility(View.INVISIBLE);
        }
    }

    private void startSearch(int type) {
        // Set before setText so the onTextChanged this triggers neither requests suggestions nor
        // switches back to the suggestion panel.
        suppressTextWatcher = true;
        mSearchEditText.setText(keyword);
        saveCurrentKeyword();
        switchPanel(3);
        // entryType must be set before onTabSelected, which passes it to the fragment.
        entryType = type;
        recordSearchKeyword(keyword);
        // Cleared before onTabSelected, so the car source tab sees false for every search started
        // here.
        firstSearch = false;
        // Reruns the selection logic for the visible tab; that call is what actually hands the
        // keyword to a fragment.
        onTabSelected(currentTab);
        hideKeyboard();
        // 设置光标至文本末尾
        mSearchEditText.setSelection(mSearchEditText.getText().length());
        // The cursor stays hidden after a search until the box is tapped (see onViewClicked).
        mSearchEditText.setCursorVisible(false);
    }


    @Override
    public void onRequestStart(String requestId) {

    }

    @Override
    public void onRequestSuccess(String requestId, Object result) {
        switch (requestId) {
            case "0002"://联想词
                List<SearchThinkBean> data = (List<SearchThinkBean>) result;

                // An empty reply keeps whatever list the adapter already shows.
                if (CollectionUtils.isEmpty(data)) {
                    return;
                }

                // Appends a row with id -1 that holds the typed keyword as the last entry;
                // onTextChanged rewrites that last row in place as typing goes on. The reply list
                // itself is modified.
                SearchThinkBean bean = new SearchThinkBean();
                bean.id = -1;
                bean.name = keyword;
                data.add(bean);
                thinkWordAdapter.setData(data);
                break;
            case "0007"://搜索热词
                searchHotWordView.setData((Map<String, List<BpAdBean>>) result);
                searchHotWordView.setSelection(0);
                // UI timing is reported only for request "0007": here on success and in
                // onRequestFail on error.
                startStatisticUiTime(ApiStatus.API_SUCCESS);
                break;
            case "0003":
                ArrayList<SearchPeopleBean> sResult = (ArrayList<SearchPeopleBean>) result;
                searchInterestView.setData(sResult);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String requestId, Throwable t) {
        if ("0007".equals(requestId)) {
            startStatisticUiTime(ApiStatus.API_ERROR);
        }
    }

    @OnEditorAction(R.id.search_main_et)
    public boolean onEditorAction(TextView v, int actionId) {
        //修改回车键功能
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // This local variable shadows the field. An empty box searches the hint and puts it in
            // the box, and that setText runs onTextChanged, which requests suggestions before
            // startSearch takes over.
            String keyword = v.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                keyword = searchWord;
                mSearchEditText.setText(keyword);
            }
            if (!TextUtils.isEmpty(keyword)) {
                this.keyword = keyword.toString().trim();
                startSearch(1);
            } else {
                // Shown only when both the typed text and the hint are empty; nothing is searched.
                ToastUtils.show("请输入搜索内容!");
            }
            // The search action returns false, leaving default handling in place; every other
            // action returns true and counts as handled.
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.search_main_cancel, R.id.search_main_et, R.id.search_word_content, R.id.search_iv_clear, R.id.rv_search_think})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_main_cancel) {
            hideKeyboard();
            SearchStatistics.trackCancel();
            finish();
        } else if (id == R.id.search_main_et) {
            // Tapping a non-empty box reopens suggestions for the stored keyword field and shows
            // the cursor that startSearch hid.
            if (!(TextUtils.isEmpty(mSearchEditText.getText().toString()))) {
                switchPanel(2);
                mSearchIvClear.setImageResource(R.drawable.search_ico_close);
                requestThinkWords(keyword);
                mSearchEditText.setCursorVisible(true);
            }
        } else if (id == R.id.search_word_content || id == R.id.rv_search_think) {
            hideKeyboard();
        } else if (id == R.id.search_iv_clear) {
            if (!mSearchEditText.getText().toString().isEmpty()) {
                // setText("") runs onTextChanged's empty branch, which shows the camera icon and
                // clears the suggestions. Once the box is empty, the same button opens a web page
                // instead.
                mSearchEditText.setText("");
                keyword = "";
                mSearchEditText.setCursorVisible(true);
                switchPanel(1);
            } else {
                WebViewLauncher.open(this, "https://recognition.example/recognition/?ref=ycapph&isneedlogin=&downurl=&type=&isstat=&title=&imageurl=&content=&source=&isscreen=");
            }
        }
    }

    private void requestThinkWords(String input) {
        ((SearchTabPresenter) presenter).loadThinkWords("0002", this, input);
    }

    @Override
    public void onWordClick(String word) {
        // History word taps search with entry type 2.
        keyword = word;
        startSearch(2);
    }

    @Override
    public void showHistoryWords(String[] words) {
        searchHistoryWordView.addWords(words);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        ((SearchTabPresenter) presenter).addDisposable(disposable);
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    private void saveCurrentKeyword() {
        KeywordHistory.save(keyword, this);
    }

    private void saveKeyword(String word) {
        KeywordHistory.save(word, this);
    }

    private void recordSearchKeyword(String keyword) {
        SearchStatistics.trackSearchWord(keyword);
    }

    public void hideKeyboard() {
        KeyboardHelper.hide(mSearchEditText, this);
    }

    public void showKeyboard() {
        KeyboardHelper.show(mSearchEditText, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onTabSelected(int position) {
        // Called both by the tab strip and by startSearch. The position is always recorded, even
        // when no search follows.
        hideKeyboard();
        currentTab = position;
        if (!fragmentAdapter.getItem(position).isAdded()) { // 当前TAB未加入到FragmentManager中，跳过加载
            return;
        }
        // Each branch sends the keyword only when it is non-empty and then clears
        // suppressTextWatcher; if no branch sends it, the flag stays set.
        if (fragmentAdapter.getItem(position) instanceof SearchCarFragment) {

            SearchCarFragment carFragment = (SearchCarFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                carFragment.search(keyword, suppressTextWatcher, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }

        } else if (fragmentAdapter.getItem(position) instanceof SearchAllFragment) {

            SearchAllFragment allFragment = (SearchAllFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                allFragment.search(keyword, suppressTextWatcher, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof SearchArticleFragment) {

            SearchArticleFragment articleFragment = (SearchArticleFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                articleFragment.search(keyword, suppressTextWatcher, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof SearchVideoFragment) {

            SearchVideoFragment videoFragment = (SearchVideoFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                videoFragment.setSearchKeyword(keyword, suppressTextWatcher, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof SearchUserFragment) {
            SearchUserFragment userFragment = (SearchUserFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                userFragment.setSearchParams(keyword, suppressTextWatcher, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof SearchPicFragment) {
            SearchPicFragment picFragment = (SearchPicFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                picFragment.search(keyword, suppressTextWatcher, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof BPBaseFragment && currentTab == USED_CAR_TAB_INDEX) {
            BPBaseFragment carSourceFragment = (BPBaseFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                SearchNavigator.searchCarSource(carSourceFragment, keyword, firstSearch, entryType);
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof SearchQaFragment) {
            SearchQaFragment qaFragment = (SearchQaFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                // The qa search takes no suppressTextWatcher argument.
                qaFragment.search(keyword, entryType, searchHotWordView.getPfrom_rgn());
                suppressTextWatcher = false;
            }
        } else if (fragmentAdapter.getItem(position) instanceof SearchForumFragment) {//论坛tab
            // The forum tab is tracked on every selection, even without a keyword, and its search
            // also receives the launch forumId and forumName.
            SearchStatistics.trackEvent("sousuoluntantab");
            SearchForumFragment forumFragment = (SearchForumFragment) fragmentAdapter.getItem(position);
            if (!TextUtils.isEmpty(keyword)) {
                forumFragment.startSearch(keyword, entryType, searchHotWordView.getPfrom_rgn(), forumId, forumName);
                suppressTextWatcher = false;
            }
        }
    }

    @Override
    public void onPageRequested(int position) {
        // A fragment's page request goes through the tab strip, so the strip and the pager stay in
        // step.
        mSearchTab.setSelection(position);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The clear icon appears for any non-empty text, even while the watcher is suppressed.
        if (!TextUtils.isEmpty(charSequence)) {
            mSearchIvClear.setImageResource(R.drawable.search_ico_close);
            if (suppressTextWatcher) {
                return;
            }
            // keyword becomes the trimmed text; for example, typing " sedan " stores "sedan".
            this.keyword = charSequence.toString().trim();
            // 实时更新最后一条联想词
            if (!CollectionUtils.isEmpty(thinkWordAdapter.getData())) {
                ((SearchThinkBean) thinkWordAdapter.getData().get(thinkWordAdapter.getCount() - 1)).name = keyword;
                // With rows already present, the last one is treated as the echo row. For example,
                // [a, b, echo "se"] becomes [a, b, echo "sed"] after typing "d", before the new
                // reply arrives.
                thinkWordAdapter.notifyItemChanged(thinkWordAdapter.getCount() - 1);
            } else {
                // With no rows yet, a single echo row shows the typed text while the request is
                // pending.
                List<SearchThinkBean> data = new ArrayList<>();
                SearchThinkBean bean = new SearchThinkBean();
                bean.id = -1;
                bean.name = keyword;
                data.add(bean);
                thinkWordAdapter.setData(data);
            }
            // Every non-empty edit sends a new "0002" request with the trimmed text.
            requestThinkWords(charSequence.toString().trim());
            switchPanel(2);
        } else {
            // An empty box brings back the camera icon and the word panel.
            mSearchIvClear.setImageResource(R.drawable.search_ico_camera);
            switchPanel(1);
            // 清空联想词数据
            thinkWordAdapter.clear();
            // 刷新搜索热词
            searchHotWordView.notifyDataChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
