/*
 * Asks the chat API for the groups the current user has joined and passes them to the callback on
 * the main thread. The request's subscription goes to the inherited add.
 */
package mvp;

import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.ralvadex.rongyun.net.ChatRequests;

import java.util.ArrayList;

/** The group chats the signed-in user is in. */
public class GroupListPresenter extends DisposableHolder {
    private final GroupListView.GroupListCallback callback;

    public GroupListPresenter(GroupListView.GroupListCallback callback) {
        this.callback = callback;
    }

    public void loadGroups() {
        // A null result or null data becomes an empty list, so only an error gives the callback
        // null. hasNext is always false.
        add(ChatRequests.onMain(ChatRequests.api().getJoinedGroups(ChatRequests.userId())).subscribe(
                result -> callback.onGroupsLoaded(result == null || result.data == null
                        ? new ArrayList<JoinedGroupChatModel>() : result.data, false),
                error -> callback.onGroupsLoaded(null, false)));
    }
}
