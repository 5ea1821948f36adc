package carmodel.presenter;

import com.ralvadex.carmodel.view.activity.TransactionPriceActivity;

public class TransactionPricePresenter {
    public TransactionPricePresenter(TransactionPriceActivity transactionPriceActivity) {
    }
}
