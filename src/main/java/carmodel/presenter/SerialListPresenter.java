package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.SerialListFragment;

public class SerialListPresenter {
    public SerialListPresenter(SerialListFragment serialListFragment) {
    }
}
