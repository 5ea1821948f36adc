/*
 * Gathers the search service's request addresses as constants, each made by appending a path to
 * the one shared host. Changing SEARCH_HOST moves every endpoint.
 */
package searchbase;

/**
 * Addresses of the search requests.
 */
public class SearchUrls {

    public static final String SEARCH_HOST = "https://search.autoportal.example";

    /**
     * These are compile-time constants, so callers inline them. A change here needs callers
     * rebuilt.
     */
    public static final String SEARCH_RESULT_URL = SEARCH_HOST + "/app_search/api/v1/search/result";
    public static final String FORUM_SEARCH_URL = SEARCH_HOST + "/app_search/api/v1/search/forum";
    public static final String RELATED_FORUM_URL = SEARCH_HOST + "/app_search/api/v1/search/related_forum";
    public static final String HOT_CAR_WORD_URL = SEARCH_HOST + "/app_search/api/v1/search/hot_car_words";
    public static final String ADD_SUBSCRIBE_URL = SEARCH_HOST + "/app_search/api/v1/reduce/add_subscribe";
    public static final String DELETE_SUBSCRIBE_URL = SEARCH_HOST + "/app_search/api/v1/reduce/delete_subscribe";
}
