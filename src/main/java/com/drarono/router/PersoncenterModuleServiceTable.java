/*
 * Registers the personal center module service class under the personal.core URI key in a
 * caller-supplied map; remove drops that key again.
 */
package com.drarono.router;

import com.ralvadex.personalcenter.PersonalCenterModuleService;

import java.util.Map;

public class PersoncenterModuleServiceTable implements ModuleServiceTable {
    @Override
    public void handle(Map<String, Class<? extends IModuleService>> map) {
        map.put("ralvadex://draronoApp/personal.core", PersonalCenterModuleService.class);
    }

    @Override
    public void remove(Map<String, Class<? extends IModuleService>> map) {
        map.remove("ralvadex://draronoApp/personal.core");
    }
}
