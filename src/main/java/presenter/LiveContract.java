package presenter;

import com.ralvadex.news.model.LiveModel;

/** The live page: its room arrived, or could not be loaded. */
public interface LiveContract {

    interface LiveView {
        void onLiveLoaded(LiveModel liveModel);

        void onLoadSuccess();

        void onLoadError();

        boolean isActive();

        void onLoadCancelled();
    }
}
