package com.ralvadex.search.fast;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.RxSchedulers;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchResultBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.model.HotSearchModel;
import com.ralvadex.search.utils.RequestParams;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import searchbase.SearchUrls;

/**
 * Base of the fast search's result tabs: the rows the tab shows and the search of the current
 * keyword (SearchKeyword) for a type and page.
 */
public class BaseFastPresenter extends SearchFastPresenter {

    protected static final int PAGE_SIZE = 20;

    protected final List<Object> items = new ArrayList<>();

    public BaseFastPresenter(FastPageView view) {
        super(view);
    }

    /**
     * The list the tab's adapter shows; the presenter fills it before telling the tab.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * The search of the current keyword, as a fast result of the page asked for.
     */
    protected Observable<FastResultBean> search(int type, final int page) {
        RequestParams params = new RequestParams();
        params.put("keyword", SearchKeyword.getInstance().getKeyword());
        params.put("source", SearchKeyword.getInstance().getSource());
        params.put("type", type);
        params.put("pageindex", page);
        params.put("pagesize", PAGE_SIZE);
        return HotSearchModel.getsInstance().apiService
                .searchResult(SearchUrls.SEARCH_RESULT_URL, params.build())
                .map(result -> toFastResult(result, page))
                .compose(RxSchedulers.<FastResultBean>ioToMain());
    }

    private static FastResultBean toFastResult(HttpResult<SearchResultBean> result, int page) {
        SearchResultBean data = result.data == null ? new SearchResultBean() : result.data;
        FastResultBean bean = new FastResultBean();
        bean.carData = data.carData;
        bean.masterData = data.masterData;
        bean.informationData = data.informationData;
        bean.serialData = data.serialData;
        bean.words = data.words;
        bean.pageIndex = page;
        return bean;
    }
}
