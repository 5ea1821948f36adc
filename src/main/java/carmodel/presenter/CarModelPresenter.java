package carmodel.presenter;

import com.ralvadex.carmodel.view.activity.MarketCarActivity;

public class CarModelPresenter {
    public CarModelPresenter(MarketCarActivity marketCarActivity) {
    }
}
