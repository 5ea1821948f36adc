/*
 * Presenter that drives the favorites fragment's widgets directly. It switches between normal list
 * mode and a management mode by resizing and hiding the header, showing the manage view and
 * toggling the adapter's edit mode. It chooses between the empty view and the list, and forwards
 * add, delete, clear and list-load requests to the shared CarFavoriteModel, registering each
 * disposable.
 */
package carmodel.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarFavoriteModel;
import com.ralvadex.carmodel.view.fragment.CarFavoriteFragment;

public class CarFavoritePresenter extends BasePresenter<CarFavoriteFragment> {

    CarFavoriteModel favoriteModel = CarFavoriteModel.getsInstance();

    public CarFavoritePresenter(CarFavoriteFragment view) {
        super(view);
    }

    /**
     * True collapses the header to 0x0 and hides it, shows the manage view and turns on edit mode.
     * False restores wrap_content height and match_parent width and reverses the rest. The
     * header-footer wrapper is notified last so the changed header size takes effect in the list.
     */
    public void setLoadingState(boolean isLoading) {
        ViewGroup.LayoutParams layoutParams = view.getHeaderView().getLayoutParams();
        if (!isLoading) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        view.getHeaderView().setLayoutParams(layoutParams);
        view.getHeaderView().setVisibility(isLoading ? View.GONE : View.VISIBLE);
        view.mRecyclerView.invalidate();
        view.manageCarView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        view.getAdapter().setEditMode(isLoading);
        view.headerFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Both branches leave management mode first, so any size update also exits edit mode. A size
     * of zero or less shows the empty view.
     */
    public void updateEmptyState(int size) {
        if (size <= 0) {
            setLoadingState(false);
            showEmptyView();
        } else {
            setLoadingState(false);
            showList();
        }
    }

    /**
     * Hides the header again, because setLoadingState(false) has just made it visible.
     */
    public void showEmptyView() {
        view.favoriteView.setVisibility(View.GONE);
        view.emptyView.setVisibility(View.VISIBLE);
        view.getHeaderView().setVisibility(View.GONE);
    }

    private void showList() {
        view.favoriteView.setVisibility(View.VISIBLE);
        view.emptyView.setVisibility(View.GONE);
        view.getHeaderView().setVisibility(View.VISIBLE);
    }

    /**
     * The num argument is not used; the flag alone selects all items or clears the selection.
     */
    public void setAllChecked(int num, boolean isChecked) {
        if (isChecked) {
            view.getAdapter().selectAll();
        } else {
            view.getAdapter().clearSelection();
        }
    }

    public void addFavorite(String token, String carId, CarModelView carCommonView) {
        this.addDisposable(
                favoriteModel.addFavoriteCar(
                        token,
                        carId,
                        carCommonView
                )
        );
    }

    public void deleteFavorite(String token, String carId, CarModelView carCommonView) {
        this.addDisposable(
                favoriteModel.deleteFavoriteCar(
                        token,
                        carId,
                        carCommonView
                )
        );
    }

    public void clearFavorites(String token, CarModelView carCommonView) {
        this.addDisposable(
                favoriteModel.clearFavoriteCar(
                        token,
                        carCommonView
                )
        );
    }

    public void loadFavoriteList(String token, int page, int pageSize,CarModelView carView){
        this.addDisposable(
                favoriteModel.getCarFavoriteList(
                        token,
                        page,
                        pageSize,
                        carView
                )
        );
    }

}
