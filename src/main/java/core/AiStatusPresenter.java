/*
 * Asks MsgApi for the current user's assistant status and passes the envelope to the view's
 * onAiStatusLoaded, labelled with the statusTag that was set when fetchStatus was called. A failed
 * request reports null instead. Both paths skip the view when it is null or its page is no longer
 * added. The subscription is registered through the base class's addDisposable.
 */
package core;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.msgcenter.model.MsgApi;
import com.ralvadex.msgcenter.model.XiaoAiStatusModel;
import com.ralvadex.msgcenter.utils.CurrentUserUtils;
import com.ralvadex.msgcenter.view.XiaoAiViewListener;

import carmodel.presenter.RetrofitProvider;
import mvp.AiPresenterBase;

/**
 * Fetches whether the assistant entry is open and reports it, under the tag set last, to the page.
 */
public class AiStatusPresenter extends AiPresenterBase<XiaoAiViewListener> {

    private String statusTag = "";

    public AiStatusPresenter(XiaoAiViewListener view) {
        super(view);
    }

    public void setStatusTag(String statusTag) {
        this.statusTag = statusTag;
    }

    public void fetchStatus() {
        // The tag is captured now, so a later setStatusTag doesn't relabel an answer already in
        // flight. For example, fetch with "a", then setStatusTag("b"), and the answer is still
        // reported under "a".
        final String tag = statusTag;
        addDisposable(RetrofitProvider.createService(MsgApi.class)
                .getAiStatus(CurrentUserUtils.getUserId())
                .compose(SchedulerUtils.<HttpResult<XiaoAiStatusModel>>applySchedulers())
                .subscribe(result -> {
                    if (view != null && view.isPageAdded()) {
                        view.onAiStatusLoaded(tag, result);
                    }
                }, error -> {
                    if (view != null && view.isPageAdded()) {
                        // On this path, a null result is how the view learns the request failed.
                        view.onAiStatusLoaded(tag, null);
                    }
                }));
    }
}
