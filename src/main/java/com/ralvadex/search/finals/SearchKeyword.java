package com.ralvadex.search.finals;

/**
 * The keyword the fast search runs with and the tab it was asked from; the result tabs read it.
 */
public class SearchKeyword {

    private static final SearchKeyword INSTANCE = new SearchKeyword();

    private String keyword;
    private String source;

    public static SearchKeyword getInstance() {
        return INSTANCE;
    }

    public void setKeyword(String keyword, String source) {
        this.keyword = keyword;
        this.source = source;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSource() {
        return source;
    }
}
