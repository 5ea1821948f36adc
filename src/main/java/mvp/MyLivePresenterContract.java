package mvp;

import com.ralvadex.news.untils.RequestParams;

/** Loads the signed-in user's live broadcasts by page. */
public class MyLivePresenterContract {

    public interface IPresenter {
        /** The first page (params: page, length). */
        void load(RequestParams params);

        /** The page the params name, added to those loaded. */
        void loadMore(RequestParams params);
    }
}
