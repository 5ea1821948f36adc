/*
 * Saves a group's notice for the current chat user, then posts a GroupChatUserChangeEvent carrying
 * the group id and the new notice on the default EventBus. Only after that, and only while the
 * page is active, does it toast and close the editor. Errors toast the throwable's message.
 * destroy() disposes the pending request.
 */
package presenter;

import com.ralvadex.rongyun.model.event.GroupChatUserChangeEvent;
import com.ralvadex.rongyun.net.ChatRequests;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/** Saves a group's notice; once saved the group pages hear of it and the editor closes. */
public class UpdateNoticePresenter {
    private final UpdateNoticeContract.UpdateNoticeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UpdateNoticePresenter(UpdateNoticeContract.UpdateNoticeView view) {
        this.view = view;
    }

    public void updateNotice(final String groupId, final String notice) {
        view.onLoadStarted();
        disposables.add(ChatRequests.onMain(ChatRequests.api().updateNotice(groupId, ChatRequests.userId(), notice)).subscribe(result -> {
            // The event is posted even if the editor is gone, so other pages that listen still see
            // the new notice.
            GroupChatUserChangeEvent event = new GroupChatUserChangeEvent();
            event.groupId = groupId;
            event.notice = notice;
            EventBus.getDefault().post(event);
            if (view.isActive()) {
                view.showToast("群公告已更新");
                view.closeView();
            }
        }, error -> {
            if (view.isActive()) {
                view.showToast(error.getMessage());
            }
        }));
    }

    public void destroy() {
        disposables.clear();
    }
}
