/*
 * Loads a programme page's header and episode pages from ProgramDataSource on the io scheduler and
 * handles the answers on the main thread. setProgramId must come before any load, since every
 * request reads programId. page holds the last page that returned episodes, and infoShown records
 * that a header was shown; both decide what the empty, error and has-more states look like.
 * destroy clears every pending request.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A column programme's page: its header and its episodes, page by page.
 */
public class ProgramDetailPresenter {

    private final ProgramView.Callback view;
    private final ProgramDataSource dataSource;
    private final CompositeDisposable requests = new CompositeDisposable();
    private String programId;
    /**
     * Starts at 0, so loadMore before loadData asks for page 1 and goes down the first-page path.
     */
    private int page;
    /**
     * Once true, it stops an empty first page from showing the empty state.
     */
    private boolean infoShown;

    public ProgramDetailPresenter(ProgramView.Callback view, ProgramDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /** The header and the first page. */
    public void loadData() {
        loadInfo();
        loadPage(1);
    }

    /** The first page again (withInfo: the header too). */
    public void refresh(boolean withInfo) {
        if (withInfo) {
            loadInfo();
        }
        loadPage(1);
    }

    public void loadMore() {
        // page advances only when a later page returns episodes, so after an empty or failed load
        // the same page is asked for again.
        loadPage(page + 1);
    }

    public void destroy() {
        // clear disposes the pending requests but keeps the container usable for later adds.
        requests.clear();
    }

    private void loadInfo() {
        requests.add(dataSource.getProgramInfo(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<ProgramInfo>>() {
                    @Override
                    public void accept(HttpResult<ProgramInfo> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // A failed or empty header answer shows the empty state only if nothing
                        // else is on screen, so an episode list already shown stays.
                        if (result != null && result.isSuccess() && result.data != null) {
                            infoShown = true;
                            view.showLoadingSuccess();
                            view.showProgramInfo(result.data);
                        } else if (view.isEmptyState()) {
                            view.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive() && view.isEmptyState()) {
                            view.showError();
                        }
                    }
                }));
    }

    private void loadPage(final int pageNumber) {
        requests.add(dataSource.getProgramNews(programId, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<ProgramModel>>() {
                    @Override
                    public void accept(HttpResult<ProgramModel> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.onRefreshFinished();
                        view.onLoadmoreFinished();
                        // A failed answer counts as zero episodes.
                        ProgramModel model = result != null && result.isSuccess() ? result.data : null;
                        int size = model == null || model.list == null ? 0 : model.list.size();
                        // A first page resets page to 1, whether it came from loadData, refresh or
                        // loadMore at page 0.
                        if (pageNumber == 1) {
                            page = 1;
                            if (size == 0) {
                                if (!infoShown && view.isEmptyState()) {
                                    view.showEmpty();
                                }
                                // The return skips the has-more update below, which is already set
                                // to false here.
                                view.setHasMore(false);
                                return;
                            }
                            view.showLoadingSuccess();
                            view.onProgramLoaded(model);
                        } else {
                            if (size > 0) {
                                page = pageNumber;
                                view.onMoreLoaded(model);
                            }
                        }
                        // E.g. a page of 20 episodes keeps load-more on, while 13 turns it off; an
                        // empty later page also turns it off.
                        view.setHasMore(size >= ProgramDataSource.PAGE_SIZE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.onRefreshFinished();
                        view.onLoadmoreFinished();
                        // An error replaces the screen only when it is empty; otherwise the
                        // current list stays and only the spinners stop.
                        if (view.isEmptyState()) {
                            view.showError();
                        }
                    }
                }));
    }
}
