/*
 * Reads and changes whether the signed-in user blocks another user, through ChatRequests with the
 * answers delivered on the main thread. The changes counter lets loadBlockState drop a state it
 * read before a later change was asked for. setBlocked posts a UserBlockEvent on success whether
 * or not the view is active, then sets the toggle. On failure it sets the toggle back to the
 * opposite of the requested state.
 */
package presenter;

import com.ralvadex.rongyun.model.event.UserBlockEvent;
import com.ralvadex.rongyun.net.ChatRequests;

import org.greenrobot.eventbus.EventBus;

/** Whether the signed-in user blocks the other user of a private chat, and changing it. */
public class SingleChatSettingPresenter {
    private final SingleChatSettingContract.SingleChatView view;
    /** Changes asked for so far; a state read before the last change is stale and is not shown. */
    private int changes;

    public SingleChatSettingPresenter(SingleChatSettingContract.SingleChatView view) {
        this.view = view;
    }

    public void loadBlockState(String targetId) {
        view.onLoadStarted();
        // Snapshot of the counter. For example, asked is 0, the user then blocks so changes
        // becomes 1, and the read answer is dropped because 0 != 1.
        final int asked = changes;
        ChatRequests.onMain(ChatRequests.api().getBlockState(ChatRequests.userId(), targetId)).subscribe(result -> {
            if (view.isActive() && asked == changes) {
                // A missing result, or data that is not TRUE, shows the toggle unchecked.
                view.setToggleChecked(result != null && Boolean.TRUE.equals(result.data));
            }
        }, error -> {
            if (view.isActive()) {
                view.showMessage(error.getMessage());
            }
        });
    }

    public void block(String targetId) {
        setBlocked(targetId, true);
    }

    public void unblock(String targetId) {
        setBlocked(targetId, false);
    }

    private void setBlocked(final String targetId, final boolean blocked) {
        // Counted before the request is sent, so any read already in flight goes stale at once.
        changes++;
        view.onLoadStarted();
        ChatRequests.onMain(ChatRequests.api().setBlocked(ChatRequests.userId(), targetId, blocked ? 1 : 0)).subscribe(result -> {
            // Posted before the isActive check, so other listeners learn of the change even after
            // this page is gone.
            EventBus.getDefault().post(new UserBlockEvent(targetId, blocked));
            if (view.isActive()) {
                view.setToggleChecked(blocked);
                view.showMessage(blocked ? "已屏蔽" : "已取消屏蔽");
            }
        }, error -> {
            if (view.isActive()) {
                // Puts the toggle back to the state it had before the attempt.
                view.setToggleChecked(!blocked);
                view.showMessage(error.getMessage());
            }
        });
    }
}
