package core;

import com.ralvadex.live.model.LiveOverModel;

/** The live summary page (LiveOverActivity) and its presenter. */
public interface LiveOverContract {

    interface LiveOverView {
        boolean isActive();

        void initPresenter();

        /** The stream's counts from the server. */
        void updateStats(LiveOverModel model);
    }

    interface LiveOverPresenter {
        void loadLiveStats();
    }
}
