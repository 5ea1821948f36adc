/*
 * Sends two kinds of request through BasePresenter.request and delivers results only while
 * view.isActive() holds. Nothing is cached here, so each call is a fresh fetch.
 */
package core;

import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;

import java.util.List;

/**
 * 问答首页:顶部(type 0 重试、1 首次、2 刷新,page 为换一批的页码)与大家都在看(按页)
 */
public class QaHomePresenter extends BasePresenter {

    private final QaHomeContract.View view;

    public QaHomePresenter(QaHomeContract.View view) {
        this.view = view;
    }

    public void loadTopData(final String tag, int type, int page) {
        request(qaApi().homeTop(params("type", type, "page", page, "userId", readerId())), new Callback<QaHomeTopData>() {
            @Override
            public void onSuccess(QaHomeTopData data) {
                if (view.isActive()) {
                    // A null top payload is replaced by an empty QaHomeTopData, so the view never
                    // receives null from this callback.
                    view.onTopDataLoaded(tag, data == null ? new QaHomeTopData() : data);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view.isActive()) {
                    // Top-data failures call both error callbacks, while high-quality failures
                    // call only onLoadError.
                    view.onRequestError(tag, e);
                    view.onLoadError(tag, e);
                }
            }
        });
    }

    public void loadHighQuality(final String tag, final int page, int pageSize) {
        request(qaApi().highQuality(params("pageIndex", page, "pageSize", pageSize, "userId", readerId())),
                new Callback<List<QaHomeQaModel>>() {
                    @Override
                    public void onSuccess(List<QaHomeQaModel> data) {
                        if (view.isActive()) {
                            // The list is passed on as received, possibly null. firstPage is true
                            // for page 0 or 1, so a caller counting from 0 still gets a first-page
                            // result.
                            view.onHighQualityLoaded(tag, data, page <= 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.onLoadError(tag, e);
                        }
                    }
                });
    }
}
