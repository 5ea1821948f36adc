package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.CarVRFragment;

public class VRPresenter {
    public VRPresenter(CarVRFragment carVRFragment) {
    }
}
