package com.ralvadex.search.bean;

import java.util.Map;

/**
 * The filters offered over the car results: price ranges, levels and fuels, each value by key.
 */
public class SearchCarFilter {
    public Map<String, String> price;
    public Map<String, String> level;
    public Map<String, String> oil;
}
