package carmodel.presenter;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter page as its presenter sees it. The page (CarModelParamFragment) implements the
 * abstract names; the presenter's names lead to them: isReady = isViewActive, showCars =
 * updateTitles, showParamRows = showParams, showFilteredRows = showFixedParams (the rows with the
 * picked car in front), showSelectedCar = showFixedHead, showEmptyCars = hideFixedPanel,
 * setFilterEmpty = showFilterResult, hideLoading = showContent, showError = showEmpty, onDataLoaded
 * = refreshParamView.
 */
public interface CarParamView {

    void showEmpty(String text);

    void showContent();

    void setCompareFlagVisible(boolean compareFlagVisible);

    void updateTitles(List<CarSummary> cars, List<String> carIds);

    void showParams(List<CarParamRow> rows);

    void showFilterResult(boolean noResult);

    boolean isViewActive();

    void setEqualDisplayed();

    void showFixedParams(List<CarParamRow> rows);

    void updateFixedTitles(ArrayList<CarSummary> cars, List<String> carIds);

    void showFixedHead(CarSummary car, List<String> carIds);

    void hideFixedPanel();

    void refreshParamView();

    default boolean isReady() {
        return isViewActive();
    }

    default void showCars(List<CarSummary> cars, List<String> carIds) {
        updateTitles(cars, carIds);
    }

    default void showParamRows(List<CarParamRow> rows) {
        showParams(rows);
    }

    default void showFilteredRows(List<CarParamRow> rows) {
        showFixedParams(rows);
    }

    default void showSelectedCar(CarSummary car, List<String> carIds) {
        showFixedHead(car, carIds);
    }

    default void showEmptyCars() {
        hideFixedPanel();
    }

    default void setFilterEmpty(boolean filterEmpty) {
        showFilterResult(filterEmpty);
    }

    default void hideLoading() {
        showContent();
    }

    default void showError(String text) {
        showEmpty(text);
    }

    default void onDataLoaded() {
        refreshParamView();
    }

    /** The page shows its own loading state; nothing more to do here. */
    default void setLoading(boolean loading) {
    }

    default void clearFilter() {
    }
}
