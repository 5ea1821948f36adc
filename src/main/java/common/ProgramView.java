package common;

import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;

/**
 * What a column programme's page and its presenter say to each other.
 */
public interface ProgramView {

    interface Callback {
        /** The programme's header. */
        void showProgramInfo(ProgramInfo result);

        /** The first page of episodes. */
        void onProgramLoaded(ProgramModel result);

        void onMoreLoaded(ProgramModel result);

        void onRefreshFinished();

        void onLoadmoreFinished();

        /** No such programme or no episodes. */
        void showEmpty();

        void showError();

        /** Neither header nor episodes are shown yet. */
        boolean isEmptyState();

        void setHasMore(boolean hasMore);

        int getListCount();

        boolean isActive();

        /** The page's loading state goes away. */
        void showLoadingSuccess();
    }
}
