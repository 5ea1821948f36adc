package mvp;

import com.ralvadex.news.untils.RequestParams;

import presenter.NewsListContract;

/** A history list of one kind (type: 1 the lives watched), page by page. */
public class NewsListPresenter extends ServiceNewsPresenter {

    private final int type;

    public NewsListPresenter(NewsListContract.Model model, NewsListContract.View view, int type) {
        super(model, view);
        this.type = type;
    }

    @Override
    protected RequestParams prepare(RequestParams params) {
        RequestParams request = super.prepare(params);
        request.put("listType", type);
        return request;
    }
}
