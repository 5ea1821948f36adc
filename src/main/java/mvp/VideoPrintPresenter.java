package mvp;

import presenter.NewsListContract;

/** The videos the user watched, page by page. */
public class VideoPrintPresenter extends ServiceNewsPresenter {

    public VideoPrintPresenter(NewsListContract.Model model, NewsListContract.View view) {
        super(model, view);
    }
}
