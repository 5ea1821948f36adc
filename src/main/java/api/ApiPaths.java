package api;

import searchbase.SearchUrls;

/**
 * Addresses the search bundle asks for at start.
 */
public class ApiPaths {

    public static final String searchHotWords = SearchUrls.SEARCH_HOST + "/app_search/api/v1/search/hot_words";
}
