package presenter;

import com.ralvadex.search.bean.SearchWordBean;

import java.util.List;

/**
 * The fast search page: its word blocks and suggestions change as the presenter loads them.
 */
public interface SearchFastView {

    void onHintChanged(String hint);

    void onWordUpdated(SearchWordBean word);

    void onItemRemoved(int position);

    void onThinkLoaded(List words);
}
