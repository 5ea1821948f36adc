package mvp;

import com.ralvadex.search.bean.FastResultBean;

/**
 * The new-car tab of the fast search.
 */
public interface SearchAllView {

    void onSearchResult(FastResultBean bean);

    void onSearchEmpty();

    void showNetworkError(Throwable e);

    void showLoadSuccess();
}
