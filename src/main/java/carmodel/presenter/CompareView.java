package carmodel.presenter;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;

import java.util.List;

/**
 * The compare page as its presenter sees it. The page (CompareResultFragment) implements the
 * on-names; the presenter calls the short names, which lead to them:
 * showCars = onTitlesLoaded, showRowList = onParamsLoaded, updateCar = onCarSummaryChanged,
 * setCount = onCarPositionChanged (the title's count), setLoading = onSameParamsToggled (the empty
 * state while only the add placeholder is left), showDetails = onSameParamsHidden (compact
 * header), resetLayout = onParamsCleared, showLoading = onStatusText, isViewActive = isActive.
 */
public interface CompareView {

    void showMessage(String message);

    boolean isActive();

    default void onStatusText(String text) {
    }

    default void onDataLoaded() {
    }

    default void onCarPositionChanged(int count) {
    }

    default void onTitlesLoaded(List<CarSummary> cars) {
    }

    default void onParamsLoaded(List<CarParamRow> rows) {
    }

    default void onSameParamsToggled(boolean flag) {
    }

    default void onParamsCleared() {
    }

    default void onCarSummaryChanged(int index, CarSummary car) {
    }

    default void openCarSelector() {
    }

    default void onSameParamsHidden(boolean hidden) {
    }

    default boolean isViewActive() {
        return isActive();
    }

    default void showCars(List<CarSummary> cars) {
        onTitlesLoaded(cars);
    }

    default void showRowList(List<CarParamRow> rows) {
        onParamsLoaded(rows);
    }

    default void updateCar(int index, CarSummary car) {
        onCarSummaryChanged(index, car);
    }

    default void setCount(int count) {
        onCarPositionChanged(count);
    }

    default void setLoading(boolean empty) {
        onSameParamsToggled(empty);
    }

    default void showDetails(boolean compact) {
        onSameParamsHidden(compact);
    }

    default void resetLayout() {
        onParamsCleared();
    }

    default void showLoading(String text) {
        onStatusText(text);
    }

    default void clearRows() {
    }

    default void clearContent() {
    }
}
