/*
 * Loads the other user's profile and caches it through ChatHelper, then fetches the block state
 * between the current user and that target. The second request runs whether the first succeeds or
 * fails. The view therefore gets onLoadFinished once the chain ends, as long as it is still
 * active.
 */
package chat;

import com.ralvadex.rongyun.net.ChatRequests;
import com.ralvadex.rongyun.util.ChatHelper;

/** The other user of a private chat: name and avatar for the rows, and whether they are blocked. */
public class SingleChatPresenter {
    private final SingleChatContract.ChatView view;

    public SingleChatPresenter(SingleChatContract.ChatView view) {
        this.view = view;
    }

    public void loadTargetInfo(final String targetId) {
        ChatRequests.onMain(ChatRequests.api().getUserInfo(targetId)).subscribe(result -> {
            if (result != null && result.data != null) {
                ChatHelper.saveUserInfo(targetId, result.data);
            }
            // Chained here and in the error branch, so a failed profile request does not stop the
            // block check.
            loadBlockState(targetId);
        }, error -> loadBlockState(targetId));
    }

    private void loadBlockState(String targetId) {
        ChatRequests.onMain(ChatRequests.api().getBlockState(ChatRequests.userId(), targetId)).subscribe(result -> {
            if (view.isViewActive()) {
                // A null result or null data counts as not blocked, like an explicit false.
                view.onBlockStateChanged(result != null && Boolean.TRUE.equals(result.data));
                view.onLoadFinished();
            }
        }, error -> {
            if (view.isViewActive()) {
                view.onLoadFinished();
            }
        });
    }
}
