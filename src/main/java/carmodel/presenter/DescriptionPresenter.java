package carmodel.presenter;

import com.ralvadex.carmodel.view.activity.CarDescriptionListActivity;

public class DescriptionPresenter {
    public DescriptionPresenter(CarDescriptionListActivity carDescriptionListActivity) {
    }
}
