package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.CarVRFragment;

public class VRPresenter {
    public VRPresenter(CarVRFragment carVRFragment) {
    }

    public Object getTabIndex(String text) {
        return null;
    }

    public String getTabTag(int value) {
        return null;
    }
}
