/*
 * Pairs the column list view, which reports whether it is still active, with a presenter that
 * loads columns and detaches.
 */
package common;

import com.ralvadex.news.model.ColumnListModel;

import java.util.List;

/**
 * The column list page and its presenter.
 */
public interface ColumnListContract {

    interface View2 {
        boolean isActive();

        void showColumns(List<ColumnListModel> result);

        void onLoadError();
    }

    interface Presenter {
        void loadColumns();

        void detach();
    }
}
