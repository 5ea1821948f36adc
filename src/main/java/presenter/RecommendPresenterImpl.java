/*
 * Fetches recommended users, subscribing on the io scheduler and observing on the main thread.
 * Each load subscription is kept in requests so detachView can cancel it. A first page goes to
 * showFirstPage, or to the empty state when it has no users. Later pages are appended. Load-more
 * stays enabled only after a full page. Follows go through FollowRequest2, are not kept in
 * requests, and are guarded only by isActive.
 */
package presenter;

import common.FollowCallback;
import common.FollowRequest2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;
import com.ralvadex.news.widget.view.FocusButton;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the recommended users page by page and follows them.
 */
public class RecommendPresenterImpl implements RecommendContract.RecommendPresenter {

    public static final int PAGE_SIZE = 20;

    private final RecommendContract.RecommendView view;
    /**
     * Holds the pending user loads. clear() disposes them but lets new loads be added afterwards.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    public RecommendPresenterImpl(RecommendContract.RecommendView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoading();
        loadRecommendUsers(1);
    }

    @Override
    public void loadRecommendUsers(final int page) {
        requests.add(NewsService.api().getUsers(NewsUrls.RECOMMEND_USERS, NewsService.params("page", page, "pageSize", PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<RecommendUserBean>>>() {
                    @Override
                    public void accept(HttpResult<List<RecommendUserBean>> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.trackUiTime(true);
                        List<RecommendUserBean> users = NewsService.list(result);
                        // An empty first page shows the empty state and returns before the
                        // load-more switch is touched. An empty later page is passed to
                        // showMoreUsers, and load-more is then disabled because 0 < 20.
                        if (page == 1) {
                            if (users.isEmpty()) {
                                view.showEmptyState();
                                return;
                            }
                            view.showFirstPage(users);
                        } else {
                            view.showMoreUsers(users);
                        }
                        // For example, 20 users enables load-more and 13 users disables it.
                        view.setLoadMoreEnabled(users.size() >= PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.trackUiTime(false);
                            // The same error state is shown whichever page failed.
                            view.showLoadError();
                        }
                    }
                }));
    }

    @Override
    public void followUser(final RecommendUserBean user, final FocusButton button) {
        new FollowRequest2().follow(String.valueOf(user.uid), true, new FollowCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<FollowResultModel> result) {
                if (!view.isActive()) {
                    return;
                }
                // A missing result or missing data is reported as a failed follow.
                if (result != null && result.data != null) {
                    view.onFollowSuccess(result.data, user, button);
                } else {
                    view.onFollowFailed(user, button);
                }
            }

            @Override
            public void onError(String tag, Throwable e) {
                if (view.isActive()) {
                    view.onFollowFailed(user, button);
                }
            }
        });
    }

    @Override
    public void detachView() {
        // Cancels only the user loads; a follow already sent still calls back, and isActive guards
        // that callback.
        requests.clear();
    }
}
