package com.drarono.router;

import com.ralvadex.taoche.TaoCheModuleService;

import java.util.Map;

/**
 * Registers the taoche module service under the path of its @ModuleService.
 */
public class TaocheModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/taoche.core", TaoCheModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/taoche.core");
    }
}
