package mvp;

import com.ralvadex.rongyun.model.JoinedGroupChatModel;

import java.util.List;

/** The group picker of sharing to a group. */
public interface GroupListView {

    interface GroupListCallback {
        /** null: the groups could not be loaded. */
        void onGroupsLoaded(List<JoinedGroupChatModel> groupModels, boolean hasNext);
    }
}
