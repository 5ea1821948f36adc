package searchcore;

import com.ralvadex.libcommon.tools.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import searchdata.SearchHistoryStore;

/**
 * Keeps a searched word in the history (off the main thread) and hands the page the history as it
 * now stands.
 */
public class KeywordHistory {

    public static void save(final String word, final HistoryCallback callback) {
        Disposable disposable = Observable.fromCallable(() -> {
            SearchHistoryStore.add(word);
            return SearchHistoryStore.getHistory();
        }).compose(RxSchedulers.<String[]>ioToMain())
                .subscribe(callback::showHistoryWords, throwable -> {
                });
        callback.addDisposable(disposable);
    }

    /**
     * A page that shows the search history and ends the saving with itself.
     */
    public interface HistoryCallback {
        void showHistoryWords(String[] words);

        void addDisposable(Disposable disposable);
    }
}
