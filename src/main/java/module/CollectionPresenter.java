/*
 * Runs the personal tab's requests: the service grid, the first page of collected series, and
 * adding a series. Each request builds a fresh PersonalCenterApi through RetrofitProvider and runs
 * with SchedulerUtils' schedulers. Results reach the CollectionContract.View only while it is
 * still attached. A successful add triggers loadCollectionCars again, so the new car shows up
 * through a second request. Every subscription is added to one CompositeDisposable.
 */
package module;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.personalcenter.model.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.FiltrateParams;
import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the personal tab's service grid and the user's collected cars, and collects a car the user
 * picks.
 */
public class CollectionPresenter implements CollectionContract.Presenter {

    private final CollectionContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CollectionPresenter(CollectionContract.View view) {
        this.view = view;
    }

    /**
     * A new service object is created on each call rather than stored.
     */
    private static PersonalCenterApi api() {
        return RetrofitProvider.createService(PersonalCenterApi.class);
    }

    @Override
    public void loadServices() {
        disposables.add(api().getServices(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<SuggerBeanItem>>>applySchedulers())
                .subscribe(result -> {
                    // Results arrive asynchronously, so the page may have detached in the
                    // meantime; in that case they are dropped.
                    if (view.isViewAttached()) {
                        view.showSuggestions(result.data);
                    }
                }, error -> {
                    if (view.isViewAttached()) {
                        view.showSuggestionsError(error);
                    }
                }));
    }

    @Override
    public void loadCollectionCars() {
        Map<String, Object> params = new HashMap<>();
        // Always page 1 with up to 20 items; this presenter never asks for further pages.
        params.put("page", 1);
        params.put("length", 20);
        params.put("userId", LoginHelper.getUserId());
        disposables.add(api().getFavouriteSerials(FiltrateParams.favouriteSerialListUrl, params)
                .compose(SchedulerUtils.<HttpResult<CarFavoriteGroupBean>>applySchedulers())
                .subscribe(result -> {
                    if (!view.isViewAttached()) {
                        return;
                    }
                    // Null data, a null list or an empty list all show the empty state, so
                    // showCollectionCars only ever gets at least one item.
                    if (result.data == null || result.data.list == null || result.data.list.isEmpty()) {
                        view.showEmptyCollection();
                    } else {
                        view.showCollectionCars(result.data);
                    }
                }, error -> {
                    // A failed request shows the empty collection, not an error view.
                    if (view.isViewAttached()) {
                        view.showEmptyCollection();
                    }
                }));
    }

    @Override
    public void onCarSelected(String serialId) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialids", serialId);
        params.put("userId", LoginHelper.getUserId());
        disposables.add(api().addFavouriteSerials(FiltrateParams.addFavouriteSerialsUrl, params)
                .compose(SchedulerUtils.<HttpResult<String>>applySchedulers())
                .subscribe(result -> loadCollectionCars(), error -> {
                    if (view.isViewAttached()) {
                        view.showAddCarFailure();
                    }
                }));
    }
}
