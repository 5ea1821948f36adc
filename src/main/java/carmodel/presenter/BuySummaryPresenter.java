package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.SummarizeBuyFragment;

public class BuySummaryPresenter {
    public BuySummaryPresenter(SummarizeBuyFragment summarizeBuyFragment) {
    }
}
