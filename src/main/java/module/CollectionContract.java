package module;

import com.ralvadex.personalcenter.model.CarFavoriteGroupBean;
import com.ralvadex.personalcenter.model.SuggerBeanItem;

import java.util.List;

/**
 * The personal tab: its collected cars and its service grid.
 */
public interface CollectionContract {

    interface View {
        boolean isViewAttached();

        void showCollectionCars(CarFavoriteGroupBean items);

        void showEmptyCollection();

        void showAddCarFailure();

        void showSuggestions(List<SuggerBeanItem> suggerBeanItems);

        void showSuggestionsError(Throwable e);
    }

    interface Presenter {
        void loadServices();

        void loadCollectionCars();

        /** Collects the series the user picked, then shows the collection again. */
        void onCarSelected(String serialId);
    }
}
