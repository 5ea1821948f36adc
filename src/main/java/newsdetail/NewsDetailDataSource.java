package newsdetail;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

import core.NewsRepository;
import io.reactivex.Observable;

/** Where a partner article comes from: the article (with its dealer) and the reader's state. */
public class NewsDetailDataSource {
    private final NewsRepository repository = new NewsRepository();

    public Observable<HttpResult<NewsDetailModel>> getDetail(String newsId, int type) {
        return repository.getDetail(newsId, type);
    }

    public Observable<HttpResult<NewsDynamicModel>> getDynamic(String newsId, int type) {
        return repository.getDynamic(newsId, type);
    }
}
