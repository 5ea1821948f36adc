package carmodel.presenter;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;
import java.util.ArrayList;
import java.util.List;

public interface CarParamView {
    void clearFilter();

    void hideFixedPanel();

    void hideLoading();

    boolean isReady();

    boolean isViewActive();

    void onDataLoaded();

    void refreshParamView();

    void setCompareFlagVisible(boolean compareFlagVisible);

    void setEqualDisplayed();

    void setFilterEmpty(boolean filterEmpty);

    void setLoading(boolean loading);

    void showCars(ArrayList<CarSummary> arrayList, List<String> list);

    void showCars(List<CarSummary> list0, List<String> list1);

    void showContent();

    void showEmpty(String text);

    void showEmptyCars();

    void showError(String text);

    void showFilterResult(boolean flag);

    void showFilteredRows(List<CarParamRow> list);

    void showFixedHead(CarSummary carSummary, List<String> list);

    void showFixedParams(List<CarParamRow> list);

    void showParamRows(List<CarParamRow> list);

    void showParams(List<CarParamRow> list);

    void showSelectedCar(CarSummary carSummary, List<String> list);

    void updateFixedTitles(ArrayList<CarSummary> arrayList, List<String> list);

    void updateTitles(List<CarSummary> list0, List<String> list1);
}
