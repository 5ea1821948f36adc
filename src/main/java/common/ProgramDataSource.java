/*
 * Builds the two programme requests through NewsService and sets no schedulers, so the caller
 * picks the threads.
 */
package common;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ProgramInfo;
import com.ralvadex.news.model.ProgramModel;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.net.NewsUrls;

import io.reactivex.Observable;

/** A column programme's requests: its header and its episodes by page. */
public class ProgramDataSource {

    /**
     * Episodes asked for per page; the presenter reads a page of at least this many as a sign that
     * more may follow.
     */
    public static final int PAGE_SIZE = 20;

    public Observable<HttpResult<ProgramInfo>> getProgramInfo(String programId) {
        return NewsService.api().getProgramInfo(NewsUrls.PROGRAM_INFO, NewsService.params("programId", programId));
    }

    /**
     * The presenter's calls start page at 1.
     */
    public Observable<HttpResult<ProgramModel>> getProgramNews(String programId, int page) {
        return NewsService.api().getProgramNews(NewsUrls.PROGRAM,
                NewsService.params("programId", programId, "page", page, "pageSize", PAGE_SIZE));
    }
}
