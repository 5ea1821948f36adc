package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.RankSafetyFragment;

public class RankSafetyPresenter {
    public RankSafetyPresenter(RankSafetyFragment rankSafetyFragment) {
    }
}
