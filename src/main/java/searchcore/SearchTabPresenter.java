/*
 * Drives the search page through HotSearchModel. getHotWords turns the server's map of region to
 * words into beans for display. The suggestion and "people also look at" loads start on the model
 * with the caller's RequestListener. Their disposables go to the base presenter so the requests
 * end with it.
 */
package searchcore;

import carmodel.presenter.RequestListener;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.search.bean.BpAdBean;
import com.ralvadex.search.common.BaseSearchView;
import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.model.HotSearchModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The search page: hot words by region, suggestions for the typed text and the "people also look
 * at" row.
 */
public class SearchTabPresenter extends SearchPresenter {

    /**
     * Taken once per presenter from HotSearchModel.getsInstance(). It is the presenter's only
     * state of its own.
     */
    private final HotSearchModel model = HotSearchModel.getsInstance();

    public SearchTabPresenter(BaseSearchView view) {
        super(view);
    }

    /**
     * The hot words of each region, in the server's order; the first three of a region are marked
     * hot (type 3).
     */
    public Observable<Map<String, List<BpAdBean>>> getHotWords() {
        return model.getHotCarWord().map(this::toHotWords);
    }

    private Map<String, List<BpAdBean>> toHotWords(HttpResult<Map<String, String[]>> result) {
        // LinkedHashMap keeps the regions in the order result.data iterates them. A null data
        // gives an empty map, not null.
        Map<String, List<BpAdBean>> regions = new LinkedHashMap<>();
        if (result.data != null) {
            for (Map.Entry<String, String[]> region : result.data.entrySet()) {
                List<BpAdBean> words = new ArrayList<>();
                // A region whose array is null still gets an entry, with an empty list.
                String[] values = region.getValue() == null ? new String[0] : region.getValue();
                for (int i = 0; i < values.length; i++) {
                    BpAdBean bean = new BpAdBean();
                    bean.word = values[i];
                    // Indices 0 to 2 get type 3 and the rest get 0. For ["a","b","c","d"] the
                    // types are 3,3,3,0, and a region of two words has both marked.
                    bean.type = i < 3 ? 3 : 0;
                    words.add(bean);
                }
                regions.put(region.getKey(), words);
            }
        }
        return regions;
    }

    public void loadThinkWords(String tag, RequestListener listener, String keyword) {
        // Adding the returned disposable ties the request to this presenter's lifetime. The
        // results reach the listener, not this class.
        addDisposable(model.getthinklist(tag, listener, keyword));
    }

    public void loadInterest(String tag, RequestListener listener, String show) {
        // Same pattern as the suggestions: the model gets the listener, and the presenter keeps
        // only the disposable.
        addDisposable(model.getpeoplescanlist(tag, listener, show));
    }
}
