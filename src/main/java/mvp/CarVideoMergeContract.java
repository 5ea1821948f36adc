package mvp;

import com.ralvadex.news.model.CarVideoTabModel;

/** The video manual player of a series: which manual videos it plays. */
public interface CarVideoMergeContract {

    interface Presenter {
        void loadBySerial(String serialId);

        void release();
    }

    interface View {
        /** The series' manual video list. */
        void onVideoTabLoaded(CarVideoTabModel videoTabModel);

        /** No list for the series (the videos the page was opened with are played). */
        void onEmptyData();

        void hideLoading();

        boolean isActive();
    }
}
