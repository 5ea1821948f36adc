/*
 * Registers the clues module service class in a caller-supplied map under a fixed URI key; remove
 * deletes that key, whatever class is stored under it at the time.
 */
package com.drarono.router;

import com.ralvadex.clues.CluesModuleService;

import java.util.Map;

public class CluesModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/clues.core", CluesModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/clues.core");
    }
}
