package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.activity.TransactionPriceActivity;

public class TransactionPricePresenter extends BasePresenter<RequestListener> {
    public TransactionPricePresenter(RequestListener requestListener) {
        super(requestListener);
    }

    public void loadPriceList(String arg0, String arg1, int arg2) {
    }
}
