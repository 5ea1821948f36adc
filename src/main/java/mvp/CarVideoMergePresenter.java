/*
 * Loads the manual-video tab of one car series and tells the page either to show it or to fall
 * back to its empty state. loadBySerial sends one request on an IO thread and handles the answer
 * on the main thread. Both the success path and the error path first check that the view is still
 * active, then hide the loading state. The request is held in a CompositeDisposable, and release
 * clears it so no callback reaches the view afterwards.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.CarVideoTabModel;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Asks which manual videos a series' player plays; without an answer the opened videos play. */
public class CarVideoMergePresenter implements CarVideoMergeContract.Presenter {
    private final CarVideoMergeContract.View view;
    /**
     * Holds the requests started by loadBySerial; after release clears it, a CompositeDisposable
     * still accepts new requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CarVideoMergePresenter(CarVideoMergeContract.View view) {
        this.view = view;
    }

    @Override
    public void loadBySerial(String serialId) {
        disposables.add(NewsDetailApi.get().getVideoTab(NewsDetailApi.VIDEO_MANUAL_TAB,
                NewsService.params("serialId", serialId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<CarVideoTabModel>>() {
                    @Override
                    public void accept(HttpResult<CarVideoTabModel> result) {
                        // The answer can arrive after the page has gone, so nothing is called on
                        // an inactive view, not even hideLoading.
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // A null or unsuccessful result is treated the same as an answer with no
                        // data.
                        CarVideoTabModel model = result == null || !result.isSuccess() ? null : result.data;
                        // The tab is shown only when speciVideo is true and there is at least one
                        // id, so a null or empty id list falls back to onEmptyData.
                        if (model == null || !model.speciVideo || model.speciVideoIds == null
                                || model.speciVideoIds.isEmpty()) {
                            view.onEmptyData();
                        } else {
                            view.onVideoTabLoaded(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request ends the same way as an empty answer.
                        if (view.isActive()) {
                            view.hideLoading();
                            view.onEmptyData();
                        }
                    }
                }));
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
