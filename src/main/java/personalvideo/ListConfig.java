/*
 * Fetches a user's videos page by page on the IO scheduler and hands the results to the listener
 * on the main thread. loadPage starts over at page 1 after dispose(). loadMore asks for the page
 * after the last one that loaded. Both go through request, which builds the parameters and
 * registers the subscription with add. pageNum is the only state shared between calls, and it
 * changes only on a successful reply.
 */
package personalvideo;

import android.text.TextUtils;

import com.ralvadex.shortvideo.finals.VideoApiPaths;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.HashMap;
import java.util.Map;

import carmodel.presenter.RetrofitProvider;
import core.VideoApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mvp.DisposableHolder;

/** A user's short videos, a page at a time (PAGE_SIZE a page). */
public class ListConfig extends DisposableHolder {
    public static final int PAGE_SIZE = 20;

    private final PersonalVideoView.PersonalVideoListener view;
    private final VideoApi api = RetrofitProvider.createService(VideoApi.class);
    /**
     * The last page that loaded successfully; it starts at 1, so a loadMore before any reply asks
     * for page 2.
     */
    private int pageNum = 1;

    public ListConfig(PersonalVideoView.PersonalVideoListener view) {
        this.view = view;
    }

    /** The first page (kind 1: a refresh, 101: the first load). Nothing without a user. */
    public void loadPage(String userId, int kind) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        dispose();
        request(userId, 1, kind);
    }

    public void loadMore(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Kind 0 marks a later page. pageNum moves only on success, so a failed page is asked for
        // again with the same number, and two calls made before a reply both ask for the same
        // page.
        request(userId, pageNum + 1, 0);
    }

    private void request(String userId, final int page, final int kind) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        add(api.postVideoList(VideoApiPaths.VIDEO_LIST, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!view.isAttachedToActivity()) {
                        return;
                    }
                    view.onRefreshComplete();
                    if (result == null || !result.isSuccess()) {
                        view.onLoadResult(2);
                        return;
                    }
                    VideoList list = result.data == null ? new VideoList() : result.data;
                    // An empty first page reports 3 and leaves pageNum alone; an empty later page
                    // still counts as loaded.
                    if (page == 1 && list.getList().isEmpty()) {
                        view.onLoadResult(3);
                        return;
                    }
                    pageNum = page;
                    // On page 1, isRef is 1 and maxNum is the kind (101 or 1, with 0 mapped to 1).
                    // On a later page, loadMore after page 1 gives isRef 0 and maxNum 2.
                    view.onDataLoaded(list.getList(), page == 1 ? 1 : 0, page == 1 ? (kind == 0 ? 1 : kind) : page);
                    view.onLoadResult(1);
                }, error -> {
                    // A failure reports 2, the same as an unsuccessful reply, and leaves pageNum
                    // unchanged.
                    if (view.isAttachedToActivity()) {
                        view.onRefreshComplete();
                        view.onLoadResult(2);
                    }
                }));
    }
}
