/*
 * Keeps the loaded broadcasts in one list: load clears it when its answer arrives, and loadMore
 * appends to it. Both go through request, which fetches on IO, answers on the main thread, and
 * stops if the view is no longer added. Each answer ends the refresh and load-more indicators
 * before anything else. A failure shows the error page only when the view's list is empty.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the user's broadcasts: the first page replaces the list (none: the empty page), each
 * further page is added to it; a failed first load shows the error page when nothing is shown.
 */
public class MyLivePresenter implements MyLivePresenterContract.IPresenter {
    private final MyLiveRepository repository;
    private final MyLiveViewContract.IView view;
    /**
     * Owned here. The view always receives a copy, so changes on its side do not touch this list.
     */
    private final List<MyLiveModel.VideosBean> videos = new ArrayList<>();

    public MyLivePresenter(MyLiveRepository repository, MyLiveViewContract.IView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void load(RequestParams params) {
        // load and loadMore differ only in the first flag. The page to fetch comes from params.
        request(params, true);
    }

    @Override
    public void loadMore(RequestParams params) {
        request(params, false);
    }

    private void request(RequestParams params, final boolean first) {
        repository.getMyLives(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<MyLiveModel>>() {
                    @Override
                    public void accept(HttpResult<MyLiveModel> result) {
                        if (!view.isViewAdded()) {
                            return;
                        }
                        view.finishRefreshAndLoadmore();
                        // A null or unsuccessful result is handled like an exception.
                        if (result == null || !result.isSuccess()) {
                            failed();
                            return;
                        }
                        MyLiveModel page = result.data;
                        // A missing page or missing videos becomes an empty list. hasNext is false
                        // when there is no page.
                        List<MyLiveModel.VideosBean> rows = page == null || page.videos == null
                                ? new ArrayList<MyLiveModel.VideosBean>() : page.videos;
                        boolean hasNext = page != null && page.hasNext;
                        if (first) {
                            // The list is cleared when the answer arrives, not when the request is
                            // made, so old rows stay until new ones come. Example: a first page
                            // with 0 rows after 15 were shown leads to the empty page.
                            videos.clear();
                        }
                        videos.addAll(rows);
                        // Emptiness is judged on the whole list, so an empty later page after some
                        // rows still shows success.
                        if (videos.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showSuccess();
                        }
                        // Renders a copy of everything loaded so far.
                        view.renderVideos(new ArrayList<>(videos), hasNext, first);
                        view.setHasMore(hasNext);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isViewAdded()) {
                            view.finishRefreshAndLoadmore();
                            failed();
                        }
                    }
                });
    }

    private void failed() {
        if (view.isListEmpty()) {
            view.showError();
        }
    }
}
