package presenter;

import carmodel.presenter.RequestListener;

import com.ralvadex.carmodel.common.BasePresenter;

/**
 * The old summary's review tab presenter: the tab only hosts the review list fragment, which
 * loads its own data, so the presenter only holds the page.
 */
public class SummarizeEvaluatePresenter extends BasePresenter<RequestListener> {
    public SummarizeEvaluatePresenter(RequestListener view) {
        super(view);
    }
}
