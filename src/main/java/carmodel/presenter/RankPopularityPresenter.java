package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.RankPopularityFragment;

public class RankPopularityPresenter {
    public RankPopularityPresenter(RankPopularityFragment rankPopularityFragment) {
    }
}
