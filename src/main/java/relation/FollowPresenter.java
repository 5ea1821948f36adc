/*
 * Pages through one user's relation list for the view. request(page) picks which list to fetch,
 * and subclasses such as FansPresenter override it. refresh and loadMore both go through load.
 * load treats page 1 as a new list and later pages as appends, and it records the page only when
 * the request succeeds.
 */
package relation;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.FansAndFollow;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Pages through the people a user follows: refresh starts again at page 1, loadMore asks for the
 * next page; a short page ends the list.
 */
public class FollowPresenter {

    protected final FollowContract.FollowView view;
    protected final UserRelationModel model;
    protected final int userId;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The last page that loaded successfully; loadMore asks for the one after it.
     */
    private int page = 1;

    public FollowPresenter(FollowContract.FollowView view, UserRelationModel model, int userId) {
        this.view = view;
        this.model = model;
        this.userId = userId;
    }

    protected Observable<HttpResult<List<FansAndFollow>>> request(int page) {
        return model.getFollows(userId, page);
    }

    public void refresh() {
        // page is not reset here; it becomes 1 only when the answer arrives.
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(final int target) {
        // Each subscription is kept in disposables.
        disposables.add(request(target).subscribe(result -> {
            if (!view.isAttached()) {
                return;
            }
            List<FansAndFollow> list = result.data;
            // A page counts as full at PAGE_SIZE items or more: 20 items leave load more on, and
            // 19 turn it off.
            boolean full = list != null && list.size() >= UserRelationModel.PAGE_SIZE;
            if (target == 1) {
                view.finishRefresh();
                if (list == null || list.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showFans(list);
                }
            } else {
                view.finishLoadMore();
                if (list != null && !list.isEmpty()) {
                    view.appendFans(list);
                }
            }
            // Also set after an empty appended page, so the next loadMore moves past it.
            page = target;
            view.setLoadMoreEnabled(full);
        }, error -> {
            if (!view.isAttached()) {
                return;
            }
            if (target == 1) {
                view.finishRefresh();
                // A failed refresh keeps a list already on screen and shows the error only when
                // the view holds no items.
                if (view.getFansCount() == 0) {
                    view.showError();
                }
            } else {
                view.finishLoadMore();
            }
        }));
    }
}
