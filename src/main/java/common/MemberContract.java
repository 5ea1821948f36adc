/*
 * View and Presenter for the paged member list. refresh and loadMore lead to showMemberList or
 * appendMembers, then the finished, load-more and no-more-data callbacks. isActive lets the
 * presenter drop answers that come after the view is gone.
 */
package common;

import com.ralvadex.personalcenter.model.MemberModel;

import java.util.List;

/** An institution's member list, page by page. */
public interface MemberContract {

    interface View {
        void showMemberList(List<MemberModel.MemberList> members);

        void appendMembers(List<MemberModel.MemberList> members);

        void onRefreshFinished();

        void onLoadmoreFinished();

        void setLoadmoreEnabled(boolean enabled);

        void onNoMoreData();

        int getAdapterItemCount();

        boolean isActive();
    }

    interface Presenter {
        void refresh();

        void loadMore();
    }
}
