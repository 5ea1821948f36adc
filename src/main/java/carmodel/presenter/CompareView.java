package carmodel.presenter;

import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.database.model.CarSummary;
import java.util.List;

public class CompareView {
    private boolean active;
    private boolean viewActive;
    private int count;
    private boolean loading;

    public void clearContent() {
    }

    public void clearRows() {
    }

    public boolean isActive() {
        return active;
    }

    public boolean isViewActive() {
        return viewActive;
    }

    public void onCarPositionChanged(int value) {
    }

    public void onCarSummaryChanged(int arg0, CarSummary carSummary) {
    }

    public void onDataLoaded() {
    }

    public void onParamsCleared() {
    }

    public void onParamsLoaded(List<CarParamRow> list) {
    }

    public void onSameParamsHidden(boolean flag) {
    }

    public void onSameParamsToggled(boolean flag) {
    }

    public void onStatusText(String text) {
    }

    public void onTitlesLoaded(List<CarSummary> list) {
    }

    public void openCarSelector() {
    }

    public void resetLayout() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showCars(List<CarSummary> list) {
    }

    public void showDetails(boolean flag) {
    }

    public void showLoading(String text) {
    }

    public void showMessage(String text) {
    }

    public void showRowList(List<CarParamRow> list) {
    }

    public void updateCar(int arg0, CarSummary carSummary) {
    }
}
