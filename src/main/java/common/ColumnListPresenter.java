/*
 * Asks the news API for the columns on an io thread and delivers on the main thread. The list or
 * the failure goes to the view only while the view says it is active, and detach cancels any
 * requests still held.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ColumnListModel;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads all columns with their programmes for the column list page.
 */
public class ColumnListPresenter implements ColumnListContract.Presenter {

    private final ColumnListContract.View2 view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public ColumnListPresenter(ColumnListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadColumns() {
        // The subscription is kept in the composite so that detach can dispose of it.
        requests.add(NewsService.api().getColumns(NewsUrls.COLUMNS, NewsService.params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<ColumnListModel>>>() {
                    @Override
                    public void accept(HttpResult<List<ColumnListModel>> result) {
                        if (view.isActive()) {
                            view.showColumns(NewsService.list(result));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view.isActive()) {
                            view.onLoadError();
                        }
                    }
                }));
    }

    /**
     * clear, unlike dispose, leaves the composite usable, so loadColumns can run again after
     * detach.
     */
    @Override
    public void detach() {
        requests.clear();
    }
}
