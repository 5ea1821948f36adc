package support;

import android.widget.TextView;

import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

/** An author's photo album page: the album, the reader's state of it and following its author. */
public interface AlbumContract {

    interface Presenter {
        /** Loads the album, then the reader's state of it (praise, collect, follow, comments). */
        void loadData();

        /** Follows (true) or unfollows the author. */
        void follow(int authorUid, boolean follow);

        /** Shows the loan entry for the album's related series. */
        void bindLoanView(TextView loanView);

        void detach();
    }

    interface View {
        /** The album arrived (hasAd: its last page is an ad page). */
        void onDataLoaded(WeMediaAlbumModel model, boolean hasAd);

        void showError();

        void updateDynamicInfo(NewsDynamicModel dynamicModel);

        void onFollowResult(FollowResultModel model);

        void setFollowState(boolean isFollowed);

        /** The album request ended (for the page's timing report). */
        void onRequestFinished(boolean success);

        boolean isActive();
    }
}
