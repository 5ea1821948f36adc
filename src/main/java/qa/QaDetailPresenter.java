/*
 * Sends the answer-detail page's requests and reports each result to the view by number instead of
 * by method. Successes go to onCallback with callback id 1 for the answer, 2 for a deletion and 3
 * for a follow. Failed loads and failed follows go to onAction. Every request carries the reader's
 * id, and onCallback and onAction are called only while the view is active.
 */
package qa;

import android.content.Context;

import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libinteraction_qa.api.QaApi;
import com.ralvadex.libinteraction_qa.model.InteractionAttentionBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;

import core.BasePresenter;

/**
 * 回答详情:取回答(及其问题、前后回答),删除自己的回答,点赞,关注回答者
 */
public class QaDetailPresenter extends BasePresenter {

    private final QaDetailView.Callback view;
    private final Context context;

    public QaDetailPresenter(QaDetailView.Callback view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * requestCode comes back unchanged in onCallback, so the view can tell which load answered;
     * the result is marked as coming from the remote source.
     */
    public void loadAnswer(String answerId, final int requestCode) {
        request(qaApi().answerDetail(params("answerId", answerId, "userId", readerId())), new Callback<InteractionRepleyDetailBean>() {
            @Override
            public void onSuccess(InteractionRepleyDetailBean data) {
                if (view.isActive()) {
                    view.onCallback(data, 1, requestCode, ResultFrom.Remote);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    // 3 is the code for a failed load; the same number means a follow result in
                    // onCallback, and the view tells them apart by which method is called.
                    view.onAction(3);
                }
            }
        });
    }

    public void deleteAnswer(String answerId) {
        request(qaApi().deleteAnswer(params("answerId", answerId, "userId", readerId())), new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (view.isActive()) {
                    // Callback id 2 with requestCode 0 tells the view the answer was deleted; the
                    // response data is passed on as it came.
                    view.onCallback(data, 2, 0, ResultFrom.Remote);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed deletion shows a toast with the error's message, or a default text if
                // there is none, whether or not the view is still active.
                ToastUtils.show(e.getMessage() == null ? "删除失败" : e.getMessage());
            }
        });
    }

    /** 点赞回答 */
    public void praiseTopic(String answerId, String answerUserId) {
        // Both outcomes are ignored, so the view hears nothing about the praise.
        request(qaApi().praise(params("answerId", answerId, "userId", readerId())), new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** 关注回答者 */
    public void follow(int uid) {
        // The answerer's uid is sent as friendId.
        request(qaApi().follow(params("friendId", uid, "userId", readerId())), new Callback<InteractionAttentionBean>() {
            @Override
            public void onSuccess(InteractionAttentionBean data) {
                if (view.isActive()) {
                    view.onCallback(data, 3, 0, ResultFrom.Remote);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    // 11 is the code for a failed follow.
                    view.onAction(11);
                }
            }
        });
    }
}
