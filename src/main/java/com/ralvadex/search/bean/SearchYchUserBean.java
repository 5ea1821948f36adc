package com.ralvadex.search.bean;

import java.util.List;

/**
 * The author whose name matches the keyword, with the author's latest works.
 */
public class SearchYchUserBean {
    public SearchResultUserBean user;
    public List<SearchInformationBean> newsList;
}
