package com.ralvadex.search.bean;

import com.ralvadex.search.adapter.SearchPriceAdapter;
import com.ralvadex.search.adapter.SearchSortAdapter;

/**
 * One option of the result filters (sort order, time range, forum): the value sent to the
 * server and its label.
 */
public class DefSortDatra implements SearchSortAdapter.SortOption, SearchPriceAdapter.PriceOption {
    private final String id;
    private final String name;

    public DefSortDatra(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
