package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.SummarizeIntroduceFragment;

public class SummarizeIntroducePresenter {
    public SummarizeIntroducePresenter(SummarizeIntroduceFragment summarizeIntroduceFragment) {
    }
}
