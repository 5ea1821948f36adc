/*
 * Puts the news module service class into a caller-supplied map under a fixed URI key, and removes
 * that key again; put replaces any earlier value.
 */
package com.drarono.router;

import com.ralvadex.news.NewsModuleService;

import java.util.Map;

public class NewsModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/news.core", NewsModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/news.core");
    }
}
