package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.TransactionPriceModel;

/**
 * The owner price home: a page of the hot or the best-selling series (method) with their owners'
 * prices.
 */
public class TransactionPricePresenter extends BasePresenter<RequestListener> {
    public TransactionPricePresenter(RequestListener requestListener) {
        super(requestListener);
    }

    public void loadPriceList(String tag, String method, int pageIndex) {
        addDisposable(TransactionPriceModel.getsInstance().getTPInfoList(tag, method, pageIndex, view));
    }
}
