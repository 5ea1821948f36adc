package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.RankSalesFragment;

public class CarSearchPresenter {
    public CarSearchPresenter(RankSalesFragment rankSalesFragment) {
    }
}
