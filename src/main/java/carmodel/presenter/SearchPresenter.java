/*
 * Builds and sends keyword searches. createSearchBuilder stores the keyword and listener on the
 * presenter and returns an inner builder; its setters fill request fields, and execute turns them
 * into RequestParams2, logs them as JSON and hands them to the presenter. requestSearch then
 * passes the stored keyword, listener and params to the HotSearchModel singleton and gives the
 * result to addDisposable. Search ids come from a static map shared by every instance.
 */
package carmodel.presenter;

import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.model.HotSearchModel;
import com.ralvadex.taoche.utils.RequestParams2;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SearchPresenter extends BasePresenter {

    /**
     * Sent as pagesize unless the builder is given another page size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set by createSearchBuilder and read by requestSearch; a newer createSearchBuilder call
     * replaces them for any builder not yet executed.
     */
    private String keyword;
    private RequestListener listener;

    private HotSearchModel searchModel = HotSearchModel.getsInstance();

    /**
     * Static, so stored ids outlive any one presenter; this class only adds entries and never
     * removes them.
     */
    private static final Map<String, String> id_map = new HashMap<>();

    public SearchPresenter(Object view) {
        super(view);
    }

    /**
     * Inner, non-static class, so each builder is tied to the presenter that created it; its int
     * fields use -1 to mean not set.
     */
    public class SearchParamsBuilder {
        private int correction = -1;
        private int type = -1;
        private String keyword;
        private String searchId;
        private int pageIndex = -1;
        private int showRelation = -1;
        private int orderId = -1;
        private String cityId;
        private int pageSize = PAGE_SIZE;
        private int hasMore = -1;

        public SearchParamsBuilder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public SearchParamsBuilder setHasMore(int hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public SearchParamsBuilder setShowRelation(int showRelation) {
            this.showRelation = showRelation;
            return this;
        }

        public SearchParamsBuilder setOrderId(int orderId) {
            this.orderId = orderId;
            return this;
        }

        public SearchParamsBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public SearchParamsBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public SearchParamsBuilder setPageIndex(int index) {
            this.pageIndex = index;
            return this;
        }

        public SearchParamsBuilder setCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        public SearchParamsBuilder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public SearchParamsBuilder setCorrection(int correction) {
            this.correction = correction;
            return this;
        }

        public void execute() {
            // A missing type, page index, keyword or city only shows a toast; the request below is
            // still built and sent.
            if (type == -1 || pageIndex == -1 || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(cityId)) {
                ToastUtils.show("params is error");
            }
            RequestParams2 params = new RequestParams2();
            params.putInt("type", type);
            params.putString("keyword", keyword);
            // Repeated calls with one searchId send the same search_id, while a null searchId
            // sends a new one each time.
            params.putString("search_id", SearchPresenter.generateSearchId(searchId));
            params.putInt("pageindex", pageIndex);
            params.putInt("pagesize", pageSize);
            params.putInt("showrelation", showRelation);
            params.putInt("orderid", orderId);
            params.putString("cityid", cityId);
            if (showRelation != -1) {
                params.putInt("showrelation", showRelation);
            }
            if (orderId != -1) {
                params.putInt("orderid", orderId);
            }
            // hasmore and correction are included only when set to something other than -1.
            if (hasMore != -1) {
                params.putInt("hasmore", hasMore);
            }
            if (correction != -1) {
                params.putInt("correction", correction);
            }
            ErrorLogger.log("search", new Gson().toJson(params));
            // Calls the enclosing presenter's requestSearch, which sends the presenter's stored
            // keyword and listener, not this builder's keyword field.
            SearchPresenter.this.requestSearch(params);
        }
    }

    private void requestSearch(RequestParams2 params) {
        addDisposable(searchModel.getsearchResult(keyword, listener, params));
    }


    public SearchParamsBuilder createSearchBuilder(String keyword, RequestListener listener) {
        this.keyword = keyword;
        this.listener = listener;
        return new SearchParamsBuilder();
    }


    /**
     * Plain int values for setType; setType accepts any int, so these values are not checked.
     */
    public static class SearchType {
        public static final int typeZero = 0;
        public static final int typeOne = 1;
        public static final int typeTwo = 2;
        public static final int typeThree = 3;
        public static final int typeFour = 4;
        public static final int typeFive = 5;
        public static final int typeSix = 6;
    }

    /**
     * Returns the id stored for searchId, or stores and returns a fresh 32-character UUID with
     * the dashes removed the first time searchId is seen. A null searchId (the car search sets
     * none) gets a fresh id on every call.
     */
    public static String generateSearchId(String searchId) {
        String result;
        // HashMap accepts a null key, and since null is never stored, get(null) returns null and a
        // null searchId always takes this branch.
        if (TextUtils.isEmpty(id_map.get(searchId))) {
            result = UUID.randomUUID().toString().replaceAll("-", "");
            if (searchId != null) {
                id_map.put(searchId, result);
            }
        } else {
            result = id_map.get(searchId);
        }
        if (TextUtils.isEmpty(result)) {
            return "10000001";
        }
        return result;
    }
}
