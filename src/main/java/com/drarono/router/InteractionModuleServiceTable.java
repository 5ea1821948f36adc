/*
 * Adds the interaction module service class to a caller-supplied map under its URI key, and
 * deletes that key on remove; put overwrites any class already stored there.
 */
package com.drarono.router;

import com.ralvadex.interaction.InteractionModuleService;

import java.util.Map;

public class InteractionModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/interaction.core", InteractionModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/interaction.core");
    }
}
