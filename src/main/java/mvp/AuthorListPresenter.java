/*
 * Loads the authors page for either an author or a column; the two entry points differ only in the
 * id key they send. Both go through load, which checks the network first, fetches on the io
 * scheduler, and handles the answer on the main thread. A page of 1 or lower replaces the list and
 * reports UI time; later pages are appended. Following goes through FollowRequest2. Every request
 * sits in one CompositeDisposable that release clears. Each callback first checks view.isActive().
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;
import java.util.Map;

import common.FollowRequest2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The authors page: the authors of an author (authorId) or of a column (columnId), page by page,
 * and following one of them.
 */
public class AuthorListPresenter implements AuthorListContract.Presenter {

    /**
     * Also the has-more threshold: a page with fewer than 20 users is taken as the last one.
     */
    public static final int PAGE_SIZE = 20;

    private final AuthorListContract.View view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public AuthorListPresenter(AuthorListContract.View view) {
        this.view = view;
    }

    @Override
    public void loadByAuthorId(String authorId, int page) {
        load(NewsService.params("authorId", authorId, "page", page, "pageSize", PAGE_SIZE), page);
    }

    @Override
    public void loadByColumnId(String columnId, int page) {
        load(NewsService.params("columnId", columnId, "page", page, "pageSize", PAGE_SIZE), page);
    }

    private void load(Map<String, String> params, final int page) {
        // When offline, no request is made and onRequestComplete is not called; only
        // onNetworkError fires.
        if (!NetworkUtils.isNetworkAvailable()) {
            view.onNetworkError();
            return;
        }
        requests.add(NewsService.api().getUsers(NewsUrls.AUTHORS, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<RecommendUserBean>>>() {
                    @Override
                    public void accept(HttpResult<List<RecommendUserBean>> result) {
                        // An inactive page gets nothing, not even onRequestComplete.
                        if (!view.isActive()) {
                            return;
                        }
                        // Called before the success check, so the pull or load-more spinner stops
                        // on server failures too.
                        view.onRequestComplete();
                        if (result == null || !result.isSuccess()) {
                            onFailure(page);
                            return;
                        }
                        List<RecommendUserBean> users = NewsService.list(result);
                        // For example, 20 users give hasMore true, so onUsersLoaded(users, false).
                        // 13 users give hasMore false, so onUsersLoaded(users, true).
                        boolean hasMore = users.size() >= PAGE_SIZE;
                        // Page 0 or a negative page is handled as the first page as well.
                        if (page <= 1) {
                            view.reportUiTime(true);
                            // An empty first page counts as a load error; it returns before
                            // setHasMore is called.
                            if (users.isEmpty()) {
                                view.onLoadError();
                                return;
                            }
                            view.onUsersLoaded(users, !hasMore);
                        } else {
                            // A later page is passed on even when empty; hasMore is then false,
                            // which ends paging.
                            view.onMoreUsers(users);
                        }
                        view.setHasMore(hasMore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            onFailure(page);
                        }
                    }
                }));
    }

    /**
     * Only a first-page failure reports a failed UI time; a failure on any page calls onLoadError.
     */
    private void onFailure(int page) {
        if (page <= 1) {
            view.reportUiTime(false);
        }
        view.onLoadError();
    }

    @Override
    public void followUser(final RecommendUserBean user, final FocusButton button) {
        // A null user is ignored, with no callback to the view.
        if (user == null) {
            return;
        }
        // The uid is sent as a string, with true as the second argument.
        Observable<HttpResult<FollowResultModel>> follow = new FollowRequest2().follow(String.valueOf(user.uid), true);
        requests.add(follow
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<FollowResultModel>>() {
                    @Override
                    public void accept(HttpResult<FollowResultModel> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // Success needs a non-null result, isSuccess() and non-null data; anything
                        // else reports a failed follow for that user and button.
                        if (result != null && result.isSuccess() && result.data != null) {
                            view.onFollowResult(result.data, user, button);
                        } else {
                            view.onFollowFailed(user, button);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.onFollowFailed(user, button);
                        }
                    }
                }));
    }

    @Override
    public void release() {
        // clear disposes pending requests but keeps the container usable, so loads added later
        // still run.
        requests.clear();
    }
}
