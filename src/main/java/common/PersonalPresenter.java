/*
 * Drives a homepage from PersonalService. loadPersonalInfo fetches the header for the current
 * userId, and once a non-null header arrives, loadExtras starts the side requests for that same
 * id. Every subscription goes into one CompositeDisposable, and every callback first checks
 * view.isActive(). userId can change through setUserId, so the header answer is matched against
 * the id it was asked for.
 */
package common;

import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MultipartBody;

/**
 * Loads a user's homepage header and what goes with it (recommended users for other people's
 * pages; the member card and group chats for the signed-in user's own page), and uploads the
 * page's background.
 */
public class PersonalPresenter {

    private final PersonalContract.View view;
    private final PersonalService service;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String userId;

    public PersonalPresenter(PersonalContract.View view, PersonalService service, String userId) {
        this.view = view;
        this.service = service;
        this.userId = userId;
    }

    /**
     * Later loads use the new id, and header answers still arriving for the old id are dropped.
     */
    public void setUserId(int userId) {
        this.userId = String.valueOf(userId);
    }

    /**
     * True only when someone is signed in and the page's id equals the signed-in user's id as
     * text, e.g. user 42 and userId "42".
     */
    private boolean isOwnPage() {
        return LoginHelper.isLogin() && String.valueOf(LoginHelper.getUserId()).equals(userId);
    }

    public void loadPersonalInfo() {
        // Captured so a late answer for an earlier id can be told apart from the current one.
        final String id = userId;
        disposables.add(service.getPersonalInfo(id).subscribe(result -> {
            if (!view.isActive() || !id.equals(userId)) {
                return;
            }
            PersonalInfo info = result.data;
            view.showPersonalInfo(info);
            // A null header counts as failed: no success state, no extras, and the timing is
            // reported as false.
            if (info != null) {
                if (isOwnPage()) {
                    view.cacheHeaderInfo(info, id);
                }
                view.onLoadSuccess();
                loadExtras(id);
            }
            view.onRefreshComplete();
            view.reportUiTime(info != null);
        }, error -> {
            if (!view.isActive()) {
                return;
            }
            view.showPersonalInfo(null);
            view.onRefreshComplete();
            view.reportUiTime(false);
        }));
    }

    /**
     * The own page gets the member card, another user's page gets recommended users, and both get
     * chat info; failures of these are dropped.
     */
    private void loadExtras(final String id) {
        if (isOwnPage()) {
            disposables.add(service.getMoCard().subscribe(result -> {
                if (view.isActive() && result.data != null) {
                    view.showMoCard(result.data);
                }
            }, error -> {
            }));
        } else {
            disposables.add(service.getRecommendUsers(id).subscribe(result -> {
                if (view.isActive() && result.data != null) {
                    view.showRecommendUsers(result.data);
                }
            }, error -> {
            }));
        }
        disposables.add(service.getChatInfo(id).subscribe(result -> {
            if (view.isActive() && result.data != null) {
                view.onChatInfo(result.data);
            }
        }, error -> {
        }));
    }

    /** A follow changed on this page: the header (counts, follow state) loads again. */
    public void refreshFollowInfo(int userId) {
        // Follows on other users' pages are ignored.
        if (String.valueOf(userId).equals(this.userId)) {
            loadPersonalInfo();
        }
    }

    public void uploadBackground(Map<String, Object> params, MultipartBody.Part part) {
        disposables.add(service.uploadBackground(params, part).subscribe(result -> {
            if (view.isActive()) {
                view.onUploadSuccess(result.data);
            }
        }, error -> {
            if (view.isActive()) {
                view.onUploadError();
            }
        }));
    }
}
