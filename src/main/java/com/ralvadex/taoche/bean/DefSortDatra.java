package com.ralvadex.taoche.bean;

import com.ralvadex.taoche.adapter.SearchSortAdapter;

/**
 * One sort option of the used-car search: the sort code sent to the server and its label.
 */
public class DefSortDatra implements SearchSortAdapter.SortItem {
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
