package contract;

import com.ralvadex.carmodel.common.AutoCollector;

/**
 * A car-model page without its own data presenter (the official website page): its loading and
 * message hooks, and the page data it hands the page base (none: getCarModelData may be null).
 */
public interface ActivityView {

    Object getData();

    void hideLoading();

    void showLoading(boolean isProgress);

    void showMessage(String msg);

    void showError(String msg);

    AutoCollector getCarModelData();
}
