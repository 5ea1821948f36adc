/*
 * Loads an album, then the reader's state of it, and handles following its author, passing each
 * result to the view on the main thread. loadDynamic runs only after the album request succeeds,
 * so the state never reaches a page without its album. Every callback first checks isActive, and
 * detach disposes all requests still running through the shared CompositeDisposable.
 */
package support;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.UserManager;

import common.FollowRequest2;
import core.NewsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Loads an author's album and the reader's state of it, and follows its author. */
public class AlbumPresenter implements AlbumContract.Presenter {
    /** Albums are content type 23 for the reader's state, praise and collect. */
    public static final int TYPE_ALBUM = 23;

    private final AlbumContract.View view;
    private final String albumId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * albumId is fixed for the presenter's life, and every album and state request uses it.
     */
    public AlbumPresenter(AlbumContract.View view, String albumId) {
        this.view = view;
        this.albumId = albumId;
    }

    @Override
    public void loadData() {
        disposables.add(NewsDetailApi.get().getAlbum(NewsDetailApi.ALBUM_DETAIL,
                NewsService.params("id", albumId, "userId", UserManager.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<WeMediaAlbumModel>>() {
                    @Override
                    public void accept(HttpResult<WeMediaAlbumModel> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // A null result, a failure code and a missing body all count as failure;
                        // onRequestFinished hears the outcome before the error or the data is
                        // shown, on both the success and the error path.
                        boolean ok = result != null && result.isSuccess() && result.data != null;
                        view.onRequestFinished(ok);
                        if (!ok) {
                            view.showError();
                            return;
                        }
                        // No ad network answers in this build, so the album has no trailing ad page.
                        view.onDataLoaded(result.data, false);
                        // The reader's state is requested only now, once the album has been handed
                        // to the view.
                        loadDynamic();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isActive()) {
                            view.onRequestFinished(false);
                            view.showError();
                        }
                    }
                }));
    }

    private void loadDynamic() {
        disposables.add(new NewsRepository().getDynamic(albumId, TYPE_ALBUM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<NewsDynamicModel>>() {
                    @Override
                    public void accept(HttpResult<NewsDynamicModel> result) {
                        // State updates are optional: a missing body or an error leaves the album
                        // page as it is, with no error shown.
                        if (view.isActive() && result != null && result.data != null) {
                            view.updateDynamicInfo(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }

    @Override
    public void follow(int authorUid, final boolean follow) {
        disposables.add(new FollowRequest2().follow(String.valueOf(authorUid), follow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<FollowResultModel>>() {
                    @Override
                    public void accept(HttpResult<FollowResultModel> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // A follow counts only when the result succeeds and carries data, which
                        // goes to the view as it came.
                        if (result != null && result.isSuccess() && result.data != null) {
                            view.onFollowResult(result.data);
                        } else {
                            // Not changed: the button goes back to what it offered.
                            view.setFollowState(follow);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isActive()) {
                            // An error is treated the same way as a refused request.
                            view.setFollowState(follow);
                        }
                    }
                }));
    }

    @Override
    public void bindLoanView(TextView loanView) {
        // A missing view is ignored; otherwise the label is set to a fixed text and shown, with no
        // request made.
        if (loanView == null) {
            return;
        }
        loanView.setText("贷款");
        loanView.setVisibility(View.VISIBLE);
    }

    @Override
    public void detach() {
        // clear() rather than dispose(), so the presenter could still load again afterwards.
        disposables.clear();
    }
}
