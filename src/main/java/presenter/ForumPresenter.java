/*
 * Builds the search result tabs' requests and hands them to HotSearchModel, each with the caller's
 * tag and listener so that answers reach the listener under that tag. Keyword searches go through
 * SearchRequest, which collects parameters and sends them with getsearchResult. Forum searches,
 * price-cut subscriptions and the loan button build their parameters directly. Every request
 * except following is passed to addDisposable from SearchPresenter. The many alias methods differ
 * only in name and send the same request.
 */
package presenter;

import carmodel.presenter.RequestListener;

import com.ralvadex.search.common.SearchPresenter;
import com.ralvadex.search.model.HotSearchModel;
import com.ralvadex.search.utils.RequestParams;

import location.LocationHelper;

/**
 * Requests of the search result tabs: the keyword search of each tab (a request builder or a
 * call with the tab's type), forum search, following a user, the series' loan button and price-cut
 * subscriptions. Every result goes to the listener under the tag it was asked with.
 */
public class ForumPresenter extends SearchPresenter {

    /**
     * Page size of every keyword search and of both forum searches.
     */
    private static final int PAGE_SIZE = 20;

    private final HotSearchModel model = HotSearchModel.getsInstance();

    /**
     * A keyword search whose parameters are set one by one; execute() or send() starts it.
     */
    public SearchRequest request(String tag, RequestListener listener) {
        // request, newRequest and newSearchRequest each return a new builder that already holds
        // the page size. Nothing is sent until execute() or send() is called.
        return new SearchRequest(tag, listener);
    }

    public SearchRequest newRequest(String tag, RequestListener listener) {
        return new SearchRequest(tag, listener);
    }

    public SearchRequest newSearchRequest(String tag, RequestListener listener) {
        return new SearchRequest(tag, listener);
    }

    public void request(String tag, RequestListener listener, String keyword, int type, int page, String source) {
        // This overload, requestSearch and the six-argument search all set the same four
        // parameters and send at once.
        new SearchRequest(tag, listener).keyword(keyword).type(type).page(page).source(source).execute();
    }

    public void requestSearch(String tag, RequestListener listener, String keyword, int type, int page, String source) {
        new SearchRequest(tag, listener).keyword(keyword).type(type).page(page).source(source).execute();
    }

    public void search(String tag, RequestListener listener, String keyword, int type, int page, String source) {
        new SearchRequest(tag, listener).keyword(keyword).type(type).page(page).source(source).execute();
    }

    /**
     * Posts and forums of the forum tab (tag "0020").
     */
    public void search(String keyword, int page, String brandId, String sortOrder, String categoryId, RequestListener listener) {
        // Sent under tag "0020"; categoryId goes as forumid and sortOrder as sort.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("pageindex", page);
        params.put("pagesize", PAGE_SIZE);
        params.put("brandid", brandId);
        params.put("sort", sortOrder);
        params.put("forumid", categoryId);
        addDisposable(model.getSearchResultForum("0020", listener, params));
    }

    /**
     * More forums for a keyword (tag "0021").
     */
    public void loadForumMore(String keyword, int page, String timeType, String sortType, String forumId, RequestListener listener) {
        // Sent under tag "0021"; unlike the forum search, a time filter goes in place of the
        // brand.
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("pageindex", page);
        params.put("pagesize", PAGE_SIZE);
        params.put("time", timeType);
        params.put("sort", sortType);
        params.put("forumid", forumId);
        addDisposable(model.queryRelatedForum("0021", listener, params));
    }

    public void follow(String tag, RequestListener listener, int uid) {
        // follow and toggleFollow make the same call, and its return is not handed to
        // addDisposable.
        model.getGuanZhuAction(tag, listener, uid);
    }

    public void toggleFollow(String tag, RequestListener listener, int uid) {
        model.getGuanZhuAction(tag, listener, uid);
    }

    public void requestLoan(String tag, RequestListener listener, int serialId) {
        addDisposable(model.getBottomButton(tag, listener, serialId));
    }

    public void subscribeReduce(String tag, RequestListener listener, int serialId) {
        RequestParams params = new RequestParams();
        params.put("serialId", serialId);
        // Subscribing also sends the city from LocationHelper; unsubscribing sends the series id
        // alone.
        params.put("cityId", LocationHelper.getCityId());
        addDisposable(model.addSubscribe(tag, listener, params));
    }

    public void unsubscribeReduce(String tag, RequestListener listener, int serialId) {
        RequestParams params = new RequestParams();
        params.put("serialId", serialId);
        addDisposable(model.deleteSubscribe(tag, listener, params));
    }

    /**
     * The parameters of one keyword search. Unset parameters are not sent.
     */
    public class SearchRequest {
        private final String tag;
        private final RequestListener listener;
        /**
         * Filled by the setters below. Aliases share keys, so two names for one parameter write
         * the same entry.
         */
        private final RequestParams params = new RequestParams();

        SearchRequest(String tag, RequestListener listener) {
            this.tag = tag;
            this.listener = listener;
            // pagesize is set before any setter runs, so every request from this builder carries
            // it.
            params.put("pagesize", PAGE_SIZE);
        }

        public SearchRequest keyword(String keyword) {
            params.put("keyword", keyword);
            return this;
        }

        /**
         * The set-prefixed methods are aliases that call the shorter setter with the same value.
         */
        public SearchRequest setKeyword(String keyword) {
            return keyword(keyword);
        }

        public SearchRequest page(int page) {
            params.put("pageindex", page);
            return this;
        }

        public SearchRequest setPage(int page) {
            return page(page);
        }

        public SearchRequest setPageIndex(int page) {
            return page(page);
        }

        public SearchRequest type(int type) {
            params.put("type", type);
            return this;
        }

        public SearchRequest setSearchType(int type) {
            return type(type);
        }

        public SearchRequest cityId(String cityId) {
            params.put("cityid", cityId);
            return this;
        }

        public SearchRequest setCityId(String cityId) {
            return cityId(cityId);
        }

        /**
         * location has its own key, separate from cityid.
         */
        public SearchRequest setLocation(String location) {
            params.put("location", location);
            return this;
        }

        public SearchRequest brandId(int brandId) {
            params.put("brandid", brandId);
            return this;
        }

        public SearchRequest levelId(int levelId) {
            params.put("levelid", levelId);
            return this;
        }

        public SearchRequest priceRange(String priceRange) {
            params.put("pricerange", priceRange);
            return this;
        }

        public SearchRequest sortType(int sortType) {
            params.put("sorttype", sortType);
            return this;
        }

        public SearchRequest setSortType(int sortType) {
            return sortType(sortType);
        }

        public SearchRequest source(String source) {
            params.put("source", source);
            return this;
        }

        public SearchRequest setCategory(String category) {
            // setCategory writes the same "source" parameter as source(), so the two set one
            // value.
            return source(category);
        }

        public SearchRequest setSubType(int subType) {
            params.put("subtype", subType);
            return this;
        }

        public SearchRequest setFilterType(int filterType) {
            params.put("filtertype", filterType);
            return this;
        }

        public SearchRequest setContentType(String contentType) {
            params.put("contenttype", contentType);
            return this;
        }

        public SearchRequest setOrderType(int orderType) {
            params.put("ordertype", orderType);
            return this;
        }

        public void execute() {
            // Each call sends a new request with the parameters as they stand at that moment, so
            // calling it twice sends twice. SearchRequest is an inner class, so this uses the
            // enclosing presenter's model and addDisposable.
            addDisposable(model.getsearchResult(tag, listener, params));
        }

        public void send() {
            execute();
        }
    }
}
