package mvp;

import com.ralvadex.news.comm.base.MvpView;

import java.util.List;

/** A page of rooms that grows as the user moves on (the vertical live rooms). */
public interface PagedListContract {

    interface PagedView<T> extends MvpView {
        /** The rooms after the last one (none: there are no more). */
        void showLiveList(List<T> data);

        void onListLoaded(List<T> data);

        void onMoreDataLoaded(List<T> data);

        void attachPresenter();

        void onShow();

        void onHide();
    }
}
