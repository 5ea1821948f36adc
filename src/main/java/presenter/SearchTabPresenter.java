/*
 * Keeps two lists the page shows: words, the history and hot-word blocks, and thinkWords, the
 * suggestions. History comes from SearchHistoryStore, and hot words come from a comma-joined
 * string in BundleStore. historyBean is the history block inside words, or null when there is
 * none. saveHistory and clearHistory keep the store, words and historyBean in step and tell the
 * view which row changed.
 */
package presenter;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.RxSchedulers;
import com.ralvadex.search.bean.SearchThinkBean;
import com.ralvadex.search.bean.SearchWordBean;
import com.ralvadex.search.fast.FastPageView;
import com.ralvadex.search.fast.SearchFastPresenter;
import com.ralvadex.search.model.HotSearchModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import searchdata.SearchHistoryStore;

/**
 * The fast search page: the history and hot-word blocks, the suggestions for the typed text and
 * the default keyword (the first hot word).
 */
public class SearchTabPresenter extends SearchFastPresenter {

    /**
     * The BundleStore key that holds the hot words joined by commas.
     */
    private static final String HOT_WORDS_KEY = "search_hot_key";

    private final SearchFastView fastView;
    private final List<SearchWordBean> words = new ArrayList<>();
    private final List<Object> thinkWords = new ArrayList<>();
    /**
     * Null whenever words has no history block.
     */
    private SearchWordBean historyBean;

    public <V extends FastPageView & SearchFastView> SearchTabPresenter(V view) {
        super(view);
        this.fastView = view;
    }

    public List<SearchWordBean> getWords() {
        return words;
    }

    public List<Object> getThinkWords() {
        return thinkWords;
    }

    /**
     * History first, then the hot words the search bundle stored at start.
     */
    public void loadInitData() {
        // Rebuilds both blocks from scratch, so calling this again does not duplicate them.
        words.clear();
        historyBean = null;
        String[] history = SearchHistoryStore.getHistory();
        // With no history, no history block is added and historyBean stays null.
        if (history.length > 0) {
            historyBean = new SearchWordBean(SearchWordBean.TYPE_HISTORY, "历史搜索");
            historyBean.getWords().addAll(Arrays.asList(history));
            words.add(historyBean);
        }
        List<String> hotWords = getHotWords();
        if (!hotWords.isEmpty()) {
            SearchWordBean hotBean = new SearchWordBean(SearchWordBean.TYPE_HOT, "热门搜索");
            hotBean.getWords().addAll(hotWords);
            words.add(hotBean);
        }
        // The hint is the first hot word, or "" when there are none.
        fastView.onHintChanged(getDefaultKeyword());
    }

    public String getDefaultKeyword() {
        List<String> hotWords = getHotWords();
        return hotWords.isEmpty() ? "" : hotWords.get(0);
    }

    private List<String> getHotWords() {
        String joined = BundleStore.getInstance().getString(HOT_WORDS_KEY, "");
        List<String> hotWords = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            // For example, "a,,b" becomes ["a", "b"], because empty pieces are skipped; an empty
            // stored string gives an empty list.
            for (String word : joined.split(",")) {
                if (!TextUtils.isEmpty(word)) {
                    hotWords.add(word);
                }
            }
        }
        return hotWords;
    }

    /**
     * Puts the word first in the history; the history block is added when it was not shown.
     */
    public void saveHistory(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        SearchHistoryStore.add(word);
        boolean added = historyBean == null;
        if (added) {
            historyBean = new SearchWordBean(SearchWordBean.TYPE_HISTORY, "历史搜索");
            // Inserted at index 0, so the history block stays above the hot words.
            words.add(0, historyBean);
        }
        historyBean.getWords().clear();
        // The whole history is read back from the store instead of only inserting the word, so the
        // block shows exactly the store's order.
        historyBean.getWords().addAll(Arrays.asList(SearchHistoryStore.getHistory()));
        // The status tells the view whether the block was newly inserted or only changed.
        historyBean.setStatus(added ? SearchWordBean.STATUS_ADDED : SearchWordBean.STATUS_CHANGED);
        fastView.onWordUpdated(historyBean);
    }

    public void clearHistory() {
        SearchHistoryStore.clear();
        if (historyBean != null) {
            // The position is read before removal, so the view gets the index the row had.
            int position = words.indexOf(historyBean);
            words.remove(historyBean);
            historyBean = null;
            fastView.onItemRemoved(position);
        }
    }

    public void clearThinks() {
        thinkWords.clear();
    }

    /**
     * Suggestions for the text, ending with a row that searches the text itself.
     */
    public void requestThink(final String keyword) {
        // Each answer replaces thinkWords. Errors are ignored, which leaves the previous
        // suggestions in place.
        addDisposable(HotSearchModel.getsInstance().getFastThinkList(keyword)
                .compose(RxSchedulers.<HttpResult<List<SearchThinkBean>>>ioToMain())
                .subscribe(result -> {
                    thinkWords.clear();
                    if (result.data != null) {
                        thinkWords.addAll(result.data);
                    }
                    // The row for the typed text itself, with id -1, is always appended last, even
                    // when no suggestions came back.
                    SearchThinkBean self = new SearchThinkBean();
                    self.id = -1;
                    self.name = keyword;
                    thinkWords.add(self);
                    fastView.onThinkLoaded(thinkWords);
                }, throwable -> {
                }));
    }
}
