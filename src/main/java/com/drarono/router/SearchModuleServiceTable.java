/*
 * Registers the search module service class in a caller-supplied map under the search.core URI
 * key; remove deletes that key.
 */
package com.drarono.router;

import com.ralvadex.search.SearchModuleService;

import java.util.Map;

public class SearchModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/search.core", SearchModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/search.core");
    }
}
