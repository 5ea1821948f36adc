package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.CarVideoDetailFragment;

public class CarVideoDetailPresenter {
    public CarVideoDetailPresenter(CarVideoDetailFragment carVideoDetailFragment) {
    }
}
