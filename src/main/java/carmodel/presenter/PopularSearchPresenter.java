package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.RankAppraiseFragment;

public class PopularSearchPresenter {
    public PopularSearchPresenter(RankAppraiseFragment rankAppraiseFragment) {
    }
}
