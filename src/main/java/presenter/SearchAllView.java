package presenter;

import com.ralvadex.search.bean.FastResultBean;

/**
 * The "all" tab of the fast search.
 */
public interface SearchAllView {

    void showResult(FastResultBean result);

    void showNoResult();

    void showRequestError(Throwable t);

    void finishLoadMore();
}
