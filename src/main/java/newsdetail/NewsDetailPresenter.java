/*
 * initialize must be called first, since it stores the article id and the type that every request
 * uses. fetchDetail loads the article and processes it in a map step on the io scheduler before
 * handing it to the main thread. show then sets the article and dealer and chains the request for
 * the reader's state. showRows adds the rows only while the page is empty, so a later refresh
 * updates only the state.
 */
package newsdetail;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The partner article page's presenter: loads the article with its dealer and the reader's state;
 * the page gets the article's rows once (a refresh only renews the state) and the praise and share
 * bar under them.
 */
public class NewsDetailPresenter {
    private final NewsDetailDataSource dataSource;
    private final NewsDetailContract.NewsDetailView view;
    private String newsId;
    private int type;
    private News news;

    public NewsDetailPresenter(NewsDetailDataSource dataSource, NewsDetailContract.NewsDetailView view) {
        this.dataSource = dataSource;
        this.view = view;
    }

    /**
     * type is set only here, so fetchDetail and refresh depend on this call coming first.
     */
    public void initialize(String newsId, int type, News news) {
        this.newsId = newsId;
        this.type = type;
        this.news = news;
    }

    /**
     * Reloads using the id from the last initialize or fetchDetail call.
     */
    public void refresh() {
        fetchDetail(newsId);
    }

    public void fetchDetail(String newsId) {
        this.newsId = newsId;
        // The loading view appears only before anything is shown, so a refresh keeps the article
        // visible.
        if (view.isAdapterEmpty()) {
            view.startLoading();
        }
        dataSource.getDetail(newsId, type)
                .subscribeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<HttpResult<NewsDetailModel>, HttpResult<NewsDetailModel>>() {
                    @Override
                    public HttpResult<NewsDetailModel> apply(HttpResult<NewsDetailModel> result) {
                        // processData runs on the io thread, because map sits after subscribeOn
                        // and before observeOn.
                        if (result.data != null) {
                            result.data.processData();
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<NewsDetailModel>>() {
                    @Override
                    public void accept(HttpResult<NewsDetailModel> result) {
                        if (!view.isPageActive()) {
                            return;
                        }
                        view.finishRefresh();
                        // Missing data shows not-found even if rows are already on screen, unlike
                        // the error path below.
                        if (result.data == null) {
                            view.showContentNotFound();
                            return;
                        }
                        show(result.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!view.isPageActive()) {
                            return;
                        }
                        view.finishRefresh();
                        // On error, content already shown stays, and not-found appears only on an
                        // empty page.
                        if (view.isAdapterEmpty()) {
                            view.showContentNotFound();
                        }
                    }
                });
    }

    /**
     * The article and its dealer are shown at once, while the rows wait for the reader's state.
     */
    private void show(final NewsDetailModel detail) {
        view.setDetailModel(detail);
        view.showVendor(detail.vendor);
        dataSource.getDynamic(newsId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<NewsDynamicModel>>() {
                    @Override
                    public void accept(HttpResult<NewsDynamicModel> result) {
                        // Missing state data becomes an empty NewsDynamicModel, so the rows still
                        // appear.
                        showRows(detail, result.data == null ? new NewsDynamicModel() : result.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed state request does not block the article: the rows are built
                        // with an empty state.
                        showRows(detail, new NewsDynamicModel());
                    }
                });
    }

    private void showRows(NewsDetailModel detail, NewsDynamicModel dynamic) {
        // Checked here because both state callbacks end in this method.
        if (!view.isPageActive()) {
            return;
        }
        view.setDynamicModel(dynamic);
        // Rows are added only once. On refresh the page already has rows, so only the dynamic
        // model and the load status are updated.
        if (view.isAdapterEmpty()) {
            List<INewDetailData> rows = new ArrayList<>();
            // The article's tag rows come first, and the praise and share bar is always added
            // last.
            if (detail.getTag() != null) {
                rows.addAll(detail.getTag());
            }
            PariseAndShareModel bar = new PariseAndShareModel();
            bar.mId = newsId;
            bar.mType = String.valueOf(type);
            bar.mIsParise = dynamic.voteUp;
            bar.mParise = dynamic.ups;
            bar.shareData = detail.shareData;
            rows.add(bar);
            view.addDetailItems(rows);
        }
        view.showLoadSuccess();
    }
}
