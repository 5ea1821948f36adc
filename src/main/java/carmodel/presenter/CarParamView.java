package presenter;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;
import java.util.ArrayList;
import java.util.List;

public interface CarParamView {
    void hideFixedPanel();

    boolean isViewActive();

    void refreshParamView();

    void setCompareFlagVisible(boolean compareFlagVisible);

    void setEqualDisplayed();

    void showContent();

    void showEmpty(String text);

    void showFilterResult(boolean flag);

    void showFixedHead(CarSummary carSummary, List<String> list);

    void showFixedParams(List<CarParamRow> list);

    void showParams(List<CarParamRow> list);

    void updateFixedTitles(ArrayList<CarSummary> arrayList, List<String> list);

    void updateTitles(List<CarSummary> list0, List<String> list1);
}
