package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.RankReducePriceFragment;

public class RankReducePricePresenter {
    public RankReducePricePresenter(RankReducePriceFragment rankReducePriceFragment) {
    }
}
