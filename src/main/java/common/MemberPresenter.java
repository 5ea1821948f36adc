/*
 * Implements the member list presenter over UserRelationModel.getMembers for one category. Each
 * load first disposes the request still running, so only the latest answer reaches the view. Page
 * 1 replaces the list and later pages append to it. Load-more stays on only while a page holds at
 * least PAGE_SIZE members. A failed load leaves page as it was.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.personalcenter.model.MemberModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import relation.UserRelationModel;

/**
 * Loads an institution's members: refresh gets page 1, loadMore the next; load-more stays on while
 * full pages arrive.
 */
public class MemberPresenter implements MemberContract.Presenter {

    private final MemberContract.View view;
    private final UserRelationModel model;
    private final int categoryId;
    /**
     * This is the last page that loaded successfully. It starts at 1, so a loadMore before any
     * refresh asks for page 2.
     */
    private int page = 1;
    /**
     * Held so the next load can cancel the request that is still running.
     */
    private Disposable running;

    public MemberPresenter(MemberContract.View view, UserRelationModel model, int categoryId) {
        this.view = view;
        this.model = model;
        this.categoryId = categoryId;
    }

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        load(page + 1);
    }

    private void load(final int target) {
        // For example, a refresh during a load-more disposes the load-more, so its append never
        // runs and cannot mix with the new page 1.
        if (running != null) {
            running.dispose();
        }
        running = model.getMembers(categoryId, target).subscribe(result -> {
            if (!view.isActive()) {
                return;
            }
            // A null result, data or memberList counts as an empty page. On a refresh this shows
            // an empty list and turns load-more off.
            List<MemberModel.MemberList> list = result != null && result.data != null
                    && result.data.memberList != null ? result.data.memberList : new ArrayList<>();
            // page advances only here, on success. A failed loadMore asks for the same page again
            // next time.
            page = target;
            if (target == 1) {
                view.showMemberList(list);
                view.onRefreshFinished();
            } else {
                view.appendMembers(list);
                view.onLoadmoreFinished();
            }
            // A page of exactly PAGE_SIZE members keeps load-more on even if it is the last one.
            // Only the next, shorter or empty page ends the list.
            boolean more = list.size() >= UserRelationModel.PAGE_SIZE;
            view.setLoadmoreEnabled(more);
            if (!more) {
                view.onNoMoreData();
            }
        }, e -> {
            if (!view.isActive()) {
                return;
            }
            if (target == 1) {
                // A failed refresh clears the list to empty.
                view.showMemberList(new ArrayList<>());
                view.onRefreshFinished();
            } else {
                // A failed load-more keeps the rows already shown and only ends the loading state.
                view.onLoadmoreFinished();
            }
        });
    }
}
